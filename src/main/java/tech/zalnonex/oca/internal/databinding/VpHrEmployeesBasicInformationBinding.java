/*
 * Holds direct references to the views of the vp_hr_employees_basic_information layout so callers
 * can reach them without their own lookups. Both inflate overloads build the layout and pass its
 * root to bind, and bind also accepts a tree built elsewhere. bind is the only caller of the
 * private constructor. It resolves sixteen descendant views by ID in a fixed order and stops at
 * the first one that is absent, so an instance exists only when every field is non-null and the
 * root is a NestedScrollView.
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

public final class VpHrEmployeesBasicInformationBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. Every other field was found among its
   * descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names follow the layout IDs, for example BirthDate is bound from R.id._birth_date and
   * birthDateTextView from R.id.birth_date_text_view.
   */
  @NonNull
  public final ImageView BirthDate;

  @NonNull
  public final ImageView Gender;

  @NonNull
  public final ImageView HiredDate;

  @NonNull
  public final ImageView Id;

  @NonNull
  public final ImageView MaritalStatus;

  @NonNull
  public final ImageView Nationality;

  @NonNull
  public final ImageView ShirtSize;

  @NonNull
  public final TextView birthDateTextView;

  @NonNull
  public final LinearLayout employeeBasicInfoViewGroup;

  /**
   * Bound from an ID named empty. The other layouts in this package that bind an empty
   * LinearLayout look it up under the same ID name.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView hiredDateTextView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView maritalStatusTextView;

  @NonNull
  public final TextView nationalityTextView;

  @NonNull
  public final TextView shirtSizeTextView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private VpHrEmployeesBasicInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView BirthDate, @NonNull ImageView Gender, @NonNull ImageView HiredDate,
      @NonNull ImageView Id, @NonNull ImageView MaritalStatus, @NonNull ImageView Nationality,
      @NonNull ImageView ShirtSize, @NonNull TextView birthDateTextView,
      @NonNull LinearLayout employeeBasicInfoViewGroup, @NonNull LinearLayout empty,
      @NonNull TextView genderTextView, @NonNull TextView hiredDateTextView,
      @NonNull TextView idTextView, @NonNull TextView maritalStatusTextView,
      @NonNull TextView nationalityTextView, @NonNull TextView shirtSizeTextView) {
    this.rootView = rootView;
    this.BirthDate = BirthDate;
    this.Gender = Gender;
    this.HiredDate = HiredDate;
    this.Id = Id;
    this.MaritalStatus = MaritalStatus;
    this.Nationality = Nationality;
    this.ShirtSize = ShirtSize;
    this.birthDateTextView = birthDateTextView;
    this.employeeBasicInfoViewGroup = employeeBasicInfoViewGroup;
    this.empty = empty;
    this.genderTextView = genderTextView;
    this.hiredDateTextView = hiredDateTextView;
    this.idTextView = idTextView;
    this.maritalStatusTextView = maritalStatusTextView;
    this.nationalityTextView = nationalityTextView;
    this.shirtSizeTextView = shirtSizeTextView;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached. The caller must add getRoot() to a
   * container itself, and the root gets no layout params from a parent.
   */
  @NonNull
  public static VpHrEmployeesBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrEmployeesBasicInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. The inflater still uses parent to build
    // matching layout params, but it returns the layout's own root and not the parent, so bind
    // sees the NestedScrollView. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.vp_hr_employees_basic_information, parent, false);
    // parent is dereferenced only on this branch, so a caller that passes true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Doesn't care how the tree was built, as long as its root is a NestedScrollView that has all
   * sixteen IDs below it.
   */
  @NonNull
  public static VpHrEmployeesBasicInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error below.
    int id;
    // Lookups run in the order of the fields. When several views are absent, only the first in
    // this order is reported: with both _gender and empty missing, the error names _gender.
    missingId: {
      id = R.id._birth_date;
      ImageView BirthDate = ViewBindings.findChildViewById(rootView, id);
      if (BirthDate == null) {
        break missingId;
      }

      id = R.id._gender;
      ImageView Gender = ViewBindings.findChildViewById(rootView, id);
      if (Gender == null) {
        break missingId;
      }

      id = R.id._hired_date;
      ImageView HiredDate = ViewBindings.findChildViewById(rootView, id);
      if (HiredDate == null) {
        break missingId;
      }

      id = R.id._id;
      ImageView Id = ViewBindings.findChildViewById(rootView, id);
      if (Id == null) {
        break missingId;
      }

      id = R.id._marital_status;
      ImageView MaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (MaritalStatus == null) {
        break missingId;
      }

      id = R.id._nationality;
      ImageView Nationality = ViewBindings.findChildViewById(rootView, id);
      if (Nationality == null) {
        break missingId;
      }

      id = R.id._shirt_size;
      ImageView ShirtSize = ViewBindings.findChildViewById(rootView, id);
      if (ShirtSize == null) {
        break missingId;
      }

      id = R.id.birth_date_text_view;
      TextView birthDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthDateTextView == null) {
        break missingId;
      }

      id = R.id.employee_basic_info_view_group;
      LinearLayout employeeBasicInfoViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (employeeBasicInfoViewGroup == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gender_text_view;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.hired_date_text_view;
      TextView hiredDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (hiredDateTextView == null) {
        break missingId;
      }

      id = R.id.id_text_view;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.marital_status_text_view;
      TextView maritalStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatusTextView == null) {
        break missingId;
      }

      id = R.id.nationality_text_view;
      TextView nationalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTextView == null) {
        break missingId;
      }

      id = R.id.shirt_size_text_view;
      TextView shirtSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shirtSizeTextView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. If the root is not a
      // NestedScrollView, the cast throws ClassCastException, which is a different failure from
      // the missing-view error.
      return new VpHrEmployeesBasicInformationBinding((NestedScrollView) rootView, BirthDate,
          Gender, HiredDate, Id, MaritalStatus, Nationality, ShirtSize, birthDateTextView,
          employeeBasicInfoViewGroup, empty, genderTextView, hiredDateTextView, idTextView,
          maritalStatusTextView, nationalityTextView, shirtSizeTextView);
    }
    // getResourceName returns the package:type/entry form, so a missing _gender gives a message
    // ending in :id/_gender.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
