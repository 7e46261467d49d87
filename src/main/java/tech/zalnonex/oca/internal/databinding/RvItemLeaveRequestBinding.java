/*
 * Collects seven required children of the rv_item_leave_request layout: accept and reject buttons,
 * a circular icon, and texts for name, dates, status and type. The inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent and pass the root to bind. bind
 * resolves the children one after another and constructs the binding only when all seven exist;
 * the first absent child stops it with a NullPointerException. The resulting object keeps these
 * references and exposes the root through getRoot.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemLeaveRequestBinding implements ViewBinding {
  /**
   * This is the root of the item, the same view handed to bind, which requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two Button fields share this class; accept and reject are told apart only by their ids,
   * leave_item_accept_button and leave_item_reject_button.
   */
  @NonNull
  public final Button leaveItemAcceptButton;

  @NonNull
  public final TextView leaveItemDatesTextView;

  @NonNull
  public final CircleImageView leaveItemIconImageView;

  @NonNull
  public final TextView leaveItemNameTextView;

  @NonNull
  public final Button leaveItemRejectButton;

  @NonNull
  public final TextView leaveItemStatusTextView;

  @NonNull
  public final TextView leaveItemTypeTextView;

  /**
   * The constructor is reached only from bind after every lookup returned non-null, so no field
   * needs a null check.
   */
  private RvItemLeaveRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leaveItemAcceptButton, @NonNull TextView leaveItemDatesTextView,
      @NonNull CircleImageView leaveItemIconImageView, @NonNull TextView leaveItemNameTextView,
      @NonNull Button leaveItemRejectButton, @NonNull TextView leaveItemStatusTextView,
      @NonNull TextView leaveItemTypeTextView) {
    this.rootView = rootView;
    this.leaveItemAcceptButton = leaveItemAcceptButton;
    this.leaveItemDatesTextView = leaveItemDatesTextView;
    this.leaveItemIconImageView = leaveItemIconImageView;
    this.leaveItemNameTextView = leaveItemNameTextView;
    this.leaveItemRejectButton = leaveItemRejectButton;
    this.leaveItemStatusTextView = leaveItemStatusTextView;
    this.leaveItemTypeTextView = leaveItemTypeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate makes the returned view the item itself, which bind requires; the
    // optional addView follows.
    View root = inflater.inflate(R.layout.rv_item_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemLeaveRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which error is reported: accept, dates, icon, name, reject, status,
    // type. If both status and type are missing, id is left at leave_item_status_text_view and
    // type is never looked up.
    missingId: {
      id = R.id.leave_item_accept_button;
      Button leaveItemAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveItemAcceptButton == null) {
        break missingId;
      }

      id = R.id.leave_item_dates_text_view;
      TextView leaveItemDatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveItemDatesTextView == null) {
        break missingId;
      }

      id = R.id.leave_item_icon_image_view;
      // The variable's type adds a cast, so a view under this id that is not a CircleImageView
      // throws ClassCastException rather than the missing-view error.
      CircleImageView leaveItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaveItemIconImageView == null) {
        break missingId;
      }

      id = R.id.leave_item_name_text_view;
      TextView leaveItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveItemNameTextView == null) {
        break missingId;
      }

      id = R.id.leave_item_reject_button;
      Button leaveItemRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveItemRejectButton == null) {
        break missingId;
      }

      id = R.id.leave_item_status_text_view;
      TextView leaveItemStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveItemStatusTextView == null) {
        break missingId;
      }

      id = R.id.leave_item_type_text_view;
      TextView leaveItemTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveItemTypeTextView == null) {
        break missingId;
      }

      return new RvItemLeaveRequestBinding((ConstraintLayout) rootView, leaveItemAcceptButton,
          leaveItemDatesTextView, leaveItemIconImageView, leaveItemNameTextView,
          leaveItemRejectButton, leaveItemStatusTextView, leaveItemTypeTextView);
    }
    // This line is reached only by a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
