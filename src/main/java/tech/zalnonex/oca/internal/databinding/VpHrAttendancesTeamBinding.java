/*
 * Holds direct references to the views of the vp_hr_attendances_team layout: a LinearLayout root
 * containing a LinearLayout, a RecyclerView, a TextView and a ShimmerFrameLayout. Both inflate
 * overloads end in bind, which looks up each child by id and either returns a binding with every
 * field set or throws before any instance exists.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class VpHrAttendancesTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedDayTextView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private VpHrAttendancesTeamBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedDayTextView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.selectedDayTextView = selectedDayTextView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpHrAttendancesTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrAttendancesTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below, so passing
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.vp_hr_attendances_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrAttendancesTeamBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming that view and skips the return; ids after it
    // are not checked.
    missingId: {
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

      id = R.id.selected_day_text_view;
      TextView selectedDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayTextView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new VpHrAttendancesTeamBinding((LinearLayout) rootView, parent, recyclerView,
          selectedDayTextView, shimmer);
    }
    // Example: with recycler_view absent, the message ends with its resource name, in the form
    // package:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
