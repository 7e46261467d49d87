/*
 * Gives typed access to the thirteen child views of the rv_item_dashboard_attendances layout under
 * a ConstraintLayout root. These are two LinearLayouts, a nested ConstraintLayout, a circular
 * image, four text views, two image views, two image buttons and a plain View. Either inflate
 * overload creates the layout and passes the root to bind. bind looks the children up by ID in
 * declaration order and throws on the first one it cannot find, so a built instance never holds a
 * null field. getRoot returns the root for the caller to attach or display.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemDashboardAttendancesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the child with ID _coming_check. The field name is that ID without its underscore, which
   * is why it starts with a capital letter.
   */
  @NonNull
  public final LinearLayout ComingCheck;

  /**
   * Holds the child with ID _leave, named the same way as ComingCheck.
   */
  @NonNull
  public final LinearLayout Leave;

  @NonNull
  public final CircleImageView attendancesIconImageView;

  @NonNull
  public final TextView attendancesNameTextView;

  @NonNull
  public final TextView attendancesScheduleTextView;

  /**
   * Although the name ends in CheckBox, the view bound here is a ConstraintLayout. Only ViewGroup
   * and ConstraintLayout methods apply to it, not checkbox ones.
   */
  @NonNull
  public final ConstraintLayout attendeesCheckCheckBox;

  @NonNull
  public final TextView timeComingTextView;

  @NonNull
  public final TextView timeLeaveTextView;

  /**
   * typeIn and typeOut are plain ImageViews, while typeInEdited and typeOutEdited are
   * ImageButtons. Only the latter two are button widgets, which are focusable and clickable by
   * default.
   */
  @NonNull
  public final ImageView typeIn;

  @NonNull
  public final ImageButton typeInEdited;

  @NonNull
  public final ImageView typeOut;

  @NonNull
  public final ImageButton typeOutEdited;

  /**
   * Typed as a bare View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View view13;

  private RvItemDashboardAttendancesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ComingCheck, @NonNull LinearLayout Leave,
      @NonNull CircleImageView attendancesIconImageView,
      @NonNull TextView attendancesNameTextView,
      @NonNull TextView attendancesScheduleTextView,
      @NonNull ConstraintLayout attendeesCheckCheckBox, @NonNull TextView timeComingTextView,
      @NonNull TextView timeLeaveTextView, @NonNull ImageView typeIn,
      @NonNull ImageButton typeInEdited, @NonNull ImageView typeOut,
      @NonNull ImageButton typeOutEdited, @NonNull View view13) {
    this.rootView = rootView;
    this.ComingCheck = ComingCheck;
    this.Leave = Leave;
    this.attendancesIconImageView = attendancesIconImageView;
    this.attendancesNameTextView = attendancesNameTextView;
    this.attendancesScheduleTextView = attendancesScheduleTextView;
    this.attendeesCheckCheckBox = attendeesCheckCheckBox;
    this.timeComingTextView = timeComingTextView;
    this.timeLeaveTextView = timeLeaveTextView;
    this.typeIn = typeIn;
    this.typeInEdited = typeInEdited;
    this.typeOut = typeOut;
    this.typeOutEdited = typeOutEdited;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDashboardAttendancesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's XML layout parameters are
    // therefore dropped, and the returned view must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDashboardAttendancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With true, LayoutInflater would return the parent, and bind
    // would search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.rv_item_dashboard_attendances, parent, false);
    if (attachToParent) {
      // Attaching is done after inflation and before binding. A true flag requires a non-null
      // parent, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDashboardAttendancesBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups break to a single error path, and id keeps the ID being tried when the
    // break happens. Checking stops there: if _coming_check and _leave are found but
    // attendances_icon_image_view is not, the ten later lookups are skipped and the error names
    // the icon view.
    missingId: {
      id = R.id._coming_check;
      LinearLayout ComingCheck = ViewBindings.findChildViewById(rootView, id);
      if (ComingCheck == null) {
        break missingId;
      }

      id = R.id._leave;
      LinearLayout Leave = ViewBindings.findChildViewById(rootView, id);
      if (Leave == null) {
        break missingId;
      }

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

      id = R.id.attendees_check_check_box;
      // The ConstraintLayout type in this lookup is inferred from the assignment. A view with this
      // ID that is not a ConstraintLayout would make the call throw ClassCastException, rather
      // than return null.
      ConstraintLayout attendeesCheckCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (attendeesCheckCheckBox == null) {
        break missingId;
      }

      id = R.id.time_coming_text_view;
      TextView timeComingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeComingTextView == null) {
        break missingId;
      }

      id = R.id.time_leave_text_view;
      TextView timeLeaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeaveTextView == null) {
        break missingId;
      }

      id = R.id.type_in;
      ImageView typeIn = ViewBindings.findChildViewById(rootView, id);
      if (typeIn == null) {
        break missingId;
      }

      id = R.id.type_in_edited;
      ImageButton typeInEdited = ViewBindings.findChildViewById(rootView, id);
      if (typeInEdited == null) {
        break missingId;
      }

      id = R.id.type_out;
      ImageView typeOut = ViewBindings.findChildViewById(rootView, id);
      if (typeOut == null) {
        break missingId;
      }

      id = R.id.type_out_edited;
      ImageButton typeOutEdited = ViewBindings.findChildViewById(rootView, id);
      if (typeOutEdited == null) {
        break missingId;
      }

      id = R.id.view13;
      // This is the last lookup, so a failure here means all twelve earlier children were present.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only after every child is found. The root passed to bind must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new RvItemDashboardAttendancesBinding((ConstraintLayout) rootView, ComingCheck, Leave,
          attendancesIconImageView, attendancesNameTextView, attendancesScheduleTextView,
          attendeesCheckCheckBox, timeComingTextView, timeLeaveTextView, typeIn, typeInEdited,
          typeOut, typeOutEdited, view13);
    }
    // Resolves the ID left in id to its resource name, so the exception says which view was
    // missing rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
