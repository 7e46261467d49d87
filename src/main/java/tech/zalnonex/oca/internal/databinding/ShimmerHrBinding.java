/*
 * Wraps the shimmer_hr layout, whose root must be a LinearLayout, and also exposes that root as
 * linearLayout2. inflate passes the inflated tree to bind, which needs no child lookups and can
 * fail only on a null or wrongly typed root.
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

public final class ShimmerHrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  private ShimmerHrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; the view is attached below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHrBinding bind(@NonNull View rootView) {
    // Explicit null check, since the casts below alone would let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both constructor arguments are this one cast root, so the two fields always hold the same
    // view.
    LinearLayout linearLayout2 = (LinearLayout) rootView;

    return new ShimmerHrBinding((LinearLayout) rootView, linearLayout2);
  }
}
