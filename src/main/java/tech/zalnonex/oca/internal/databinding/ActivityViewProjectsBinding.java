/*
 * Holds typed references to the views of the activity_view_projects layout, so callers reach them
 * as fields instead of repeating id lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or from bind directly when the
 * hierarchy already exists. bind resolves each required child view by id. It stops at the first
 * one it cannot find and throws with that id's resource name; otherwise it hands the references to
 * the private constructor. The fields are final, so the references never change after
 * construction, and getRoot exposes the ConstraintLayout at the top of the hierarchy.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

/**
 * Implements ViewBinding so code written against any binding can call getRoot; instances come only
 * from bind because the constructor is private.
 */
public final class ActivityViewProjectsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot, which meets the
   * ViewBinding contract with the narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AllMeetings;

  @NonNull
  public final TextView AllTasks;

  @NonNull
  public final TextView Assignee;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts whatever
   * view class the layout declares under _divider.
   */
  @NonNull
  public final View Divider;

  @NonNull
  public final View DividerThree;

  @NonNull
  public final TextView ProjectLead;

  @NonNull
  public final TextView allCountTextView;

  @NonNull
  public final TextView allMeetingsCountTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This class sets nothing on its RecyclerView fields; any adapter or layout manager must come
   * from the layout or from the caller before items appear.
   */
  @NonNull
  public final RecyclerView attendeesRecyclerView;

  @NonNull
  public final TextView canceledCountTextView;

  @NonNull
  public final TextView canceledProgressCountTextView;

  @NonNull
  public final ImageView cancelledStatusDotImageView;

  @NonNull
  public final TextView cancelledStatusTextView;

  /**
   * Typed as LinearLayout, like deleteProject; this class attaches no listeners, so any click
   * handling is set by the caller on the layout or its children.
   */
  @NonNull
  public final LinearLayout completeProject;

  @NonNull
  public final TextView completedCountTextView;

  @NonNull
  public final TextView completedProgressCountTextView;

  @NonNull
  public final ImageView completedStatusDotImageView;

  @NonNull
  public final TextView completedStatusTextView;

  @NonNull
  public final LinearLayout deleteProject;

  @NonNull
  public final TextView doneCountTextView;

  @NonNull
  public final TextView doneProgressCountTextView;

  @NonNull
  public final ImageView doneStatusDotImageView;

  @NonNull
  public final TextView doneStatusTextView;

  /**
   * An ImageButton, like the two toolbar fields; the binding only holds the reference, and click
   * behaviour is wired elsewhere.
   */
  @NonNull
  public final ImageButton employeesDetailImageButton;

  @NonNull
  public final TextView inProgressCountTextView;

  @NonNull
  public final TextView inProgressProgressCountTextView;

  @NonNull
  public final ImageView inProgressStatusDotImageView;

  @NonNull
  public final TextView inProgressStatusTextView;

  @NonNull
  public final TextView inReviewCountTextView;

  @NonNull
  public final TextView inReviewProgressCountTextView;

  @NonNull
  public final ImageView inReviewStatusDotImageView;

  @NonNull
  public final TextView inReviewStatusTextView;

  @NonNull
  public final RecyclerView meetingsChartsRecyclerView;

  @NonNull
  public final TextView monthCountTextView;

  @NonNull
  public final TextView monthMeetingsCountTextView;

  @NonNull
  public final ImageView notFoundImageView;

  /**
   * Both not-found views are required by bind, so they must stay in the layout even when hidden at
   * runtime; removing either makes bind throw.
   */
  @NonNull
  public final LinearLayout notFoundLinearLayout;

  /**
   * Named after the id R.id.parent; it is a ScrollView found below the root and has nothing to do
   * with the ViewGroup parent argument of inflate.
   */
  @NonNull
  public final ScrollView parent;

  @NonNull
  public final TextView projectCreatedTextView;

  /**
   * CircleImageView comes from the de.hdodenhof library; bind's generic lookup casts to it, so the
   * layout must declare that class or a subclass under project_lead_image_view.
   */
  @NonNull
  public final CircleImageView projectLeadImageView;

  /**
   * Declared and looked up as a TextView despite the ImageView suffix, so text methods apply to it
   * and image methods do not.
   */
  @NonNull
  public final TextView projectLeadNameImageView;

  @NonNull
  public final TextView seeAllMeetingsTextView;

  @NonNull
  public final TextView seeAllTasksTextView;

  /**
   * ShimmerFrameLayout comes from the com.facebook.shimmer library; this class only holds the
   * reference and neither starts nor stops the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView statusMeetingsTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final RecyclerView tasksChartsRecyclerView;

  @NonNull
  public final TextView todoCountTextView;

  @NonNull
  public final TextView todoProgressCountTextView;

  @NonNull
  public final ImageView todoStatusDotImageView;

  @NonNull
  public final TextView todoStatusTextView;

  /**
   * Held as an ImageButton despite its ImageView suffix, so button and image methods both apply.
   */
  @NonNull
  public final ImageButton toolbarProjectEditImageView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final TextView upcomingCountTextView;

  @NonNull
  public final TextView upcomingProgressCountTextView;

  @NonNull
  public final ImageView upcomingStatusDotImageView;

  @NonNull
  public final TextView upcomingStatusTextView;

  /**
   * The field name follows the id view_project_desctiption_text_view letter for letter. Renaming
   * the id changes the R.id constant, and bind must change with it.
   */
  @NonNull
  public final TextView viewProjectDesctiptionTextView;

  @NonNull
  public final TextView viewProjectTitleTextView;

  /**
   * Private so that only bind creates instances, which ensures each argument has passed a null
   * check; the constructor itself only stores references. Arguments must arrive in exactly the
   * order bind passes them. Many parameters share the TextView type, so a swap would still compile
   * and quietly bind the wrong view to a field.
   */
  private ActivityViewProjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AllMeetings, @NonNull TextView AllTasks, @NonNull TextView Assignee,
      @NonNull View Divider, @NonNull View DividerThree, @NonNull TextView ProjectLead,
      @NonNull TextView allCountTextView, @NonNull TextView allMeetingsCountTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView attendeesRecyclerView,
      @NonNull TextView canceledCountTextView, @NonNull TextView canceledProgressCountTextView,
      @NonNull ImageView cancelledStatusDotImageView, @NonNull TextView cancelledStatusTextView,
      @NonNull LinearLayout completeProject, @NonNull TextView completedCountTextView,
      @NonNull TextView completedProgressCountTextView,
      @NonNull ImageView completedStatusDotImageView, @NonNull TextView completedStatusTextView,
      @NonNull LinearLayout deleteProject, @NonNull TextView doneCountTextView,
      @NonNull TextView doneProgressCountTextView, @NonNull ImageView doneStatusDotImageView,
      @NonNull TextView doneStatusTextView, @NonNull ImageButton employeesDetailImageButton,
      @NonNull TextView inProgressCountTextView, @NonNull TextView inProgressProgressCountTextView,
      @NonNull ImageView inProgressStatusDotImageView, @NonNull TextView inProgressStatusTextView,
      @NonNull TextView inReviewCountTextView, @NonNull TextView inReviewProgressCountTextView,
      @NonNull ImageView inReviewStatusDotImageView, @NonNull TextView inReviewStatusTextView,
      @NonNull RecyclerView meetingsChartsRecyclerView, @NonNull TextView monthCountTextView,
      @NonNull TextView monthMeetingsCountTextView, @NonNull ImageView notFoundImageView,
      @NonNull LinearLayout notFoundLinearLayout, @NonNull ScrollView parent,
      @NonNull TextView projectCreatedTextView, @NonNull CircleImageView projectLeadImageView,
      @NonNull TextView projectLeadNameImageView, @NonNull TextView seeAllMeetingsTextView,
      @NonNull TextView seeAllTasksTextView, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView statusMeetingsTextView, @NonNull TextView statusTextView,
      @NonNull RecyclerView tasksChartsRecyclerView, @NonNull TextView todoCountTextView,
      @NonNull TextView todoProgressCountTextView, @NonNull ImageView todoStatusDotImageView,
      @NonNull TextView todoStatusTextView, @NonNull ImageButton toolbarProjectEditImageView,
      @NonNull ImageButton toolbarReturnImageButton, @NonNull TextView upcomingCountTextView,
      @NonNull TextView upcomingProgressCountTextView, @NonNull ImageView upcomingStatusDotImageView,
      @NonNull TextView upcomingStatusTextView, @NonNull TextView viewProjectDesctiptionTextView,
      @NonNull TextView viewProjectTitleTextView) {
    // The same view bind received, already cast to ConstraintLayout.
    this.rootView = rootView;
    this.AllMeetings = AllMeetings;
    this.AllTasks = AllTasks;
    this.Assignee = Assignee;
    this.Divider = Divider;
    this.DividerThree = DividerThree;
    this.ProjectLead = ProjectLead;
    this.allCountTextView = allCountTextView;
    this.allMeetingsCountTextView = allMeetingsCountTextView;
    this.appBarLayout = appBarLayout;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.canceledCountTextView = canceledCountTextView;
    this.canceledProgressCountTextView = canceledProgressCountTextView;
    this.cancelledStatusDotImageView = cancelledStatusDotImageView;
    this.cancelledStatusTextView = cancelledStatusTextView;
    this.completeProject = completeProject;
    this.completedCountTextView = completedCountTextView;
    this.completedProgressCountTextView = completedProgressCountTextView;
    this.completedStatusDotImageView = completedStatusDotImageView;
    this.completedStatusTextView = completedStatusTextView;
    this.deleteProject = deleteProject;
    this.doneCountTextView = doneCountTextView;
    this.doneProgressCountTextView = doneProgressCountTextView;
    this.doneStatusDotImageView = doneStatusDotImageView;
    this.doneStatusTextView = doneStatusTextView;
    this.employeesDetailImageButton = employeesDetailImageButton;
    this.inProgressCountTextView = inProgressCountTextView;
    this.inProgressProgressCountTextView = inProgressProgressCountTextView;
    this.inProgressStatusDotImageView = inProgressStatusDotImageView;
    this.inProgressStatusTextView = inProgressStatusTextView;
    this.inReviewCountTextView = inReviewCountTextView;
    this.inReviewProgressCountTextView = inReviewProgressCountTextView;
    this.inReviewStatusDotImageView = inReviewStatusDotImageView;
    this.inReviewStatusTextView = inReviewStatusTextView;
    this.meetingsChartsRecyclerView = meetingsChartsRecyclerView;
    this.monthCountTextView = monthCountTextView;
    this.monthMeetingsCountTextView = monthMeetingsCountTextView;
    this.notFoundImageView = notFoundImageView;
    this.notFoundLinearLayout = notFoundLinearLayout;
    this.parent = parent;
    this.projectCreatedTextView = projectCreatedTextView;
    this.projectLeadImageView = projectLeadImageView;
    this.projectLeadNameImageView = projectLeadNameImageView;
    this.seeAllMeetingsTextView = seeAllMeetingsTextView;
    this.seeAllTasksTextView = seeAllTasksTextView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.statusMeetingsTextView = statusMeetingsTextView;
    this.statusTextView = statusTextView;
    this.tasksChartsRecyclerView = tasksChartsRecyclerView;
    this.todoCountTextView = todoCountTextView;
    this.todoProgressCountTextView = todoProgressCountTextView;
    this.todoStatusDotImageView = todoStatusDotImageView;
    this.todoStatusTextView = todoStatusTextView;
    this.toolbarProjectEditImageView = toolbarProjectEditImageView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.upcomingCountTextView = upcomingCountTextView;
    this.upcomingProgressCountTextView = upcomingProgressCountTextView;
    this.upcomingStatusDotImageView = upcomingStatusDotImageView;
    this.upcomingStatusTextView = upcomingStatusTextView;
    this.viewProjectDesctiptionTextView = viewProjectDesctiptionTextView;
    this.viewProjectTitleTextView = viewProjectTitleTextView;
  }

  /**
   * For instances built by inflate, this is the view the inflater produced; when attachToParent
   * was true, it is already a child of the given parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent exists yet. With a null parent, LayoutInflater builds no
   * LayoutParams for the root from its layout_ attributes, so they take effect only once the view
   * is added to a container.
   */
  @NonNull
  public static ActivityViewProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, a null parent
   * makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityViewProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, rather than attachToParent, keeps inflate returning the layout root
    // itself; with true, LayoutInflater would return parent and bind would search the wrong view.
    // A non-null parent still lets the inflater build the root's LayoutParams from its layout
    // attributes.
    View root = inflater.inflate(R.layout.activity_view_projects, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so if bind then throws, the view has already
      // been attached.
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on parent, so ids are searched only within this
    // layout's hierarchy.
    return bind(root);
  }

  /**
   * Also works on a hierarchy inflated elsewhere, as long as rootView is a ConstraintLayout whose
   * descendants carry every id looked up below. Otherwise a missing id leads to
   * NullPointerException, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityViewProjectsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the throw, with id
    // still holding the id that failed. The label shares its name with the String local after the
    // block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      // Each step writes id before its lookup, so on a break id names exactly the missing view.
      // Example: if everything up to _divider is found but R.id._divider_three is absent, id
      // equals R.id._divider_three at the break and no later view is looked up.
      id = R.id._all_meetings;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view carries the id. Its result type is
      // inferred from the local variable. A view of the wrong class under this id therefore fails
      // with ClassCastException at this assignment, not with the missing-view error.
      TextView AllMeetings = ViewBindings.findChildViewById(rootView, id);
      if (AllMeetings == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several views are absent,
      // since only the first missing one reaches the message.
      id = R.id._all_tasks;
      TextView AllTasks = ViewBindings.findChildViewById(rootView, id);
      if (AllTasks == null) {
        break missingId;
      }

      id = R.id._assignee;
      TextView Assignee = ViewBindings.findChildViewById(rootView, id);
      if (Assignee == null) {
        break missingId;
      }

      id = R.id._divider;
      // Assigned to a plain View, so the view under _divider may be of any class without failing
      // the implicit cast.
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id._divider_three;
      View DividerThree = ViewBindings.findChildViewById(rootView, id);
      if (DividerThree == null) {
        break missingId;
      }

      id = R.id._project_lead;
      TextView ProjectLead = ViewBindings.findChildViewById(rootView, id);
      if (ProjectLead == null) {
        break missingId;
      }

      id = R.id.all_count_text_view;
      TextView allCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCountTextView == null) {
        break missingId;
      }

      id = R.id.all_meetings_count_text_view;
      TextView allMeetingsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (allMeetingsCountTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // The implicit cast to the Material AppBarLayout means the layout must declare that class or
      // a subclass under appBarLayout.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attendees_recycler_view;
      RecyclerView attendeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.canceled_count_text_view;
      TextView canceledCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (canceledCountTextView == null) {
        break missingId;
      }

      id = R.id.canceled_progress_count_text_view;
      TextView canceledProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (canceledProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.cancelled_status_dot_image_view;
      ImageView cancelledStatusDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledStatusDotImageView == null) {
        break missingId;
      }

      id = R.id.cancelled_status_text_view;
      TextView cancelledStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledStatusTextView == null) {
        break missingId;
      }

      id = R.id.complete_project;
      // Typed as LinearLayout, so a different container class declared under complete_project
      // fails with ClassCastException here rather than being reported as missing.
      LinearLayout completeProject = ViewBindings.findChildViewById(rootView, id);
      if (completeProject == null) {
        break missingId;
      }

      id = R.id.completed_count_text_view;
      TextView completedCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedCountTextView == null) {
        break missingId;
      }

      id = R.id.completed_progress_count_text_view;
      TextView completedProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.completed_status_dot_image_view;
      ImageView completedStatusDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (completedStatusDotImageView == null) {
        break missingId;
      }

      id = R.id.completed_status_text_view;
      TextView completedStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedStatusTextView == null) {
        break missingId;
      }

      id = R.id.delete_project;
      LinearLayout deleteProject = ViewBindings.findChildViewById(rootView, id);
      if (deleteProject == null) {
        break missingId;
      }

      id = R.id.done_count_text_view;
      TextView doneCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneCountTextView == null) {
        break missingId;
      }

      id = R.id.done_progress_count_text_view;
      TextView doneProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.done_status_dot_image_view;
      ImageView doneStatusDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (doneStatusDotImageView == null) {
        break missingId;
      }

      id = R.id.done_status_text_view;
      TextView doneStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneStatusTextView == null) {
        break missingId;
      }

      id = R.id.employees_detail_image_button;
      ImageButton employeesDetailImageButton = ViewBindings.findChildViewById(rootView, id);
      if (employeesDetailImageButton == null) {
        break missingId;
      }

      id = R.id.in_progress_count_text_view;
      TextView inProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.in_progress_progress_count_text_view;
      TextView inProgressProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.in_progress_status_dot_image_view;
      ImageView inProgressStatusDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressStatusDotImageView == null) {
        break missingId;
      }

      id = R.id.in_progress_status_text_view;
      TextView inProgressStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressStatusTextView == null) {
        break missingId;
      }

      id = R.id.in_review_count_text_view;
      TextView inReviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inReviewCountTextView == null) {
        break missingId;
      }

      id = R.id.in_review_progress_count_text_view;
      TextView inReviewProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inReviewProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.in_review_status_dot_image_view;
      ImageView inReviewStatusDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (inReviewStatusDotImageView == null) {
        break missingId;
      }

      id = R.id.in_review_status_text_view;
      TextView inReviewStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (inReviewStatusTextView == null) {
        break missingId;
      }

      id = R.id.meetings_charts_recycler_view;
      RecyclerView meetingsChartsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsChartsRecyclerView == null) {
        break missingId;
      }

      id = R.id.month_count_text_view;
      TextView monthCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthCountTextView == null) {
        break missingId;
      }

      id = R.id.month_meetings_count_text_view;
      TextView monthMeetingsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthMeetingsCountTextView == null) {
        break missingId;
      }

      id = R.id.not_found_image_view;
      ImageView notFoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImageView == null) {
        break missingId;
      }

      id = R.id.not_found_linear_layout;
      LinearLayout notFoundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLinearLayout == null) {
        break missingId;
      }

      id = R.id.parent;
      // Only views inside rootView count; a view with the id parent elsewhere in the window is not
      // found by this lookup.
      ScrollView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.project_created_text_view;
      TextView projectCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectCreatedTextView == null) {
        break missingId;
      }

      id = R.id.project_lead_image_view;
      CircleImageView projectLeadImageView = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadImageView == null) {
        break missingId;
      }

      id = R.id.project_lead_name_image_view;
      TextView projectLeadNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadNameImageView == null) {
        break missingId;
      }

      id = R.id.see_all_meetings_text_view;
      TextView seeAllMeetingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMeetingsTextView == null) {
        break missingId;
      }

      id = R.id.see_all_tasks_text_view;
      TextView seeAllTasksTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTasksTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // The layout must declare ShimmerFrameLayout or a subclass under shimmer_view_container for
      // this cast to pass.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.status_meetings_text_view;
      TextView statusMeetingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusMeetingsTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tasks_charts_recycler_view;
      RecyclerView tasksChartsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksChartsRecyclerView == null) {
        break missingId;
      }

      id = R.id.todo_count_text_view;
      TextView todoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (todoCountTextView == null) {
        break missingId;
      }

      id = R.id.todo_progress_count_text_view;
      TextView todoProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (todoProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.todo_status_dot_image_view;
      ImageView todoStatusDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (todoStatusDotImageView == null) {
        break missingId;
      }

      id = R.id.todo_status_text_view;
      TextView todoStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (todoStatusTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_project_edit_image_view;
      ImageButton toolbarProjectEditImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProjectEditImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      id = R.id.upcoming_count_text_view;
      TextView upcomingCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCountTextView == null) {
        break missingId;
      }

      id = R.id.upcoming_progress_count_text_view;
      TextView upcomingProgressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingProgressCountTextView == null) {
        break missingId;
      }

      id = R.id.upcoming_status_dot_image_view;
      ImageView upcomingStatusDotImageView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingStatusDotImageView == null) {
        break missingId;
      }

      id = R.id.upcoming_status_text_view;
      TextView upcomingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingStatusTextView == null) {
        break missingId;
      }

      id = R.id.view_project_desctiption_text_view;
      TextView viewProjectDesctiptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectDesctiptionTextView == null) {
        break missingId;
      }

      id = R.id.view_project_title_text_view;
      // The last lookup; reaching the return below means each earlier check passed, because every
      // null check breaks out of the block.
      TextView viewProjectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewProjectTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a rootView of another type throws
      // ClassCastException here, after all child lookups have passed. Arguments follow the
      // constructor's parameter order one for one.
      return new ActivityViewProjectsBinding((ConstraintLayout) rootView, AllMeetings, AllTasks,
          Assignee, Divider, DividerThree, ProjectLead, allCountTextView, allMeetingsCountTextView,
          appBarLayout, attendeesRecyclerView, canceledCountTextView, canceledProgressCountTextView,
          cancelledStatusDotImageView, cancelledStatusTextView, completeProject,
          completedCountTextView, completedProgressCountTextView, completedStatusDotImageView,
          completedStatusTextView, deleteProject, doneCountTextView, doneProgressCountTextView,
          doneStatusDotImageView, doneStatusTextView, employeesDetailImageButton,
          inProgressCountTextView, inProgressProgressCountTextView, inProgressStatusDotImageView,
          inProgressStatusTextView, inReviewCountTextView, inReviewProgressCountTextView,
          inReviewStatusDotImageView, inReviewStatusTextView, meetingsChartsRecyclerView,
          monthCountTextView, monthMeetingsCountTextView, notFoundImageView, notFoundLinearLayout,
          parent, projectCreatedTextView, projectLeadImageView, projectLeadNameImageView,
          seeAllMeetingsTextView, seeAllTasksTextView, shimmerViewContainer,
          statusMeetingsTextView, statusTextView, tasksChartsRecyclerView, todoCountTextView,
          todoProgressCountTextView, todoStatusDotImageView, todoStatusTextView,
          toolbarProjectEditImageView, toolbarReturnImageButton, upcomingCountTextView,
          upcomingProgressCountTextView, upcomingStatusDotImageView, upcomingStatusTextView,
          viewProjectDesctiptionTextView, viewProjectTitleTextView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message reads like <package>:id/delete_project rather than a bare integer. It resolves the
    // name through rootView's Resources; an id those Resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means no binding object was created; the exception message is the fixed
    // prefix followed by the resource name, such as "Missing required view with ID:
    // <package>:id/delete_project".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
