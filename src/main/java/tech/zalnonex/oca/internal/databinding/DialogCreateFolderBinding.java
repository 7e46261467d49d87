/*
 * Binds the dialog_create_folder layout: one EditText named rename, its TextInputLayout, and the
 * LinearLayout root, which is also exposed as fields. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds the two children by ID and throws a NullPointerException
 * naming the first one that is missing.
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

public final class DialogCreateFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final EditText rename;

  @NonNull
  public final TextInputLayout renameTextInputLayout;

  private DialogCreateFolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fields,
      @NonNull EditText rename, @NonNull TextInputLayout renameTextInputLayout) {
    this.rootView = rootView;
    this.fields = fields;
    this.rename = rename;
    this.renameTextInputLayout = renameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off, so the layout root is returned rather than parent, and parent only supplies
    // LayoutParams. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of the ID checks. id is still unassigned at this point, which
      // compiles because no break comes before its first assignment.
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

      return new DialogCreateFolderBinding((LinearLayout) rootView, fields, rename,
          renameTextInputLayout);
    }
    // id holds the ID whose lookup broke out of the block. For example, it names
    // rename_text_input_layout when rename was found but its wrapper was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
