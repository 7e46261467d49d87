/*
 * Wraps the shimmer_employee_info layout and exposes a CircleImageView, a plain View, and the root
 * itself as linearLayout2. bind looks up the two children in order, circleImageView and then
 * view6, and throws a NullPointerException naming the first one it cannot find. inflate passes the
 * newly inflated tree to bind.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class ShimmerEmployeeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * The same object as the root, not a separate child, so changes to it affect the whole layout.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final View view6;

  private ShimmerEmployeeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull LinearLayout linearLayout2,
      @NonNull View view6) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.linearLayout2 = linearLayout2;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerEmployeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView below decides on attachment; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_employee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerEmployeeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's ID, so the error after the
    // block names exactly the missing view.
    missingId: {
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so this step never breaks out; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout linearLayout2 = (LinearLayout) rootView;

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new ShimmerEmployeeInfoBinding((LinearLayout) rootView, circleImageView, linearLayout2,
          view6);
    }
    // Runs only after a break; for example, if circleImageView is found but view6 is not, id is
    // R.id.view6 and the message names view6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
