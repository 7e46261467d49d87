/*
 * Binds the item_dashboard_director_message layout to typed fields, one per required view, with a
 * LinearLayout as root. inflate either takes no parent or an optional parent plus an attach flag;
 * both paths hand the inflated root to bind. bind looks up six children by id, casts the root once
 * and throws a NullPointerException naming the first id it cannot find. The private constructor
 * only stores the references, so a binding always points at the views it was built with.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class ItemDashboardDirectorMessageBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView createAtTextView;

  @NonNull
  public final CircleImageView directorCircleImage;

  @NonNull
  public final TextView fullMessageTextView;

  /**
   * Not looked up by id: bind casts the root view, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout parentCard;

  @NonNull
  public final TextView readMoreTextView;

  @NonNull
  public final TextView titleMessageTextView;

  /**
   * Only bind calls this, and only once every view has been found.
   */
  private ItemDashboardDirectorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView createAtTextView,
      @NonNull CircleImageView directorCircleImage, @NonNull TextView fullMessageTextView,
      @NonNull LinearLayout parentCard, @NonNull TextView readMoreTextView,
      @NonNull TextView titleMessageTextView) {
    this.rootView = rootView;
    this.content = content;
    this.createAtTextView = createAtTextView;
    this.directorCircleImage = directorCircleImage;
    this.fullMessageTextView = fullMessageTextView;
    this.parentCard = parentCard;
    this.readMoreTextView = readMoreTextView;
    this.titleMessageTextView = titleMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDirectorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_* attributes are not turned into layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDirectorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_dashboard_director_message, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDirectorMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one child is absent. If content
      // exists but create_at_text_view does not, id holds R.id.create_at_text_view when the break
      // leaves the block.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_at_text_view;
      TextView createAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (createAtTextView == null) {
        break missingId;
      }

      id = R.id.director_circle_image;
      CircleImageView directorCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (directorCircleImage == null) {
        break missingId;
      }

      id = R.id.full_message_text_view;
      TextView fullMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullMessageTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type is detected only after the
      // first four lookups succeed; a missing one of those is reported instead of a
      // ClassCastException.
      LinearLayout parentCard = (LinearLayout) rootView;

      id = R.id.read_more_text_view;
      TextView readMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTextView == null) {
        break missingId;
      }

      id = R.id.title_message_text_view;
      TextView titleMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleMessageTextView == null) {
        break missingId;
      }

      // Runs only if none of the six lookups broke out of the block.
      return new ItemDashboardDirectorMessageBinding((LinearLayout) rootView, content,
          createAtTextView, directorCircleImage, fullMessageTextView, parentCard, readMoreTextView,
          titleMessageTextView);
    }
    // id still holds the value whose lookup failed, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
