/*
 * Binds the fragment_allowances layout to typed references: a TabLayout, a title TextView, a
 * Toolbar held as toolbar5, two ImageButtons and a ViewPager, under a ConstraintLayout root.
 * Callers get an instance through an inflate overload or by passing an already inflated view to
 * bind. bind looks up the six children in a fixed order and builds the immutable holder only when
 * all are present. Otherwise it throws a NullPointerException naming the first child it did not
 * find.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.zalnonex.oca.internal.R;

public final class FragmentAllowancesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as the androidx.appcompat Toolbar. If the view with ID toolbar5 is of an unrelated
   * class, the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar5;

  @NonNull
  public final ImageButton toolbarFilterButton;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAllowancesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView titleTextView, @NonNull Toolbar toolbar5,
      @NonNull ImageButton toolbarFilterButton, @NonNull ImageButton toolbarReturnImageButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbar5 = toolbar5;
    this.toolbarFilterButton = toolbarFilterButton;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.viewPager = viewPager;
  }

  /**
   * Exposes the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowancesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so the returned view is the layout root that bind expects. When parent is
    // given, it only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_allowances, parent, false);
    // If attachToParent is true and parent is null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowancesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: tab_layout, title_text_view, toolbar5, toolbar_filter_button,
    // toolbar_return_image_button, view_pager. For example, if the first four are present and
    // toolbar_return_image_button is missing, id holds that ID at the break and view_pager is
    // never searched.
    missingId: {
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

      id = R.id.toolbar5;
      Toolbar toolbar5 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar5 == null) {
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

      // The root cast is the last step, so it runs only after all six children have been found.
      return new FragmentAllowancesBinding((ConstraintLayout) rootView, tabLayout, titleTextView,
          toolbar5, toolbarFilterButton, toolbarReturnImageButton, viewPager);
    }
    // This line is reached only through a break, and the resource name of the ID that was not
    // found goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
