/*
 * Wraps an inflated vp_fragment_all_leave_requests layout with a ConstraintLayout root. The
 * binding exposes a RecyclerView and an ImageView. Both inflate overloads pass the inflated root
 * to bind, which requires both children and otherwise throws with the first missing id's resource
 * name.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

/**
 * This class contains the initialization, inflation and binding
 * of the layout's views
 */
public final class VpFragmentAllLeaveRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required RecyclerView; bind fails if leave_req_recycler_view is absent or is not a
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView leaveReqRecyclerView;

  /**
   * Required ImageView, looked up under leaves_empty_list; its visibility is left to callers.
   */
  @NonNull
  public final ImageView leavesEmptyList;

  private VpFragmentAllLeaveRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leaveReqRecyclerView, @NonNull ImageView leavesEmptyList) {
    this.rootView = rootView;
    this.leaveReqRecyclerView = leaveReqRecyclerView;
    this.leavesEmptyList = leavesEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpFragmentAllLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpFragmentAllLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the method gets back the layout root, not the parent;
    // attachment is handled separately below.
    View root = inflater.inflate(R.layout.vp_fragment_all_leave_requests, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpFragmentAllLeaveRequestsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The RecyclerView is looked up first, so if both views are missing, the error names
    // leave_req_recycler_view.
    missingId: {
      id = R.id.leave_req_recycler_view;
      RecyclerView leaveReqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaveReqRecyclerView == null) {
        break missingId;
      }

      id = R.id.leaves_empty_list;
      // The lookup result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException.
      ImageView leavesEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (leavesEmptyList == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root happens only here, after both children are confirmed
      // present.
      return new VpFragmentAllLeaveRequestsBinding((ConstraintLayout) rootView, leaveReqRecyclerView,
          leavesEmptyList);
    }
    // The numeric id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
