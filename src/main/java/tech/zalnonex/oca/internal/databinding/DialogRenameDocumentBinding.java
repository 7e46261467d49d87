/*
 * Binds the dialog_rename_document layout: an EditText named rename, its TextInputLayout, and the
 * LinearLayout root, which is also exposed as fields. Both inflate overloads inflate the layout
 * and hand its root to bind. bind finds the two children by ID and fails with a
 * NullPointerException naming the first one that is missing.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

public final class DialogRenameDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final EditText rename;

  @NonNull
  public final TextInputLayout renameTextInputLayout;

  private DialogRenameDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fields, @NonNull EditText rename,
      @NonNull TextInputLayout renameTextInputLayout) {
    this.rootView = rootView;
    this.fields = fields;
    this.rename = rename;
    this.renameTextInputLayout = renameTextInputLayout;
  }

  /**
   * Returns the root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned view is the
    // layout root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rename_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // ahead of the ID checks.
      LinearLayout fields = (LinearLayout) rootView;

      id = R.id.rename;
      EditText rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.rename_text_input_layout;
      TextInputLayout renameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameTextInputLayout == null) {
        break missingId;
      }

      return new DialogRenameDocumentBinding((LinearLayout) rootView, fields, rename,
          renameTextInputLayout);
    }
    // Converts the ID that the failing lookup left in id into its resource name. For example, if
    // rename is missing, rename_text_input_layout is never checked and the message names rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
