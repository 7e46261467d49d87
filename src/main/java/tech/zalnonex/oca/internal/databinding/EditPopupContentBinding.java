/*
 * Binds the edit_popup_content layout: a TextView and the LinearLayout root, which is exposed
 * twice, as rootView through getRoot and as the public field parentPopup. Inflation and direct
 * binding both end in bind. bind throws a NullPointerException naming edited_message_text_view
 * when that child is absent.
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

public final class EditPopupContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editedMessageTextView;

  /**
   * The same object as the root, because bind casts the root instead of finding a child.
   */
  @NonNull
  public final LinearLayout parentPopup;

  private EditPopupContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editedMessageTextView, @NonNull LinearLayout parentPopup) {
    this.rootView = rootView;
    this.editedMessageTextView = editedMessageTextView;
    this.parentPopup = parentPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPopupContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPopupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept off so that bind receives the inflated root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.edit_popup_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPopupContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edited_message_text_view;
      TextView editedMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (editedMessageTextView == null) {
        break missingId;
      }

      // This cast comes after the TextView lookup, so a missing TextView is reported before a
      // wrong root type could throw ClassCastException.
      LinearLayout parentPopup = (LinearLayout) rootView;

      return new EditPopupContentBinding((LinearLayout) rootView, editedMessageTextView,
          parentPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
