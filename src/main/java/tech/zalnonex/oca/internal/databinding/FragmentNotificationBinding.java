/*
 * Resolves the children of the fragment_notification layout into eleven final fields: a list, a
 * swipe-refresh layout, a shimmer container, text views, an image, a button and a progress bar.
 * The inflate overloads build the tree from R.layout.fragment_notification and pass its root to
 * bind. bind looks up every required ID in a fixed order. It either returns an instance through
 * the private constructor or throws, naming the first ID it could not find. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the View that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout, looked up under R.id.container and stored apart from rootView,
   * even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as ProgressBar whatever its name says. The view with R.id.loading_text_view must be a
   * ProgressBar, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingTextView;

  @NonNull
  public final TextView noInternetTextView;

  @NonNull
  public final ImageView notificationsEmpty;

  @NonNull
  public final TextView notificationsLabel;

  @NonNull
  public final TextView notificationsNumberLabel;

  @NonNull
  public final TextView notificationsNumberTextView;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout notificationsSwipeLayout;

  @NonNull
  public final ImageButton popupImageButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar loadingTextView,
      @NonNull TextView noInternetTextView, @NonNull ImageView notificationsEmpty,
      @NonNull TextView notificationsLabel, @NonNull TextView notificationsNumberLabel,
      @NonNull TextView notificationsNumberTextView, @NonNull RecyclerView notificationsRecyclerView,
      @NonNull SwipeRefreshLayout notificationsSwipeLayout, @NonNull ImageButton popupImageButton,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.container = container;
    this.loadingTextView = loadingTextView;
    this.noInternetTextView = noInternetTextView;
    this.notificationsEmpty = notificationsEmpty;
    this.notificationsLabel = notificationsLabel;
    this.notificationsNumberLabel = notificationsNumberLabel;
    this.notificationsNumberTextView = notificationsNumberTextView;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.notificationsSwipeLayout = notificationsSwipeLayout;
    this.popupImageButton = popupImageButton;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds getRoot to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned tree's root is the layout root, not parent; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // Attaching needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when more than one view is missing;
      // container is checked first.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_text_view;
      ProgressBar loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.no_internet_text_view;
      TextView noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      id = R.id.notifications_empty;
      ImageView notificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (notificationsEmpty == null) {
        break missingId;
      }

      id = R.id.notifications_label;
      TextView notificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLabel == null) {
        break missingId;
      }

      id = R.id.notifications_number_label;
      TextView notificationsNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNumberLabel == null) {
        break missingId;
      }

      id = R.id.notifications_number_text_view;
      TextView notificationsNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNumberTextView == null) {
        break missingId;
      }

      id = R.id.notifications_recycler_view;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notifications_swipe_layout;
      SwipeRefreshLayout notificationsSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwipeLayout == null) {
        break missingId;
      }

      id = R.id.popup_image_button;
      ImageButton popupImageButton = ViewBindings.findChildViewById(rootView, id);
      if (popupImageButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, container,
          loadingTextView, noInternetTextView, notificationsEmpty, notificationsLabel,
          notificationsNumberLabel, notificationsNumberTextView, notificationsRecyclerView,
          notificationsSwipeLayout, popupImageButton, shimmerViewContainer);
    }
    // id names the view whose lookup failed. For example, if notifications_swipe_layout is absent,
    // the earlier checks pass and the message ends with its resource name, of the form
    // package:id/notifications_swipe_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
