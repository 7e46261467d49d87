/*
 * Wraps the rv_item_attachment layout: a ConstraintLayout root holding a download image button, a
 * file name text view and a file icon. inflate builds the tree without attaching it unless asked,
 * then bind resolves the three children by id and fails on the first missing one. A returned
 * binding therefore always holds all three.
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

public final class RvItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton agendaFileDownloadImageButton;

  @NonNull
  public final TextView agendaFileNameTextView;

  /**
   * Declared as an ImageView despite its name, so the view with id file_icon_text_view must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView fileIconTextView;

  private RvItemAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton agendaFileDownloadImageButton,
      @NonNull TextView agendaFileNameTextView, @NonNull ImageView fileIconTextView) {
    this.rootView = rootView;
    this.agendaFileDownloadImageButton = agendaFileDownloadImageButton;
    this.agendaFileNameTextView = agendaFileNameTextView;
    this.fileIconTextView = fileIconTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false; attaching, when requested, happens through addView, so
    // the bound root is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.rv_item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run download button, file name, icon; that order decides which id the error reports
    // when more than one is absent.
    missingId: {
      id = R.id.agenda_file_download_image_button;
      ImageButton agendaFileDownloadImageButton = ViewBindings.findChildViewById(rootView, id);
      if (agendaFileDownloadImageButton == null) {
        break missingId;
      }

      id = R.id.agenda_file_name_text_view;
      TextView agendaFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agendaFileNameTextView == null) {
        break missingId;
      }

      id = R.id.file_icon_text_view;
      ImageView fileIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconTextView == null) {
        break missingId;
      }

      return new RvItemAttachmentBinding((ConstraintLayout) rootView,
          agendaFileDownloadImageButton, agendaFileNameTextView, fileIconTextView);
    }
    // Runs only after a break; getResourceName turns the last assigned id into its name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
