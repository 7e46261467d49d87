/*
 * Exposes the views of the login_scene2 layout through the same ten typed fields as
 * LoginScene1Binding: image view, email and password input layouts with their edit texts, a linear
 * layout, login and recover buttons, a nested ConstraintLayout and the root as container. The
 * inflate overloads create the tree and defer to bind, which resolves the nine child ids one by
 * one and throws on the first that is absent. No binding is returned with a missing view, and
 * every field is final and set once by the private constructor.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

/**
 * Instances come only from bind; inflating the layout again needs a new binding, since the fields
 * cannot be reassigned.
 */
public final class LoginScene2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Button recoverButton;

  private LoginScene2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView _imageView,
      @NonNull ConstraintLayout container, @NonNull EditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull LinearLayout linearLayout,
      @NonNull Button loginButton, @NonNull ConstraintLayout parent,
      @NonNull EditText passwordEditText, @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull Button recoverButton) {
    this.rootView = rootView;
    this.ImageView = _imageView;
    this.container = container;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.parent = parent;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.recoverButton = recoverButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginScene2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginScene2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent. Binding the inflated root rather than parent keeps
    // the lookups inside this layout.
    View root = inflater.inflate(R.layout.login_scene2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginScene2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null check leaves the block with id still naming the view just looked up, which the
    // error below reports.
    missingId: {
      id = R.id._image_view;
      ImageView _imageView = ViewBindings.findChildViewById(rootView, id);
      if (_imageView == null) {
        break missingId;
      }

      // The root is reused rather than searched for, and cast without a check, so a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.email_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recover_button;
      Button recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views; rootView is cast once more for the
      // private root field.
      return new LoginScene2Binding((ConstraintLayout) rootView, _imageView, container,
          emailEditText, emailTextInputLayout, linearLayout, loginButton, parent, passwordEditText,
          passwordTextInputLayout, recoverButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException instead of returning null means callers of bind or inflate
    // never handle a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
