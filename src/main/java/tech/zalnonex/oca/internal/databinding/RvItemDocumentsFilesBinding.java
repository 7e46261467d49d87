/*
 * Resolves three required children of the rv_item_documents_files layout: an image, an image
 * button and a file name text. inflate creates the layout, optionally adds it to a parent and
 * hands the root to bind. bind looks the children up in that order and builds the instance only
 * when all three exist. A missing child ends binding with a NullPointerException that names it.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemDocumentsFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds an ImageView, so the view under file_icon_text_view must be of that class or
   * bind's assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView fileIconTextView;

  @NonNull
  public final ImageButton fileMoreImageButton;

  @NonNull
  public final TextView fileNameTextView;

  private RvItemDocumentsFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fileIconTextView, @NonNull ImageButton fileMoreImageButton,
      @NonNull TextView fileNameTextView) {
    this.rootView = rootView;
    this.fileIconTextView = fileIconTextView;
    this.fileMoreImageButton = fileMoreImageButton;
    this.fileNameTextView = fileNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDocumentsFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDocumentsFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_documents_files, parent, false);
    if (attachToParent) {
      // The view is added only after inflating, so bind still receives the item view rather than
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDocumentsFilesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the icon is present but the button is absent, id is left at
    // file_more_image_button, the name lookup is skipped and the message names the button.
    missingId: {
      id = R.id.file_icon_text_view;
      ImageView fileIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconTextView == null) {
        break missingId;
      }

      id = R.id.file_more_image_button;
      ImageButton fileMoreImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreImageButton == null) {
        break missingId;
      }

      id = R.id.file_name_text_view;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      return new RvItemDocumentsFilesBinding((ConstraintLayout) rootView, fileIconTextView,
          fileMoreImageButton, fileNameTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; an
    // id these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
