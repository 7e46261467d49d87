/*
 * Looks up the child views of the fragment_meetings layout once and keeps them in final fields, so
 * callers can use them without searching again. Both inflate overloads build the view tree from
 * R.layout.fragment_meetings and pass its root to bind. bind finds each required child by ID in a
 * fixed order. It either builds the binding through the private constructor or throws, naming the
 * first ID it could not find. The layout's root must be a CoordinatorLayout, because bind casts it
 * to that type.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.zalnonex.oca.internal.R;
import tech.zalnonex.oca.internal.utils.horizontal_picker.HorizontalPicker;

public final class FragmentMeetingsBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, as ViewBinding requires; it is the same
   * View that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView MeetingsTitle;

  @NonNull
  public final ConstraintLayout calendarRelativeLayout;

  @NonNull
  public final HorizontalPicker calendarView;

  @NonNull
  public final FloatingActionButton createMeetingsFab;

  @NonNull
  public final LinearLayout emptyMeetings;

  @NonNull
  public final RecyclerView meetingsRecyclerView;

  /**
   * Holds the NestedScrollView found under R.id.parent. It is unrelated to the ViewGroup parent
   * argument of inflate, which only serves inflation and attaching.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final ImageButton toolbarSearchImageButton;

  /**
   * Private, so every instance comes from bind, which passes the constructor only views it
   * actually found.
   */
  private FragmentMeetingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView MeetingsTitle, @NonNull ConstraintLayout calendarRelativeLayout,
      @NonNull HorizontalPicker calendarView, @NonNull FloatingActionButton createMeetingsFab,
      @NonNull LinearLayout emptyMeetings, @NonNull RecyclerView meetingsRecyclerView,
      @NonNull NestedScrollView parent, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ImageButton toolbarReturnImageButton, @NonNull ImageButton toolbarSearchImageButton) {
    this.rootView = rootView;
    this.MeetingsTitle = MeetingsTitle;
    this.calendarRelativeLayout = calendarRelativeLayout;
    this.calendarView = calendarView;
    this.createMeetingsFab = createMeetingsFab;
    this.emptyMeetings = emptyMeetings;
    this.meetingsRecyclerView = meetingsRecyclerView;
    this.parent = parent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.toolbarSearchImageButton = toolbarSearchImageButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // LayoutParams. bind therefore receives the layout's own root instead of parent, and the view
    // is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_meetings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing only the first is
      // reported, starting here with _meetings_title.
      id = R.id._meetings_title;
      TextView MeetingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (MeetingsTitle == null) {
        break missingId;
      }

      id = R.id.calendar_relative_layout;
      ConstraintLayout calendarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarRelativeLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      HorizontalPicker calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.create_meetings_fab;
      FloatingActionButton createMeetingsFab = ViewBindings.findChildViewById(rootView, id);
      if (createMeetingsFab == null) {
        break missingId;
      }

      id = R.id.empty_meetings;
      LinearLayout emptyMeetings = ViewBindings.findChildViewById(rootView, id);
      if (emptyMeetings == null) {
        break missingId;
      }

      id = R.id.meetings_recycler_view;
      RecyclerView meetingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.parent;
      NestedScrollView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      id = R.id.toolbar_search_image_button;
      ImageButton toolbarSearchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchImageButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new FragmentMeetingsBinding((CoordinatorLayout) rootView, MeetingsTitle,
          calendarRelativeLayout, calendarView, createMeetingsFab, emptyMeetings,
          meetingsRecyclerView, parent, shimmerViewContainer, toolbarReturnImageButton,
          toolbarSearchImageButton);
    }
    // id still holds the last ID tried, which is the missing one. For example, if only
    // calendarView is absent, the checks stop after R.id.calendarView and the message ends with
    // its full resource name, of the form package:id/calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
