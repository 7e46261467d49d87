/*
 * Binds the eight children and the ConstraintLayout root of one layout to typed fields. inflate
 * turns the layout resource into views and hands the root to bind. bind resolves each child by id
 * and returns a fully filled instance or throws on the first missing id. Two children, the empty
 * layout and the recycler view, sit in the same tree. Those fields only expose the views; any
 * choice between showing one or the other is made by callers, not here.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ActivityExternalAttendeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addNewButton;

  /**
   * A ConstraintLayout nested under a root of the same type. The two are told apart by id, since
   * the root is never searched.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView exRecyclerView;

  @NonNull
  public final FrameLayout fragmentMainContainer;

  /**
   * imageView10 is the id as it stands; the only requirement the code puts on it is that the view
   * is an ImageView.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final Button saveAttendeesButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  private ActivityExternalAttendeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addNewButton, @NonNull ConstraintLayout emptyLayout,
      @NonNull RecyclerView exRecyclerView, @NonNull FrameLayout fragmentMainContainer,
      @NonNull ImageView imageView10, @NonNull Button saveAttendeesButton,
      @NonNull Toolbar toolbar, @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.addNewButton = addNewButton;
    this.emptyLayout = emptyLayout;
    this.exRecyclerView = exRecyclerView;
    this.fragmentMainContainer = fragmentMainContainer;
    this.imageView10 = imageView10;
    this.saveAttendeesButton = saveAttendeesButton;
    this.toolbar = toolbar;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, the only safe pairing when there is no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params at this step. A true attachToParent with a
    // null parent cannot work, because the next line adds the root to parent.
    View root = inflater.inflate(R.layout.activity_external_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalAttendeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Eight lookups run in field order. With addNewButton and toolbar both absent, add_new_button
    // is reported, because it is checked first and the block ends at the first miss.
    missingId: {
      id = R.id.add_new_button;
      ImageButton addNewButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ex_recycler_view;
      RecyclerView exRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exRecyclerView == null) {
        break missingId;
      }

      // The same fragment_main_container id appears in other layouts. It is resolved only within
      // this root's descendants, so those other layouts do not affect it.
      id = R.id.fragment_main_container;
      FrameLayout fragmentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainContainer == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.save_attendees_button;
      // A Button, not an ImageButton like the add control; finding an ImageButton here would throw
      // ClassCastException on assignment.
      Button saveAttendeesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAttendeesButton == null) {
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

      // Only reached when all eight views exist. The root must itself be a ConstraintLayout for
      // this cast.
      return new ActivityExternalAttendeeBinding((ConstraintLayout) rootView, addNewButton,
          emptyLayout, exRecyclerView, fragmentMainContainer, imageView10, saveAttendeesButton,
          toolbar, toolbarReturnImageButton);
    }
    // getResourceName maps the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
