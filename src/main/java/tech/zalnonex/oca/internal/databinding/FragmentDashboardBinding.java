/*
 * Gives typed, non-null access to the views of the fragment_dashboard layout. A caller gets an
 * instance in one of two ways: from an inflate overload, which inflates the layout and passes its
 * root to bind, or by calling bind on a view tree that is already inflated. bind looks up each
 * required descendant by resource ID in a fixed order and stops at the first one it cannot find,
 * throwing an exception. Because of this, a returned binding has every field filled. The root must
 * be a SwipeRefreshLayout, and the same object is kept both as the private root and as the public
 * swipeRefresh field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field refers to a
 * view inside the tree returned by getRoot, and none of them is null once bind has returned.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It stays private and is reached through getRoot, which meets the
   * ViewBinding contract.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView NewsTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView directorMessageRecyclerView;

  @NonNull
  public final LinearLayout emptyTask;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView leaveTextView;

  @NonNull
  public final LinearLayout leavesLayout;

  @NonNull
  public final RecyclerView leavesRecyclerView;

  @NonNull
  public final RecyclerView meetingRecyclerView;

  @NonNull
  public final LinearLayout meetingsLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout postNewMessageConstraintLayout;

  @NonNull
  public final TextView seeAllDirectorsMessageTextView;

  @NonNull
  public final TextView seeAllLeavesTextView;

  @NonNull
  public final TextView seeAllMeetingsTextView;

  @NonNull
  public final TextView seeAllTardinessTextView;

  @NonNull
  public final TextView seeAllTasksTextView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it among
   * its children.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tardinessLayout;

  @NonNull
  public final TextView tardinessPulseTextView;

  @NonNull
  public final RecyclerView tardinessRecyclerView;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  /**
   * Only assigns fields, since bind has already found and null-checked every argument. The
   * argument order must match the call in bind exactly: many parameters share a type (TextView,
   * RecyclerView, LinearLayout), so swapping two of them would still compile but would wire a
   * field to the wrong view.
   */
  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView NewsTextView, @NonNull TextView dateTextView,
      @NonNull RecyclerView directorMessageRecyclerView, @NonNull LinearLayout emptyTask,
      @NonNull ImageView imageView8, @NonNull TextView leaveTextView,
      @NonNull LinearLayout leavesLayout, @NonNull RecyclerView leavesRecyclerView,
      @NonNull RecyclerView meetingRecyclerView, @NonNull LinearLayout meetingsLayout,
      @NonNull ConstraintLayout parent, @NonNull ConstraintLayout postNewMessageConstraintLayout,
      @NonNull TextView seeAllDirectorsMessageTextView, @NonNull TextView seeAllLeavesTextView,
      @NonNull TextView seeAllMeetingsTextView, @NonNull TextView seeAllTardinessTextView,
      @NonNull TextView seeAllTasksTextView, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout tardinessLayout,
      @NonNull TextView tardinessPulseTextView, @NonNull RecyclerView tardinessRecyclerView,
      @NonNull LinearLayout taskLayout, @NonNull RecyclerView taskRecyclerView,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView17,
      @NonNull View view14, @NonNull View view15) {
    this.rootView = rootView;
    this.NewsTextView = NewsTextView;
    this.dateTextView = dateTextView;
    this.directorMessageRecyclerView = directorMessageRecyclerView;
    this.emptyTask = emptyTask;
    this.imageView8 = imageView8;
    this.leaveTextView = leaveTextView;
    this.leavesLayout = leavesLayout;
    this.leavesRecyclerView = leavesRecyclerView;
    this.meetingRecyclerView = meetingRecyclerView;
    this.meetingsLayout = meetingsLayout;
    this.parent = parent;
    this.postNewMessageConstraintLayout = postNewMessageConstraintLayout;
    this.seeAllDirectorsMessageTextView = seeAllDirectorsMessageTextView;
    this.seeAllLeavesTextView = seeAllLeavesTextView;
    this.seeAllMeetingsTextView = seeAllMeetingsTextView;
    this.seeAllTardinessTextView = seeAllTardinessTextView;
    this.seeAllTasksTextView = seeAllTasksTextView;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.tardinessLayout = tardinessLayout;
    this.tardinessPulseTextView = tardinessPulseTextView;
    this.tardinessRecyclerView = tardinessRecyclerView;
    this.taskLayout = taskLayout;
    this.taskRecyclerView = taskRecyclerView;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView17 = textView17;
    this.view14 = view14;
    this.view15 = view15;
  }

  /**
   * Returns the very view that bind received, typed as the layout's root class so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so it ignores the root's
   * own layout attributes. The caller then has to give the root layout params when adding it to a
   * container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The inflater then uses
    // parent only to build the root's layout params and returns the layout's own root rather than
    // parent, which is the view bind needs. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // addView is called on parent, so passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a SwipeRefreshLayout and which holds every ID below, for
   * example a view a fragment has already inflated. Each lookup searches only the root's
   * descendants, never the root itself.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup leave through a single break, with id still
    // holding the ID that was not found. A full pass returns from inside the block, so the code
    // after it runs only when a lookup fails.
    missingId: {
      // id is assigned before each search so the error below can name the view that failed. Only
      // the first missing view in this order is reported, even if later ones are missing too.
      id = R.id._news_text_view;
      TextView NewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (NewsTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.director_message_recycler_view;
      RecyclerView directorMessageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directorMessageRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_task;
      LinearLayout emptyTask = ViewBindings.findChildViewById(rootView, id);
      if (emptyTask == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.leave_text_view;
      TextView leaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTextView == null) {
        break missingId;
      }

      id = R.id.leaves_layout;
      LinearLayout leavesLayout = ViewBindings.findChildViewById(rootView, id);
      if (leavesLayout == null) {
        break missingId;
      }

      id = R.id.leaves_recycler_view;
      RecyclerView leavesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leavesRecyclerView == null) {
        break missingId;
      }

      id = R.id.meeting_recycler_view;
      RecyclerView meetingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (meetingRecyclerView == null) {
        break missingId;
      }

      id = R.id.meetings_layout;
      LinearLayout meetingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingsLayout == null) {
        break missingId;
      }

      id = R.id.parent;
      // This local parent is a ConstraintLayout found inside the tree. It is unrelated to the
      // parent ViewGroup argument of inflate.
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.post_new_message_constraint_layout;
      ConstraintLayout postNewMessageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (postNewMessageConstraintLayout == null) {
        break missingId;
      }

      id = R.id.see_all_directors_message_text_view;
      TextView seeAllDirectorsMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllDirectorsMessageTextView == null) {
        break missingId;
      }

      id = R.id.see_all_leaves_text_view;
      TextView seeAllLeavesTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllLeavesTextView == null) {
        break missingId;
      }

      id = R.id.see_all_meetings_text_view;
      TextView seeAllMeetingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllMeetingsTextView == null) {
        break missingId;
      }

      id = R.id.see_all_tardiness_text_view;
      TextView seeAllTardinessTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTardinessTextView == null) {
        break missingId;
      }

      id = R.id.see_all_tasks_text_view;
      TextView seeAllTasksTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTasksTextView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root gets no lookup of its own because findChildViewById searches only children. A
      // root of any other type throws ClassCastException here, and only after the eighteen lookups
      // above it have succeeded; the lookups after it never run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tardiness_layout;
      LinearLayout tardinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (tardinessLayout == null) {
        break missingId;
      }

      id = R.id.tardiness_pulse_text_view;
      TextView tardinessPulseTextView = ViewBindings.findChildViewById(rootView, id);
      if (tardinessPulseTextView == null) {
        break missingId;
      }

      id = R.id.tardiness_recycler_view;
      RecyclerView tardinessRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tardinessRecyclerView == null) {
        break missingId;
      }

      id = R.id.task_layout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.task_recycler_view;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and swipeRefresh hold the same
      // reference. Argument order follows the constructor's parameter list one for one.
      return new FragmentDashboardBinding((SwipeRefreshLayout) rootView, NewsTextView, dateTextView,
          directorMessageRecyclerView, emptyTask, imageView8, leaveTextView, leavesLayout,
          leavesRecyclerView, meetingRecyclerView, meetingsLayout, parent,
          postNewMessageConstraintLayout, seeAllDirectorsMessageTextView, seeAllLeavesTextView,
          seeAllMeetingsTextView, seeAllTardinessTextView, seeAllTasksTextView, shimmer,
          swipeRefresh, tardinessLayout, tardinessPulseTextView, tardinessRecyclerView, taskLayout,
          taskRecyclerView, textView13, textView14, textView17, view14, view15);
    }
    // getResourceName turns the numeric ID into its full name: package, type and entry. If the
    // shimmer lookup failed, for example, the text ends in id/shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding. It means the tree given to bind lacks
    // one of the IDs listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
