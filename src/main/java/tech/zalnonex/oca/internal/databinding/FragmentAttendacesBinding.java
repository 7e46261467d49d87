/*
 * Binds the fragment_attendaces layout, whose root is a CoordinatorLayout, to six typed child
 * fields: a shimmer container, a tab layout, a title text view, two image buttons and a view
 * pager. Callers get an instance from either inflate overload or from bind on an existing tree.
 * Every route passes through bind, which either finds every child or throws, so no public field is
 * ever null.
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

import tech.zalnonex.oca.internal.R;

public final class FragmentAttendacesBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. Its class is fixed by the cast in bind, so a layout rooted in
   * anything but a CoordinatorLayout throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toolbarCalendarImageButton;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAttendacesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTextView, @NonNull ImageButton toolbarCalendarImageButton,
      @NonNull ImageButton toolbarReturnImageButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
    this.toolbarCalendarImageButton = toolbarCalendarImageButton;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to be resolved against. The
    // view is also left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the inflated root itself. Attachment, when asked
    // for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attendaces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, from shimmer_view_container to view_pager. If both tab_layout
    // and view_pager are absent, only tab_layout is reported, because the break fires on the first
    // null.
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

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

      id = R.id.toolbar_calendar_image_button;
      ImageButton toolbarCalendarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCalendarImageButton == null) {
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

      // Reached only after all six lookups have returned non-null views.
      return new FragmentAttendacesBinding((CoordinatorLayout) rootView, shimmerViewContainer,
          tabLayout, titleTextView, toolbarCalendarImageButton, toolbarReturnImageButton, viewPager);
    }
    // Only the first missing view is reported, and it is named by its resource name rather than by
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
