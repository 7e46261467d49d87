/*
 * Binds the fragment_bottom_callendar layout to seventeen public final fields. Its LinearLayout
 * root holds twelve month buttons, apply and cancel filter buttons, the image buttons
 * decrementYear and incrementYear, and the yearNumber text view. Either inflate overload creates
 * the tree and passes it to bind. bind alone calls the private constructor and throws if any of
 * the seventeen IDs is absent, so a constructed object always carries every view. The fields are
 * only references; no listener or state is set here.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class FragmentBottomCallendarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the searched view to LinearLayout, so a layout with
   * another root class fails with ClassCastException once all lookups have succeeded, before any
   * object is made.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final Button aprilButton;

  @NonNull
  public final Button augustButton;

  @NonNull
  public final Button cancelFilterButton;

  @NonNull
  public final Button decemberButton;

  /**
   * An ImageButton rather than a Button, like incrementYear. The local in bind is typed to match,
   * so this ID must sit on an ImageButton or a subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageButton decrementYear;

  @NonNull
  public final Button februaryButton;

  @NonNull
  public final ImageButton incrementYear;

  @NonNull
  public final Button januaryButton;

  @NonNull
  public final Button julyButton;

  @NonNull
  public final Button juneButton;

  @NonNull
  public final Button marchButton;

  @NonNull
  public final Button mayButton;

  @NonNull
  public final Button novemberButton;

  @NonNull
  public final Button octoberButton;

  @NonNull
  public final Button septemberButton;

  @NonNull
  public final TextView yearNumber;

  private FragmentBottomCallendarBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFilterButton, @NonNull Button aprilButton, @NonNull Button augustButton,
      @NonNull Button cancelFilterButton, @NonNull Button decemberButton,
      @NonNull ImageButton decrementYear, @NonNull Button februaryButton,
      @NonNull ImageButton incrementYear, @NonNull Button januaryButton, @NonNull Button julyButton,
      @NonNull Button juneButton, @NonNull Button marchButton, @NonNull Button mayButton,
      @NonNull Button novemberButton, @NonNull Button octoberButton,
      @NonNull Button septemberButton, @NonNull TextView yearNumber) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.aprilButton = aprilButton;
    this.augustButton = augustButton;
    this.cancelFilterButton = cancelFilterButton;
    this.decemberButton = decemberButton;
    this.decrementYear = decrementYear;
    this.februaryButton = februaryButton;
    this.incrementYear = incrementYear;
    this.januaryButton = januaryButton;
    this.julyButton = julyButton;
    this.juneButton = juneButton;
    this.marchButton = marchButton;
    this.mayButton = mayButton;
    this.novemberButton = novemberButton;
    this.octoberButton = octoberButton;
    this.septemberButton = septemberButton;
    this.yearNumber = yearNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomCallendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a detached tree that the caller
    // must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomCallendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated LinearLayout even when a parent is given.
    // With true, the inflater would hand back the parent, and bind would look for the month
    // buttons in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_bottom_callendar, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomCallendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the written order, not calendar order: apply, april, august, cancel, december
    // and so on. If january_button and december_button were both missing, december_button would be
    // reported, since it is checked fifth and january_button ninth.
    missingId: {
      id = R.id.apply_filter_button;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.april_button;
      Button aprilButton = ViewBindings.findChildViewById(rootView, id);
      if (aprilButton == null) {
        break missingId;
      }

      id = R.id.august_button;
      Button augustButton = ViewBindings.findChildViewById(rootView, id);
      if (augustButton == null) {
        break missingId;
      }

      id = R.id.cancel_filter_button;
      Button cancelFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelFilterButton == null) {
        break missingId;
      }

      id = R.id.december_button;
      Button decemberButton = ViewBindings.findChildViewById(rootView, id);
      if (decemberButton == null) {
        break missingId;
      }

      id = R.id.decrementYear;
      ImageButton decrementYear = ViewBindings.findChildViewById(rootView, id);
      if (decrementYear == null) {
        break missingId;
      }

      id = R.id.february_button;
      Button februaryButton = ViewBindings.findChildViewById(rootView, id);
      if (februaryButton == null) {
        break missingId;
      }

      id = R.id.incrementYear;
      ImageButton incrementYear = ViewBindings.findChildViewById(rootView, id);
      if (incrementYear == null) {
        break missingId;
      }

      id = R.id.january_button;
      Button januaryButton = ViewBindings.findChildViewById(rootView, id);
      if (januaryButton == null) {
        break missingId;
      }

      id = R.id.july_button;
      Button julyButton = ViewBindings.findChildViewById(rootView, id);
      if (julyButton == null) {
        break missingId;
      }

      id = R.id.june_button;
      Button juneButton = ViewBindings.findChildViewById(rootView, id);
      if (juneButton == null) {
        break missingId;
      }

      id = R.id.march_button;
      Button marchButton = ViewBindings.findChildViewById(rootView, id);
      if (marchButton == null) {
        break missingId;
      }

      id = R.id.may_button;
      Button mayButton = ViewBindings.findChildViewById(rootView, id);
      if (mayButton == null) {
        break missingId;
      }

      id = R.id.november_button;
      Button novemberButton = ViewBindings.findChildViewById(rootView, id);
      if (novemberButton == null) {
        break missingId;
      }

      id = R.id.october_button;
      Button octoberButton = ViewBindings.findChildViewById(rootView, id);
      if (octoberButton == null) {
        break missingId;
      }

      id = R.id.september_button;
      Button septemberButton = ViewBindings.findChildViewById(rootView, id);
      if (septemberButton == null) {
        break missingId;
      }

      // This is the last check, so only a layout whose sixteen earlier views all exist can fail
      // here, reporting id/yearNumber.
      id = R.id.yearNumber;
      TextView yearNumber = ViewBindings.findChildViewById(rootView, id);
      if (yearNumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two Button arguments would still compile but would bind the wrong month.
      return new FragmentBottomCallendarBinding((LinearLayout) rootView, applyFilterButton,
          aprilButton, augustButton, cancelFilterButton, decemberButton, decrementYear,
          februaryButton, incrementYear, januaryButton, julyButton, juneButton, marchButton,
          mayButton, novemberButton, octoberButton, septemberButton, yearNumber);
    }
    // getResourceName expands the ID to package:type/entry form for the message. Failures are
    // reported one view at a time, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
