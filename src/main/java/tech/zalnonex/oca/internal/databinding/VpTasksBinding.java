/*
 * Binds the vp_tasks layout, whose root is a RelativeLayout, to four fields: a ListView, a shimmer
 * placeholder from the Facebook Shimmer library, an empty-state LinearLayout and a
 * SwipeRefreshLayout. inflate creates the layout and passes its root to bind. bind finds each view
 * by ID anywhere below the root, in field order, and throws on the first one that is absent. Only
 * bind calls the private constructor, so instances always hold four non-null views.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class VpTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView mainListView;

  /**
   * A ShimmerFrameLayout bound from R.id.shimmer_view_container. Starting and stopping its
   * animation is not handled here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout tasksEmptyView;

  @NonNull
  public final SwipeRefreshLayout tasksSwipeRefresh;

  private VpTasksBinding(@NonNull RelativeLayout rootView, @NonNull ListView mainListView,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull LinearLayout tasksEmptyView,
      @NonNull SwipeRefreshLayout tasksSwipeRefresh) {
    this.rootView = rootView;
    this.mainListView = mainListView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tasksEmptyView = tasksEmptyView;
    this.tasksSwipeRefresh = tasksSwipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the RelativeLayout itself.
    // Attachment is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vp_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpTasksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    // The mainListView ID is camelCase while the other three are snake_case, and the field names
    // follow each one as written.
    missingId: {
      id = R.id.mainListView;
      ListView mainListView = ViewBindings.findChildViewById(rootView, id);
      if (mainListView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tasks_empty_view;
      LinearLayout tasksEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tasksEmptyView == null) {
        break missingId;
      }

      id = R.id.tasks_swipe_refresh;
      SwipeRefreshLayout tasksSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tasksSwipeRefresh == null) {
        break missingId;
      }

      // Built once all four lookups are non-null. A root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new VpTasksBinding((RelativeLayout) rootView, mainListView, shimmerViewContainer,
          tasksEmptyView, tasksSwipeRefresh);
    }
    // The ID of the failed lookup is still in id, and its resource name, such as the package
    // followed by :id/tasks_empty_view, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
