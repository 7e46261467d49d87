/*
 * Binds the fragment_hr layout, whose root is a ConstraintLayout, to four required child views: a
 * LinearLayout, a ShimmerFrameLayout, a TextView and a RecyclerView. The inflate overloads create
 * the view tree and pass its root to bind, which checks each id in turn and throws, naming the
 * first one it cannot find.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.zalnonex.oca.internal.R;

public final class FragmentHrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentHumanRes;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final RecyclerView workRecyclerView;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private FragmentHrBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentHumanRes, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TextView textView12, @NonNull RecyclerView workRecyclerView) {
    this.rootView = rootView;
    this.fragmentHumanRes = fragmentHumanRes;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView12 = textView12;
    this.workRecyclerView = workRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, when asked for, is done through addView,
    // so the inflater still returns the root itself.
    View root = inflater.inflate(R.layout.fragment_hr, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that view's id, so the exception below
    // names it.
    missingId: {
      id = R.id.fragment_human_res;
      LinearLayout fragmentHumanRes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHumanRes == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.work_recycler_view;
      // Last of the four lookups; its generic type is inferred from the variable, so a
      // non-RecyclerView under this id throws ClassCastException instead.
      RecyclerView workRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workRecyclerView == null) {
        break missingId;
      }

      // Requires the root of fragment_hr to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentHrBinding((ConstraintLayout) rootView, fragmentHumanRes,
          shimmerViewContainer, textView12, workRecyclerView);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
