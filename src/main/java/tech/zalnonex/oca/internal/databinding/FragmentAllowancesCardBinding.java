/*
 * Inflates the fragment_allowances_card layout, or takes an already inflated tree, and resolves
 * five child views by ID into public final fields. Both inflate overloads finish in bind, and bind
 * is the only caller of the private constructor, so an object exists only once every required
 * child has been found; otherwise bind throws. The root is kept private and returned by getRoot.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class FragmentAllowancesCardBinding implements ViewBinding {
  /**
   * Root of the bound tree. The cast in bind makes a root of any other class fail with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allowancesCardRecyclerView;

  @NonNull
  public final SwipeRefreshLayout allowancesSwipeLayout;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FragmentAllowancesCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allowancesCardRecyclerView,
      @NonNull SwipeRefreshLayout allowancesSwipeLayout, @NonNull LinearLayout empty,
      @NonNull ProgressBar progressBar2, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.allowancesCardRecyclerView = allowancesCardRecyclerView;
    this.allowancesSwipeLayout = allowancesSwipeLayout;
    this.empty = empty;
    this.progressBar2 = progressBar2;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllowancesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllowancesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. With true it would return the parent rather than the
    // new root, and bind would then search the wrong tree. Passing the parent still lets the
    // root's layout params be built from it.
    View root = inflater.inflate(R.layout.fragment_allowances_card, parent, false);
    // Asking for attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllowancesCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so the first null breaks out with id naming that view, and
    // the views after it are never searched.
    missingId: {
      id = R.id.allowances_card_recycler_view;
      RecyclerView allowancesCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allowancesCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.allowances_swipe_layout;
      SwipeRefreshLayout allowancesSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (allowancesSwipeLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new FragmentAllowancesCardBinding((ConstraintLayout) rootView,
          allowancesCardRecyclerView, allowancesSwipeLayout, empty, progressBar2,
          shimmerViewContainer);
    }
    // getResourceName turns the integer into a package:type/entry name. If the empty child were
    // the first one missing, the message would end in id/empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
