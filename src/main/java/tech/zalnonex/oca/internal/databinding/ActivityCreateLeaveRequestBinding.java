/*
 * Connects the leave-request creation screen's layout to typed final fields, so callers reach each
 * widget without repeated ID lookups. Callers either use one of the two inflate methods, which
 * inflate the layout and then hand it to bind, or pass an already inflated view straight to bind.
 * bind looks up fifteen child views by ID in a fixed order and throws on the first one it cannot
 * find. The private constructor runs only after every lookup succeeds, so each public field is
 * non-null once an instance exists. getRoot returns the top-level ConstraintLayout that holds all
 * of these views.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

/**
 * Instances are immutable holders; the only way to create one is through bind, either directly or
 * via inflate.
 */
public final class ActivityCreateLeaveRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ConstraintLayout type instead
   * of the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ArrowSwitch1;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView calendarFromTextView;

  @NonNull
  public final TextView calendarToTextView;

  @NonNull
  public final EditText createLeaveNoteEditText;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final ConstraintLayout leaveTypeConstraint;

  @NonNull
  public final TextInputLayout leaveTypeTextInputLayout;

  /**
   * Declared as an EditText despite its name, so code using it gets the editable text API.
   */
  @NonNull
  public final EditText leaveTypeTextView;

  @NonNull
  public final ConstraintLayout medicalFormConstraint;

  @NonNull
  public final TextView medicalFormDescriptionTextView;

  @NonNull
  public final TextView medicalFormTextView;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ImageButton toolbarDownloadImageButton;

  @NonNull
  public final ProgressBar toolbarDownloadProgressBar;

  /**
   * Only stores references and checks nothing; bind has already verified each argument is non-null
   * before calling it.
   */
  private ActivityCreateLeaveRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ArrowSwitch1, @NonNull Button button,
      @NonNull TextView calendarFromTextView, @NonNull TextView calendarToTextView,
      @NonNull EditText createLeaveNoteEditText, @NonNull ImageButton goBackButton,
      @NonNull ConstraintLayout leaveTypeConstraint,
      @NonNull TextInputLayout leaveTypeTextInputLayout, @NonNull EditText leaveTypeTextView,
      @NonNull ConstraintLayout medicalFormConstraint,
      @NonNull TextView medicalFormDescriptionTextView, @NonNull TextView medicalFormTextView,
      @NonNull TextView titleToolbar, @NonNull ImageButton toolbarDownloadImageButton,
      @NonNull ProgressBar toolbarDownloadProgressBar) {
    this.rootView = rootView;
    this.ArrowSwitch1 = ArrowSwitch1;
    this.button = button;
    this.calendarFromTextView = calendarFromTextView;
    this.calendarToTextView = calendarToTextView;
    this.createLeaveNoteEditText = createLeaveNoteEditText;
    this.goBackButton = goBackButton;
    this.leaveTypeConstraint = leaveTypeConstraint;
    this.leaveTypeTextInputLayout = leaveTypeTextInputLayout;
    this.leaveTypeTextView = leaveTypeTextView;
    this.medicalFormConstraint = medicalFormConstraint;
    this.medicalFormDescriptionTextView = medicalFormDescriptionTextView;
    this.medicalFormTextView = medicalFormTextView;
    this.titleToolbar = titleToolbar;
    this.toolbarDownloadImageButton = toolbarDownloadImageButton;
    this.toolbarDownloadProgressBar = toolbarDownloadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCreateLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root view.
   */
  @NonNull
  public static ActivityCreateLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachment is wanted: the inflater uses parent only to build
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_create_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run once here, so a layout missing any required ID fails at inflation instead of on
    // a later field access.
    return bind(root);
  }

  /**
   * Accepts any inflated view, for example one a fragment or adapter already inflated, as long as
   * it contains all fifteen IDs and is itself a ConstraintLayout.
   */
  @NonNull
  public static ActivityCreateLeaveRequestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error message.
    int id;
    // Each break exits this block and skips the constructor call. If, say, calendar_to_text_view
    // is absent, the first three lookups succeed, id holds that view's ID, and control jumps to
    // the exception code below.
    missingId: {
      id = R.id._arrow_switch_1;
      ImageView _arrowSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (_arrowSwitch1 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.calendar_from_text_view;
      TextView calendarFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarFromTextView == null) {
        break missingId;
      }

      id = R.id.calendar_to_text_view;
      TextView calendarToTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarToTextView == null) {
        break missingId;
      }

      id = R.id.create_leave_note_edit_text;
      EditText createLeaveNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (createLeaveNoteEditText == null) {
        break missingId;
      }

      id = R.id.go_back_button;
      ImageButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.leave_type_constraint;
      ConstraintLayout leaveTypeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeConstraint == null) {
        break missingId;
      }

      id = R.id.leave_type_text_input_layout;
      TextInputLayout leaveTypeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.leave_type_text_view;
      EditText leaveTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTextView == null) {
        break missingId;
      }

      id = R.id.medical_form_constraint;
      ConstraintLayout medicalFormConstraint = ViewBindings.findChildViewById(rootView, id);
      if (medicalFormConstraint == null) {
        break missingId;
      }

      id = R.id.medical_form_description_text_view;
      TextView medicalFormDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicalFormDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.medical_form_text_view;
      TextView medicalFormTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicalFormTextView == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_download_image_button;
      ImageButton toolbarDownloadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownloadImageButton == null) {
        break missingId;
      }

      id = R.id.toolbar_download_progress_bar;
      ProgressBar toolbarDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownloadProgressBar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other view type raises
      // ClassCastException here even when all children were found.
      return new ActivityCreateLeaveRequestBinding((ConstraintLayout) rootView, _arrowSwitch1,
          button, calendarFromTextView, calendarToTextView, createLeaveNoteEditText, goBackButton,
          leaveTypeConstraint, leaveTypeTextInputLayout, leaveTypeTextView, medicalFormConstraint,
          medicalFormDescriptionTextView, medicalFormTextView, titleToolbar,
          toolbarDownloadImageButton, toolbarDownloadProgressBar);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers cannot catch a separate missing-view type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
