/*
 * Binds the change-password layout. inflate creates the tree from
 * R.layout.activity_change_password_account, and bind looks up ten child views by ID, building the
 * instance only when all are found. The old, new and confirm entries each come as an EditText plus
 * a TextInputLayout, looked up separately under their own IDs.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

public final class ActivityChangePasswordAccountBinding implements ViewBinding {
  /**
   * The root view as given to bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Each password entry has two fields bound from distinct IDs, so renaming one ID in the layout
   * breaks only that lookup.
   */
  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final EditText oldPasswordEditText;

  @NonNull
  public final TextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  /**
   * Private; the argument order matches the field list and the bind call below, so adding a view
   * means changing all three in step.
   */
  private ActivityChangePasswordAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout,
      @NonNull EditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordTextInputLayout,
      @NonNull EditText oldPasswordEditText, @NonNull TextInputLayout oldPasswordTextInputLayout,
      @NonNull Button sendButton, @NonNull TextView titleTextView,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.oldPasswordEditText = oldPasswordEditText;
    this.oldPasswordTextInputLayout = oldPasswordTextInputLayout;
    this.sendButton = sendButton;
    this.titleTextView = titleTextView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; attaching afterwards with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it on the view that was not found.
    // For example, a layout without old_password_edit_text passes the first five checks and breaks
    // on the sixth, and the exception names old_password_edit_text.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password_edit_text;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirm_password_text_input_layout;
      // TextInputLayout comes from the Material components library; the assignment fails with
      // ClassCastException if the view under this ID is another class.
      TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      EditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.new_password_text_input_layout;
      TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.old_password_edit_text;
      EditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEditText == null) {
        break missingId;
      }

      id = R.id.old_password_text_input_layout;
      TextInputLayout oldPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ActivityChangePasswordAccountBinding((ConstraintLayout) rootView, appBarLayout,
          confirmPasswordEditText, confirmPasswordTextInputLayout, newPasswordEditText,
          newPasswordTextInputLayout, oldPasswordEditText, oldPasswordTextInputLayout, sendButton,
          titleTextView, toolbarReturnImageButton);
    }
    // The resource name of the missing ID, in package:id/name form, becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
