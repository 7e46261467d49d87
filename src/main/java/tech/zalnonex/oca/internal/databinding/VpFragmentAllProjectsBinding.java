/*
 * Wraps an inflated vp_fragment_all_projects layout whose root is a CoordinatorLayout. The binding
 * exposes six required children: an empty-state LinearLayout, a TextView, a NestedScrollView, a
 * RecyclerView, a SwipeRefreshLayout and a ShimmerFrameLayout from the Facebook shimmer library.
 * Inflation always ends in bind. bind searches for each child in declaration order and either
 * builds the binding or throws, naming the first id it did not find.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

/**
 * This class contains the initialization, inflation and binding
 * of the layout's views
 */
public final class VpFragmentAllProjectsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the given root to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as LinearLayout, so the view under empty_project must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout emptyProject;

  @NonNull
  public final TextView noInternetTextView;

  /**
   * A NestedScrollView found by id below the root; it is a separate reference from rootView, which
   * is the CoordinatorLayout.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final RecyclerView projectsRecyclerView;

  /**
   * SwipeRefreshLayout from androidx. A view with the projects_swipe_refresh id but another class
   * fails the typed assignment in bind.
   */
  @NonNull
  public final SwipeRefreshLayout projectsSwipeRefresh;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, stored like the other children with no
   * setup done here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private VpFragmentAllProjectsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyProject, @NonNull TextView noInternetTextView,
      @NonNull NestedScrollView parentView, @NonNull RecyclerView projectsRecyclerView,
      @NonNull SwipeRefreshLayout projectsSwipeRefresh,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.emptyProject = emptyProject;
    this.noInternetTextView = noInternetTextView;
    this.parentView = parentView;
    this.projectsRecyclerView = projectsRecyclerView;
    this.projectsSwipeRefresh = projectsSwipeRefresh;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpFragmentAllProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpFragmentAllProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's LayoutParams while the
    // call still returns the root.
    View root = inflater.inflate(R.layout.vp_fragment_all_projects, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpFragmentAllProjectsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // On a failed lookup, id keeps the id just tried when the block is left. For example, if the
    // first three views exist but projects_recycler_view does not, the message names
    // projects_recycler_view, and the swipe refresh and shimmer views are never searched.
    missingId: {
      id = R.id.empty_project;
      LinearLayout emptyProject = ViewBindings.findChildViewById(rootView, id);
      if (emptyProject == null) {
        break missingId;
      }

      id = R.id.no_internet_text_view;
      TextView noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      id = R.id.parent_view;
      // Each assignment casts the generic lookup result to the declared type, here
      // NestedScrollView; a wrong view class throws instead of producing null.
      NestedScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.projects_recycler_view;
      RecyclerView projectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectsRecyclerView == null) {
        break missingId;
      }

      id = R.id.projects_swipe_refresh;
      SwipeRefreshLayout projectsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (projectsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // Last lookup; if it succeeds, every constructor argument is non-null.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all six children are found, so a root of
      // another class surfaces as ClassCastException here.
      return new VpFragmentAllProjectsBinding((CoordinatorLayout) rootView, emptyProject,
          noInternetTextView, parentView, projectsRecyclerView, projectsSwipeRefresh,
          shimmerViewContainer);
    }
    // Resolves the failing id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
