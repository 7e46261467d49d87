/*
 * Wraps the shimmer_meeting_list layout, whose root must be a LinearLayout, and exposes no child
 * views. Both inflate overloads end in bind, and getRoot returns the root that bind stored.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.zalnonex.oca.internal.R;

public final class ShimmerMeetingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerMeetingListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here and the view is attached below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMeetingListBinding bind(@NonNull View rootView) {
    // Explicit null check, since the cast below alone would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new ShimmerMeetingListBinding((LinearLayout) rootView);
  }
}
