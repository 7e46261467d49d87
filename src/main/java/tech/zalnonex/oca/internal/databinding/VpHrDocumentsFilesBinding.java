/*
 * Binds the vp_hr_documents_files layout to typed fields. Under its ConstraintLayout root it
 * requires a RecyclerView, a LinearLayout, a ShimmerFrameLayout, a FloatingActionButton and a
 * SwipeRefreshLayout, with the same ids that the company files binding looks up. Inflation goes
 * through inflate into bind, and bind either returns an instance with all five fields set or
 * throws, naming the first id it could not find.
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

public final class VpHrDocumentsFilesBinding implements ViewBinding {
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
   * Invoked only from bind, once every lookup has returned a view.
   */
  private VpHrDocumentsFilesBinding(@NonNull ConstraintLayout rootView,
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
  public static VpHrDocumentsFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrDocumentsFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is passed as false, the view is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.vp_hr_documents_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrDocumentsFilesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break skips the constructor call and lands on the throw, with id left at the
    // failed lookup.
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

      // Example: if shimmer_view_container is absent, the two earlier lookups succeed, break fires
      // here, and the message names id/shimmer_view_container.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VpHrDocumentsFilesBinding((ConstraintLayout) rootView, directoriesRecyclerView,
          emptyDocuments, shimmerViewContainer, showDocumentActionFab, swipeLayout);
    }
    // getResourceName supplies the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
