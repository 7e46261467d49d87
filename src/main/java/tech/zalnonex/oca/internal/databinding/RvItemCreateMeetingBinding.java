/*
 * Gives typed access to the rv_item_create_meeting layout's description text, image and main text
 * views, held under a LinearLayout root. The inflate overloads create the layout and delegate to
 * bind. bind finds the three children by ID, in that order, and either returns them wrapped with
 * the root or throws naming the first one missing.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemCreateMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDescriptionTextView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  private RvItemCreateMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDescriptionTextView, @NonNull ImageView itemImageView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemDescriptionTextView = itemDescriptionTextView;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCreateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root's layout_* attributes are
    // ignored and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the new root, which bind requires. The
    // parent only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.rv_item_create_meeting, parent, false);
    if (attachToParent) {
      // Manual attach. A null parent combined with a true flag throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCreateMeetingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup lands after this block with id set to the ID that was not
    // found. So a missing image view yields a message naming item_image_view, even though the
    // description view was found.
    missingId: {
      id = R.id.item_description_text_view;
      TextView itemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // Runs only when all three children were found; the root must be a LinearLayout or the cast
      // throws.
      return new RvItemCreateMeetingBinding((LinearLayout) rootView, itemDescriptionTextView,
          itemImageView, itemTextView);
    }
    // The missing view's resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
