/*
 * Wraps the shimmer_dashboard_attendances layout and its one required TextView. inflate builds the
 * view tree and passes it to bind. bind looks up selected_day_text_view under the root and throws
 * a NullPointerException naming that ID if it is absent.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ShimmerDashboardAttendancesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectedDayTextView;

  private ShimmerDashboardAttendancesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectedDayTextView) {
    this.rootView = rootView;
    this.selectedDayTextView = selectedDayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDashboardAttendancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerDashboardAttendancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView below decides on attachment; a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.shimmer_dashboard_attendances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDashboardAttendancesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the lookup, and breaking out of it leaves id set to the ID that was
    // not found, for the message after the block.
    missingId: {
      id = R.id.selected_day_text_view;
      TextView selectedDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayTextView == null) {
        break missingId;
      }

      // Only reached when the child exists; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShimmerDashboardAttendancesBinding((LinearLayout) rootView, selectedDayTextView);
    }
    // Runs only after a break, so id is the missing view's ID and getResourceName turns it into
    // the readable resource name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
