/*
 * Binds the external attendee layout, a LinearLayout holding full name, email and organization
 * fields, plus add-new and cancel buttons. Each field is an EditText paired with a
 * TextInputLayout. inflate builds the tree from R.layout.fragment_external_attendee and calls
 * bind. Bind resolves the eight views in the order they are declared and either returns a binding
 * holding all of them or throws a NullPointerException naming the first id not found.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

public final class FragmentExternalAttendeeBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind and handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final TextInputLayout fullNameTextInputLayout;

  @NonNull
  public final EditText organizationEditText;

  @NonNull
  public final TextInputLayout organizationTextInputLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so each EditText and its
   * TextInputLayout are both present.
   */
  private FragmentExternalAttendeeBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewButton, @NonNull Button cancelButton,
      @NonNull EditText emailAddressEditText, @NonNull TextInputLayout emailTextInputLayout,
      @NonNull EditText fullNameEditText, @NonNull TextInputLayout fullNameTextInputLayout,
      @NonNull EditText organizationEditText,
      @NonNull TextInputLayout organizationTextInputLayout) {
    this.rootView = rootView;
    this.addNewButton = addNewButton;
    this.cancelButton = cancelButton;
    this.emailAddressEditText = emailAddressEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.fullNameEditText = fullNameEditText;
    this.fullNameTextInputLayout = fullNameTextInputLayout;
    this.organizationEditText = organizationEditText;
    this.organizationTextInputLayout = organizationTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_external_attendee, parent, false);
    // A true attachToParent with a null parent fails on addView, so parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalAttendeeBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error message after the block can name it.
    int id;
    missingId: {
      id = R.id.add_new_button;
      // The lookup covers views below rootView; a null result jumps past the constructor to the
      // error path.
      Button addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.email_address_edit_text;
      EditText emailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      // The wrapping TextInputLayout is resolved separately from its EditText, so a layout missing
      // only the wrapper still fails here.
      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.full_name_edit_text;
      EditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.full_name_text_input_layout;
      TextInputLayout fullNameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.organization_edit_text;
      EditText organizationEditText = ViewBindings.findChildViewById(rootView, id);
      if (organizationEditText == null) {
        break missingId;
      }

      id = R.id.organization_text_input_layout;
      TextInputLayout organizationTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationTextInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new FragmentExternalAttendeeBinding((LinearLayout) rootView, addNewButton, cancelButton,
          emailAddressEditText, emailTextInputLayout, fullNameEditText, fullNameTextInputLayout,
          organizationEditText, organizationTextInputLayout);
    }
    // When only organization_text_input_layout is absent, seven lookups succeed, id holds that
    // last id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
