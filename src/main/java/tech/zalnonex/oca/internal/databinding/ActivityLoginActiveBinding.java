/*
 * Binds the views of R.layout.activity_login_active. inflate builds the tree and passes its root
 * to bind, and bind resolves each required id below that root, stopping at the first absent one
 * with an exception that names it. Unlike the other fields, main is not searched for: it is the
 * root view itself, so main and getRoot return the same object. A successfully built instance has
 * all fifteen public fields non-null.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

public final class ActivityLoginActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named like its type. In bind, a local of the same name does not stop ImageView view1 further
   * down from being read as the type, because the name in a declaration is resolved as a type.
   */
  @NonNull
  public final ImageView ImageView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button loginButton;

  /**
   * The same object as rootView: bind assigns the cast root here instead of looking an id up.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A child ConstraintLayout found under R.id.parent. It is unrelated to the parent argument of
   * inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button recoverButton;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Declared as plain View, so a view of any class under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView view1;

  private ActivityLoginActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageView, @NonNull EditText emailEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull ImageButton goBackButton,
      @NonNull LinearLayout linearLayout, @NonNull Button loginButton,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout parent,
      @NonNull EditText passwordEditText, @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull ProgressBar progressBar, @NonNull Button recoverButton, @NonNull Toolbar toolbar2,
      @NonNull View view, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.emailEditText = emailEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.goBackButton = goBackButton;
    this.linearLayout = linearLayout;
    this.loginButton = loginButton;
    this.main = main;
    this.parent = parent;
    this.passwordEditText = passwordEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.progressBar = progressBar;
    this.recoverButton = recoverButton;
    this.toolbar2 = toolbar2;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. Attaching
    // happens below, and with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginActiveBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path below can read the id that failed.
    int id;
    missingId: {
      id = R.id._image_view;
      ImageView ImageView = ViewBindings.findChildViewById(rootView, id);
      if (ImageView == null) {
        break missingId;
      }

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

      id = R.id.go_back_button;
      ImageButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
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

      // The root is used directly because findChildViewById searches only the root's descendants
      // and so cannot return the root itself. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recover_button;
      Button recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // main and the cast root are passed as separate arguments, so the rootView and main fields
      // end up referencing the same view.
      return new ActivityLoginActiveBinding((ConstraintLayout) rootView, ImageView, emailEditText,
          emailTextInputLayout, goBackButton, linearLayout, loginButton, main, parent,
          passwordEditText, passwordTextInputLayout, progressBar, recoverButton, toolbar2, view,
              view1);
    }
    // Example: if password_edit_text is absent, id still equals R.id.password_edit_text at this
    // point, and the message ends with a name of the form package:id/password_edit_text. Earlier
    // ids were found and later ones were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
