/*
 * Holds typed references to the views of R.layout.activity_info_leave_request and builds them in
 * one of two ways. inflate creates the layout tree and hands its root to bind, while bind takes an
 * already inflated root and looks up each child by resource id. bind checks all 36 required ids in
 * a fixed order and stops at the first absent one, so an instance only exists when every lookup
 * succeeded. The root itself is kept private and is reachable only through getRoot.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class ActivityInfoLeaveRequestBinding implements ViewBinding {
  /**
   * The inflated root, kept private so callers reach it only through getRoot. bind casts the view
   * it was given to ConstraintLayout and stores it here, so this is the same object that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Toolbar infoLeaveRequestToolbar;

  @NonNull
  public final Button leaveInfoApprove;

  @NonNull
  public final ConstraintLayout leaveInfoConstraint;

  /**
   * CircleImageView is an ImageView subclass from a third-party library. bind looks it up like any
   * other child, and only the declared type differs.
   */
  @NonNull
  public final CircleImageView leaveInfoCreatorAvatar;

  @NonNull
  public final TextView leaveInfoCreatorDate;

  @NonNull
  public final TextView leaveInfoCreatorName;

  @NonNull
  public final TextView leaveInfoDates;

  @NonNull
  public final TextView leaveInfoDescription;

  /**
   * The director, HR and manager groups each have a ConstraintLayout container, a label, a status
   * TextView and a status ImageView. All twelve views are required, so removing any of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout leaveInfoDirectorConstraint;

  @NonNull
  public final TextView leaveInfoDirectorLabel;

  @NonNull
  public final TextView leaveInfoDirectorStatus;

  @NonNull
  public final ImageView leaveInfoDirectorStatusIcon;

  @NonNull
  public final ConstraintLayout leaveInfoHrConstraint;

  @NonNull
  public final TextView leaveInfoHrLabel;

  @NonNull
  public final TextView leaveInfoHrStatus;

  @NonNull
  public final ImageView leaveInfoHrStatusIcon;

  @NonNull
  public final ConstraintLayout leaveInfoManagerConstraint;

  @NonNull
  public final TextView leaveInfoManagerLabel;

  @NonNull
  public final TextView leaveInfoManagerStatus;

  @NonNull
  public final ImageView leaveInfoManagerStatusIcon;

  /**
   * Paired with leaveInfoApprove. Both buttons are required ids in bind, regardless of how they
   * are later shown.
   */
  @NonNull
  public final Button leaveInfoReject;

  @NonNull
  public final TextView leaveInfoStatusTextView;

  @NonNull
  public final TextView leaveInfoType;

  @NonNull
  public final ScrollView leaveRequestDetailScrollView;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * notFoundImageView and notFoundLinearLayout are bound alongside the scroll view and shimmer.
   * bind never sets visibility, so which of these appears is left entirely to the code using the
   * binding.
   */
  @NonNull
  public final ImageView notFoundImageView;

  @NonNull
  public final LinearLayout notFoundLinearLayout;

  /**
   * ShimmerFrameLayout comes from a third-party shimmer-effect library. Like the other views it is
   * only bound here, and starting or stopping its animation is up to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Button showButton;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  /**
   * The download button and its progress bar are separate required views. The binding holds both
   * but does not coordinate their visibility.
   */
  @NonNull
  public final ImageButton toolbarDownloadImageButton;

  @NonNull
  public final ProgressBar toolbarDownloadProgressBar;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  /**
   * Private, so bind is the only way to create an instance. It receives the root plus the 36
   * looked-up views in field order and stores them without further checks, relying on bind to have
   * rejected nulls.
   */
  private ActivityInfoLeaveRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2,
      @NonNull Toolbar infoLeaveRequestToolbar, @NonNull Button leaveInfoApprove,
      @NonNull ConstraintLayout leaveInfoConstraint,
      @NonNull CircleImageView leaveInfoCreatorAvatar, @NonNull TextView leaveInfoCreatorDate,
      @NonNull TextView leaveInfoCreatorName, @NonNull TextView leaveInfoDates,
      @NonNull TextView leaveInfoDescription,
      @NonNull ConstraintLayout leaveInfoDirectorConstraint,
      @NonNull TextView leaveInfoDirectorLabel, @NonNull TextView leaveInfoDirectorStatus,
      @NonNull ImageView leaveInfoDirectorStatusIcon,
      @NonNull ConstraintLayout leaveInfoHrConstraint, @NonNull TextView leaveInfoHrLabel,
      @NonNull TextView leaveInfoHrStatus, @NonNull ImageView leaveInfoHrStatusIcon,
      @NonNull ConstraintLayout leaveInfoManagerConstraint,
      @NonNull TextView leaveInfoManagerLabel, @NonNull TextView leaveInfoManagerStatus,
      @NonNull ImageView leaveInfoManagerStatusIcon, @NonNull Button leaveInfoReject,
      @NonNull TextView leaveInfoStatusTextView, @NonNull TextView leaveInfoType,
      @NonNull ScrollView leaveRequestDetailScrollView, @NonNull LinearLayout linearLayout6,
      @NonNull ImageView notFoundImageView, @NonNull LinearLayout notFoundLinearLayout,
      @NonNull ShimmerFrameLayout shimmer, @NonNull Button showButton, @NonNull TextView textView10,
      @NonNull TextView textView2, @NonNull ImageButton toolbarDownloadImageButton,
      @NonNull ProgressBar toolbarDownloadProgressBar,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.infoLeaveRequestToolbar = infoLeaveRequestToolbar;
    this.leaveInfoApprove = leaveInfoApprove;
    this.leaveInfoConstraint = leaveInfoConstraint;
    this.leaveInfoCreatorAvatar = leaveInfoCreatorAvatar;
    this.leaveInfoCreatorDate = leaveInfoCreatorDate;
    this.leaveInfoCreatorName = leaveInfoCreatorName;
    this.leaveInfoDates = leaveInfoDates;
    this.leaveInfoDescription = leaveInfoDescription;
    this.leaveInfoDirectorConstraint = leaveInfoDirectorConstraint;
    this.leaveInfoDirectorLabel = leaveInfoDirectorLabel;
    this.leaveInfoDirectorStatus = leaveInfoDirectorStatus;
    this.leaveInfoDirectorStatusIcon = leaveInfoDirectorStatusIcon;
    this.leaveInfoHrConstraint = leaveInfoHrConstraint;
    this.leaveInfoHrLabel = leaveInfoHrLabel;
    this.leaveInfoHrStatus = leaveInfoHrStatus;
    this.leaveInfoHrStatusIcon = leaveInfoHrStatusIcon;
    this.leaveInfoManagerConstraint = leaveInfoManagerConstraint;
    this.leaveInfoManagerLabel = leaveInfoManagerLabel;
    this.leaveInfoManagerStatus = leaveInfoManagerStatus;
    this.leaveInfoManagerStatusIcon = leaveInfoManagerStatusIcon;
    this.leaveInfoReject = leaveInfoReject;
    this.leaveInfoStatusTextView = leaveInfoStatusTextView;
    this.leaveInfoType = leaveInfoType;
    this.leaveRequestDetailScrollView = leaveRequestDetailScrollView;
    this.linearLayout6 = linearLayout6;
    this.notFoundImageView = notFoundImageView;
    this.notFoundLinearLayout = notFoundLinearLayout;
    this.shimmer = shimmer;
    this.showButton = showButton;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.toolbarDownloadImageButton = toolbarDownloadImageButton;
    this.toolbarDownloadProgressBar = toolbarDownloadProgressBar;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout, which narrows
   * the return type of the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container and the root is attached nowhere.
   */
  @NonNull
  public static ActivityInfoLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView below is called on it.
   * Passing false with a parent still lets the inflater use that parent to build layout parameters
   * for the root.
   */
  @NonNull
  public static ActivityInfoLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. Attaching is done separately below, which keeps root as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_info_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has the right ids, including one not created by inflate. It throws
   * NullPointerException naming the first absent id, or ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityInfoLeaveRequestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a break
    // jumps to the error path.
    int id;
    // Each step assigns id first, then breaks out of this block if the view is absent. The block
    // ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // type follows the variable's declared type, so a view of another class under this id fails
      // here with ClassCastException.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.info_leave_request_toolbar;
      Toolbar infoLeaveRequestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (infoLeaveRequestToolbar == null) {
        break missingId;
      }

      id = R.id.leave_info_approve;
      Button leaveInfoApprove = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoApprove == null) {
        break missingId;
      }

      id = R.id.leave_info_constraint;
      ConstraintLayout leaveInfoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoConstraint == null) {
        break missingId;
      }

      id = R.id.leave_info_creator_avatar;
      CircleImageView leaveInfoCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.leave_info_creator_date;
      TextView leaveInfoCreatorDate = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoCreatorDate == null) {
        break missingId;
      }

      id = R.id.leave_info_creator_name;
      TextView leaveInfoCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoCreatorName == null) {
        break missingId;
      }

      id = R.id.leave_info_dates;
      TextView leaveInfoDates = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoDates == null) {
        break missingId;
      }

      id = R.id.leave_info_description;
      TextView leaveInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoDescription == null) {
        break missingId;
      }

      id = R.id.leave_info_director_constraint;
      ConstraintLayout leaveInfoDirectorConstraint = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoDirectorConstraint == null) {
        break missingId;
      }

      id = R.id.leave_info_director_label;
      TextView leaveInfoDirectorLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoDirectorLabel == null) {
        break missingId;
      }

      id = R.id.leave_info_director_status;
      TextView leaveInfoDirectorStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoDirectorStatus == null) {
        break missingId;
      }

      id = R.id.leave_info_director_status_icon;
      ImageView leaveInfoDirectorStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoDirectorStatusIcon == null) {
        break missingId;
      }

      id = R.id.leave_info_hr_constraint;
      ConstraintLayout leaveInfoHrConstraint = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoHrConstraint == null) {
        break missingId;
      }

      id = R.id.leave_info_hr_label;
      TextView leaveInfoHrLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoHrLabel == null) {
        break missingId;
      }

      id = R.id.leave_info_hr_status;
      TextView leaveInfoHrStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoHrStatus == null) {
        break missingId;
      }

      id = R.id.leave_info_hr_status_icon;
      ImageView leaveInfoHrStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoHrStatusIcon == null) {
        break missingId;
      }

      id = R.id.leave_info_manager_constraint;
      ConstraintLayout leaveInfoManagerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoManagerConstraint == null) {
        break missingId;
      }

      id = R.id.leave_info_manager_label;
      TextView leaveInfoManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoManagerLabel == null) {
        break missingId;
      }

      id = R.id.leave_info_manager_status;
      TextView leaveInfoManagerStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoManagerStatus == null) {
        break missingId;
      }

      id = R.id.leave_info_manager_status_icon;
      ImageView leaveInfoManagerStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoManagerStatusIcon == null) {
        break missingId;
      }

      id = R.id.leave_info_reject;
      Button leaveInfoReject = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoReject == null) {
        break missingId;
      }

      id = R.id.leave_info_status_text_view;
      TextView leaveInfoStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoStatusTextView == null) {
        break missingId;
      }

      id = R.id.leave_info_type;
      TextView leaveInfoType = ViewBindings.findChildViewById(rootView, id);
      if (leaveInfoType == null) {
        break missingId;
      }

      id = R.id.leave_request_detail_scroll_view;
      ScrollView leaveRequestDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestDetailScrollView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.not_found_image_view;
      ImageView notFoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundImageView == null) {
        break missingId;
      }

      id = R.id.not_found_linear_layout;
      LinearLayout notFoundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLinearLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.showButton;
      Button showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar_download_image_button;
      ImageButton toolbarDownloadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownloadImageButton == null) {
        break missingId;
      }

      id = R.id.toolbar_download_progress_bar;
      ProgressBar toolbarDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      // Reached only after all 36 lookups returned non-null. The argument order must match the
      // constructor's parameter order, which follows the field order.
      return new ActivityInfoLeaveRequestBinding((ConstraintLayout) rootView, constraintLayout,
          imageView2, infoLeaveRequestToolbar, leaveInfoApprove, leaveInfoConstraint,
          leaveInfoCreatorAvatar, leaveInfoCreatorDate, leaveInfoCreatorName, leaveInfoDates,
          leaveInfoDescription, leaveInfoDirectorConstraint, leaveInfoDirectorLabel,
          leaveInfoDirectorStatus, leaveInfoDirectorStatusIcon, leaveInfoHrConstraint,
          leaveInfoHrLabel, leaveInfoHrStatus, leaveInfoHrStatusIcon, leaveInfoManagerConstraint,
          leaveInfoManagerLabel, leaveInfoManagerStatus, leaveInfoManagerStatusIcon,
          leaveInfoReject, leaveInfoStatusTextView, leaveInfoType, leaveRequestDetailScrollView,
          linearLayout6, notFoundImageView, notFoundLinearLayout, shimmer, showButton, textView10,
          textView2, toolbarDownloadImageButton, toolbarDownloadProgressBar,
              toolbarReturnImageButton);
    }
    // Example: if leave_info_approve were absent, the block would break at its check with id still
    // equal to R.id.leave_info_approve. getResourceName would then return a name of the form
    // package:id/leave_info_approve, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so once it is restored a later id may still fail on
    // the next call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
