/*
 * Gives typed access to four views of the fragment_documents_action layout, whose root is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind searches the root's
 * descendants for each ID in turn and throws, naming the first ID it cannot find, so a returned
 * binding never has a null field.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class FragmentDocumentsActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout createFolderLinearLayout;

  @NonNull
  public final LinearLayout uploadImageActionLinearLayout;

  @NonNull
  public final LinearLayout uploadPhotoOrVideoLinearLayout;

  /**
   * Arguments arrive already checked by bind. Three of them share the LinearLayout type, so their
   * order must match the call in bind or fields would silently point at the wrong layouts.
   */
  private FragmentDocumentsActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull LinearLayout createFolderLinearLayout,
      @NonNull LinearLayout uploadImageActionLinearLayout,
      @NonNull LinearLayout uploadPhotoOrVideoLinearLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.createFolderLinearLayout = createFolderLinearLayout;
    this.uploadImageActionLinearLayout = uploadImageActionLinearLayout;
    this.uploadPhotoOrVideoLinearLayout = uploadPhotoOrVideoLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // while parent only supplies layout params. Passing attachToParent as true requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_documents_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. Breaking out therefore leaves the failing ID for the message
    // below, and the remaining lookups are skipped.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.create_folder_linear_layout;
      LinearLayout createFolderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (createFolderLinearLayout == null) {
        break missingId;
      }

      id = R.id.upload_image_action_linear_layout;
      LinearLayout uploadImageActionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadImageActionLinearLayout == null) {
        break missingId;
      }

      id = R.id.upload_photo_or_video_linear_layout;
      LinearLayout uploadPhotoOrVideoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoOrVideoLinearLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // four lookups have succeeded.
      return new FragmentDocumentsActionBinding((LinearLayout) rootView, cancelButton,
          createFolderLinearLayout, uploadImageActionLinearLayout, uploadPhotoOrVideoLinearLayout);
    }
    // Resolves the numeric ID to its resource name. If the cancel button lookup failed, for
    // example, the message ends in id/cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
