/*
 * Binds the item_dashboard_meeting layout, rooted in a LinearLayout, to final fields for a nested
 * list, a button and three text views. The inflate overloads inflate the layout and forward the
 * root to bind, which can also be called on an already inflated view. bind casts the root, finds
 * five children by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ItemDashboardMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout card;

  /**
   * bind only locates this list; no adapter or layout manager is set anywhere here.
   */
  @NonNull
  public final RecyclerView meetingsAssigneeList;

  @NonNull
  public final Button meetingsFinishedButton;

  @NonNull
  public final TextView meetingsProjectTextView;

  @NonNull
  public final TextView meetingsRemindTimeTextView;

  @NonNull
  public final TextView meetingsTitleTextView;

  /**
   * Private; reached only through bind once every view is known to be non-null.
   */
  private ItemDashboardMeetingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull RecyclerView meetingsAssigneeList, @NonNull Button meetingsFinishedButton,
      @NonNull TextView meetingsProjectTextView, @NonNull TextView meetingsRemindTimeTextView,
      @NonNull TextView meetingsTitleTextView) {
    this.rootView = rootView;
    this.card = card;
    this.meetingsAssigneeList = meetingsAssigneeList;
    this.meetingsFinishedButton = meetingsFinishedButton;
    this.meetingsProjectTextView = meetingsProjectTextView;
    this.meetingsRemindTimeTextView = meetingsRemindTimeTextView;
    this.meetingsTitleTextView = meetingsTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; false makes the inflater return the item
    // root for bind.
    View root = inflater.inflate(R.layout.item_dashboard_meeting, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMeetingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // ClassCastException here if the root is not a LinearLayout; this check comes before any id
      // is looked up.
      LinearLayout card = (LinearLayout) rootView;

      // Children are checked in this order, and a failure breaks out with id set to that child.
      // For example, a missing meetings_finished_button after a found meetings_assignee_list
      // reports R.id.meetings_finished_button.
      id = R.id.meetings_assignee_list;
      RecyclerView meetingsAssigneeList = ViewBindings.findChildViewById(rootView, id);
      if (meetingsAssigneeList == null) {
        break missingId;
      }

      id = R.id.meetings_finished_button;
      Button meetingsFinishedButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingsFinishedButton == null) {
        break missingId;
      }

      id = R.id.meetings_project_text_view;
      TextView meetingsProjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsProjectTextView == null) {
        break missingId;
      }

      id = R.id.meetings_remind_time_text_view;
      TextView meetingsRemindTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsRemindTimeTextView == null) {
        break missingId;
      }

      id = R.id.meetings_title_text_view;
      TextView meetingsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsTitleTextView == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded.
      return new ItemDashboardMeetingBinding((LinearLayout) rootView, card, meetingsAssigneeList,
          meetingsFinishedButton, meetingsProjectTextView, meetingsRemindTimeTextView,
          meetingsTitleTextView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
