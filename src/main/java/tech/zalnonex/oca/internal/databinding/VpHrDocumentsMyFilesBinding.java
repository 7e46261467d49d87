/*
 * Binds the vp_hr_documents_my_files layout to typed fields: the same five views as the other
 * documents bindings, plus a second LinearLayout and a ProgressBar, all under a ConstraintLayout
 * root. inflate creates the view tree and forwards it to bind, which checks seven ids in field
 * order. The first one not found ends binding with a NullPointerException carrying that id's
 * resource name, so a returned binding never has a null field.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.zalnonex.oca.internal.R;

public final class VpHrDocumentsMyFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView directoriesRecyclerView;

  @NonNull
  public final LinearLayout documentsUploadLinearLayout;

  @NonNull
  public final ProgressBar documentsUploadProgressBar;

  @NonNull
  public final LinearLayout emptyDocuments;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FloatingActionButton showDocumentActionFab;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private: instances come only from bind, after each of the seven views was found.
   */
  private VpHrDocumentsMyFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView directoriesRecyclerView,
      @NonNull LinearLayout documentsUploadLinearLayout,
      @NonNull ProgressBar documentsUploadProgressBar, @NonNull LinearLayout emptyDocuments,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull FloatingActionButton showDocumentActionFab, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.directoriesRecyclerView = directoriesRecyclerView;
    this.documentsUploadLinearLayout = documentsUploadLinearLayout;
    this.documentsUploadProgressBar = documentsUploadProgressBar;
    this.emptyDocuments = emptyDocuments;
    this.shimmerViewContainer = shimmerViewContainer;
    this.showDocumentActionFab = showDocumentActionFab;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpHrDocumentsMyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrDocumentsMyFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach. Attaching happens below with addView when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.vp_hr_documents_my_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrDocumentsMyFilesBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the throw below can report which view was
    // missing.
    missingId: {
      id = R.id.directories_recycler_view;
      RecyclerView directoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoriesRecyclerView == null) {
        break missingId;
      }

      // Checked second, so if both this and directories_recycler_view are absent, only
      // directories_recycler_view is reported.
      id = R.id.documents_upload_linear_layout;
      LinearLayout documentsUploadLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentsUploadLinearLayout == null) {
        break missingId;
      }

      // The lookup's result is assigned to a ProgressBar, so a view with this id of another type
      // fails the assignment with ClassCastException.
      id = R.id.documents_upload_progress_bar;
      ProgressBar documentsUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (documentsUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.empty_documents;
      LinearLayout emptyDocuments = ViewBindings.findChildViewById(rootView, id);
      if (emptyDocuments == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.show_document_action_fab;
      FloatingActionButton showDocumentActionFab = ViewBindings.findChildViewById(rootView, id);
      if (showDocumentActionFab == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the layout root to be a ConstraintLayout.
      return new VpHrDocumentsMyFilesBinding((ConstraintLayout) rootView, directoriesRecyclerView,
          documentsUploadLinearLayout, documentsUploadProgressBar, emptyDocuments,
          shimmerViewContainer, showDocumentActionFab, swipeLayout);
    }
    // getResourceName converts id to the package:id/name form; for example, a missing swipe_layout
    // gives a message ending in id/swipe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
