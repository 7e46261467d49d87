/*
 * Gives typed access to the rv_item_create_task layout's description text, image and main text
 * views under a LinearLayout root. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each child by ID, stops at the first absent one and throws a
 * NullPointerException naming it. When none is absent, it returns the views wrapped with the root.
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

public final class RvItemCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDescriptionTextView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  private RvItemCreateTaskBinding(@NonNull LinearLayout rootView,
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
  public static RvItemCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its XML layout parameters are discarded and
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root instead of the parent; bind must
    // receive that root.
    View root = inflater.inflate(R.layout.rv_item_create_task, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only when attaching is requested, so it may be null when the
      // flag is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCreateTaskBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. If both the image and main text views
    // were missing, only item_image_view would be named, since the break happens there.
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

      // Runs only when all three lookups succeeded. A root that is not a LinearLayout makes the
      // cast throw.
      return new RvItemCreateTaskBinding((LinearLayout) rootView, itemDescriptionTextView,
          itemImageView, itemTextView);
    }
    // The missing ID is turned into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
