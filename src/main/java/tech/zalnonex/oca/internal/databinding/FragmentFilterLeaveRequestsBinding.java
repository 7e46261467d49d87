/*
 * Binds the leave request filter layout, whose root is a ScrollView containing department and
 * leave type RecyclerViews, a bottom toolbar, a label, an arrow button and several plain views.
 * inflate builds it from R.layout.fragment_filter_leave_requests and calls bind. Bind resolves
 * nine children by id in a fixed order and returns a binding only when all are found; otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class FragmentFilterLeaveRequestsBinding implements ViewBinding {
  /**
   * The ScrollView given to bind, exposed through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton arrowDown;

  @NonNull
  public final Toolbar bottomFilterToolbar;

  @NonNull
  public final RecyclerView departmentsRecyclerView;

  @NonNull
  public final TextView departmentsTextView;

  @NonNull
  public final RecyclerView leaveTypesRecyclerView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView toolbarLabel;

  @NonNull
  public final View view244;

  @NonNull
  public final View view4;

  /**
   * Only bind constructs this, after each of the nine lookups has returned a view.
   */
  private FragmentFilterLeaveRequestsBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton arrowDown, @NonNull Toolbar bottomFilterToolbar,
      @NonNull RecyclerView departmentsRecyclerView, @NonNull TextView departmentsTextView,
      @NonNull RecyclerView leaveTypesRecyclerView, @NonNull TextView textView6,
      @NonNull TextView toolbarLabel, @NonNull View view244, @NonNull View view4) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.bottomFilterToolbar = bottomFilterToolbar;
    this.departmentsRecyclerView = departmentsRecyclerView;
    this.departmentsTextView = departmentsTextView;
    this.leaveTypesRecyclerView = leaveTypesRecyclerView;
    this.textView6 = textView6;
    this.toolbarLabel = toolbarLabel;
    this.view244 = view244;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterLeaveRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout's own root even when parent is given;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_filter_leave_requests, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterLeaveRequestsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.arrow_down;
      // findChildViewById looks only below rootView, so an id carried by the ScrollView itself
      // would not count as found.
      ImageButton arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.bottom_filter_toolbar;
      Toolbar bottomFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilterToolbar == null) {
        break missingId;
      }

      id = R.id.departments_recycler_view;
      RecyclerView departmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (departmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.departments_text_view;
      TextView departmentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentsTextView == null) {
        break missingId;
      }

      id = R.id.leave_types_recycler_view;
      RecyclerView leaveTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.toolbar_label;
      TextView toolbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabel == null) {
        break missingId;
      }

      id = R.id.view244;
      View view244 = ViewBindings.findChildViewById(rootView, id);
      if (view244 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the view passed in is not a ScrollView.
      return new FragmentFilterLeaveRequestsBinding((ScrollView) rootView, arrowDown,
          bottomFilterToolbar, departmentsRecyclerView, departmentsTextView, leaveTypesRecyclerView,
          textView6, toolbarLabel, view244, view4);
    }
    // Example: if view244 is absent, the first seven lookups pass, id is R.id.view244, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
