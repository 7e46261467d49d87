/*
 * Wraps the view tree of the activity_view_task layout, whose root is a LinearLayout, and exposes
 * its six required child views as typed final fields. A holder is built either through inflate,
 * which delegates to bind, or through bind on an already inflated root. bind resolves each id in a
 * fixed order and throws on the first one missing, so no field of a finished holder is null.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

/**
 * The type Activity view task binding.
 */
public final class ActivityViewTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id _projects_title_text_view, which is the first id bind checks.
   */
  @NonNull
  public final TextView ProjectsTitleTextView;

  @NonNull
  public final ImageButton editImageButton;

  @NonNull
  public final ImageView notFoundImageView;

  @NonNull
  public final LinearLayout notFoundLinearLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  private ActivityViewTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ProjectsTitleTextView, @NonNull ImageButton editImageButton,
      @NonNull ImageView notFoundImageView, @NonNull LinearLayout notFoundLinearLayout,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.ProjectsTitleTextView = ProjectsTitleTextView;
    this.editImageButton = editImageButton;
    this.notFoundImageView = notFoundImageView;
    this.notFoundLinearLayout = notFoundLinearLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity view task binding.
   *
   * @param inflater the inflater
   * @return the activity view task binding
   */
  @NonNull
  public static ActivityViewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent and receives
    // no layout params from one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity view task binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity view task binding
   */
  @NonNull
  public static ActivityViewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back and can be handed to bind; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_view_task, parent, false);
    // With attachToParent true the root is added to parent as its last child. A null parent then
    // throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity view task binding.
   *
   * @param rootView the root view
   * @return the activity view task binding
   */
  @NonNull
  public static ActivityViewTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup first stores its id in id, so breaking out of this block carries that id down to
    // the shared exception. When several views are missing, only the earliest in field order is
    // named.
    missingId: {
      id = R.id._projects_title_text_view;
      // A view with this id whose type is not TextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      TextView ProjectsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ProjectsTitleTextView == null) {
        break missingId;
      }

      id = R.id.edit_image_button;
      ImageButton editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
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

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every child is found. A root of another type throws
      // ClassCastException here.
      return new ActivityViewTaskBinding((LinearLayout) rootView, ProjectsTitleTextView,
          editImageButton, notFoundImageView, notFoundLinearLayout, shimmerViewContainer,
          toolbarReturnImageButton);
    }
    // Example: for a missing shimmer_view_container, id is R.id.shimmer_view_container, and the
    // thrown message names it in the form package:id/shimmer_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
