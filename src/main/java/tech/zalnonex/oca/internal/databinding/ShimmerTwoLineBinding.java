/*
 * Wraps an inflated shimmer_two_line layout with a LinearLayout root and no referenced children.
 * inflate produces the view and optionally adds it to a parent; bind checks for null, casts, and
 * stores it.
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

/**
 * This class contains the initialization, inflation and binding
 * of the layout's views
 */
public final class ShimmerTwoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerTwoLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; attaching, when requested,
    // is done just below.
    View root = inflater.inflate(R.layout.shimmer_two_line, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTwoLineBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, so this turns it into an immediate
    // NullPointerException with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than LinearLayout fails this cast with ClassCastException.
    return new ShimmerTwoLineBinding((LinearLayout) rootView);
  }
}
