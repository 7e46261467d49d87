/*
 * Binds the vp_hr_employees_allowances_information layout, whose root is a NestedScrollView
 * holding a RecyclerView, a LinearLayout and a ProgressBar. inflate creates the tree and passes it
 * to bind, which finds the three children by id. bind returns a binding only if all three exist;
 * otherwise it throws with the missing id's name.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class VpHrEmployeesAllowancesInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView allowancesRecyclerView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar progressBar2;

  private VpHrEmployeesAllowancesInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView allowancesRecyclerView, @NonNull LinearLayout empty,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.allowancesRecyclerView = allowancesRecyclerView;
    this.empty = empty;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VpHrEmployeesAllowancesInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpHrEmployeesAllowancesInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws on addView, since attaching is done
    // here rather than by inflate.
    View root = inflater.inflate(R.layout.vp_hr_employees_allowances_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpHrEmployeesAllowancesInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order allowances_recycler_view, empty, progressBar2, and a break on the
    // first null leaves id set to that view's id.
    missingId: {
      id = R.id.allowances_recycler_view;
      RecyclerView allowancesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allowancesRecyclerView == null) {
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

      // The cast needs the layout root to be a NestedScrollView.
      return new VpHrEmployeesAllowancesInformationBinding((NestedScrollView) rootView,
          allowancesRecyclerView, empty, progressBar2);
    }
    // For example, with progressBar2 missing, the message ends with id/progressBar2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
