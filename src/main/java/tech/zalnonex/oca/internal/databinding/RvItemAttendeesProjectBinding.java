/*
 * Gives typed access to the three child views of the rv_item_attendees_project layout: a circular
 * image, an image button and a text view. Both inflate overloads create the layout and pass its
 * root to bind. bind finds each child by ID in a fixed order and stops at the first one it cannot
 * find, throwing with that view's resource name. If all three are found, it wraps them and the
 * LinearLayout root in an instance whose getRoot returns that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemAttendeesProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView attendeesIconImageView;

  @NonNull
  public final ImageButton attendeesInfoImageButton;

  @NonNull
  public final TextView attendeesNameTextView;

  private RvItemAttendeesProjectBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView attendeesIconImageView,
      @NonNull ImageButton attendeesInfoImageButton, @NonNull TextView attendeesNameTextView) {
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
  public static RvItemAttendeesProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_* attributes
    // against, and the new view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAttendeesProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, because with true LayoutInflater returns the parent
    // instead of the new root, and bind would search the wrong view. The parent is still passed so
    // the root gets layout parameters suited to that container.
    View root = inflater.inflate(R.layout.rv_item_attendees_project, parent, false);
    // The root is added by hand after inflation, so the view bound below is the new root itself.
    // This branch dereferences parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAttendeesProjectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path below, and id still holds the ID that
    // was just tried. So if the icon is found but the button is not, the exception names
    // attendees_info_image_button.
    missingId: {
      id = R.id.attendees_icon_image_view;
      CircleImageView attendeesIconImageView = ViewBindings.findChildViewById(rootView, id);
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

      // This line runs only when all three lookups succeed. The cast requires the view passed to
      // bind to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new RvItemAttendeesProjectBinding((LinearLayout) rootView, attendeesIconImageView,
          attendeesInfoImageButton, attendeesNameTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message ends
    // with something like id/attendees_name_text_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
