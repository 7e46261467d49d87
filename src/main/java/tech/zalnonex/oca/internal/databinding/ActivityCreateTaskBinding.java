/*
 * Holds typed references to every view of R.layout.activity_create_task that carries one of the
 * IDs below, so callers reach them as fields instead of repeating lookups. inflate builds the view
 * tree without attaching it, adds it to a parent only on request, and hands the tree's own root to
 * bind. bind resolves each ID under that root in a fixed sequence. It either fills the private
 * constructor or throws on the first ID it cannot find. An instance keeps no state beyond these
 * final references, and getRoot returns the CoordinatorLayout at the top of the tree.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import tech.zalnonex.oca.internal.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls after
 * checking each view for null, so a caller never sees a missing reference in an instance. Fields
 * follow ASCII order of their names, capitalised names first, so their order says nothing about
 * the on-screen order.
 */
public final class ActivityCreateTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * static type is narrowed to CoordinatorLayout by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * ArrowSwitch1 through ArrowSwitch5 are five separate LinearLayouts, each resolved by its own
   * ID; nothing in this class links them to one another or to the other fields.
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
  public final LinearLayout ArrowSwitch5;

  @NonNull
  public final LinearLayout CheckButtonContainer;

  /**
   * Description and Title are ImageViews, not text fields; the editable title and description are
   * titleEditText and descriptionEditText further down.
   */
  @NonNull
  public final ImageView Description;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast of their
   * own.
   */
  @NonNull
  public final View DividerMain;

  @NonNull
  public final ImageView Title;

  /**
   * The assignees, attachments, dueDate, dueTime and project entries each come as three fields: a
   * ConstraintLayout, an EditText and a TextInputLayout. Despite the suffixes, each
   * DescriptionTextView field is an EditText and each plain TextView field is a TextInputLayout,
   * so their text is read through the EditText member.
   */
  @NonNull
  public final ConstraintLayout assigneesConstraint;

  @NonNull
  public final EditText assigneesDescriptionTextView;

  @NonNull
  public final TextInputLayout assigneesTextView;

  @NonNull
  public final ConstraintLayout attachmentsConstraint;

  @NonNull
  public final EditText attachmentsDescriptionTextView;

  @NonNull
  public final TextInputLayout attachmentsTextView;

  /**
   * No listeners are set anywhere in this class; click handling for this and the other buttons
   * must be attached by whoever holds the binding.
   */
  @NonNull
  public final Button createTaskButton;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final ConstraintLayout dueDateConstraint;

  @NonNull
  public final EditText dueDateDescriptionTextView;

  @NonNull
  public final TextInputLayout dueDateTextView;

  @NonNull
  public final ConstraintLayout dueTimeConstraint;

  @NonNull
  public final EditText dueTimeDescriptionTextView;

  @NonNull
  public final TextInputLayout dueTimeTextView;

  /**
   * highButton, highestButton, lowButton and mediumButton are four independent Buttons; this class
   * keeps no selection state among them.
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
   * Named parent, but unrelated to the parent argument of inflate: this is a NestedScrollView
   * found inside the inflated tree, while that argument is the container the tree may be added to.
   */
  @NonNull
  public final NestedScrollView parent;

  @NonNull
  public final ConstraintLayout projectConstraint;

  @NonNull
  public final EditText projectDescriptionTextView;

  @NonNull
  public final TextInputLayout projectTextView;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout; this class neither starts nor stops its
   * animation, so that is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final TextView titleToolbarTextView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  /**
   * Reachable only through bind, which passes the views in this same parameter order. Adding a
   * field means changing the parameter list, the assignments below and the call in bind together,
   * or arguments land in the wrong fields where their types coincide.
   */
  private ActivityCreateTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout ArrowSwitch1, @NonNull LinearLayout ArrowSwitch2,
      @NonNull LinearLayout ArrowSwitch3, @NonNull LinearLayout ArrowSwitch4,
      @NonNull LinearLayout ArrowSwitch5, @NonNull LinearLayout CheckButtonContainer,
      @NonNull ImageView Description, @NonNull View DividerMain, @NonNull ImageView Title,
      @NonNull ConstraintLayout assigneesConstraint,
      @NonNull EditText assigneesDescriptionTextView, @NonNull TextInputLayout assigneesTextView,
      @NonNull ConstraintLayout attachmentsConstraint,
      @NonNull EditText attachmentsDescriptionTextView,
      @NonNull TextInputLayout attachmentsTextView, @NonNull Button createTaskButton,
      @NonNull EditText descriptionEditText,
      @NonNull TextInputLayout descriptionTextInputLayout,
      @NonNull ConstraintLayout dueDateConstraint,
      @NonNull EditText dueDateDescriptionTextView, @NonNull TextInputLayout dueDateTextView,
      @NonNull ConstraintLayout dueTimeConstraint,
      @NonNull EditText dueTimeDescriptionTextView, @NonNull TextInputLayout dueTimeTextView,
      @NonNull Button highButton, @NonNull Button highestButton, @NonNull Button lowButton,
      @NonNull TextView mainInformation, @NonNull Button mediumButton,
      @NonNull NestedScrollView parent, @NonNull ConstraintLayout projectConstraint,
      @NonNull EditText projectDescriptionTextView, @NonNull TextInputLayout projectTextView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull EditText titleEditText,
      @NonNull TextInputLayout titleTextInputLayout, @NonNull TextView titleToolbarTextView,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.ArrowSwitch1 = ArrowSwitch1;
    this.ArrowSwitch2 = ArrowSwitch2;
    this.ArrowSwitch3 = ArrowSwitch3;
    this.ArrowSwitch4 = ArrowSwitch4;
    this.ArrowSwitch5 = ArrowSwitch5;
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
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.dueDateConstraint = dueDateConstraint;
    this.dueDateDescriptionTextView = dueDateDescriptionTextView;
    this.dueDateTextView = dueDateTextView;
    this.dueTimeConstraint = dueTimeConstraint;
    this.dueTimeDescriptionTextView = dueTimeDescriptionTextView;
    this.dueTimeTextView = dueTimeTextView;
    this.highButton = highButton;
    this.highestButton = highestButton;
    this.lowButton = lowButton;
    this.mainInformation = mainInformation;
    this.mediumButton = mediumButton;
    this.parent = parent;
    this.projectConstraint = projectConstraint;
    this.projectDescriptionTextView = projectDescriptionTextView;
    this.projectTextView = projectTextView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleEditText = titleEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.titleToolbarTextView = titleToolbarTextView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call; the covariant return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, LayoutInflater ignores the
   * root's layout_ attributes, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it directly; with attachToParent false a null parent is accepted.
   */
  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters for the
    // root from parent. It still returns the layout's own root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    // Adding the root by hand gives the same tree as attachToRoot true while keeping the inflated
    // root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required view throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Looks each ID up under rootView with ViewBindings.findChildViewById and stores the result in a
   * typed local. A view whose class does not match that local's type fails with ClassCastException
   * at the assignment, not with the missing-view error.
   */
  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one shared error path: any null lookup breaks out to the code after
    // the block, and the return inside the block is the only way out on success.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the failing view; only
      // the first missing ID is ever reported.
      id = R.id._arrow_switch_1;
      LinearLayout ArrowSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (ArrowSwitch1 == null) {
        break missingId;
      }

      // Example: if _arrow_switch_1 resolves but _arrow_switch_2 does not, the check below breaks
      // with id equal to R.id._arrow_switch_2, and none of the later IDs are looked up.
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

      id = R.id._arrow_switch_5;
      LinearLayout ArrowSwitch5 = ViewBindings.findChildViewById(rootView, id);
      if (ArrowSwitch5 == null) {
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
      EditText assigneesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.assignees_text_view;
      TextInputLayout assigneesTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneesTextView == null) {
        break missingId;
      }

      id = R.id.attachments_constraint;
      ConstraintLayout attachmentsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsConstraint == null) {
        break missingId;
      }

      id = R.id.attachments_description_text_view;
      EditText attachmentsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.attachments_text_view;
      TextInputLayout attachmentsTextView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.description_text_input_layout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.due_date_constraint;
      ConstraintLayout dueDateConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dueDateConstraint == null) {
        break missingId;
      }

      id = R.id.due_date_description_text_view;
      EditText dueDateDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.due_date_text_view;
      TextInputLayout dueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTextView == null) {
        break missingId;
      }

      id = R.id.due_time_constraint;
      ConstraintLayout dueTimeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeConstraint == null) {
        break missingId;
      }

      id = R.id.due_time_description_text_view;
      EditText dueTimeDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.due_time_text_view;
      TextInputLayout dueTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeTextView == null) {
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

      id = R.id.parent;
      NestedScrollView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.project_constraint;
      ConstraintLayout projectConstraint = ViewBindings.findChildViewById(rootView, id);
      if (projectConstraint == null) {
        break missingId;
      }

      id = R.id.project_description_text_view;
      EditText projectDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.project_text_view;
      TextInputLayout projectTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title_edit_text;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.title_text_input_layout;
      TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title_toolbar_text_view;
      TextView titleToolbarTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The root is cast here, so a root of
      // another type throws ClassCastException even though every child was found.
      return new ActivityCreateTaskBinding((CoordinatorLayout) rootView, ArrowSwitch1, ArrowSwitch2,
          ArrowSwitch3, ArrowSwitch4, ArrowSwitch5, CheckButtonContainer, Description, DividerMain,
          Title, assigneesConstraint, assigneesDescriptionTextView, assigneesTextView,
          attachmentsConstraint, attachmentsDescriptionTextView, attachmentsTextView,
          createTaskButton, descriptionEditText, descriptionTextInputLayout, dueDateConstraint,
          dueDateDescriptionTextView, dueDateTextView, dueTimeConstraint, dueTimeDescriptionTextView,
          dueTimeTextView, highButton, highestButton, lowButton, mainInformation, mediumButton,
          parent, projectConstraint, projectDescriptionTextView, projectTextView,
          shimmerViewContainer, titleEditText, titleTextInputLayout, titleToolbarTextView,
          toolbarReturnImageButton);
    }
    // getResourceName turns the int ID left in id into a readable name of the form
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a plain NullPointerException for a layout that lacks a required ID, with
    // no other subclass to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
