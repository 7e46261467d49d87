/*
 * Binds the fragment_leave_requests layout, whose root is a ConstraintLayout, to twelve required
 * child views. They include a toolbar with three image buttons, a TabLayout, a ViewPager, a
 * swipe-refresh container, a shimmer container and a floating action button. Either inflate
 * overload builds the tree and passes its root to bind, and bind can also be called on an existing
 * root. bind checks the ids in declaration order and returns an instance only when all twelve are
 * found; otherwise it throws NullPointerException naming the first missing id.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import tech.zalnonex.oca.internal.R;

public final class FragmentLeaveRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton createLeaveRequestFab;

  @NonNull
  public final SwipeRefreshLayout leaveRequestsSwipeRefresh;

  /**
   * Bound from R.id.shimmer_view_container, the same id name FragmentHrBinding uses. Each binding
   * searches only under its own root, so the two do not interfere.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final Button showButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView2w2;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as the AppCompat Toolbar, so the view under R.id.toolbar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarCalendarImageButton;

  @NonNull
  public final ImageButton toolbarFilterButton;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind after every argument has been found.
   */
  private FragmentLeaveRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton createLeaveRequestFab,
      @NonNull SwipeRefreshLayout leaveRequestsSwipeRefresh,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Button showButton,
      @NonNull TabLayout tabLayout, @NonNull TextView textView2w2, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarCalendarImageButton,
      @NonNull ImageButton toolbarFilterButton, @NonNull ImageButton toolbarReturnImageButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.createLeaveRequestFab = createLeaveRequestFab;
    this.leaveRequestsSwipeRefresh = leaveRequestsSwipeRefresh;
    this.shimmerViewContainer = shimmerViewContainer;
    this.showButton = showButton;
    this.tabLayout = tabLayout;
    this.textView2w2 = textView2w2;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarCalendarImageButton = toolbarCalendarImageButton;
    this.toolbarFilterButton = toolbarFilterButton;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching is done separately by
   * addView, so the returned view is always the layout root.
   */
  @NonNull
  public static FragmentLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leave_requests, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id surfaces as an exception after the view was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveRequestsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the twelve lookups, so when a null result breaks out, id still
    // names the view that was not found.
    missingId: {
      id = R.id.create_leave_request_fab;
      // The generic result type is inferred from the variable, so a view under this id that is not
      // a FloatingActionButton throws ClassCastException rather than the missing-id error.
      FloatingActionButton createLeaveRequestFab = ViewBindings.findChildViewById(rootView, id);
      if (createLeaveRequestFab == null) {
        break missingId;
      }

      id = R.id.leave_requests_swipe_refresh;
      SwipeRefreshLayout leaveRequestsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.showButton;
      Button showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView2w2;
      TextView textView2w2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2w2 == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_calendar_image_button;
      ImageButton toolbarCalendarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCalendarImageButton == null) {
        break missingId;
      }

      id = R.id.toolbar_filter_button;
      ImageButton toolbarFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilterButton == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast assumes the root of
      // fragment_leave_requests is a ConstraintLayout.
      return new FragmentLeaveRequestsBinding((ConstraintLayout) rootView, createLeaveRequestFab,
          leaveRequestsSwipeRefresh, shimmerViewContainer, showButton, tabLayout, textView2w2,
          titleTextView, toolbar, toolbarCalendarImageButton, toolbarFilterButton,
          toolbarReturnImageButton, viewPager);
    }
    // Reached only through a break. For example, if view_pager is absent, id still holds
    // R.id.view_pager, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
