/*
 * Holds typed references to the views of the activity_create_project layout, so callers read
 * fields instead of repeating ID lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated tree to bind. Both paths end in bind, which
 * looks up each required view by ID under the root and hands them all to the private constructor.
 * If any lookup returns null, bind stops at that view and throws with the missing ID's resource
 * name, so a returned binding always has every field set. The object keeps no other state.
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
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final and
 * public, so views are read directly, e.g. binding.createProjectButton.
 */
public final class ActivityCreateProjectBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. It is returned by getRoot and is also
   * exposed as linearLayout2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of several LinearLayouts bound by IDs with a leading underscore, such as
   * R.id._a_arrow_switch. bind resolves each of them like any other child.
   */
  @NonNull
  public final LinearLayout AArrowSwitch;

  /**
   * This is an ImageView bound to R.id._description. It is separate from the descriptionTextView
   * and descriptionTextInputLayout fields.
   */
  @NonNull
  public final ImageView Description;

  @NonNull
  public final LinearLayout MAArrowSwitch;

  @NonNull
  public final LinearLayout NAAArrowSwitch;

  @NonNull
  public final LinearLayout PLArrowSwitch;

  /**
   * Title with a capital letter is an ImageView found by R.id._title, while title below is a
   * TextView found by R.id.title. The two names differ only in case, so check which one a change
   * needs.
   */
  @NonNull
  public final ImageView Title;

  @NonNull
  public final ConstraintLayout attendeesConstraint;

  @NonNull
  public final Button createProjectButton;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final EditText descriptionTextView;

  @NonNull
  public final Button editPhotoButton;

  @NonNull
  public final EditText itemAttendeesDescriptionTextView;

  @NonNull
  public final TextInputLayout itemAttendeesTextView;

  @NonNull
  public final EditText itemMADescriptionTextView;

  @NonNull
  public final TextInputLayout itemMATextView;

  @NonNull
  public final TextView itemNAADescriptionTextView;

  @NonNull
  public final TextView itemNAATextView;

  @NonNull
  public final Switch itemNotifySwitch;

  @NonNull
  public final EditText itemPLDescriptionTextView;

  @NonNull
  public final TextInputLayout itemPLTextView;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so linearLayout2 ==
   * getRoot() holds for every binding.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout manageAccessConstraint;

  /**
   * A ScrollView bound to R.id.parent. It is unrelated to the ViewGroup parent parameter of
   * inflate, which has the same name.
   */
  @NonNull
  public final ScrollView parent;

  @NonNull
  public final ConstraintLayout projectLeadConstraint;

  @NonNull
  public final CircleImageView projectPhotoImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final EditText titleTextView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  private ActivityCreateProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AArrowSwitch, @NonNull ImageView Description,
      @NonNull LinearLayout MAArrowSwitch, @NonNull LinearLayout NAAArrowSwitch,
      @NonNull LinearLayout PLArrowSwitch, @NonNull ImageView Title,
      @NonNull ConstraintLayout attendeesConstraint, @NonNull Button createProjectButton,
      @NonNull TextInputLayout descriptionTextInputLayout, @NonNull EditText descriptionTextView,
      @NonNull Button editPhotoButton, @NonNull EditText itemAttendeesDescriptionTextView,
      @NonNull TextInputLayout itemAttendeesTextView, @NonNull EditText itemMADescriptionTextView,
      @NonNull TextInputLayout itemMATextView, @NonNull TextView itemNAADescriptionTextView,
      @NonNull TextView itemNAATextView, @NonNull Switch itemNotifySwitch,
      @NonNull EditText itemPLDescriptionTextView, @NonNull TextInputLayout itemPLTextView,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout manageAccessConstraint,
      @NonNull ScrollView parent, @NonNull ConstraintLayout projectLeadConstraint,
      @NonNull CircleImageView projectPhotoImageView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView title,
      @NonNull TextInputLayout titleTextInputLayout, @NonNull EditText titleTextView,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.AArrowSwitch = AArrowSwitch;
    this.Description = Description;
    this.MAArrowSwitch = MAArrowSwitch;
    this.NAAArrowSwitch = NAAArrowSwitch;
    this.PLArrowSwitch = PLArrowSwitch;
    this.Title = Title;
    this.attendeesConstraint = attendeesConstraint;
    this.createProjectButton = createProjectButton;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.descriptionTextView = descriptionTextView;
    this.editPhotoButton = editPhotoButton;
    this.itemAttendeesDescriptionTextView = itemAttendeesDescriptionTextView;
    this.itemAttendeesTextView = itemAttendeesTextView;
    this.itemMADescriptionTextView = itemMADescriptionTextView;
    this.itemMATextView = itemMATextView;
    this.itemNAADescriptionTextView = itemNAADescriptionTextView;
    this.itemNAATextView = itemNAATextView;
    this.itemNotifySwitch = itemNotifySwitch;
    this.itemPLDescriptionTextView = itemPLDescriptionTextView;
    this.itemPLTextView = itemPLTextView;
    this.linearLayout2 = linearLayout2;
    this.manageAccessConstraint = manageAccessConstraint;
    this.parent = parent;
    this.projectLeadConstraint = projectLeadConstraint;
    this.projectPhotoImageView = projectPhotoImageView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.title = title;
    this.titleTextInputLayout = titleTextInputLayout;
    this.titleTextView = titleTextView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and no attaching, so layout_* attributes on the layout's root have
   * no parent to build params from. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params that match that container. Attaching is done
    // separately below, so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated trees and supplied trees go through the same
    // missing-view check.
    return bind(root);
  }

  /**
   * Looks up every view by ID beneath rootView and builds the binding. rootView must be a
   * LinearLayout whose descendants carry all the required IDs; otherwise the casts below throw
   * ClassCastException or a missing view triggers the exception at the end.
   */
  @NonNull
  public static ActivityCreateProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before looking it up, so breaking out of this labeled block
    // leaves id naming the view that was not found. The code after the block runs only through a
    // break, because the block itself ends in a return.
    missingId: {
      // Lookups run in this fixed order, and the first failure breaks out. If both _description
      // and title were missing, for example, only _description would be reported.
      id = R.id._a_arrow_switch;
      // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
      // itself. A null result means no descendant has this ID. A descendant with the ID but a
      // different view class fails with ClassCastException at the assignment instead.
      LinearLayout AArrowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (AArrowSwitch == null) {
        break missingId;
      }

      id = R.id._description;
      ImageView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id._m_a_arrow_switch;
      LinearLayout MAArrowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (MAArrowSwitch == null) {
        break missingId;
      }

      id = R.id._n_a_a_arrow_switch;
      LinearLayout NAAArrowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (NAAArrowSwitch == null) {
        break missingId;
      }

      id = R.id._p_l_arrow_switch;
      LinearLayout PLArrowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (PLArrowSwitch == null) {
        break missingId;
      }

      id = R.id._title;
      ImageView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.attendees_constraint;
      ConstraintLayout attendeesConstraint = ViewBindings.findChildViewById(rootView, id);
      if (attendeesConstraint == null) {
        break missingId;
      }

      id = R.id.create_project_button;
      Button createProjectButton = ViewBindings.findChildViewById(rootView, id);
      if (createProjectButton == null) {
        break missingId;
      }

      id = R.id.description_text_input_layout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      EditText descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.edit_photo_button;
      Button editPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhotoButton == null) {
        break missingId;
      }

      id = R.id.item_attendees_description_text_view;
      EditText itemAttendeesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemAttendeesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_attendees_text_view;
      TextInputLayout itemAttendeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemAttendeesTextView == null) {
        break missingId;
      }

      id = R.id.item_m_a_description_text_view;
      EditText itemMADescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMADescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_m_a_text_view;
      TextInputLayout itemMATextView = ViewBindings.findChildViewById(rootView, id);
      if (itemMATextView == null) {
        break missingId;
      }

      id = R.id.item_n_a_a_description_text_view;
      TextView itemNAADescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNAADescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_n_a_a_text_view;
      TextView itemNAATextView = ViewBindings.findChildViewById(rootView, id);
      if (itemNAATextView == null) {
        break missingId;
      }

      id = R.id.item_notify_switch;
      Switch itemNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifySwitch == null) {
        break missingId;
      }

      id = R.id.item_p_l_description_text_view;
      EditText itemPLDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPLDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_p_l_text_view;
      TextInputLayout itemPLTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPLTextView == null) {
        break missingId;
      }

      // The root itself is cast here, with no lookup, so this step can fail only with
      // ClassCastException. That can happen only after all earlier lookups succeeded; a missing
      // earlier view is reported first.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.manage_access_constraint;
      ConstraintLayout manageAccessConstraint = ViewBindings.findChildViewById(rootView, id);
      if (manageAccessConstraint == null) {
        break missingId;
      }

      // This local named parent is the ScrollView, not the argument of inflate.
      id = R.id.parent;
      ScrollView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.project_lead_constraint;
      ConstraintLayout projectLeadConstraint = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadConstraint == null) {
        break missingId;
      }

      id = R.id.project_photo_image_view;
      CircleImageView projectPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (projectPhotoImageView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text_input_layout;
      TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      EditText titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the rootView
      // argument, which is the same object as linearLayout2.
      return new ActivityCreateProjectBinding((LinearLayout) rootView, AArrowSwitch, Description,
          MAArrowSwitch, NAAArrowSwitch, PLArrowSwitch, Title, attendeesConstraint,
          createProjectButton, descriptionTextInputLayout, descriptionTextView, editPhotoButton,
          itemAttendeesDescriptionTextView, itemAttendeesTextView, itemMADescriptionTextView,
          itemMATextView, itemNAADescriptionTextView, itemNAATextView, itemNotifySwitch,
          itemPLDescriptionTextView, itemPLTextView, linearLayout2, manageAccessConstraint, parent,
          projectLeadConstraint, projectPhotoImageView, shimmerViewContainer, title,
          titleTextInputLayout, titleTextView, toolbarReturnImageButton);
    }
    // Turns the numeric ID left in id into its full resource name, in the form package:type/entry.
    // The message then names the view, e.g. ending in id/title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // check runs on every call to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
