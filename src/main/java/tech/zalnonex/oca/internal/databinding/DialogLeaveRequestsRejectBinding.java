/*
 * Binds the dialog_leave_requests_reject layout to typed references: a TextView held as Reject,
 * cancel and confirm Buttons, an EditText, and a View held as view10, under a ConstraintLayout
 * root. Callers reach bind through an inflate overload or with a view they inflated themselves.
 * bind looks up the five children in order and builds the holder only if every one is present.
 * Otherwise the first absent child raises a NullPointerException whose message carries its
 * resource name.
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

public final class DialogLeaveRequestsRejectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with ID _reject.
   */
  @NonNull
  public final TextView Reject;

  @NonNull
  public final Button dialogRejectCancelButton;

  @NonNull
  public final Button dialogRejectConfirmButton;

  @NonNull
  public final EditText dialogRejectEditText;

  /**
   * Declared as plain View, so bind accepts any widget that has this ID.
   */
  @NonNull
  public final View view10;

  private DialogLeaveRequestsRejectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Reject, @NonNull Button dialogRejectCancelButton,
      @NonNull Button dialogRejectConfirmButton, @NonNull EditText dialogRejectEditText,
      @NonNull View view10) {
    this.rootView = rootView;
    this.Reject = Reject;
    this.dialogRejectCancelButton = dialogRejectCancelButton;
    this.dialogRejectConfirmButton = dialogRejectConfirmButton;
    this.dialogRejectEditText = dialogRejectEditText;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach.
   */
  @NonNull
  public static DialogLeaveRequestsRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveRequestsRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the result is the layout root. When parent is given, it only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_leave_requests_reject, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveRequestsRejectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this labeled block, and because id is set just
    // before each lookup, it names the failing view. For example, if _reject and the cancel button
    // are present but the confirm button is missing, the message names
    // dialog_reject_confirm_button.
    missingId: {
      id = R.id._reject;
      TextView Reject = ViewBindings.findChildViewById(rootView, id);
      if (Reject == null) {
        break missingId;
      }

      id = R.id.dialog_reject_cancel_button;
      Button dialogRejectCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRejectCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_reject_confirm_button;
      Button dialogRejectConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogRejectConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_reject_edit_text;
      EditText dialogRejectEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogRejectEditText == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      return new DialogLeaveRequestsRejectBinding((ConstraintLayout) rootView, Reject,
          dialogRejectCancelButton, dialogRejectConfirmButton, dialogRejectEditText, view10);
    }
    // Only the first missing view is reported, since the block ends at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
