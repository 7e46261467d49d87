/*
 * Binds the edit_message_layout layout to a single TextView under a LinearLayout root. Both
 * inflate overloads end in bind, which requires that TextView and throws a NullPointerException
 * naming its resource if it is absent.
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

public final class EditMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editMessageTextView;

  private EditMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editMessageTextView) {
    this.rootView = rootView;
    this.editMessageTextView = editMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only provides LayoutParams. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break can only mean that edit_message_text_view was not found
    // under rootView.
    missingId: {
      id = R.id.edit_message_text_view;
      TextView editMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (editMessageTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EditMessageLayoutBinding((LinearLayout) rootView, editMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
