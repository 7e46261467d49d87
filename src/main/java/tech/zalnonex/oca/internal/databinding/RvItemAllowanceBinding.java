/*
 * Gives typed access to the four text views of the rv_item_allowance layout under a
 * ConstraintLayout root. Both inflate overloads create a detached tree and end in bind. bind looks
 * the views up by id in declaration order and hands them to the private constructor, so any
 * returned binding holds all four views.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemAllowanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowanceAssignedTo;

  @NonNull
  public final TextView allowanceCategoryName;

  @NonNull
  public final TextView allowanceMarkModelText;

  @NonNull
  public final TextView allowanceSerialNumber;

  private RvItemAllowanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowanceAssignedTo, @NonNull TextView allowanceCategoryName,
      @NonNull TextView allowanceMarkModelText, @NonNull TextView allowanceSerialNumber) {
    this.rootView = rootView;
    this.allowanceAssignedTo = allowanceAssignedTo;
    this.allowanceCategoryName = allowanceCategoryName;
    this.allowanceMarkModelText = allowanceMarkModelText;
    this.allowanceSerialNumber = allowanceSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root receives layout params for that parent but is
   * not added; with true it is added by addView, which needs a non-null parent.
   */
  @NonNull
  public static RvItemAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_allowance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAllowanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that a break leaves it naming the missing view. If both
    // allowance_assigned_to and allowance_serial_number are absent, allowance_assigned_to is
    // reported because it is checked first.
    missingId: {
      id = R.id.allowance_assigned_to;
      TextView allowanceAssignedTo = ViewBindings.findChildViewById(rootView, id);
      if (allowanceAssignedTo == null) {
        break missingId;
      }

      id = R.id.allowance_category_name;
      TextView allowanceCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (allowanceCategoryName == null) {
        break missingId;
      }

      id = R.id.allowance_mark_model_text;
      TextView allowanceMarkModelText = ViewBindings.findChildViewById(rootView, id);
      if (allowanceMarkModelText == null) {
        break missingId;
      }

      id = R.id.allowance_serial_number;
      TextView allowanceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (allowanceSerialNumber == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and, unlike the lookups, is not checked;
      // another root type throws ClassCastException after all four views were found.
      return new RvItemAllowanceBinding((ConstraintLayout) rootView, allowanceAssignedTo,
          allowanceCategoryName, allowanceMarkModelText, allowanceSerialNumber);
    }
    // Only reached through a break; the message ends with the resource name of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
