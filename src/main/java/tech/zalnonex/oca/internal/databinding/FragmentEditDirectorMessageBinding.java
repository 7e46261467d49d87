/*
 * Holds typed references to the views of the director message editing layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the tree from
 * R.layout.fragment_edit_director_message and hands its root to bind. Bind can also be called on a
 * tree inflated elsewhere. It looks up fifteen child views by id in a fixed order and returns a
 * binding only when every one is found; otherwise it throws a NullPointerException that names the
 * first id it could not find.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class FragmentEditDirectorMessageBinding implements ViewBinding {
  /**
   * The view that bind was called with, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout3;

  @NonNull
  public final CircleImageView creatorIconCircleImage;

  @NonNull
  public final TextView creatorNameTextView;

  @NonNull
  public final ConstraintLayout directorLayout;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ConstraintLayout parentCreatorLayout;

  @NonNull
  public final ConstraintLayout parentDirectorLayout;

  @NonNull
  public final Button postMessageButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarReturnImageButton;

  @NonNull
  public final View view16;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every field
   * holds a view that was actually found.
   */
  private FragmentEditDirectorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout3, @NonNull CircleImageView creatorIconCircleImage,
      @NonNull TextView creatorNameTextView, @NonNull ConstraintLayout directorLayout,
      @NonNull ImageView imageView9, @NonNull ConstraintLayout main,
      @NonNull EditText messageEditText, @NonNull ConstraintLayout parentCreatorLayout,
      @NonNull ConstraintLayout parentDirectorLayout, @NonNull Button postMessageButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleToolbar, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarReturnImageButton, @NonNull View view16) {
    this.rootView = rootView;
    this.appBarLayout3 = appBarLayout3;
    this.creatorIconCircleImage = creatorIconCircleImage;
    this.creatorNameTextView = creatorNameTextView;
    this.directorLayout = directorLayout;
    this.imageView9 = imageView9;
    this.main = main;
    this.messageEditText = messageEditText;
    this.parentCreatorLayout = parentCreatorLayout;
    this.parentDirectorLayout = parentDirectorLayout;
    this.postMessageButton = postMessageButton;
    this.progressBar = progressBar;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.toolbarReturnImageButton = toolbarReturnImageButton;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so it is the root of the inflated layout and not any
    // parent it was added to.
    return rootView;
  }

  @NonNull
  public static FragmentEditDirectorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditDirectorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted, because LayoutInflater would
    // otherwise return the parent rather than the layout's root, and bind needs that root; parent
    // is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_edit_director_message, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditDirectorMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it names the view that was
    // absent.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path; the block itself always ends in a return.
    missingId: {
      id = R.id.appBarLayout3;
      // ViewBindings.findChildViewById searches the descendants of rootView and yields null when
      // no view carries the id. A view of the wrong class would instead fail at the assignment
      // with a ClassCastException.
      AppBarLayout appBarLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout3 == null) {
        break missingId;
      }

      id = R.id.creator_icon_circle_image;
      CircleImageView creatorIconCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (creatorIconCircleImage == null) {
        break missingId;
      }

      id = R.id.creator_name_text_view;
      TextView creatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (creatorNameTextView == null) {
        break missingId;
      }

      id = R.id.director_layout;
      ConstraintLayout directorLayout = ViewBindings.findChildViewById(rootView, id);
      if (directorLayout == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.parent_creator_layout;
      ConstraintLayout parentCreatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentCreatorLayout == null) {
        break missingId;
      }

      id = R.id.parent_director_layout;
      ConstraintLayout parentDirectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentDirectorLayout == null) {
        break missingId;
      }

      id = R.id.post_message_button;
      Button postMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (postMessageButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // raises ClassCastException here, after all the lookups have passed.
      return new FragmentEditDirectorMessageBinding((ConstraintLayout) rootView, appBarLayout3,
          creatorIconCircleImage, creatorNameTextView, directorLayout, imageView9, main,
          messageEditText, parentCreatorLayout, parentDirectorLayout, postMessageButton,
          progressBar, titleToolbar, toolbar, toolbarReturnImageButton, view16);
    }
    // For example, if the layout lacks creator_icon_circle_image, the appBarLayout3 lookup
    // succeeds, id then holds the creator icon id, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
