package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

/**
 * The type Activity related project binding.
 */
public final class ActivityRelatedProjectBinding implements ViewBinding {
  /**
   * An instance exists only after bind has found both child views of
   * R.layout.activity_related_project, so no field is ever null.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton goBackButton;

  @NonNull
  public final RecyclerView relatedProjectRecyclerView;

  private ActivityRelatedProjectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton goBackButton, @NonNull RecyclerView relatedProjectRecyclerView) {
    this.rootView = rootView;
    this.goBackButton = goBackButton;
    this.relatedProjectRecyclerView = relatedProjectRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity related project binding.
   *
   * @param inflater the inflater
   * @return the activity related project binding
   */
  @NonNull
  public static ActivityRelatedProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity related project binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity related project binding
   */
  @NonNull
  public static ActivityRelatedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_related_project, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity related project binding.
   *
   * @param rootView the root view
   * @return the activity related project binding
   */
  @NonNull
  public static ActivityRelatedProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.go_back_button;
      ImageButton goBackButton = ViewBindings.findChildViewById(rootView, id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.related_project_recycler_view;
      RecyclerView relatedProjectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedProjectRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityRelatedProjectBinding((CoordinatorLayout) rootView, goBackButton,
          relatedProjectRecyclerView);
    }
    // id holds the first failed lookup, so when several views are missing only the earliest in
    // this order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
