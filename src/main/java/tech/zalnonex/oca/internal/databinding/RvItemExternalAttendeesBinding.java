/*
 * Binds the email, name and organization texts of the rv_item_external_attendees layout, whose
 * root is a LinearLayout. The inflate overloads inflate that layout unattached, add it to the
 * parent when asked and delegate to bind. bind resolves the three texts in that order and throws
 * on the first one that is absent. The fields are final and set once in the private constructor.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemExternalAttendeesBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView organizationTextView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every field is
   * non-null by the time it exists.
   */
  private RvItemExternalAttendeesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailTextView, @NonNull TextView nameTextView,
      @NonNull TextView organizationTextView) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.nameTextView = nameTextView;
    this.organizationTextView = organizationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemExternalAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemExternalAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_external_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemExternalAttendeesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if email and name are found but organization is not, the block exits with id at
    // organization_text_view, and the two views already found are dropped with it.
    missingId: {
      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.organization_text_view;
      TextView organizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (organizationTextView == null) {
        break missingId;
      }

      return new RvItemExternalAttendeesBinding((LinearLayout) rootView, emailTextView, nameTextView,
          organizationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
