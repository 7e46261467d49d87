/*
 * Binds the views of one inflated layout to typed fields so callers reach them without repeated id
 * lookups. Either inflate overload turns the layout resource into a view tree and hands its root
 * to bind. bind looks up each required child by id and builds an instance only when every child is
 * found. The root is kept privately and returned by getRoot, while the three children are public
 * final fields fixed once at construction.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ActivityDetailProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentMainContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  private ActivityDetailProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentMainContainer, @NonNull TextView titleTextView,
      @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.fragmentMainContainer = fragmentMainContainer;
    this.titleTextView = titleTextView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to that container; attaching
    // is left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_detail_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Lookups run in field order, and id always holds the id just tried. So if several views are
    // absent, the first one is named; for example, a missing title is reported even when the
    // return button is also gone.
    missingId: {
      id = R.id.fragment_main_container;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment.
      FrameLayout fragmentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainContainer == null) {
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

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new ActivityDetailProfileBinding((LinearLayout) rootView, fragmentMainContainer,
          titleTextView, toolbarReturnImageButton);
    }
    // getResourceName yields the id's full name in package:type/entry form, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
