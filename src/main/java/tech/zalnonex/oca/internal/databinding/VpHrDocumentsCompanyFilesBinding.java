/*
 * Holds direct references to five required child views of the vp_hr_documents_company_files layout
 * under a ConstraintLayout root: a RecyclerView, a LinearLayout, a ShimmerFrameLayout, a
 * FloatingActionButton and a SwipeRefreshLayout. inflate builds the tree and passes it to bind.
 * bind resolves every child by id and returns a binding only when all five are found; otherwise it
 * throws NullPointerException with the missing id's resource name.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class VpHrDocumentsCompanyFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView directoriesRecyclerView;

  @NonNull
  public final LinearLayout emptyDocuments;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FloatingActionButton showDocumentActionFab;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, so every instance comes from bind with all references already checked non-null.
   */
  private VpHrDocumentsCompanyFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView directoriesRecyclerView, @NonNull LinearLayout emptyDocuments,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull FloatingActionButton showDocumentActionFab, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.directoriesRecyclerView = directoriesRecyclerView;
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
  public static VpHrDocumentsCompanyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrDocumentsCompanyFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Attaching happens on the next
    // lines through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vp_hr_documents_company_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrDocumentsCompanyFilesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the first
    // view that was not found.
    missingId: {
      id = R.id.directories_recycler_view;
      RecyclerView directoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoriesRecyclerView == null) {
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

      // Checked last, so a layout missing both this and an earlier view reports only the earlier
      // one.
      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs a ConstraintLayout root.
      return new VpHrDocumentsCompanyFilesBinding((ConstraintLayout) rootView,
          directoriesRecyclerView, emptyDocuments, shimmerViewContainer, showDocumentActionFab,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
