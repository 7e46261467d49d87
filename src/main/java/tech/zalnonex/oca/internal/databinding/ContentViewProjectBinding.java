/*
 * Wraps the content_view_project layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Either inflate overload expands the layout and hands the
 * resulting root to bind, which looks up every child by id and then builds the binding or throws,
 * naming the first id it could not find. The constructor is private, so bind is the only way to
 * get an instance, and every child field it fills is non-null. getRoot exposes the ScrollView that
 * tops the layout.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

/**
 * Instances only hold references set once in the constructor; the views themselves stay mutable
 * and owned by the inflated hierarchy.
 */
public final class ContentViewProjectBinding implements ViewBinding {
  /**
   * Kept as a ScrollView so getRoot can return the narrower type than ViewBinding's View; bind
   * casts to it before construction.
   */
  private final android.widget.ScrollView rootView;

  public final android.widget.TextView AllMeetings;

  public final android.widget.TextView AllTasks;

  public final android.widget.TextView Assignee;

  /**
   * Typed as plain View because bind only checks that the divider exists, not what class it is.
   */
  public final android.view.View Divider;

  public final android.view.View DividerThree;

  public final android.widget.TextView ProjectLead;

  public final android.widget.TextView allCountTextView;

  public final android.widget.TextView allMeetingsCountTextView;

  /**
   * This class sets no adapter or layout manager on any RecyclerView field; it only holds the
   * reference.
   */
  public final androidx.recyclerview.widget.RecyclerView attendeesRecyclerView;

  public final androidx.recyclerview.widget.RecyclerView meetingsChartsRecyclerView;

  public final androidx.recyclerview.widget.RecyclerView meetingsDetailRecyclerView;

  public final android.widget.TextView monthCountTextView;

  public final android.widget.TextView monthMeetingsCountTextView;

  public final android.widget.TextView projectCreatedTextView;

  public final android.widget.TextView projectDateTextView;

  public final android.widget.ImageView projectIconImageView;

  public final android.widget.TextView projectLeadNameTextView;

  public final android.widget.TextView projectNameTextView;

  public final android.widget.TextView statusMeetingsTextView;

  public final android.widget.TextView statusTextView;

  public final androidx.recyclerview.widget.RecyclerView tasksChartsRecyclerView;

  public final androidx.recyclerview.widget.RecyclerView tasksDetailRecyclerView;

  /**
   * Arguments are positional and many share a type, so the order here must match the call in bind
   * exactly; swapping two TextViews would still compile but wire the wrong views.
   */
  private ContentViewProjectBinding(android.widget.ScrollView rootView,
      android.widget.TextView AllMeetings, android.widget.TextView AllTasks,
      android.widget.TextView Assignee, android.view.View Divider, android.view.View DividerThree,
      android.widget.TextView ProjectLead, android.widget.TextView allCountTextView,
      android.widget.TextView allMeetingsCountTextView,
      androidx.recyclerview.widget.RecyclerView attendeesRecyclerView,
      androidx.recyclerview.widget.RecyclerView meetingsChartsRecyclerView,
      androidx.recyclerview.widget.RecyclerView meetingsDetailRecyclerView,
      android.widget.TextView monthCountTextView, android.widget.TextView monthMeetingsCountTextView,
      android.widget.TextView projectCreatedTextView, android.widget.TextView projectDateTextView,
      android.widget.ImageView projectIconImageView, android.widget.TextView projectLeadNameTextView,
      android.widget.TextView projectNameTextView, android.widget.TextView statusMeetingsTextView,
      android.widget.TextView statusTextView,
      androidx.recyclerview.widget.RecyclerView tasksChartsRecyclerView,
      androidx.recyclerview.widget.RecyclerView tasksDetailRecyclerView) {
    this.rootView = rootView;
    this.AllMeetings = AllMeetings;
    this.AllTasks = AllTasks;
    this.Assignee = Assignee;
    this.Divider = Divider;
    this.DividerThree = DividerThree;
    this.ProjectLead = ProjectLead;
    this.allCountTextView = allCountTextView;
    this.allMeetingsCountTextView = allMeetingsCountTextView;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.meetingsChartsRecyclerView = meetingsChartsRecyclerView;
    this.meetingsDetailRecyclerView = meetingsDetailRecyclerView;
    this.monthCountTextView = monthCountTextView;
    this.monthMeetingsCountTextView = monthMeetingsCountTextView;
    this.projectCreatedTextView = projectCreatedTextView;
    this.projectDateTextView = projectDateTextView;
    this.projectIconImageView = projectIconImageView;
    this.projectLeadNameTextView = projectLeadNameTextView;
    this.projectNameTextView = projectNameTextView;
    this.statusMeetingsTextView = statusMeetingsTextView;
    this.statusTextView = statusTextView;
    this.tasksChartsRecyclerView = tasksChartsRecyclerView;
    this.tasksDetailRecyclerView = tasksDetailRecyclerView;
  }

