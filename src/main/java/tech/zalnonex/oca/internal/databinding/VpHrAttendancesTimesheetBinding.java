/*
 * Holds direct references to the seven required child views of the vp_hr_attendances_timesheet
 * layout, which sit under a ConstraintLayout root. Callers either use inflate, which builds the
 * view tree from the layout and hands it to bind, or call bind directly on a tree they already
 * have. bind resolves the children in a fixed order and fails on the first one it cannot find, so
 * a returned binding has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class VpHrAttendancesTimesheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countActualTimeTextView;

  @NonNull
  public final TextView countEstimatedTimeTextView;

  @NonNull
  public final TextView countIdleTimeTextView;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private VpHrAttendancesTimesheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countActualTimeTextView, @NonNull TextView countEstimatedTimeTextView,
      @NonNull TextView countIdleTimeTextView, @NonNull TextView monthTextView,
      @NonNull LinearLayout parent, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.countActualTimeTextView = countActualTimeTextView;
    this.countEstimatedTimeTextView = countEstimatedTimeTextView;
    this.countIdleTimeTextView = countIdleTimeTextView;
    this.monthTextView = monthTextView;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpHrAttendancesTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that passes no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrAttendancesTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added with addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vp_hr_attendances_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrAttendancesTimesheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the constructor call to the throw
    // below, with id naming that view.
    missingId: {
      id = R.id.count_actual_time_text_view;
      TextView countActualTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countActualTimeTextView == null) {
        break missingId;
      }

      id = R.id.count_estimated_time_text_view;
      TextView countEstimatedTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countEstimatedTimeTextView == null) {
        break missingId;
      }

      id = R.id.count_idle_time_text_view;
      TextView countIdleTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (countIdleTimeTextView == null) {
        break missingId;
      }

      id = R.id.month_text_view;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // The attendances team binding looks up this same id, but each lookup searches only under
      // its own rootView.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new VpHrAttendancesTimesheetBinding((ConstraintLayout) rootView,
          countActualTimeTextView, countEstimatedTimeTextView, countIdleTimeTextView,
          monthTextView, parent, recyclerView, shimmer);
    }
    // getResourceName turns the int id into a readable package:id/name string; for example, a
    // missing month_text_view yields a message ending in id/month_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
