/*
 * Gives typed access to the rv_item_create_project layout: a nested LinearLayout, description and
 * main text views, an image view and a Switch, under a LinearLayout root. Both inflate overloads
 * create the layout and pass the root to bind. bind searches for the five children in declaration
 * order and stops at the first ID it cannot find, reporting that ID's resource name in a
 * NullPointerException. When every child is present, it returns an instance whose getRoot gives
 * back the root.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemCreateProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the child with resource ID _arrow_switch, typed as a LinearLayout. The field keeps the
   * ID's spelling after its leading underscore, which is why it starts with a capital letter.
   */
  @NonNull
  public final LinearLayout ArrowSwitch;

  @NonNull
  public final TextView itemDescriptionTextView;

  @NonNull
  public final ImageView itemImageView;

  /**
   * Typed as the framework Switch, so it exposes checked state through the usual CompoundButton
   * methods.
   */
  @NonNull
  public final Switch itemNotifySwitch;

  @NonNull
  public final TextView itemTextView;

  private RvItemCreateProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ArrowSwitch, @NonNull TextView itemDescriptionTextView,
      @NonNull ImageView itemImageView, @NonNull Switch itemNotifySwitch,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.ArrowSwitch = ArrowSwitch;
    this.itemDescriptionTextView = itemDescriptionTextView;
    this.itemImageView = itemImageView;
    this.itemNotifySwitch = itemNotifySwitch;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller positions the returned root and the XML
    // root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root that bind searches. The parent, if
    // given, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.rv_item_create_project, parent, false);
    if (attachToParent) {
      // This is the only place the parent is attached to; it is dereferenced, so a true flag needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCreateProjectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all five lookups one exit: after a break, id holds the ID that
    // failed. For example, if the switch is missing, the text view is never searched and the error
    // names item_notify_switch.
    missingId: {
      id = R.id._arrow_switch;
      LinearLayout ArrowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ArrowSwitch == null) {
        break missingId;
      }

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

      id = R.id.item_notify_switch;
      Switch itemNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifySwitch == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // Reached only when all five children are found; the root passed to bind must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new RvItemCreateProjectBinding((LinearLayout) rootView, ArrowSwitch,
          itemDescriptionTextView, itemImageView, itemNotifySwitch, itemTextView);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
