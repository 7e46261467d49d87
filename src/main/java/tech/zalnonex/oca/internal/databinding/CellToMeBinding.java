/*
 * Wraps the cell_to_me layout, whose root is a FoldingCell, in a binding that exposes only that
 * root. No child views are looked up, so bind cannot fail on a missing id, only on a null or
 * wrongly typed root.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ramotion.foldingcell.FoldingCell;

import tech.zalnonex.oca.internal.R;

public final class CellToMeBinding implements ViewBinding {
  @NonNull
  private final FoldingCell rootView;

  private CellToMeBinding(@NonNull FoldingCell rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FoldingCell getRoot() {
    return rootView;
  }

  @NonNull
  public static CellToMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_to_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellToMeBinding bind(@NonNull View rootView) {
    // This check is explicit because no child lookup would otherwise touch the root. A null root
    // gives a NullPointerException with message rootView, and a root that is not a FoldingCell
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellToMeBinding((FoldingCell) rootView);
  }
}
