/*
 * Binds a single-child layout: a ConstraintLayout root holding one FrameLayout. inflate builds the
 * view tree and bind finds that FrameLayout by id. bind returns an instance or throws if the child
 * is absent, so the field is never null.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ActivityDirectorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentDirectorMessage;

  private ActivityDirectorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentDirectorMessage) {
    this.rootView = rootView;
    this.fragmentDirectorMessage = fragmentDirectorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, parent must not be
    // null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_director_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectorMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // With a single lookup, a break here always reports fragment_director_message.
    missingId: {
      id = R.id.fragment_director_message;
      FrameLayout fragmentDirectorMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDirectorMessage == null) {
        break missingId;
      }

      // Reached only when the child exists. The cast fails with ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ActivityDirectorMessageBinding((ConstraintLayout) rootView,
          fragmentDirectorMessage);
    }
    // Converts the integer id into its resource name so the exception text says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
