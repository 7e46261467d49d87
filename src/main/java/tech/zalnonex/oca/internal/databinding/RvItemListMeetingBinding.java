/*
 * Wraps the meeting list-row layout, exposing its RecyclerView, button and three text views as
 * typed fields so callers skip repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind, which can also be called on a row that already exists. Since the constructor is
 * private, bind is the only way an instance is made.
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

public final class RvItemListMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Reached only from bind once every lookup has succeeded, so each stored field is non-null.
   */
  private RvItemListMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView meetingsAssigneeList, @NonNull Button meetingsFinishedButton,
      @NonNull TextView meetingsProjectTextView, @NonNull TextView meetingsRemindTimeTextView,
      @NonNull TextView meetingsTitleTextView) {
    this.rootView = rootView;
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
  public static RvItemListMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemListMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step so that bind
    // always gets the row itself rather than the parent. With attachToParent true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.rv_item_list_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemListMeetingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if the list and the button were both absent the error
      // would name only the list.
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

      return new RvItemListMeetingBinding((LinearLayout) rootView, meetingsAssigneeList,
          meetingsFinishedButton, meetingsProjectTextView, meetingsRemindTimeTextView,
          meetingsTitleTextView);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
