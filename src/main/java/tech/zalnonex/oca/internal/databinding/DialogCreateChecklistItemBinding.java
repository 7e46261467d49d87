/*
 * Binds the dialog_create_checklist_item layout to typed references: a TextView held as Reject,
 * cancel and confirm Buttons, an EditText, and a plain View held as view10, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each child by ID in a
 * fixed order. It builds the holder only when all five children are found. Otherwise the first
 * missing child ends the search and raises a NullPointerException carrying that resource's name.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class DialogCreateChecklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Reject;

  @NonNull
  public final Button dialogAddSubtaskCancelButton;

  @NonNull
  public final Button dialogAddSubtaskConfirmButton;

  @NonNull
  public final EditText dialogAddSubtaskEditText;

  /**
   * Declared only as View, so bind accepts whatever widget carries this ID, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View view10;

  private DialogCreateChecklistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Reject, @NonNull Button dialogAddSubtaskCancelButton,
      @NonNull Button dialogAddSubtaskConfirmButton, @NonNull EditText dialogAddSubtaskEditText,
      @NonNull View view10) {
    this.rootView = rootView;
    this.Reject = Reject;
    this.dialogAddSubtaskCancelButton = dialogAddSubtaskCancelButton;
    this.dialogAddSubtaskConfirmButton = dialogAddSubtaskConfirmButton;
    this.dialogAddSubtaskEditText = dialogAddSubtaskEditText;
    this.view10 = view10;
  }

  /**
   * Narrows the ViewBinding root type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it returns the layout root
    // itself. When parent is given, it only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_create_checklist_item, parent, false);
    // If attachToParent is true and parent is null, the call fails at addView, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateChecklistItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the missing ID. For
    // example, if _reject and both buttons are found but the EditText is not, the exception names
    // dialog_add_subtask_edit_text and view10 is never looked up.
    missingId: {
      id = R.id._reject;
      TextView Reject = ViewBindings.findChildViewById(rootView, id);
      if (Reject == null) {
        break missingId;
      }

      id = R.id.dialog_add_subtask_cancel_button;
      Button dialogAddSubtaskCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddSubtaskCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_add_subtask_confirm_button;
      Button dialogAddSubtaskConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddSubtaskConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_add_subtask_edit_text;
      EditText dialogAddSubtaskEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddSubtaskEditText == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type surfaces as
      // a ClassCastException rather than the missing-view message.
      return new DialogCreateChecklistItemBinding((ConstraintLayout) rootView, Reject,
          dialogAddSubtaskCancelButton, dialogAddSubtaskConfirmButton, dialogAddSubtaskEditText,
          view10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
