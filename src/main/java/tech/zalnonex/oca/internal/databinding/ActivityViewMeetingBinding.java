/*
 * Wraps the view tree of the activity_view_meeting layout so callers reach its seven required
 * views through typed final fields. Both inflate overloads end in bind, which is the only caller
 * of the private constructor. bind looks up each id under the root in a fixed order, then either
 * builds the holder or throws naming the first id it could not find. A holder therefore never has
 * a null field, and getRoot returns the ConstraintLayout those views were found under.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import tech.zalnonex.oca.internal.R;

/**
 * The type Activity view meeting binding.
 */
public final class ActivityViewMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final ImageButton editImageButton;

  @NonNull
  public final ImageView notFoundImageView;

  @NonNull
  public final LinearLayout notFoundLinearLayout;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  private ActivityViewMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull ImageButton editImageButton,
      @NonNull ImageView notFoundImageView, @NonNull LinearLayout notFoundLinearLayout,
      @NonNull ConstraintLayout parent, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.editImageButton = editImageButton;
    this.notFoundImageView = notFoundImageView;
    this.notFoundLinearLayout = notFoundLinearLayout;
    this.parent = parent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity view meeting binding.
   *
   * @param inflater the inflater
   * @return the activity view meeting binding
   */
  @NonNull
  public static ActivityViewMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity view meeting binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity view meeting binding
   */
  @NonNull
  public static ActivityViewMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, which is what bind needs. parent, if given, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_view_meeting, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent directly; the
    // root is added only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity view meeting binding.
   *
   * @param rootView the root view
   * @return the activity view meeting binding
   */
  @NonNull
  public static ActivityViewMeetingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block with break sends every miss to one shared throw after the block instead of
    // a throw per lookup. Lookups run in field order, so when several views are missing only the
    // earliest is named.
    missingId: {
      id = R.id.appBarLayout2;
      // As with every lookup below, the type is checked at this assignment. A view with this id
      // that is not an AppBarLayout raises ClassCastException instead of reaching the missing-id
      // path.
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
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

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      // The root is cast only after all seven lookups succeed, so a missing view is reported
      // before a root that is not a ConstraintLayout fails with ClassCastException.
      return new ActivityViewMeetingBinding((ConstraintLayout) rootView, appBarLayout2,
          editImageButton, notFoundImageView, notFoundLinearLayout, parent, shimmerViewContainer,
          toolbarReturnImageButton);
    }
    // Example: if appBarLayout2 and edit_image_button resolve but not_found_image_view does not,
    // id is still R.id.not_found_image_view, and the message carries its full resource name in the
    // form package:id/not_found_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
