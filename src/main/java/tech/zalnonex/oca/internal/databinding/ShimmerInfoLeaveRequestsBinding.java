/*
 * Wraps the shimmer_info_leave_requests layout and exposes a CircleImageView and two plain Views.
 * bind looks up icon, view11 and view12 in that order, stops at the first one that is absent, and
 * throws a NullPointerException naming it. inflate passes the inflated tree to bind.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class ShimmerInfoLeaveRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  private ShimmerInfoLeaveRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView icon, @NonNull View view11, @NonNull View view12) {
    this.rootView = rootView;
    this.icon = icon;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerInfoLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerInfoLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView below decides on attachment; a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.shimmer_info_leave_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerInfoLeaveRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID it searched for, which the message
    // after the block then reports.
    missingId: {
      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Only reached once icon was found; if both icon and view11 were absent, only icon would be
      // reported.
      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new ShimmerInfoLeaveRequestsBinding((LinearLayout) rootView, icon, view11, view12);
    }
    // Runs only after a break, so id is the first missing ID in lookup order and getResourceName
    // gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
