/*
 * Wraps the rv_item_attendees layout, whose root is a LinearLayout holding a check box, a
 * CircleImageView icon and a name text view. Both inflate overloads produce the root and pass it
 * to bind. bind finds the three views by id and either builds the binding or throws with the name
 * of the first missing id.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemAttendeesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind requires the layout's root
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox attendeesCheckBox;

  @NonNull
  public final CircleImageView attendeesIconImageView;

  @NonNull
  public final TextView attendeesNameTextView;

  private RvItemAttendeesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox attendeesCheckBox, @NonNull CircleImageView attendeesIconImageView,
      @NonNull TextView attendeesNameTextView) {
    this.rootView = rootView;
    this.attendeesCheckBox = attendeesCheckBox;
    this.attendeesIconImageView = attendeesIconImageView;
    this.attendeesNameTextView = attendeesNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is returned detached and the caller adds getRoot() later;
    // true adds it now and requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAttendeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Check box, icon, name is the lookup order, and so the order in which a missing view is
    // reported.
    missingId: {
      id = R.id.attendees_check_box;
      CheckBox attendeesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (attendeesCheckBox == null) {
        break missingId;
      }

      id = R.id.attendees_icon_image_view;
      CircleImageView attendeesIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesIconImageView == null) {
        break missingId;
      }

      id = R.id.attendees_name_text_view;
      TextView attendeesNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesNameTextView == null) {
        break missingId;
      }

      // The cast is unchecked; a root other than a LinearLayout throws ClassCastException only
      // after all three lookups succeeded.
      return new RvItemAttendeesBinding((LinearLayout) rootView, attendeesCheckBox,
          attendeesIconImageView, attendeesNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
