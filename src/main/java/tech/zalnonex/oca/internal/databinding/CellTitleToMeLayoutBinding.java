/*
 * Binds the views of the cell_title_to_me_layout resource to typed fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout, which hands the new root to bind,
 * or pass an already inflated root straight to bind. bind walks twelve child ids in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name. Only when all
 * twelve are found does it call the private constructor. The root must be a ConstraintLayout, and
 * that same object is exposed both through getRoot and through the titleParent field.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class CellTitleToMeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the very same instance is also stored in
   * titleParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView circleProjectIconTitleImageView;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout projectParentTitleConstraintLayout;

  @NonNull
  public final TextView projectTitleTitleTextView;

  @NonNull
  public final TextView relatedProject;

  @NonNull
  public final TextView titleDate;

  /**
   * Not found by id: bind assigns the root view itself here, so this field is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleParent;

  @NonNull
  public final TextView titlePriority;

  @NonNull
  public final LinearLayout titlePriorityLinear;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleTaskName;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private CellTitleToMeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView circleProjectIconTitleImageView, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull ConstraintLayout projectParentTitleConstraintLayout,
      @NonNull TextView projectTitleTitleTextView, @NonNull TextView relatedProject,
      @NonNull TextView titleDate, @NonNull ConstraintLayout titleParent,
      @NonNull TextView titlePriority, @NonNull LinearLayout titlePriorityLinear,
      @NonNull TextView titleStatus, @NonNull TextView titleTaskName) {
    this.rootView = rootView;
    this.circleProjectIconTitleImageView = circleProjectIconTitleImageView;
    this.linear1 = linear1;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.projectParentTitleConstraintLayout = projectParentTitleConstraintLayout;
    this.projectTitleTitleTextView = projectTitleTitleTextView;
    this.relatedProject = relatedProject;
    this.titleDate = titleDate;
    this.titleParent = titleParent;
    this.titlePriority = titlePriority;
    this.titlePriorityLinear = titlePriorityLinear;
    this.titleStatus = titleStatus;
    this.titleTaskName = titleTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTitleToMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTitleToMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params, and always with attach
    // false. The inflater's own attach would return the parent instead of the inflated layout, so
    // attaching is done separately below and root stays the layout's own root.
    View root = inflater.inflate(R.layout.cell_title_to_me_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails the same
    // way as a root handed directly to bind.
    return bind(root);
  }

  @NonNull
  public static CellTitleToMeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this block with id still holding the id that was just not found. It skips
    // the return and falls through to the throw below.
    missingId: {
      id = R.id.circle_project_icon_title_image_view;
      CircleImageView circleProjectIconTitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleProjectIconTitleImageView == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.project_parent_title_constraint_layout;
      ConstraintLayout projectParentTitleConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectParentTitleConstraintLayout == null) {
        break missingId;
      }

      id = R.id.project_title_title_text_view;
      TextView projectTitleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleTitleTextView == null) {
        break missingId;
      }

      id = R.id.related_project;
      TextView relatedProject = ViewBindings.findChildViewById(rootView, id);
      if (relatedProject == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and it needs no null check. If the root is not
      // a ConstraintLayout, this throws ClassCastException instead of the missing-view error.
      ConstraintLayout titleParent = (ConstraintLayout) rootView;

      id = R.id.title_priority;
      TextView titlePriority = ViewBindings.findChildViewById(rootView, id);
      if (titlePriority == null) {
        break missingId;
      }

      id = R.id.title_priority_linear;
      LinearLayout titlePriorityLinear = ViewBindings.findChildViewById(rootView, id);
      if (titlePriorityLinear == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.title_task_name;
      TextView titleTaskName = ViewBindings.findChildViewById(rootView, id);
      if (titleTaskName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; this cast cannot fail, because the same
      // cast already passed above.
      return new CellTitleToMeLayoutBinding((ConstraintLayout) rootView,
          circleProjectIconTitleImageView, linear1, linearLayout4, linearLayout5,
          projectParentTitleConstraintLayout, projectTitleTitleTextView, relatedProject, titleDate,
          titleParent, titlePriority, titlePriorityLinear, titleStatus, titleTaskName);
    }
    // getResourceName gives the full package:type/entry name of the failed id. If both linear1 and
    // title_status were absent, only linear1 would be named, since the block stops at the first
    // miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
