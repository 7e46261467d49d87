/*
 * Resolves a leave type text and a ticker image from the rv_item_leave_request_type layout under a
 * ConstraintLayout root. inflate creates the layout, optionally adds it to a parent and ends in
 * bind. bind resolves both children and either builds the binding or throws, naming the child that
 * is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemLeaveRequestTypeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root that is not a ConstraintLayout throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leaveTypeTextView;

  @NonNull
  public final ImageView leaveTypeTickerImageView;

  /**
   * Only bind calls this constructor, and only after both lookups succeeded.
   */
  private RvItemLeaveRequestTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leaveTypeTextView, @NonNull ImageView leaveTypeTickerImageView) {
    this.rootView = rootView;
    this.leaveTypeTextView = leaveTypeTextView;
    this.leaveTypeTickerImageView = leaveTypeTickerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLeaveRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemLeaveRequestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item view; attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.rv_item_leave_request_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemLeaveRequestTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The text is checked first; if it is absent, the image lookup is skipped and the error names
    // leave_type_text_view even when the image is missing too.
    missingId: {
      id = R.id.leave_type_text_view;
      TextView leaveTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTextView == null) {
        break missingId;
      }

      id = R.id.leave_type_ticker_image_view;
      ImageView leaveTypeTickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeTickerImageView == null) {
        break missingId;
      }

      return new RvItemLeaveRequestTypeBinding((ConstraintLayout) rootView, leaveTypeTextView,
          leaveTypeTickerImageView);
    }
    // getResourceName converts the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
