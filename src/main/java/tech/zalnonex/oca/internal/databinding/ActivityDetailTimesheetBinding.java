/*
 * Wraps one inflated layout in an object that exposes ten child views as typed public fields, plus
 * the root through getRoot. Creation always ends in bind: the inflate overloads build the view
 * tree from the layout resource and pass its root on. bind then looks up each child by id in a
 * fixed order and stops at the first one it cannot find. An instance exists only once all ten
 * lookups succeed, so no field is ever null. Because the references are final, a layout edit that
 * removes or renames an id surfaces as an exception at bind time, not later when a field is used.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class ActivityDetailTimesheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countActualTimeTextView;

  @NonNull
  public final TextView countEstimatedTimeTextView;

  @NonNull
  public final TextView countIdleTimeTextView;

  @NonNull
  public final TextView monthTextView;

  /**
   * A child LinearLayout whose id is literally parent. It is unrelated to the ViewGroup argument
   * of the same name in inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toolbarCalendarImageButton;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  private ActivityDetailTimesheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countActualTimeTextView, @NonNull TextView countEstimatedTimeTextView,
      @NonNull TextView countIdleTimeTextView, @NonNull TextView monthTextView,
      @NonNull LinearLayout parent, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView titleTextView,
      @NonNull ImageButton toolbarCalendarImageButton,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.countActualTimeTextView = countActualTimeTextView;
    this.countEstimatedTimeTextView = countEstimatedTimeTextView;
    this.countIdleTimeTextView = countIdleTimeTextView;
    this.monthTextView = monthTextView;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.titleTextView = titleTextView;
    this.toolbarCalendarImageButton = toolbarCalendarImageButton;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets default layout params and stays
    // detached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here is the method argument, not the field of the same name: the method is static and
    // has no instance to read a field from.
    View root = inflater.inflate(R.layout.activity_detail_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTimesheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Ten lookups run in the order of the constructor's arguments. If, say, both monthTextView and
    // shimmer are absent, month is reported, because its check comes first and the block is left
    // at once.
    missingId: {
      id = R.id.count_actual_time_text_view;
      TextView countActualTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countActualTimeTextView == null) {
        break missingId;
      }

      id = R.id.count_estimated_time_text_view;
      TextView countEstimatedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countEstimatedTimeTextView == null) {
        break missingId;
      }

      id = R.id.count_idle_time_text_view;
      TextView countIdleTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countIdleTimeTextView == null) {
        break missingId;
      }

      id = R.id.month_text_view;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // R.id.parent names an ordinary child. The lookup searches only the root's children and
      // their descendants, so an id on the root itself would not match.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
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

      // Reached only after all ten lookups succeed. The cast requires a LinearLayout root, else it
      // throws ClassCastException.
      return new ActivityDetailTimesheetBinding((LinearLayout) rootView, countActualTimeTextView,
          countEstimatedTimeTextView, countIdleTimeTextView, monthTextView, parent, recyclerView,
          shimmer, titleTextView, toolbarCalendarImageButton, toolbarReturnImageButton);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
