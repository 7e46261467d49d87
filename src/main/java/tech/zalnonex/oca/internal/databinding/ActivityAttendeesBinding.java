/*
 * Binds the attendees layout. inflate creates the LinearLayout tree from
 * R.layout.activity_attendees, and bind resolves six child views by ID into final fields, throwing
 * with the missing ID's name when any is absent. The instance is built only after all six lookups
 * succeed, so every public field is non-null.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class ActivityAttendeesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attendeesRecyclerView;

  /**
   * A child LinearLayout whose ID is parent; it is unrelated to the ViewGroup parameter of
   * inflate, which is where the root gets attached.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Button saveAttendeesButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  /**
   * Private; bind is its only caller.
   */
  private ActivityAttendeesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attendeesRecyclerView, @NonNull LinearLayout parent,
      @NonNull Button saveAttendeesButton, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView titleTextView, @NonNull ImageButton toolbarReturnImageButton) {
    this.rootView = rootView;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.parent = parent;
    this.saveAttendeesButton = saveAttendeesButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.titleTextView = titleTextView;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws; the one-argument
    // inflate avoids that.
    View root = inflater.inflate(R.layout.activity_attendees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendeesBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same labeled-break scheme: the first null lookup leaves id on that view's ID and
    // skips to the throw. If save_attendees_button is missing, attendees_recycler_view and parent
    // pass and the third check breaks.
    missingId: {
      id = R.id.attendees_recycler_view;
      RecyclerView attendeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.save_attendees_button;
      Button saveAttendeesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAttendeesButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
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

      // The root must be a LinearLayout for this cast; it is not looked up by ID and is exposed
      // only through getRoot.
      return new ActivityAttendeesBinding((LinearLayout) rootView, attendeesRecyclerView, parent,
          saveAttendeesButton, shimmerViewContainer, titleTextView, toolbarReturnImageButton);
    }
    // The missing ID's full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