  @Override
  public android.widget.ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build LayoutParams from until the caller adds it somewhere.
   */
  public static ContentViewProjectBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or the addView call throws
   * NullPointerException; a non-null parent is still used for LayoutParams even when
   * attachToParent is false.
   */
  public static ContentViewProjectBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because with true the inflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.content_view_project, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root exactly once and keeps the returned view as the
      // layout's own ScrollView.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView containing all required ids, not just a
   * freshly inflated one, so it also suits views inflated elsewhere.
   */
  public static ContentViewProjectBinding bind(android.view.View rootView) {
        // Every view is required; the first one missing leaves the block with its id.
        int id;
        // A break leaves the labeled block and jumps straight to the error path below, with id
        // still holding the lookup that failed, so one error path serves every check.
        missingId: {
            // The lookup order decides which id is reported when several are missing: if both
            // _assignee and status_text_view are absent, the message names _assignee, checked
            // third.
            id = R.id._all_meetings;
      // findChildViewById returns a generic type, so the assignment casts to the declared class; a
      // view with this id but the wrong class throws ClassCastException here rather than falling
      // into the missing-view path.
      android.widget.TextView AllMeetings = ViewBindings.findChildViewById(rootView, id);
      if (AllMeetings == null) {
        break missingId;
      }

      id = R.id._all_tasks;
      android.widget.TextView AllTasks = ViewBindings.findChildViewById(rootView, id);
      if (AllTasks == null) {
        break missingId;
      }

      id = R.id._assignee;
      android.widget.TextView Assignee = ViewBindings.findChildViewById(rootView, id);
      if (Assignee == null) {
        break missingId;
      }

      id = R.id._divider;
      // Returned as View, so any widget carrying this id satisfies the check.
      android.view.View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id._divider_three;
      android.view.View DividerThree = ViewBindings.findChildViewById(rootView, id);
      if (DividerThree == null) {
        break missingId;
      }

      id = R.id._project_lead;
      android.widget.TextView ProjectLead = ViewBindings.findChildViewById(rootView, id);
      if (ProjectLead == null) {
        break missingId;
      }

      id = R.id.all_count_text_view;
      android.widget.TextView allCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCountTextView == null) {
        break missingId;
      }

      id = R.id.all_meetings_count_text_view;
      android.widget.TextView allMeetingsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (allMeetingsCountTextView == null) {
        break missingId;
      }

      id = R.id.attendees_recycler_view;
      androidx.recyclerview.widget.RecyclerView attendeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.meetings_charts_recycler_view;
      androidx.recyclerview.widget.RecyclerView meetingsChartsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsChartsRecyclerView == null) {
        break missingId;
      }

      id = R.id.meetings_detail_recycler_view;
      androidx.recyclerview.widget.RecyclerView meetingsDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meetingsDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.month_count_text_view;
      android.widget.TextView monthCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthCountTextView == null) {
        break missingId;
      }

      id = R.id.month_meetings_count_text_view;
      android.widget.TextView monthMeetingsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthMeetingsCountTextView == null) {
        break missingId;
      }

      id = R.id.project_created_text_view;
      android.widget.TextView projectCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectCreatedTextView == null) {
        break missingId;
      }

      id = R.id.project_date_text_view;
      android.widget.TextView projectDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectDateTextView == null) {
        break missingId;
      }

      id = R.id.project_icon_image_view;
      android.widget.ImageView projectIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (projectIconImageView == null) {
        break missingId;
      }

      id = R.id.project_lead_name_text_view;
      android.widget.TextView projectLeadNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadNameTextView == null) {
        break missingId;
      }

      id = R.id.project_name_text_view;
      android.widget.TextView projectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTextView == null) {
        break missingId;
      }

      id = R.id.status_meetings_text_view;
      android.widget.TextView statusMeetingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusMeetingsTextView == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      android.widget.TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tasks_charts_recycler_view;
      androidx.recyclerview.widget.RecyclerView tasksChartsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksChartsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tasks_detail_recycler_view;
      androidx.recyclerview.widget.RecyclerView tasksDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksDetailRecyclerView == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root cast throws ClassCastException
      // if the tree's top view is not a ScrollView.
      return new ContentViewProjectBinding((android.widget.ScrollView) rootView, AllMeetings, AllTasks,
          Assignee, Divider, DividerThree, ProjectLead, allCountTextView, allMeetingsCountTextView,
          attendeesRecyclerView, meetingsChartsRecyclerView, meetingsDetailRecyclerView,
          monthCountTextView, monthMeetingsCountTextView, projectCreatedTextView,
          projectDateTextView, projectIconImageView, projectLeadNameTextView,
          projectNameTextView, statusMeetingsTextView, statusTextView, tasksChartsRecyclerView,
          tasksDetailRecyclerView);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name, for
        // example something ending in id/status_text_view, so the error names the view rather than
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is raised rather than returning null, so callers never receive a
        // partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
