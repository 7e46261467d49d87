/*
 * Holds direct references to the views of the fragment_filter_tasks layout, so callers can reach
 * its 28 required child views without looking each one up again. A caller either inflates the
 * layout through one of the inflate overloads, which pass the new root to bind, or calls bind on a
 * root it already has. bind resolves every child id in a fixed order and builds an instance only
 * when all of them are found. Otherwise it throws, naming the first id that was absent. All fields
 * are final, so they never change after construction.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

/**
 * Implementing ViewBinding lets a host get the top view from getRoot, while the public fields give
 * access to the children.
 */
public final class FragmentFilterTasksBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed as LinearLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is non-null once bind has succeeded.
   */
  @NonNull
  public final Button applyFilterButton;

  /**
   * First of eight LinearLayout fields with the circe prefix: done, high, highest, in progress, in
   * review, low, medium and to do. Each is bound from its own circe_ id.
   */
  @NonNull
  public final LinearLayout circeDone;

  @NonNull
  public final LinearLayout circeHigh;

  @NonNull
  public final LinearLayout circeHighest;

  @NonNull
  public final LinearLayout circeInProgress;

  @NonNull
  public final LinearLayout circeInReview;

  @NonNull
  public final LinearLayout circeLow;

  @NonNull
  public final LinearLayout circeMedium;

  @NonNull
  public final LinearLayout circeToDo;

  /**
   * From here on, each of those same eight entries has a RelativeLayout and an ImageView, bound
   * from matching relative_layout and tick_image_view ids.
   */
  @NonNull
  public final RelativeLayout doneRelativeLayout;

  @NonNull
  public final ImageView doneTickImageView;

  @NonNull
  public final RelativeLayout highRelativeLayout;

  @NonNull
  public final ImageView highTickImageView;

  @NonNull
  public final RelativeLayout highestRelativeLayout;

  @NonNull
  public final ImageView highestTickImageView;

  @NonNull
  public final RelativeLayout inProgressRelativeLayout;

  @NonNull
  public final ImageView inProgressTickImageView;

  @NonNull
  public final RelativeLayout inReviewRelativeLayout;

  @NonNull
  public final ImageView inReviewTickImageView;

  @NonNull
  public final RelativeLayout lowRelativeLayout;

  @NonNull
  public final ImageView lowTickImageView;

  @NonNull
  public final RelativeLayout mediumRelativeLayout;

  @NonNull
  public final ImageView mediumTickImageView;

  /**
   * Together with projectNameTextView, this is the only view outside the eight paired entries
   * apart from the two buttons.
   */
  @NonNull
  public final RelativeLayout projectListRelativeLayout;

  @NonNull
  public final TextView projectNameTextView;

  @NonNull
  public final Button resetFilterButton;

  @NonNull
  public final RelativeLayout toDoRelativeLayout;

  @NonNull
  public final ImageView todoTickImageView;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private FragmentFilterTasksBinding(@NonNull LinearLayout rootView, @NonNull Button applyFilterButton,
      @NonNull LinearLayout circeDone, @NonNull LinearLayout circeHigh,
      @NonNull LinearLayout circeHighest, @NonNull LinearLayout circeInProgress,
      @NonNull LinearLayout circeInReview, @NonNull LinearLayout circeLow,
      @NonNull LinearLayout circeMedium, @NonNull LinearLayout circeToDo,
      @NonNull RelativeLayout doneRelativeLayout, @NonNull ImageView doneTickImageView,
      @NonNull RelativeLayout highRelativeLayout, @NonNull ImageView highTickImageView,
      @NonNull RelativeLayout highestRelativeLayout, @NonNull ImageView highestTickImageView,
      @NonNull RelativeLayout inProgressRelativeLayout,
      @NonNull ImageView inProgressTickImageView,
      @NonNull RelativeLayout inReviewRelativeLayout, @NonNull ImageView inReviewTickImageView,
      @NonNull RelativeLayout lowRelativeLayout, @NonNull ImageView lowTickImageView,
      @NonNull RelativeLayout mediumRelativeLayout, @NonNull ImageView mediumTickImageView,
      @NonNull RelativeLayout projectListRelativeLayout, @NonNull TextView projectNameTextView,
      @NonNull Button resetFilterButton, @NonNull RelativeLayout toDoRelativeLayout,
      @NonNull ImageView todoTickImageView) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.circeDone = circeDone;
    this.circeHigh = circeHigh;
    this.circeHighest = circeHighest;
    this.circeInProgress = circeInProgress;
    this.circeInReview = circeInReview;
    this.circeLow = circeLow;
    this.circeMedium = circeMedium;
    this.circeToDo = circeToDo;
    this.doneRelativeLayout = doneRelativeLayout;
    this.doneTickImageView = doneTickImageView;
    this.highRelativeLayout = highRelativeLayout;
    this.highTickImageView = highTickImageView;
    this.highestRelativeLayout = highestRelativeLayout;
    this.highestTickImageView = highestTickImageView;
    this.inProgressRelativeLayout = inProgressRelativeLayout;
    this.inProgressTickImageView = inProgressTickImageView;
    this.inReviewRelativeLayout = inReviewRelativeLayout;
    this.inReviewTickImageView = inReviewTickImageView;
    this.lowRelativeLayout = lowRelativeLayout;
    this.lowTickImageView = lowTickImageView;
    this.mediumRelativeLayout = mediumRelativeLayout;
    this.mediumTickImageView = mediumTickImageView;
    this.projectListRelativeLayout = projectListRelativeLayout;
    this.projectNameTextView = projectNameTextView;
    this.resetFilterButton = resetFilterButton;
    this.toDoRelativeLayout = toDoRelativeLayout;
    this.todoTickImageView = todoTickImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; adding it
   * is left to the caller.
   */
  @NonNull
  public static FragmentFilterTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params for the root from that parent,
   * while attaching is left to the explicit addView below.
   */
  @NonNull
  public static FragmentFilterTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; bind needs that root as its argument.
    View root = inflater.inflate(R.layout.fragment_filter_tasks, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each of the 28 required ids under rootView and returns a binding that holds all of
   * them, or throws NullPointerException if any is absent.
   */
  @NonNull
  public static FragmentFilterTasksBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // A labeled block serves as an early exit: a failed lookup breaks out, skips the return and
    // falls through to the throw. For example, if circe_done is absent, id still equals
    // R.id.circe_done at the break, and that is the name reported.
    missingId: {
      id = R.id.apply_filter_button;
      // findChildViewById infers its return type from the variable. A view found under this id
      // that is not a Button therefore fails with ClassCastException here, not with the missing-id
      // error.
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order written, so when several ids are missing, only the first one in
      // this sequence is reported.
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.circe_done;
      LinearLayout circeDone = ViewBindings.findChildViewById(rootView, id);
      if (circeDone == null) {
        break missingId;
      }

      id = R.id.circe_high;
      LinearLayout circeHigh = ViewBindings.findChildViewById(rootView, id);
      if (circeHigh == null) {
        break missingId;
      }

      id = R.id.circe_highest;
      LinearLayout circeHighest = ViewBindings.findChildViewById(rootView, id);
      if (circeHighest == null) {
        break missingId;
      }

      id = R.id.circe_in_progress;
      LinearLayout circeInProgress = ViewBindings.findChildViewById(rootView, id);
      if (circeInProgress == null) {
        break missingId;
      }

      id = R.id.circe_in_review;
      LinearLayout circeInReview = ViewBindings.findChildViewById(rootView, id);
      if (circeInReview == null) {
        break missingId;
      }

      id = R.id.circe_low;
      LinearLayout circeLow = ViewBindings.findChildViewById(rootView, id);
      if (circeLow == null) {
        break missingId;
      }

      id = R.id.circe_medium;
      LinearLayout circeMedium = ViewBindings.findChildViewById(rootView, id);
      if (circeMedium == null) {
        break missingId;
      }

      id = R.id.circe_to_do;
      LinearLayout circeToDo = ViewBindings.findChildViewById(rootView, id);
      if (circeToDo == null) {
        break missingId;
      }

      id = R.id.done_relative_layout;
      RelativeLayout doneRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneRelativeLayout == null) {
        break missingId;
      }

      id = R.id.done_tick_image_view;
      ImageView doneTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (doneTickImageView == null) {
        break missingId;
      }

      id = R.id.high_relative_layout;
      RelativeLayout highRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (highRelativeLayout == null) {
        break missingId;
      }

      id = R.id.high_tick_image_view;
      ImageView highTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (highTickImageView == null) {
        break missingId;
      }

      id = R.id.highest_relative_layout;
      RelativeLayout highestRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (highestRelativeLayout == null) {
        break missingId;
      }

      id = R.id.highest_tick_image_view;
      ImageView highestTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (highestTickImageView == null) {
        break missingId;
      }

      id = R.id.in_progress_relative_layout;
      RelativeLayout inProgressRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inProgressRelativeLayout == null) {
        break missingId;
      }

      id = R.id.in_progress_tick_image_view;
      ImageView inProgressTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressTickImageView == null) {
        break missingId;
      }

      id = R.id.in_review_relative_layout;
      RelativeLayout inReviewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inReviewRelativeLayout == null) {
        break missingId;
      }

      id = R.id.in_review_tick_image_view;
      ImageView inReviewTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (inReviewTickImageView == null) {
        break missingId;
      }

      id = R.id.low_relative_layout;
      RelativeLayout lowRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lowRelativeLayout == null) {
        break missingId;
      }

      id = R.id.low_tick_image_view;
      ImageView lowTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (lowTickImageView == null) {
        break missingId;
      }

      id = R.id.medium_relative_layout;
      RelativeLayout mediumRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediumRelativeLayout == null) {
        break missingId;
      }

      id = R.id.medium_tick_image_view;
      ImageView mediumTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediumTickImageView == null) {
        break missingId;
      }

      id = R.id.project_list_relative_layout;
      RelativeLayout projectListRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectListRelativeLayout == null) {
        break missingId;
      }

      id = R.id.project_name_text_view;
      TextView projectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTextView == null) {
        break missingId;
      }

      id = R.id.reset_filter_button;
      Button resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.to_do_relative_layout;
      RelativeLayout toDoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toDoRelativeLayout == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 28 views were found.
      id = R.id.todo_tick_image_view;
      ImageView todoTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (todoTickImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentFilterTasksBinding((LinearLayout) rootView, applyFilterButton, circeDone,
          circeHigh, circeHighest, circeInProgress, circeInReview, circeLow, circeMedium,
          circeToDo, doneRelativeLayout, doneTickImageView, highRelativeLayout, highTickImageView,
          highestRelativeLayout, highestTickImageView, inProgressRelativeLayout,
          inProgressTickImageView, inReviewRelativeLayout, inReviewTickImageView, lowRelativeLayout,
          lowTickImageView, mediumRelativeLayout, mediumTickImageView, projectListRelativeLayout,
          projectNameTextView, resetFilterButton, toDoRelativeLayout, todoTickImageView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name. The local variable shares the label's name, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
