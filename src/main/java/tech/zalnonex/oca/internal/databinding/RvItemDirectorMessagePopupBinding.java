/*
 * Looks up the circular creator icon and the name text of the rv_item_director_message_popup
 * layout and keeps typed references to them. Both inflate overloads inflate the layout and pass
 * its root to bind, and a caller may also pass an existing view straight to bind. bind either
 * returns an instance with every field set or throws, so a holder never sees a partly bound item.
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

public final class RvItemDirectorMessagePopupBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, so a root of another class
   * makes that cast throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView creatorIconCircleImageView;

  @NonNull
  public final TextView nameTextView;

  private RvItemDirectorMessagePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView creatorIconCircleImageView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.creatorIconCircleImageView = creatorIconCircleImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDirectorMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDirectorMessagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item view instead of the parent, which
    // bind needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.rv_item_director_message_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDirectorMessagePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break carries the id of the first absent child; if
    // the icon is missing, the name is never searched.
    missingId: {
      id = R.id.creator_icon_circle_image_view;
      CircleImageView creatorIconCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (creatorIconCircleImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new RvItemDirectorMessagePopupBinding((ConstraintLayout) rootView,
          creatorIconCircleImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
