/*
 * Binds the item_dashboard_leaves layout, rooted in a ConstraintLayout, to final typed fields for
 * its image and text views. Both inflate overloads inflate the layout and then call bind, which is
 * also the entry point for views that are already inflated. bind casts the root, searches six
 * children by id in a fixed order and builds the holder only if all are found. If any lookup
 * fails, it throws a NullPointerException naming that id.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class ItemDashboardLeavesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView dateFromStatusTextView;

  @NonNull
  public final TextView dateToStatusTextView;

  @NonNull
  public final CircleImageView iconCircleImageView;

  /**
   * Found by the id R.id.imageView6 and required like the other children.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView leaveStatusTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Called from bind only, after each view has been confirmed non-null.
   */
  private ItemDashboardLeavesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull TextView dateFromStatusTextView,
      @NonNull TextView dateToStatusTextView, @NonNull CircleImageView iconCircleImageView,
      @NonNull ImageView imageView6, @NonNull TextView leaveStatusTextView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.card = card;
    this.dateFromStatusTextView = dateFromStatusTextView;
    this.dateToStatusTextView = dateToStatusTextView;
    this.iconCircleImageView = iconCircleImageView;
    this.imageView6 = imageView6;
    this.leaveStatusTextView = leaveStatusTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind needs;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.item_dashboard_leaves, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardLeavesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the first id lookup.
      ConstraintLayout card = (ConstraintLayout) rootView;

      // Order matters for error reporting: the first absent child in this sequence is the one
      // named. For example, if both imageView6 and name_text_view are missing, the message names
      // imageView6.
      id = R.id.date_from_status_text_view;
      TextView dateFromStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateFromStatusTextView == null) {
        break missingId;
      }

      id = R.id.date_to_status_text_view;
      TextView dateToStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateToStatusTextView == null) {
        break missingId;
      }

      id = R.id.icon_circle_image_view;
      CircleImageView iconCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconCircleImageView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.leave_status_text_view;
      TextView leaveStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Reached only if none of the six lookups hit a break.
      return new ItemDashboardLeavesBinding((ConstraintLayout) rootView, card,
          dateFromStatusTextView, dateToStatusTextView, iconCircleImageView, imageView6,
          leaveStatusTextView, nameTextView);
    }
    // id keeps the value that failed; getResourceName makes it readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
