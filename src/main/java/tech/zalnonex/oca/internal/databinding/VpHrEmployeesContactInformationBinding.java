/*
 * Binds the eleven views of the vp_hr_employees_contact_information layout to public final fields.
 * inflate creates the layout, optionally adds it to a parent, and hands its root to bind. bind
 * finds each view by ID under the root and either builds the binding or throws with the name of
 * the first ID it could not find. Instances are only made through bind, so every field is non-null
 * once one exists.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class VpHrEmployeesContactInformationBinding implements ViewBinding {
  /**
   * The NestedScrollView handed to bind. It is the search root for every field below and the value
   * getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The five ImageView fields are named from IDs that begin with an underscore, for example
   * HomeAddress comes from R.id._home_address.
   */
  @NonNull
  public final ImageView HomeAddress;

  @NonNull
  public final ImageView WorkEmailAddress;

  @NonNull
  public final ImageView WorkHomePhone;

  @NonNull
  public final ImageView WorkMobilePhone;

  @NonNull
  public final ImageView WorkPhone;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView workEmailAddressTextView;

  @NonNull
  public final TextView workHomeAddressTextView;

  @NonNull
  public final TextView workHomeTextView;

  @NonNull
  public final TextView workMobileTextView;

  @NonNull
  public final TextView workPhoneTextView;

  /**
   * Private constructor: bind is its single caller and passes only views it has already found.
   */
  private VpHrEmployeesContactInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView HomeAddress, @NonNull ImageView WorkEmailAddress,
      @NonNull ImageView WorkHomePhone, @NonNull ImageView WorkMobilePhone,
      @NonNull ImageView WorkPhone, @NonNull LinearLayout empty,
      @NonNull TextView workEmailAddressTextView, @NonNull TextView workHomeAddressTextView,
      @NonNull TextView workHomeTextView, @NonNull TextView workMobileTextView,
      @NonNull TextView workPhoneTextView) {
    this.rootView = rootView;
    this.HomeAddress = HomeAddress;
    this.WorkEmailAddress = WorkEmailAddress;
    this.WorkHomePhone = WorkHomePhone;
    this.WorkMobilePhone = WorkMobilePhone;
    this.WorkPhone = WorkPhone;
    this.empty = empty;
    this.workEmailAddressTextView = workEmailAddressTextView;
    this.workHomeAddressTextView = workHomeAddressTextView;
    this.workHomeTextView = workHomeTextView;
    this.workMobileTextView = workMobileTextView;
    this.workPhoneTextView = workPhoneTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the returned root is not attached anywhere.
   */
  @NonNull
  public static VpHrEmployeesContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrEmployeesContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root and not parent, while parent still
    // shapes the layout params. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.vp_hr_employees_contact_information, parent, false);
    // A true flag with a null parent fails here on the dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere. The root must be a NestedScrollView and must contain all
   * eleven IDs beneath it.
   */
  @NonNull
  public static VpHrEmployeesContactInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    // id always holds the ID of the lookup in progress. So when, for example, _work_phone is
    // absent, the break leaves id equal to R.id._work_phone for the message below.
    missingId: {
      id = R.id._home_address;
      ImageView HomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (HomeAddress == null) {
        break missingId;
      }

      id = R.id._work_email_address;
      ImageView WorkEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (WorkEmailAddress == null) {
        break missingId;
      }

      id = R.id._work_home_phone;
      ImageView WorkHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (WorkHomePhone == null) {
        break missingId;
      }

      id = R.id._work_mobile_phone;
      ImageView WorkMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (WorkMobilePhone == null) {
        break missingId;
      }

      id = R.id._work_phone;
      ImageView WorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (WorkPhone == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.work_email_address_text_view;
      TextView workEmailAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (workEmailAddressTextView == null) {
        break missingId;
      }

      id = R.id.work_home_address_text_view;
      TextView workHomeAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (workHomeAddressTextView == null) {
        break missingId;
      }

      id = R.id.work_home_text_view;
      TextView workHomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (workHomeTextView == null) {
        break missingId;
      }

      id = R.id.work_mobile_text_view;
      TextView workMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (workMobileTextView == null) {
        break missingId;
      }

      id = R.id.work_phone_text_view;
      TextView workPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (workPhoneTextView == null) {
        break missingId;
      }

      // All eleven views were found by this point. The cast fails with ClassCastException if the
      // root is some other view type.
      return new VpHrEmployeesContactInformationBinding((NestedScrollView) rootView, HomeAddress,
          WorkEmailAddress, WorkHomePhone, WorkMobilePhone, WorkPhone, empty,
          workEmailAddressTextView, workHomeAddressTextView, workHomeTextView, workMobileTextView,
          workPhoneTextView);
    }
    // Turns the numeric ID back into its package:id/name string so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
