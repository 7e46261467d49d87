/*
 * Gives typed access to the children of the rv_item_available_leaves layout: a TableLayout, four
 * text views for a leave type's name, total, used and available values, and one plain View.
 * Inflating with either overload leads to bind, which looks up all six children by ID in
 * declaration order. A single missing child makes bind throw a NullPointerException naming it, so
 * no instance with a null field is ever built. The root is held as a ConstraintLayout and returned
 * by getRoot.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemAvailableLeavesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableLayout linearLayout7;

  @NonNull
  public final TextView rvLeaveTypeAvailable;

  @NonNull
  public final TextView rvLeaveTypeName;

  @NonNull
  public final TextView rvLeaveTypeTotal;

  @NonNull
  public final TextView rvLeaveTypeUsed;

  /**
   * Typed only as View, so callers get just the base View methods on it without a cast.
   */
  @NonNull
  public final View view4;

  private RvItemAvailableLeavesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout linearLayout7, @NonNull TextView rvLeaveTypeAvailable,
      @NonNull TextView rvLeaveTypeName, @NonNull TextView rvLeaveTypeTotal,
      @NonNull TextView rvLeaveTypeUsed, @NonNull View view4) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
    this.rvLeaveTypeAvailable = rvLeaveTypeAvailable;
    this.rvLeaveTypeName = rvLeaveTypeName;
    this.rvLeaveTypeTotal = rvLeaveTypeTotal;
    this.rvLeaveTypeUsed = rvLeaveTypeUsed;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAvailableLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's layout_* attributes are therefore
    // not applied, and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAvailableLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching is requested, so that the inflater returns the layout's
    // own root, which is the view bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.rv_item_available_leaves, parent, false);
    if (attachToParent) {
      // Adding the root happens only after inflation and before binding. A true flag with a null
      // parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAvailableLeavesBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share one exit: a break leaves id set to the ID that was not found. For
    // example, if the name, total and used views exist but rv_leave_type_used is the first one
    // absent, the lookups of view4 never run and the error names rv_leave_type_used.
    missingId: {
      id = R.id.linearLayout7;
      TableLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.rv_leave_type_available;
      TextView rvLeaveTypeAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveTypeAvailable == null) {
        break missingId;
      }

      id = R.id.rv_leave_type_name;
      TextView rvLeaveTypeName = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveTypeName == null) {
        break missingId;
      }

      id = R.id.rv_leave_type_total;
      TextView rvLeaveTypeTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveTypeTotal == null) {
        break missingId;
      }

      id = R.id.rv_leave_type_used;
      TextView rvLeaveTypeUsed = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaveTypeUsed == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all six children are found. The root must actually be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new RvItemAvailableLeavesBinding((ConstraintLayout) rootView, linearLayout7,
          rvLeaveTypeAvailable, rvLeaveTypeName, rvLeaveTypeTotal, rvLeaveTypeUsed, view4);
    }
    // Converts the failing numeric ID into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
