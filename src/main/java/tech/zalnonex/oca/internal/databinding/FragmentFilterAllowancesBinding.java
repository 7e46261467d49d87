/*
 * Binds the allowance filter layout: a LinearLayout with a categories RecyclerView, apply and
 * reset buttons, a text view and a plain view. inflate creates it from
 * R.layout.fragment_filter_allowances and passes the root to bind. Bind looks up the five children
 * in turn and throws a NullPointerException naming the first id it cannot find.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class FragmentFilterAllowancesBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final Button resetFilterButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view4;

  /**
   * Private, so instances exist only when bind has found all five views.
   */
  private FragmentFilterAllowancesBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFilterButton, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull Button resetFilterButton, @NonNull TextView textView6, @NonNull View view4) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.resetFilterButton = resetFilterButton;
    this.textView6 = textView6;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAllowancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAllowancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; the addView
    // below attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_allowances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAllowancesBinding bind(@NonNull View rootView) {
    // The last id tried; it is what the error message reports after a break.
    int id;
    missingId: {
      id = R.id.apply_filter_button;
      // A null result means no descendant of rootView has this id.
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset_filter_button;
      Button resetFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterButton == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFilterAllowancesBinding((LinearLayout) rootView, applyFilterButton,
          categoriesRecyclerView, resetFilterButton, textView6, view4);
    }
    // If only view4 is absent, the four earlier lookups pass and the message names view4's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
