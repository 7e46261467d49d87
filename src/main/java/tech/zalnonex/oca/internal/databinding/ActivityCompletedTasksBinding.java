/*
 * Binds the completed-tasks layout. inflate creates the tree from
 * R.layout.activity_completed_tasks, then bind resolves five child views by ID. It returns a
 * holder whose fields are all non-null, or throws naming the first missing ID. The root is a
 * CoordinatorLayout, returned by getRoot.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import tech.zalnonex.oca.internal.R;

public final class ActivityCompletedTasksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from ID _tasks; the field name differs from the ID name, so a search by one won't find
   * the other.
   */
  @NonNull
  public final TextView Tasks;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * TabLayout and ViewPager are bound as separate fields; nothing here links the two.
   */
  @NonNull
  public final TabLayout tasksTabs;

  @NonNull
  public final ViewPager tasksViewPager;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  /**
   * Private; only bind constructs instances, after all five lookups succeed.
   */
  private ActivityCompletedTasksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView Tasks, @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tasksTabs,
      @NonNull ViewPager tasksViewPager, @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.Tasks = Tasks;
    this.appBarLayout = appBarLayout;
    this.tasksTabs = tasksTabs;
    this.tasksViewPager = tasksViewPager;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletedTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletedTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_completed_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletedTasksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first check is _tasks: if it is missing, the block breaks at once and the message
      // names _tasks.
      id = R.id._tasks;
      TextView Tasks = ViewBindings.findChildViewById(rootView, id);
      if (Tasks == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tasks_tabs;
      TabLayout tasksTabs = ViewBindings.findChildViewById(rootView, id);
      if (tasksTabs == null) {
        break missingId;
      }

      id = R.id.tasks_view_pager;
      ViewPager tasksViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tasksViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new ActivityCompletedTasksBinding((CoordinatorLayout) rootView, Tasks, appBarLayout,
          tasksTabs, tasksViewPager, toolbarReturnImageButton);
    }
    // The resource name, not the numeric ID, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
