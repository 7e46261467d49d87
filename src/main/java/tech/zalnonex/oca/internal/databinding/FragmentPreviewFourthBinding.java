/*
 * Binds a TextView and a plain View from the fragment_preview_fourth layout, whose root must be a
 * ConstraintLayout. inflate builds the tree from R.layout.fragment_preview_fourth and bind looks
 * up both children, throwing for the first one missing.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class FragmentPreviewFourthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView8;

  /**
   * Typed as View, so any widget with R.id.view7 satisfies the lookup; no ClassCastException can
   * arise for it.
   */
  @NonNull
  public final View view7;

  private FragmentPreviewFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView8, @NonNull View view7) {
    this.rootView = rootView;
    this.textView8 = textView8;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; attaching with a null parent
    // would throw at addView.
    View root = inflater.inflate(R.layout.fragment_preview_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewFourthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // textView8 is checked first, so it is the one named when both views are missing.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Casts the root, so a non-ConstraintLayout root fails here with ClassCastException.
      return new FragmentPreviewFourthBinding((ConstraintLayout) rootView, textView8, view7);
    }
    // id still names the failed lookup. For example, a missing view7 yields a message ending in a
    // name of the form package:id/view7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
