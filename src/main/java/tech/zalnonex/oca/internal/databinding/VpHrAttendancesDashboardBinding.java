/*
 * Wraps an inflated vp_hr_attendances_dashboard layout with a ConstraintLayout root. The binding
 * holds an ImageView, a RecyclerView, a TextView and a ShimmerFrameLayout. inflate produces the
 * view and optionally attaches it, then calls bind. bind finds the four children in order and
 * either returns the binding or throws with the first missing id's name.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

/**
 * This class contains the initialization, inflation and binding
 * of the layout's views
 */
public final class VpHrAttendancesDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required ImageView looked up under empty_image_view; bind rejects a view of another class
   * under that id with ClassCastException.
   */
  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * TextView under selected_day_text_view, held as TextView so callers can set its text without
   * casting.
   */
  @NonNull
  public final TextView selectedDayTextView;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library, found under the id shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private VpHrAttendancesDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectedDayTextView, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.recyclerView = recyclerView;
    this.selectedDayTextView = selectedDayTextView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpHrAttendancesDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrAttendancesDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.vp_hr_attendances_dashboard, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrAttendancesDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups stop at the first absent view, with id still holding its id. For example, if
    // empty_image_view and recycler_view exist but selected_day_text_view does not, the message
    // names selected_day_text_view and shimmer is never checked.
    missingId: {
      id = R.id.empty_image_view;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_day_text_view;
      TextView selectedDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayTextView == null) {
        break missingId;
      }

      // The id constant and the field share the name shimmer, but the ShimmerFrameLayout type
      // comes only from this typed assignment.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root is cast to ConstraintLayout at this
      // point.
      return new VpHrAttendancesDashboardBinding((ConstraintLayout) rootView, emptyImageView,
          recyclerView, selectedDayTextView, shimmer);
    }
    // The numeric id is converted to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
