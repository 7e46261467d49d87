/*
 * Binds the item_dashboard_tasks layout, rooted in a ConstraintLayout, to final fields for its
 * nested LinearLayouts and four text views. The inflate overloads inflate the layout and pass the
 * root to bind, which can also be called on an already inflated view. bind casts the root and
 * checks eight children by id, in declaration order. It constructs the holder only when all eight
 * are present; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ItemDashboardTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind uses the cast root rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * linear1, linearLayout4 and linearLayout5 are required like the text views: if any of them is
   * missing from the layout, bind throws.
   */
  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titlePriority;

  @NonNull
  public final LinearLayout titlePriorityLinear;

  @NonNull
  public final TextView titleStatus;

  @NonNull
  public final TextView titleTaskName;

  /**
   * Private, so a binding cannot be built with unchecked or null views.
   */
  private ItemDashboardTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull TextView titleDate, @NonNull TextView titlePriority,
      @NonNull LinearLayout titlePriorityLinear, @NonNull TextView titleStatus,
      @NonNull TextView titleTaskName) {
    this.rootView = rootView;
    this.card = card;
    this.linear1 = linear1;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.titleDate = titleDate;
    this.titlePriority = titlePriority;
    this.titlePriorityLinear = titlePriorityLinear;
    this.titleStatus = titleStatus;
    this.titleTaskName = titleTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_dashboard_tasks, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTasksBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any lookup.
      ConstraintLayout card = (ConstraintLayout) rootView;

      // The first missing child in this sequence is the one reported. For example, if
      // title_priority_linear and title_status are both missing, the break at
      // title_priority_linear leaves id there, so only that name appears in the message.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.title_date;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.title_priority;
      TextView titlePriority = ViewBindings.findChildViewById(rootView, id);
      if (titlePriority == null) {
        break missingId;
      }

      id = R.id.title_priority_linear;
      LinearLayout titlePriorityLinear = ViewBindings.findChildViewById(rootView, id);
      if (titlePriorityLinear == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.title_task_name;
      TextView titleTaskName = ViewBindings.findChildViewById(rootView, id);
      if (titleTaskName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ItemDashboardTasksBinding((ConstraintLayout) rootView, card, linear1, linearLayout4,
          linearLayout5, titleDate, titlePriority, titlePriorityLinear, titleStatus, titleTaskName);
    }
    // id is the last value assigned, which is the failing child's id; getResourceName renders it
    // as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
