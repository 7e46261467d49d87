/*
 * Inflates the fragment_available_leaves layout or binds an existing tree, resolving ten children
 * into public final fields. These are a toolbar with its title, a recycler view, a table, a
 * button, four other text views and the plain view view4. inflate hands off to bind, which checks
 * each ID in turn and builds the object only if none is missing. As a result, every field holds a
 * live view from the same tree that getRoot returns.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class FragmentAvailableLeavesBinding implements ViewBinding {
  /**
   * Root of the tree searched by bind. It must be a ConstraintLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final RecyclerView availableLeavesRecyclerView;

  @NonNull
  public final Button hideButton;

  @NonNull
  public final TableLayout myAvailableTable;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Toolbar toolbarAvailableLeaves;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView usedLabel;

  /**
   * Typed as plain View, so any widget carrying the view4 ID satisfies the lookup. The typed
   * fields above would instead fail with ClassCastException if their ID sat on a view of an
   * unrelated class.
   */
  @NonNull
  public final View view4;

  private FragmentAvailableLeavesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableLabel, @NonNull RecyclerView availableLeavesRecyclerView,
      @NonNull Button hideButton, @NonNull TableLayout myAvailableTable,
      @NonNull TextView textView1, @NonNull Toolbar toolbarAvailableLeaves,
      @NonNull TextView toolbarTitle, @NonNull TextView totalLabel, @NonNull TextView usedLabel,
      @NonNull View view4) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.availableLeavesRecyclerView = availableLeavesRecyclerView;
    this.hideButton = hideButton;
    this.myAvailableTable = myAvailableTable;
    this.textView1 = textView1;
    this.toolbarAvailableLeaves = toolbarAvailableLeaves;
    this.toolbarTitle = toolbarTitle;
    this.totalLabel = totalLabel;
    this.usedLabel = usedLabel;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableLeavesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableLeavesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is offered only for layout params. Attaching through the inflater would make it
    // return the parent, so attaching is left to addView, which throws NullPointerException if
    // true is paired with a null parent.
    View root = inflater.inflate(R.layout.fragment_available_leaves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableLeavesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is labelled so any failed lookup can jump past the constructor call straight to
    // the error. Throughout, id holds the ID being checked at that moment.
    missingId: {
      id = R.id.available_label;
      TextView availableLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.availableLeavesRecyclerView;
      RecyclerView availableLeavesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableLeavesRecyclerView == null) {
        break missingId;
      }

      id = R.id.hideButton;
      Button hideButton = ViewBindings.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.myAvailableTable;
      TableLayout myAvailableTable = ViewBindings.findChildViewById(rootView, id);
      if (myAvailableTable == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.toolbar_available_leaves;
      Toolbar toolbarAvailableLeaves = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvailableLeaves == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.used_label;
      TextView usedLabel = ViewBindings.findChildViewById(rootView, id);
      if (usedLabel == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // All ten lookups succeeded, so the constructor receives only non-null views.
      return new FragmentAvailableLeavesBinding((ConstraintLayout) rootView, availableLabel,
          availableLeavesRecyclerView, hideButton, myAvailableTable, textView1,
          toolbarAvailableLeaves, toolbarTitle, totalLabel, usedLabel, view4);
    }
    // For example, a layout lacking hideButton but containing the two views checked before it
    // arrives here with id set to that ID. The message then ends in id/hideButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
