/*
 * Holds a text view and a circular project image from the rv_item_list_assignee_meeting layout
 * inside a LinearLayout root. Either inflate overload inflates the layout, attaches it only on
 * request and returns bind's result. bind locates both children and either builds the binding or
 * throws. Each binding holds only references, so callers set text and images through these fields.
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

public final class RvItemListAssigneeMeetingBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the supplied view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under item_assignee_count_person_image_view must be a
   * TextView or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final TextView itemAssigneeCountPersonImageView;

  @NonNull
  public final CircleImageView itemAssigneeProjectImageView;

  private RvItemListAssigneeMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAssigneeCountPersonImageView,
      @NonNull CircleImageView itemAssigneeProjectImageView) {
    this.rootView = rootView;
    this.itemAssigneeCountPersonImageView = itemAssigneeCountPersonImageView;
    this.itemAssigneeProjectImageView = itemAssigneeProjectImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemListAssigneeMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemListAssigneeMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives parent-based LayoutParams while
    // still returning the item view.
    View root = inflater.inflate(R.layout.rv_item_list_assignee_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemListAssigneeMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The text is looked up first, then the image; a missing text skips the image lookup and is
    // the child the message names.
    missingId: {
      id = R.id.item_assignee_count_person_image_view;
      TextView itemAssigneeCountPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAssigneeCountPersonImageView == null) {
        break missingId;
      }

      id = R.id.item_assignee_project_image_view;
      CircleImageView itemAssigneeProjectImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAssigneeProjectImageView == null) {
        break missingId;
      }

      return new RvItemListAssigneeMeetingBinding((LinearLayout) rootView,
          itemAssigneeCountPersonImageView, itemAssigneeProjectImageView);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
