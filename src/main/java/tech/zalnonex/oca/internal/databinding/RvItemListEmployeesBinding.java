/*
 * Binds a circular icon, name and rank texts and a plain view2 from the rv_item_list_employees
 * layout, all under a ConstraintLayout root. Inflating through either inflate overload and passing
 * an existing view to bind both end in bind. bind looks the four children up in that order and
 * builds the binding only when none is missing. The first absent child raises a
 * NullPointerException that names it.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemListEmployeesBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView rankTextView;

  /**
   * Typed as a plain View, so any view class under the id view2 is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View view2;

  private RvItemListEmployeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iconImageView, @NonNull TextView nameTextView,
      @NonNull TextView rankTextView, @NonNull View view2) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.rankTextView = rankTextView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemListEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemListEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item view because attachToRoot is false; the parent is used only for
    // LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.rv_item_list_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemListEmployeesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon_image_view;
      CircleImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rank_text_view;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching it means icon, name and rank were all found; if view2
      // is absent, the error names view2.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new RvItemListEmployeesBinding((ConstraintLayout) rootView, iconImageView, nameTextView,
          rankTextView, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
