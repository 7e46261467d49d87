/*
 * Wraps the attachment screen's layout so callers reach its views through typed final fields.
 * inflate builds the view tree from R.layout.activity_attachment and passes it to bind. bind finds
 * each required child by ID and calls the private constructor only when all ten are present;
 * otherwise it throws, naming the missing ID. getRoot hands back the ConstraintLayout root for the
 * caller to display or attach.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.zalnonex.oca.internal.R;

public final class ActivityAttachmentBinding implements ViewBinding {
  /**
   * The view bind was given, kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addNewAgendaFab;

  @NonNull
  public final LinearLayout agendaUploadLinearLayout;

  @NonNull
  public final ProgressBar agendaUploadProgressBar;

  @NonNull
  public final ImageView emptyAgendaImageView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleToolbar;

  /**
   * This is the androidx appcompat Toolbar, not the platform one, so the layout must use the
   * matching class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivityAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addNewAgendaFab,
      @NonNull LinearLayout agendaUploadLinearLayout,
      @NonNull ProgressBar agendaUploadProgressBar, @NonNull ImageView emptyAgendaImageView,
      @NonNull TextView emptyTextView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView titleToolbar,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.addNewAgendaFab = addNewAgendaFab;
    this.agendaUploadLinearLayout = agendaUploadLinearLayout;
    this.agendaUploadProgressBar = agendaUploadProgressBar;
    this.emptyAgendaImageView = emptyAgendaImageView;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_ attributes from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout's own top view, then attaches by hand; a
    // non-null parent still supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this labeled
    // block with id still naming that view. For example, if the layout lacks recycler_view, the
    // first five checks pass, the sixth breaks, and the exception names recycler_view.
    missingId: {
      id = R.id.add_new_agenda_fab;
      FloatingActionButton addNewAgendaFab = ViewBindings.findChildViewById(rootView, id);
      if (addNewAgendaFab == null) {
        break missingId;
      }

      id = R.id.agenda_upload_linear_layout;
      LinearLayout agendaUploadLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (agendaUploadLinearLayout == null) {
        break missingId;
      }

      id = R.id.agenda_upload_progress_bar;
      ProgressBar agendaUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (agendaUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.empty_agenda_image_view;
      ImageView emptyAgendaImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAgendaImageView == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_return_image_button;
      ImageButton toolbarReturnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReturnImageButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityAttachmentBinding((ConstraintLayout) rootView, addNewAgendaFab,
          agendaUploadLinearLayout, agendaUploadProgressBar, emptyAgendaImageView, emptyTextView,
          recyclerView, shimmerViewContainer, titleToolbar, toolbar, toolbarReturnImageButton);
    }
    // getResourceName gives the full package:id/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
