/*
 * Binds the views of the content_create_task_layout resource to typed fields. The root is a
 * LinearLayout, and it holds title and description inputs, four priority buttons, project,
 * assignees, due-date and attachments rows, and a create button. inflate creates the layout and
 * hands it to bind. bind resolves twenty-eight child ids in a fixed order, stops at the first one
 * missing and reports it by resource name, and builds the binding only otherwise. Callers then
 * read the public fields directly; the class keeps no state beyond these references, all fixed at
 * construction.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ContentCreateTaskLayoutBinding implements ViewBinding {
  /**
   * Has no public field of its own, so getRoot is the only accessor for the root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ArrowSwitch1 to ArrowSwitch4 are bound from the ids _arrow_switch_1 to _arrow_switch_4. The
   * field names differ from the ids in case and underscores, so search for the id form when
   * tracing them in the layout.
   */
  @NonNull
  public final LinearLayout ArrowSwitch1;

  @NonNull
  public final LinearLayout ArrowSwitch2;

  @NonNull
  public final LinearLayout ArrowSwitch3;

  @NonNull
  public final LinearLayout ArrowSwitch4;

  @NonNull
  public final LinearLayout CheckButtonContainer;

  @NonNull
  public final ImageView Description;

  /**
   * Declared as a plain View, so callers get only View methods without a cast, and bind accepts
   * any view class carrying _divider_main.
   */
  @NonNull
  public final View DividerMain;

  @NonNull
  public final ImageView Title;

  @NonNull
  public final ConstraintLayout assigneesConstraint;

  @NonNull
  public final TextView assigneesDescriptionTextView;

  @NonNull
  public final TextView assigneesTextView;

  @NonNull
  public final ConstraintLayout attachmentsConstraint;

  @NonNull
  public final TextView attachmentsDescriptionTextView;

  @NonNull
  public final TextView attachmentsTextView;

  @NonNull
  public final Button createTaskButton;

  /**
   * descriptionEditText and titleEditText are held only as references; the binding neither reads
   * nor sets their text, so the caller collects the input from them.
   */
  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final ConstraintLayout dueDateConstraint;

  @NonNull
  public final TextView dueDateDescriptionTextView;

  @NonNull
  public final TextView dueDateTextView;

  /**
   * highButton, highestButton, lowButton and mediumButton are four independent fields. The binding
   * sets no listeners and no grouping on them, so any link between them lives in the code that
   * uses this binding.
   */
  @NonNull
  public final Button highButton;

  @NonNull
  public final Button highestButton;

  @NonNull
  public final Button lowButton;

  @NonNull
  public final TextView mainInformation;

  @NonNull
  public final Button mediumButton;

  /**
   * Each of the project, assignees, due-date and attachments rows is bound as a separate
   * ConstraintLayout plus two separate TextViews. The binding records no link between a row and
   * its text views.
   */
  @NonNull
  public final ConstraintLayout projectConstraint;

  @NonNull
  public final TextView projectDescriptionTextView;

  @NonNull
  public final TextView projectTextView;

  @NonNull
  public final EditText titleEditText;

  /**
   * Private and reached only from bind after all twenty-eight lookups returned non-null views, so
   * every field matches its NonNull annotation.
   */
  private ContentCreateTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ArrowSwitch1, @NonNull LinearLayout ArrowSwitch2,
      @NonNull LinearLayout ArrowSwitch3, @NonNull LinearLayout ArrowSwitch4,
      @NonNull LinearLayout CheckButtonContainer, @NonNull ImageView Description,
      @NonNull View DividerMain, @NonNull ImageView Title,
      @NonNull ConstraintLayout assigneesConstraint,
      @NonNull TextView assigneesDescriptionTextView, @NonNull TextView assigneesTextView,
      @NonNull ConstraintLayout attachmentsConstraint,
      @NonNull TextView attachmentsDescriptionTextView, @NonNull TextView attachmentsTextView,
      @NonNull Button createTaskButton, @NonNull EditText descriptionEditText,
      @NonNull ConstraintLayout dueDateConstraint, @NonNull TextView dueDateDescriptionTextView,
      @NonNull TextView dueDateTextView, @NonNull Button highButton,
      @NonNull Button highestButton, @NonNull Button lowButton, @NonNull TextView mainInformation,
      @NonNull Button mediumButton, @NonNull ConstraintLayout projectConstraint,
      @NonNull TextView projectDescriptionTextView, @NonNull TextView projectTextView,
      @NonNull EditText titleEditText) {
    this.rootView = rootView;
    this.ArrowSwitch1 = ArrowSwitch1;
    this.ArrowSwitch2 = ArrowSwitch2;
    this.ArrowSwitch3 = ArrowSwitch3;
    this.ArrowSwitch4 = ArrowSwitch4;
    this.CheckButtonContainer = CheckButtonContainer;
    this.Description = Description;
    this.DividerMain = DividerMain;
    this.Title = Title;
    this.assigneesConstraint = assigneesConstraint;
    this.assigneesDescriptionTextView = assigneesDescriptionTextView;
    this.assigneesTextView = assigneesTextView;
    this.attachmentsConstraint = attachmentsConstraint;
    this.attachmentsDescriptionTextView = attachmentsDescriptionTextView;
    this.attachmentsTextView = attachmentsTextView;
    this.createTaskButton = createTaskButton;
    this.descriptionEditText = descriptionEditText;
    this.dueDateConstraint = dueDateConstraint;
    this.dueDateDescriptionTextView = dueDateDescriptionTextView;
    this.dueDateTextView = dueDateTextView;
    this.highButton = highButton;
    this.highestButton = highestButton;
    this.lowButton = lowButton;
    this.mainInformation = mainInformation;
    this.mediumButton = mediumButton;
    this.projectConstraint = projectConstraint;
    this.projectDescriptionTextView = projectDescriptionTextView;
    this.projectTextView = projectTextView;
    this.titleEditText = titleEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from one, so the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and attach stays false. The inflater would otherwise
    // return parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.content_create_task_layout, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so a layout file that drops any required id fails at
    // inflation time with the missing-view error.
    return bind(root);
  }

  @NonNull
  public static ContentCreateTaskLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Every break exits this block with id set to the view that was not found. The return at the
    // end is the only normal exit, so falling out of the block always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. With both _arrow_switch_1
      // and title_edit_text absent, only _arrow_switch_1 is reported, and the remaining
      // twenty-seven ids are never queried.
      id = R.id._arrow_switch_1;
      LinearLayout ArrowSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (ArrowSwitch1 == null) {
        break missingId;
      }

      id = R.id._arrow_switch_2;
      LinearLayout ArrowSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (ArrowSwitch2 == null) {
        break missingId;
      }

      id = R.id._arrow_switch_3;
      LinearLayout ArrowSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (ArrowSwitch3 == null) {
        break missingId;
      }

      id = R.id._arrow_switch_4;
      LinearLayout ArrowSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (ArrowSwitch4 == null) {
        break missingId;
      }

      id = R.id._check_button_container;
      LinearLayout CheckButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (CheckButtonContainer == null) {
        break missingId;
      }

      id = R.id._description;
      ImageView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id._divider_main;
      // The generic result is taken as View here, so any view class passes. For the typed lookups,
      // a view of the wrong class surfaces as ClassCastException at assignment, not as the
      // missing-id error.
      View DividerMain = ViewBindings.findChildViewById(rootView, id);
      if (DividerMain == null) {
        break missingId;
      }

      id = R.id._title;
      ImageView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.assignees_constraint;
      ConstraintLayout assigneesConstraint = ViewBindings.findChildViewById(rootView, id);
      if (assigneesConstraint == null) {
        break missingId;
      }

      id = R.id.assignees_description_text_view;
      TextView assigneesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.assignees_text_view;
      TextView assigneesTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneesTextView == null) {
        break missingId;
      }

      id = R.id.attachments_constraint;
      ConstraintLayout attachmentsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsConstraint == null) {
        break missingId;
      }

      id = R.id.attachments_description_text_view;
      TextView attachmentsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.attachments_text_view;
      TextView attachmentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTextView == null) {
        break missingId;
      }

      id = R.id.create_task_button;
      Button createTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (createTaskButton == null) {
        break missingId;
      }

      id = R.id.description_edit_text;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.due_date_constraint;
      ConstraintLayout dueDateConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dueDateConstraint == null) {
        break missingId;
      }

      id = R.id.due_date_description_text_view;
      TextView dueDateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.due_date_text_view;
      TextView dueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTextView == null) {
        break missingId;
      }

      id = R.id.high_button;
      Button highButton = ViewBindings.findChildViewById(rootView, id);
      if (highButton == null) {
        break missingId;
      }

      id = R.id.highest_button;
      Button highestButton = ViewBindings.findChildViewById(rootView, id);
      if (highestButton == null) {
        break missingId;
      }

      id = R.id.low_button;
      Button lowButton = ViewBindings.findChildViewById(rootView, id);
      if (lowButton == null) {
        break missingId;
      }

      id = R.id.main_information;
      TextView mainInformation = ViewBindings.findChildViewById(rootView, id);
      if (mainInformation == null) {
        break missingId;
      }

      id = R.id.medium_button;
      Button mediumButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumButton == null) {
        break missingId;
      }

      id = R.id.project_constraint;
      ConstraintLayout projectConstraint = ViewBindings.findChildViewById(rootView, id);
      if (projectConstraint == null) {
        break missingId;
      }

      id = R.id.project_description_text_view;
      TextView projectDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.project_text_view;
      TextView projectTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectTextView == null) {
        break missingId;
      }

      id = R.id.title_edit_text;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      // Reached only after all twenty-eight checks pass; the LinearLayout cast throws
      // ClassCastException if the layout root is some other type.
      return new ContentCreateTaskLayoutBinding((LinearLayout) rootView, ArrowSwitch1, ArrowSwitch2,
          ArrowSwitch3, ArrowSwitch4, CheckButtonContainer, Description, DividerMain, Title,
          assigneesConstraint, assigneesDescriptionTextView, assigneesTextView, attachmentsConstraint,
          attachmentsDescriptionTextView, attachmentsTextView, createTaskButton, descriptionEditText,
          dueDateConstraint, dueDateDescriptionTextView, dueDateTextView, highButton, highestButton,
          lowButton, mainInformation, mediumButton, projectConstraint, projectDescriptionTextView,
          projectTextView, titleEditText);
    }
    // Resolves the failed id to its full resource name for the message. The error is thrown as
    // NullPointerException, so a handler catching other exception types will not intercept a
    // layout and id mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
