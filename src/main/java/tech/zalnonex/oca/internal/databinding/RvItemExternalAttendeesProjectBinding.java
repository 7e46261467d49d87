/*
 * Exposes an icon image, an info image button and a name text from the
 * rv_item_external_attendees_project layout under a LinearLayout root. Callers either go through
 * one of the two inflate methods, which end in bind, or pass an existing view to bind. bind fills
 * the private constructor only after all three lookups succeed, so a returned binding never holds
 * a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemExternalAttendeesProjectBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout there, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attendeesIconImageView;

  @NonNull
  public final ImageButton attendeesInfoImageButton;

  @NonNull
  public final TextView attendeesNameTextView;

  private RvItemExternalAttendeesProjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attendeesIconImageView, @NonNull ImageButton attendeesInfoImageButton,
      @NonNull TextView attendeesNameTextView) {
    this.rootView = rootView;
    this.attendeesIconImageView = attendeesIconImageView;
    this.attendeesInfoImageButton = attendeesInfoImageButton;
    this.attendeesNameTextView = attendeesNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemExternalAttendeesProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience form: there is no parent, so the root gets no container LayoutParams
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemExternalAttendeesProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent shape the LayoutParams, yet
    // still returns the item view for bind.
    View root = inflater.inflate(R.layout.rv_item_external_attendees_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemExternalAttendeesProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run icon, then button, then name; a break leaves id at the first one missing, for
    // example attendees_info_image_button when only the icon was found.
    missingId: {
      id = R.id.attendees_icon_image_view;
      ImageView attendeesIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesIconImageView == null) {
        break missingId;
      }

      id = R.id.attendees_info_image_button;
      ImageButton attendeesInfoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (attendeesInfoImageButton == null) {
        break missingId;
      }

      id = R.id.attendees_name_text_view;
      TextView attendeesNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesNameTextView == null) {
        break missingId;
      }

      return new RvItemExternalAttendeesProjectBinding((LinearLayout) rootView, attendeesIconImageView,
          attendeesInfoImageButton, attendeesNameTextView);
    }
    // A missing child is reported as a NullPointerException that carries the missing id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
