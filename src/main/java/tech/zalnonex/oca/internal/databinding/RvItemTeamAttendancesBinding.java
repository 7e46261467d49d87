/*
 * Binds the team-attendance row layout, giving typed fields for a circular image view and four
 * text views under a LinearLayout root. Inflate builds the row and delegates to bind, which can
 * also wrap a row already inflated. Bind resolves each view by id in a fixed order and throws with
 * the first missing id's resource name. Only bind reaches the private constructor.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemTeamAttendancesBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; every public field refers to a view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView attendancesIconImageView;

  @NonNull
  public final TextView attendancesNameTextView;

  @NonNull
  public final TextView attendancesScheduleTextView;

  @NonNull
  public final TextView timeIdleTextView;

  @NonNull
  public final TextView timeTotalTextView;

  /**
   * Each argument has passed bind's null check before this runs.
   */
  private RvItemTeamAttendancesBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView attendancesIconImageView,
      @NonNull TextView attendancesNameTextView,
      @NonNull TextView attendancesScheduleTextView,
      @NonNull TextView timeIdleTextView, @NonNull TextView timeTotalTextView) {
    this.rootView = rootView;
    this.attendancesIconImageView = attendancesIconImageView;
    this.attendancesNameTextView = attendancesNameTextView;
    this.attendancesScheduleTextView = attendancesScheduleTextView;
    this.timeIdleTextView = timeIdleTextView;
    this.timeTotalTextView = timeTotalTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemTeamAttendancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemTeamAttendancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the row rather than the parent. When
    // attachToParent is true the row is added next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_team_attendances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemTeamAttendancesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.attendances_icon_image_view;
      CircleImageView attendancesIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (attendancesIconImageView == null) {
        break missingId;
      }

      id = R.id.attendances_name_text_view;
      TextView attendancesNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendancesNameTextView == null) {
        break missingId;
      }

      id = R.id.attendances_schedule_text_view;
      TextView attendancesScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendancesScheduleTextView == null) {
        break missingId;
      }

      // Example: if only the idle and total time views were missing, binding would stop here and
      // the message would name time_idle_text_view, not time_total_text_view.
      id = R.id.time_idle_text_view;
      TextView timeIdleTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeIdleTextView == null) {
        break missingId;
      }

      id = R.id.time_total_text_view;
      TextView timeTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTotalTextView == null) {
        break missingId;
      }

      // The cast is unchecked beforehand, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new RvItemTeamAttendancesBinding((LinearLayout) rootView, attendancesIconImageView,
          attendancesNameTextView, attendancesScheduleTextView, timeIdleTextView,
          timeTotalTextView);
    }
    // Only reached through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
