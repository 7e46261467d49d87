/*
 * Wraps the shimmer_leave_requests layout and exposes twenty child views, five typed as
 * CircleImageView and the rest as plain View. bind looks up every child in a fixed order, stops at
 * the first one that is absent, and throws a NullPointerException naming that ID. inflate passes
 * the inflated tree to bind. Several field names differ from the resource IDs they hold, so the ID
 * used in bind decides which view a field refers to.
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

public final class ShimmerLeaveRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so callers must cast before using TextView methods on it.
   */
  @NonNull
  public final View leaveRequestStatusTextView;

  /**
   * Holds the view with ID view_, not the one with ID view; that one is in view6.
   */
  @NonNull
  public final CircleImageView view;

  @NonNull
  public final CircleImageView view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view21;

  /**
   * Holds the view with ID view_2, not view22; that one is in view221.
   */
  @NonNull
  public final CircleImageView view22;

  /**
   * Holds the view with ID view22.
   */
  @NonNull
  public final View view221;

  /**
   * Holds the view with ID view2; view2 itself holds view2_.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view3;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  /**
   * Holds the view with ID view3; view3 itself holds view3_.
   */
  @NonNull
  public final View view33;

  @NonNull
  public final View view4;

  @NonNull
  public final View view41;

  @NonNull
  public final View view42;

  /**
   * Holds the view with ID view4; view4 itself holds view4_.
   */
  @NonNull
  public final View view43;

  @NonNull
  public final View view5;

  @NonNull
  public final View view51;

  @NonNull
  public final View view522;

  /**
   * Holds the view with ID view, not one with ID view6.
   */
  @NonNull
  public final CircleImageView view6;

  private ShimmerLeaveRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull View leaveRequestStatusTextView, @NonNull CircleImageView view,
      @NonNull CircleImageView view1, @NonNull View view2, @NonNull View view21,
      @NonNull CircleImageView view22, @NonNull View view221, @NonNull View view23,
      @NonNull View view3, @NonNull View view31, @NonNull View view32, @NonNull View view33,
      @NonNull View view4, @NonNull View view41, @NonNull View view42, @NonNull View view43,
      @NonNull View view5, @NonNull View view51, @NonNull View view522,
      @NonNull CircleImageView view6) {
    this.rootView = rootView;
    this.leaveRequestStatusTextView = leaveRequestStatusTextView;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view221 = view221;
    this.view23 = view23;
    this.view3 = view3;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view4 = view4;
    this.view41 = view41;
    this.view42 = view42;
    this.view43 = view43;
    this.view5 = view5;
    this.view51 = view51;
    this.view522 = view522;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView below decides on attachment; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_leave_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLeaveRequestsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the ID that was not found, and
    // later lookups are skipped.
    missingId: {
      id = R.id.leave_request_status_text_view;
      View leaveRequestStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestStatusTextView == null) {
        break missingId;
      }

      // Typed lookup: a view with this ID that is not a CircleImageView throws ClassCastException
      // instead of breaking out.
      id = R.id.view_;
      CircleImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_1;
      CircleImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2_;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view_2;
      CircleImageView view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      // Assigned to view221, while view22 above holds view_2; the field names do not follow the ID
      // suffixes.
      id = R.id.view22;
      View view221 = ViewBindings.findChildViewById(rootView, id);
      if (view221 == null) {
        break missingId;
      }

      // The ID view2 fills field view23; the same shift maps view3 to view33 and view4 to view43
      // below.
      id = R.id.view2;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view3_;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view4_;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view41;
      View view41 = ViewBindings.findChildViewById(rootView, id);
      if (view41 == null) {
        break missingId;
      }

      id = R.id.view42;
      View view42 = ViewBindings.findChildViewById(rootView, id);
      if (view42 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view43 = ViewBindings.findChildViewById(rootView, id);
      if (view43 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view51;
      View view51 = ViewBindings.findChildViewById(rootView, id);
      if (view51 == null) {
        break missingId;
      }

      id = R.id.view522;
      View view522 = ViewBindings.findChildViewById(rootView, id);
      if (view522 == null) {
        break missingId;
      }

      // The last lookup uses the ID view and stores it in view6; a layout missing only this view
      // still fails the whole bind.
      id = R.id.view;
      CircleImageView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since most parameters
      // share the type View and a swap would still compile.
      return new ShimmerLeaveRequestsBinding((LinearLayout) rootView, leaveRequestStatusTextView,
          view, view1, view2, view21, view22, view221, view23, view3, view31, view32, view33, view4,
          view41, view42, view43, view5, view51, view522, view6);
    }
    // Runs only after a break; for example, if every view but view51 is found, id is R.id.view51
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
