/*
 * Maps the views of one layout, with a CoordinatorLayout root, onto eight typed fields for callers
 * to use directly. Both inflate overloads create the view tree from the layout resource and pass
 * its root to bind. bind finds each child by id in a set order and constructs the instance only
 * after every lookup returns a view. It throws a NullPointerException naming the first id not
 * found. Fields are final and assigned once, so a binding never changes which views it refers to.
 * A new binding is needed if the tree is inflated again.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class ActivityInfoEmployeeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A CircleImageView from a third-party library; bind's assignment requires the found view to be
   * of exactly that class or a subclass.
   */
  @NonNull
  public final CircleImageView employeeIconImageView;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRankTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final ViewPager viewPager;

  private ActivityInfoEmployeeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView employeeIconImageView, @NonNull TextView employeeNameTextView,
      @NonNull TextView employeeRankTextView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView,
      @NonNull ImageButton toolbarReturnImageButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.employeeIconImageView = employeeIconImageView;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRankTextView = employeeRankTextView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so getRoot must be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null, because the root is added to it directly.
    View root = inflater.inflate(R.layout.activity_info_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoEmployeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Eight lookups in constructor order. If tab_layout and view_pager are both missing,
    // tab_layout is reported, since its check comes first and stops the block.
    missingId: {
      id = R.id.employee_icon_image_view;
      // findChildViewById infers its return type from this assignment. A view with this id that is
      // not a CircleImageView throws ClassCastException here rather than being treated as missing.
      CircleImageView employeeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (employeeIconImageView == null) {
        break missingId;
      }

      id = R.id.employee_name_text_view;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.employee_rank_text_view;
      TextView employeeRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRankTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The TabLayout and the ViewPager are bound separately. Nothing here links the tabs to the
      // pages; that wiring, if any, is left to callers.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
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

      // Reached only when every lookup succeeded. The root must be a CoordinatorLayout, or this
      // cast throws.
      return new ActivityInfoEmployeeBinding((CoordinatorLayout) rootView, employeeIconImageView,
          employeeNameTextView, employeeRankTextView, shimmerViewContainer, tabLayout, titleTextView,
          toolbarReturnImageButton, viewPager);
    }
    // id holds the last id tried, so the resolved name is always the view whose absence broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
