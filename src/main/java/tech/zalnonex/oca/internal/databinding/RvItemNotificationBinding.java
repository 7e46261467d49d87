/*
 * Binds the notification row layout, giving typed access to an image view, a ConstraintLayout, a
 * circular image view and four text views under a LinearLayout root. Inflate creates the row from
 * its layout and hands it to bind, which can also wrap a row inflated elsewhere. Each child is
 * looked up by id in a fixed order. The first one not found stops binding with a
 * NullPointerException naming that id, so a binding only exists with every field set.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationIconDomain;

  /**
   * The ConstraintLayout is bound like any other child. Views inside it are still reached through
   * their own fields, since the lookups in bind search beneath the row root.
   */
  @NonNull
  public final ConstraintLayout notificationItemConstraint;

  @NonNull
  public final TextView notificationItemCreatedTextView;

  @NonNull
  public final TextView notificationItemDescriptionTextView;

  @NonNull
  public final CircleImageView notificationItemIconImageView;

  @NonNull
  public final TextView notificationItemNameTextView;

  @NonNull
  public final TextView notificationItemTitleTextView;

  /**
   * Private, so bind is the single entry point and its non-null checks always run first.
   */
  private RvItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationIconDomain,
      @NonNull ConstraintLayout notificationItemConstraint,
      @NonNull TextView notificationItemCreatedTextView,
      @NonNull TextView notificationItemDescriptionTextView,
      @NonNull CircleImageView notificationItemIconImageView,
      @NonNull TextView notificationItemNameTextView,
      @NonNull TextView notificationItemTitleTextView) {
    this.rootView = rootView;
    this.notificationIconDomain = notificationIconDomain;
    this.notificationItemConstraint = notificationItemConstraint;
    this.notificationItemCreatedTextView = notificationItemCreatedTextView;
    this.notificationItemDescriptionTextView = notificationItemDescriptionTextView;
    this.notificationItemIconImageView = notificationItemIconImageView;
    this.notificationItemNameTextView = notificationItemNameTextView;
    this.notificationItemTitleTextView = notificationItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout params but makes inflate return the
    // row itself, which bind needs. Attaching then happens below only when asked, and only works
    // with a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.notification_icon_domain;
      // If several of these views are absent, only the earliest in this order is reported, because
      // the block is left at the first null.
      ImageView notificationIconDomain = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconDomain == null) {
        break missingId;
      }

      id = R.id.notification_item_constraint;
      ConstraintLayout notificationItemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemConstraint == null) {
        break missingId;
      }

      id = R.id.notification_item_created_text_view;
      TextView notificationItemCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemCreatedTextView == null) {
        break missingId;
      }

      id = R.id.notification_item_description_text_view;
      TextView notificationItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.notification_item_icon_image_view;
      CircleImageView notificationItemIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemIconImageView == null) {
        break missingId;
      }

      id = R.id.notification_item_name_text_view;
      TextView notificationItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemNameTextView == null) {
        break missingId;
      }

      id = R.id.notification_item_title_text_view;
      TextView notificationItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemTitleTextView == null) {
        break missingId;
      }

      return new RvItemNotificationBinding((LinearLayout) rootView, notificationIconDomain,
          notificationItemConstraint, notificationItemCreatedTextView,
          notificationItemDescriptionTextView, notificationItemIconImageView,
          notificationItemNameTextView, notificationItemTitleTextView);
    }
    // Id holds the failing lookup's value on every path that gets here, since each break follows
    // its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
