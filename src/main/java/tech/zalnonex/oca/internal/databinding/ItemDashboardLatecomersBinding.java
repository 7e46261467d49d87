/*
 * Binds the item_dashboard_latecomers layout, whose root is a ConstraintLayout, to final fields
 * for its card, icon and two text views. Inflation goes through the inflate overloads into bind,
 * or callers pass an inflated view to bind directly. bind casts the root, finds four children by
 * id in a fixed order and throws a NullPointerException naming the first absent one. Otherwise it
 * returns a holder whose references never change.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ItemDashboardLatecomersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes the root itself as the card rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private ItemDashboardLatecomersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull CardView cardView,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.card = card;
    this.cardView = cardView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardLatecomersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardLatecomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the inflated root as the return value
    // for bind.
    View root = inflater.inflate(R.layout.item_dashboard_latecomers, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardLatecomersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Fails with ClassCastException if the root is not a ConstraintLayout, before any id is
      // tried.
      ConstraintLayout card = (ConstraintLayout) rootView;

      // With card_view found but icon_image_view missing, the break leaves id at
      // R.id.icon_image_view, and that name appears in the message.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ItemDashboardLatecomersBinding((ConstraintLayout) rootView, card, cardView,
          iconImageView, nameTextView, timeTextView);
    }
    // Converts the failing numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
