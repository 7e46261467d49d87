/*
 * Binds the dialog_add_new_external_attendees layout to typed references: three EditText inputs,
 * their three TextInputLayout wrappers, and the LinearLayout root, which is also exposed as
 * fields. Both inflate overloads end in bind, and callers can also call bind directly on a view
 * they inflated themselves. bind looks up each required child by ID and then builds the immutable
 * holder. If a child is missing, the lookup stops and a NullPointerException names that resource,
 * so an instance exists only when every view was found.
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

public final class DialogAddNewExternalAttendeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final EditText fullName;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final EditText organization;

  @NonNull
  public final TextInputLayout organizationInputLayout;

  private DialogAddNewExternalAttendeesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailAddress, @NonNull TextInputLayout emailInputLayout,
      @NonNull LinearLayout fields, @NonNull EditText fullName,
      @NonNull TextInputLayout nameInputLayout, @NonNull EditText organization,
      @NonNull TextInputLayout organizationInputLayout) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.emailInputLayout = emailInputLayout;
    this.fields = fields;
    this.fullName = fullName;
    this.nameInputLayout = nameInputLayout;
    this.organization = organization;
    this.organizationInputLayout = organizationInputLayout;
  }

  /**
   * Returns the root typed as LinearLayout, so callers do not need to cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewExternalAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewExternalAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root rather than parent, which is
    // the view bind needs. When parent is given, it only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_add_new_external_attendees, parent, false);
    // addView is called on parent without a check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewExternalAttendeesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id holding the first view that was not
    // found. For example, if email_address is found but email_input_layout is not, the second
    // check breaks, the exception names email_input_layout, and the remaining views are never
    // searched.
    missingId: {
      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after both
      // email lookups have passed.
      LinearLayout fields = (LinearLayout) rootView;

      id = R.id.full_name;
      EditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.organization;
      EditText organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.organization_input_layout;
      TextInputLayout organizationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizationInputLayout == null) {
        break missingId;
      }

      return new DialogAddNewExternalAttendeesBinding((LinearLayout) rootView, emailAddress,
          emailInputLayout, fields, fullName, nameInputLayout, organization,
          organizationInputLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
