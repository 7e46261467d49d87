/*
 * Wraps the rv_item_attachment_horizontal layout: a ConstraintLayout root with a file name text
 * view, a remove image button and a file icon. It shares the file name and icon ids with
 * RvItemAttachmentBinding but carries agenda_remove_image_button where that one has a download
 * button. bind finds the three views by id and either returns a full binding or throws naming the
 * first missing id.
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

public final class RvItemAttachmentHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agendaFileNameTextView;

  @NonNull
  public final ImageButton agendaRemoveImageButton;

  /**
   * Typed as ImageView even though the name ends in TextView; if file_icon_text_view is not an
   * ImageView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView fileIconTextView;

  private RvItemAttachmentHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agendaFileNameTextView, @NonNull ImageButton agendaRemoveImageButton,
      @NonNull ImageView fileIconTextView) {
    this.rootView = rootView;
    this.agendaFileNameTextView = agendaFileNameTextView;
    this.agendaRemoveImageButton = agendaRemoveImageButton;
    this.fileIconTextView = fileIconTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAttachmentHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAttachmentHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is always the layout's own root; addView attaches
    // it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_attachment_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAttachmentHorizontalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A block label plus break gives one shared error path for the three lookups; id holds
    // whichever lookup returned null.
    missingId: {
      id = R.id.agenda_file_name_text_view;
      TextView agendaFileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agendaFileNameTextView == null) {
        break missingId;
      }

      id = R.id.agenda_remove_image_button;
      ImageButton agendaRemoveImageButton = ViewBindings.findChildViewById(rootView, id);
      if (agendaRemoveImageButton == null) {
        break missingId;
      }

      id = R.id.file_icon_text_view;
      ImageView fileIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileIconTextView == null) {
        break missingId;
      }

      // Reached only with all three views found; the root is cast to ConstraintLayout without a
      // check.
      return new RvItemAttachmentHorizontalBinding((ConstraintLayout) rootView,
          agendaFileNameTextView, agendaRemoveImageButton, fileIconTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
