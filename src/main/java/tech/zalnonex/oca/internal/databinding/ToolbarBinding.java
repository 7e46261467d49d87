/*
 * Wraps an inflated toolbar layout: a CoordinatorLayout root holding an AppBarLayout, a title
 * TextView and two ImageButtons. inflate creates the view, optionally adds it to a parent, and
 * calls bind. bind looks up the four children in a fixed order and either returns a binding
 * holding them or throws, naming the first id that is absent.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import tech.zalnonex.oca.internal.R;

/**
 * This class contains the initialization, inflation and binding
 * of the layout's views
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the supplied root to that class once all
   * children are found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Both buttons are typed as ImageButton, so a view of another class under either id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final ImageButton toolbarSearchImageButton;

  private ToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView titleTextView, @NonNull ImageButton toolbarReturnImageButton,
      @NonNull ImageButton toolbarSearchImageButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleTextView = titleTextView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.toolbarSearchImageButton = toolbarSearchImageButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the toolbar root and not the parent, while the
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in declaration order, and the first null exits the block with id holding that
    // view's id. For example, if app_bar_layout and title_text_view exist but
    // toolbar_return_image_button does not, the message names toolbar_return_image_button and the
    // search button is never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      // The generic result is cast to AppBarLayout at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      id = R.id.toolbar_search_image_button;
      ImageButton toolbarSearchImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchImageButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ToolbarBinding((CoordinatorLayout) rootView, appBarLayout, titleTextView,
          toolbarReturnImageButton, toolbarSearchImageButton);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
