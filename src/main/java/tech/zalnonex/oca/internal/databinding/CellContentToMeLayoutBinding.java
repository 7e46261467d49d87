/*
 * Holds typed references to the views of one cell_content_to_me_layout: a ConstraintLayout root,
 * twenty views looked up by id beneath it, and the root exposed a second time as contentParent.
 * Callers get a holder through inflate, which creates the layout and passes its root to bind, or
 * through bind on an existing root. bind is the only caller of the private constructor. It
 * resolves the ids in the order the fields are declared, throws naming the first one missing, and
 * otherwise returns a holder whose fields are all non-null.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

/**
 * The type Cell content to me layout binding.
 */
public final class CellContentToMeLayoutBinding implements ViewBinding {
  /**
   * The same object as contentParent, so getRoot and contentParent are two routes to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assignees;

  @NonNull
  public final TextView attachments;

  @NonNull
  public final CircleImageView circleProjectIconImageView;

  @NonNull
  public final TextView contentAssignees;

  @NonNull
  public final TextView contentAttachments;

  @NonNull
  public final TextView contentComment;

  @NonNull
  public final CircleImageView contentCreatorImage;

  @NonNull
  public final TextView contentCreatorName;

  @NonNull
  public final TextView contentCreatorPosition;

  @NonNull
  public final TextView contentDate;

  @NonNull
  public final Button contentGoToTaskButton;

  @NonNull
  public final RelativeLayout contentHeaderColor;

  /**
   * Not looked up by id. bind assigns the root itself here, so this field can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final TextView contentTaskName;

  @NonNull
  public final ImageView contentTasksImage;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final ConstraintLayout projectParentConstraintLayout;

  @NonNull
  public final TextView projectTitleTextView;

  @NonNull
  public final TextView relatedProject;

  private CellContentToMeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assignees, @NonNull TextView attachments,
      @NonNull CircleImageView circleProjectIconImageView, @NonNull TextView contentAssignees,
      @NonNull TextView contentAttachments, @NonNull TextView contentComment,
      @NonNull CircleImageView contentCreatorImage, @NonNull TextView contentCreatorName,
      @NonNull TextView contentCreatorPosition, @NonNull TextView contentDate,
      @NonNull Button contentGoToTaskButton, @NonNull RelativeLayout contentHeaderColor,
      @NonNull ConstraintLayout contentParent, @NonNull TextView contentTaskName,
      @NonNull ImageView contentTasksImage, @NonNull TextView creator, @NonNull TextView dueDate,
      @NonNull LinearLayout linearLayout12,
      @NonNull ConstraintLayout projectParentConstraintLayout,
      @NonNull TextView projectTitleTextView, @NonNull TextView relatedProject) {
    // Each parameter is stored as passed. Non-null values are guaranteed by bind's checks, not by
    // this constructor.
    this.rootView = rootView;
    this.assignees = assignees;
    this.attachments = attachments;
    this.circleProjectIconImageView = circleProjectIconImageView;
    this.contentAssignees = contentAssignees;
    this.contentAttachments = contentAttachments;
    this.contentComment = contentComment;
    this.contentCreatorImage = contentCreatorImage;
    this.contentCreatorName = contentCreatorName;
    this.contentCreatorPosition = contentCreatorPosition;
    this.contentDate = contentDate;
    this.contentGoToTaskButton = contentGoToTaskButton;
    this.contentHeaderColor = contentHeaderColor;
    this.contentParent = contentParent;
    this.contentTaskName = contentTaskName;
    this.contentTasksImage = contentTasksImage;
    this.creator = creator;
    this.dueDate = dueDate;
    this.linearLayout12 = linearLayout12;
    this.projectParentConstraintLayout = projectParentConstraintLayout;
    this.projectTitleTextView = projectTitleTextView;
    this.relatedProject = relatedProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate cell content to me layout binding.
   *
   * @param inflater the inflater
   * @return the cell content to me layout binding
   */
  @NonNull
  public static CellContentToMeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate cell content to me layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the cell content to me layout binding
   */
  @NonNull
  public static CellContentToMeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is always passed here so the call returns the cell's own
    // ConstraintLayout root instead of parent. parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.cell_content_to_me_layout, parent, false);
    // Attaching is done by hand after inflation. It needs a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind cell content to me layout binding.
   *
   * @param rootView the root view
   * @return the cell content to me layout binding
   */
  @NonNull
  public static CellContentToMeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each id is assigned just before its lookup, and that order is what makes the value left in
    // id after a break point at the view that was actually missing.
    missingId: {
      id = R.id.assignees;
      // findChildViewById returns null when it finds no view with this id. A view with the id but
      // of a type other than TextView throws ClassCastException at this assignment instead.
      TextView assignees = ViewBindings.findChildViewById(rootView, id);
      if (assignees == null) {
        break missingId;
      }

      id = R.id.attachments;
      TextView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.circle_project_icon_image_view;
      CircleImageView circleProjectIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleProjectIconImageView == null) {
        break missingId;
      }

