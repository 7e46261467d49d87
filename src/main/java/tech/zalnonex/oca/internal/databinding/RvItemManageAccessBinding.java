/*
 * Binds the access-management row layout, exposing its circular image view, switch and name text
 * view as typed fields. Inflate builds the row and passes it to bind, which can also be used on an
 * existing row. Bind finds all three views by id or throws naming the first one absent.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemManageAccessBinding implements ViewBinding {
  /**
   * The row's LinearLayout root, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView iconImageView;

  @NonNull
  public final Switch manageAccess;

  @NonNull
  public final TextView nameTextView;

  private RvItemManageAccessBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView iconImageView, @NonNull Switch manageAccess,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.manageAccess = manageAccess;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemManageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemManageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding is done separately so the returned binding
    // wraps the row, not the parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_manage_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemManageAccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Example: a row lacking manage_access passes this first check, then breaks at the next one,
      // leaving id set to R.id.manage_access for the message.
      id = R.id.icon_image_view;
      CircleImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.manage_access;
      Switch manageAccess = ViewBindings.findChildViewById(rootView, id);
      if (manageAccess == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The root must itself be a LinearLayout or the
      // cast throws.
      return new RvItemManageAccessBinding((LinearLayout) rootView, iconImageView, manageAccess,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
