/*
 * Binds the eight ID-carrying views of R.layout.activity_delete_or_cancel_meeting to final fields.
 * inflate builds the tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each ID under that root and throws NullPointerException naming the first one
 * absent. getRoot returns the ConstraintLayout at the top of the tree.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ActivityDeleteOrCancelMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Typed as a plain Button despite the ImageButton in its name, so ImageButton-specific methods
   * are not available on it.
   */
  @NonNull
  public final Button finishActionImageButton;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final EditText reasonEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar; the view found in bind
   * must be of this class or the assignment there throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar4;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  /**
   * Typed only as View; callers need their own cast for anything widget-specific.
   */
  @NonNull
  public final View view3;

  private ActivityDeleteOrCancelMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull Button finishActionImageButton,
      @NonNull LinearLayout linearLayout3, @NonNull EditText reasonEditText,
      @NonNull TextView titleTextView, @NonNull Toolbar toolbar4,
      @NonNull ImageButton toolbarReturnImageButton, @NonNull View view3) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.finishActionImageButton = finishActionImageButton;
    this.linearLayout3 = linearLayout3;
    this.reasonEditText = reasonEditText;
    this.titleTextView = titleTextView;
    this.toolbar4 = toolbar4;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteOrCancelMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteOrCancelMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_or_cancel_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteOrCancelMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's ID for
    // the error below. For example, a missing reason_edit_text leaves title_text_view, toolbar4,
    // toolbar_return_image_button and view3 unchecked.
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.finish_action_image_button;
      Button finishActionImageButton = ViewBindings.findChildViewById(rootView, id);
      if (finishActionImageButton == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.reason_edit_text;
      EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar4;
      Toolbar toolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar4 == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Success path only: rootView must be a ConstraintLayout, or this cast throws
      // ClassCastException after all eight lookups succeeded.
      return new ActivityDeleteOrCancelMeetingBinding((ConstraintLayout) rootView,
          descriptionTextView, finishActionImageButton, linearLayout3, reasonEditText,
          titleTextView, toolbar4, toolbarReturnImageButton, view3);
    }
    // The message carries the resource name of the first missing ID, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