      id = R.id.content_assignees;
      TextView contentAssignees = ViewBindings.findChildViewById(rootView, id);
      if (contentAssignees == null) {
        break missingId;
      }

      id = R.id.content_attachments;
      TextView contentAttachments = ViewBindings.findChildViewById(rootView, id);
      if (contentAttachments == null) {
        break missingId;
      }

      id = R.id.content_comment;
      TextView contentComment = ViewBindings.findChildViewById(rootView, id);
      if (contentComment == null) {
        break missingId;
      }

      id = R.id.content_creator_image;
      CircleImageView contentCreatorImage = ViewBindings.findChildViewById(rootView, id);
      if (contentCreatorImage == null) {
        break missingId;
      }

      id = R.id.content_creator_name;
      TextView contentCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (contentCreatorName == null) {
        break missingId;
      }

      id = R.id.content_creator_position;
      TextView contentCreatorPosition = ViewBindings.findChildViewById(rootView, id);
      if (contentCreatorPosition == null) {
        break missingId;
      }

      id = R.id.content_date;
      TextView contentDate = ViewBindings.findChildViewById(rootView, id);
      if (contentDate == null) {
        break missingId;
      }

      id = R.id.content_go_to_task_button;
      Button contentGoToTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (contentGoToTaskButton == null) {
        break missingId;
      }

      id = R.id.content_header_color;
      RelativeLayout contentHeaderColor = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderColor == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A missing view among the twelve ids
      // before this point is reported first. After that, a root that is not a ConstraintLayout
      // throws ClassCastException before the ids from content_task_name onward are checked. id
      // still holds R.id.content_header_color at this point, which is harmless because the next
      // step reassigns it before any break.
      ConstraintLayout contentParent = (ConstraintLayout) rootView;

      id = R.id.content_task_name;
      TextView contentTaskName = ViewBindings.findChildViewById(rootView, id);
      if (contentTaskName == null) {
        break missingId;
      }

      id = R.id.content_tasks_image;
      ImageView contentTasksImage = ViewBindings.findChildViewById(rootView, id);
      if (contentTasksImage == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.project_parent_constraint_layout;
      ConstraintLayout projectParentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectParentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.project_title_text_view;
      TextView projectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleTextView == null) {
        break missingId;
      }

      id = R.id.related_project;
      TextView relatedProject = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup. Passing it means all twenty ids resolved, and only then is the
      // constructor reached.
      if (relatedProject == null) {
        break missingId;
      }

      // The first argument and contentParent are the same cast of rootView, so the holder stores
      // that one view in both rootView and contentParent.
      return new CellContentToMeLayoutBinding((ConstraintLayout) rootView, assignees, attachments,
          circleProjectIconImageView, contentAssignees, contentAttachments, contentComment,
          contentCreatorImage, contentCreatorName, contentCreatorPosition, contentDate,
          contentGoToTaskButton, contentHeaderColor, contentParent, contentTaskName,
          contentTasksImage, creator, dueDate, linearLayout12, projectParentConstraintLayout,
          projectTitleTextView, relatedProject);
    }
    // Example: with every view present except due_date, the lookups from assignees through creator
    // succeed and id becomes R.id.due_date. The block is then left, and the NullPointerException
    // message ends with the resource name in the form package:id/due_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only failure signal; bind never returns a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
