/*
 * Gives typed access to three views of R.layout.activity_detail_folder_data under a LinearLayout
 * root: a FrameLayout, a title TextView and the ImageButton toolbarReturnImageButton. inflate
 * inflates the layout detached, adds it to parent on request and passes the root to bind. bind
 * resolves the three IDs in order and throws NullPointerException naming the first one it cannot
 * find.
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

public final class ActivityDetailFolderDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class puts nothing into this FrameLayout; any content is added by whoever holds the
   * binding.
   */
  @NonNull
  public final FrameLayout fragmentMainContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  private ActivityDetailFolderDataBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDetailFolderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailFolderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_folder_data, parent, false);
    // parent must be non-null when attachToParent is true; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailFolderDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so if title_text_view is missing the error names it and
    // toolbar_return_image_button is never looked up.
    missingId: {
      id = R.id.fragment_main_container;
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all three lookups succeed.
      return new ActivityDetailFolderDataBinding((LinearLayout) rootView, fragmentMainContainer,
          titleTextView, toolbarReturnImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
