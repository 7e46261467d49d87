/*
 * Wraps an inflated shimmer_task_view layout and keeps direct references to its 25 required child
 * views, so callers do not repeat id lookups. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up every child by id in a fixed order and either builds the binding
 * or throws, naming the first id it could not find. The root must be a ConstraintLayout, because
 * bind casts it, and getRoot hands that same object back.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

/**
 * This class contains the initialization, inflation and binding
 * of the layout's views
 */
public final class ShimmerTaskViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most children are held as plain View, so only View methods are available on them without a
   * cast. The LinearLayout, CircleImageView and ConstraintLayout fields are the ones whose class
   * the binding enforces.
   */
  @NonNull
  public final View Assign1;

  @NonNull
  public final View Assign2;

  @NonNull
  public final View Assign3;

  @NonNull
  public final View Creator;

  @NonNull
  public final View Creator2;

  @NonNull
  public final View Descr1;

  @NonNull
  public final View Descr2;

  @NonNull
  public final View Descr3;

  @NonNull
  public final View Divider;

  @NonNull
  public final View Divider1;

  @NonNull
  public final View Divider2;

  @NonNull
  public final View DividerThree;

  @NonNull
  public final View LinearLayout8;

  @NonNull
  public final LinearLayout LinearLayout9;

  @NonNull
  public final View View17;

  @NonNull
  public final View View8;

  @NonNull
  public final LinearLayout ViewAttac;

  /**
   * Typed as CircleImageView from the external image library, so bind throws ClassCastException if
   * the view found under _viewCreatAv is of another class.
   */
  @NonNull
  public final CircleImageView ViewCreatAv;

  @NonNull
  public final CircleImageView ViewCreatAv2;

  @NonNull
  public final View ViewCreatNam;

  @NonNull
  public final View ViewCreatNam2;

  @NonNull
  public final View ViewTitle;

  @NonNull
  public final ConstraintLayout Viewcreat;

  @NonNull
  public final View Viewstat;

  /**
   * Unlike every other field here, this one is looked up under R.id.view173, without the leading
   * underscore the other ids carry.
   */
  @NonNull
  public final View view173;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the constructor only stores the references.
   */
  private ShimmerTaskViewBinding(@NonNull ConstraintLayout rootView, @NonNull View Assign1,
      @NonNull View Assign2, @NonNull View Assign3, @NonNull View Creator, @NonNull View Creator2,
      @NonNull View Descr1, @NonNull View Descr2, @NonNull View Descr3, @NonNull View Divider,
      @NonNull View Divider1, @NonNull View Divider2, @NonNull View DividerThree,
      @NonNull View LinearLayout8, @NonNull LinearLayout LinearLayout9, @NonNull View View17,
      @NonNull View View8, @NonNull LinearLayout ViewAttac, @NonNull CircleImageView ViewCreatAv,
      @NonNull CircleImageView ViewCreatAv2, @NonNull View ViewCreatNam,
      @NonNull View ViewCreatNam2, @NonNull View ViewTitle,
      @NonNull ConstraintLayout Viewcreat, @NonNull View Viewstat, @NonNull View view173) {
    this.rootView = rootView;
    this.Assign1 = Assign1;
    this.Assign2 = Assign2;
    this.Assign3 = Assign3;
    this.Creator = Creator;
    this.Creator2 = Creator2;
    this.Descr1 = Descr1;
    this.Descr2 = Descr2;
    this.Descr3 = Descr3;
    this.Divider = Divider;
    this.Divider1 = Divider1;
    this.Divider2 = Divider2;
    this.DividerThree = DividerThree;
    this.LinearLayout8 = LinearLayout8;
    this.LinearLayout9 = LinearLayout9;
    this.View17 = View17;
    this.View8 = View8;
    this.ViewAttac = ViewAttac;
    this.ViewCreatAv = ViewCreatAv;
    this.ViewCreatAv2 = ViewCreatAv2;
    this.ViewCreatNam = ViewCreatNam;
    this.ViewCreatNam2 = ViewCreatNam2;
    this.ViewTitle = ViewTitle;
    this.Viewcreat = Viewcreat;
    this.Viewstat = Viewstat;
    this.view173 = view173;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind; this is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and is left detached.
   */
  @NonNull
  public static ShimmerTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ShimmerTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply LayoutParams for the root. It also
    // makes inflate return the layout root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.shimmer_task_view, parent, false);
    if (attachToParent) {
      // Adding the view here after inflation gives the same hierarchy as attachToRoot true, but
      // root still points at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. That view must be a ConstraintLayout that contains
   * every id below, or this throws.
   */
  @NonNull
  public static ShimmerTaskViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Labeled block: a failed lookup leaves id set to the id just tried and jumps past the return.
    // For example, if _assign1 and _assign2 are found but _assign3 is not, id holds R.id._assign3
    // and no later id is searched.
    missingId: {
      id = R.id._assign1;
      View Assign1 = ViewBindings.findChildViewById(rootView, id);
      if (Assign1 == null) {
        break missingId;
      }

      id = R.id._assign2;
      View Assign2 = ViewBindings.findChildViewById(rootView, id);
      if (Assign2 == null) {
        break missingId;
      }

      id = R.id._assign3;
      View Assign3 = ViewBindings.findChildViewById(rootView, id);
      if (Assign3 == null) {
        break missingId;
      }

      id = R.id._creator;
      View Creator = ViewBindings.findChildViewById(rootView, id);
      if (Creator == null) {
        break missingId;
      }

      id = R.id._creator2;
      View Creator2 = ViewBindings.findChildViewById(rootView, id);
      if (Creator2 == null) {
        break missingId;
      }

      id = R.id._descr_1;
      View Descr1 = ViewBindings.findChildViewById(rootView, id);
      if (Descr1 == null) {
        break missingId;
      }

      id = R.id._descr_2;
      View Descr2 = ViewBindings.findChildViewById(rootView, id);
      if (Descr2 == null) {
        break missingId;
      }

      id = R.id._descr_3;
      View Descr3 = ViewBindings.findChildViewById(rootView, id);
      if (Descr3 == null) {
        break missingId;
      }

      id = R.id._divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id._divider1;
      View Divider1 = ViewBindings.findChildViewById(rootView, id);
      if (Divider1 == null) {
        break missingId;
      }

      id = R.id._divider2;
      View Divider2 = ViewBindings.findChildViewById(rootView, id);
      if (Divider2 == null) {
        break missingId;
      }

      id = R.id._divider_three;
      View DividerThree = ViewBindings.findChildViewById(rootView, id);
      if (DividerThree == null) {
        break missingId;
      }

      id = R.id._linearLayout8;
      View LinearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout8 == null) {
        break missingId;
      }

      id = R.id._linearLayout9;
      // findChildViewById is generic, so its result is cast to LinearLayout at this assignment. A
      // view with this id but another class throws ClassCastException instead of yielding null.
      LinearLayout LinearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout9 == null) {
        break missingId;
      }

      id = R.id._view17;
      View View17 = ViewBindings.findChildViewById(rootView, id);
      if (View17 == null) {
        break missingId;
      }

      id = R.id._view8;
      View View8 = ViewBindings.findChildViewById(rootView, id);
      if (View8 == null) {
        break missingId;
      }

      id = R.id._viewAttac;
      LinearLayout ViewAttac = ViewBindings.findChildViewById(rootView, id);
      if (ViewAttac == null) {
        break missingId;
      }

      id = R.id._viewCreatAv;
      CircleImageView ViewCreatAv = ViewBindings.findChildViewById(rootView, id);
      if (ViewCreatAv == null) {
        break missingId;
      }

      id = R.id._viewCreatAv2;
      CircleImageView ViewCreatAv2 = ViewBindings.findChildViewById(rootView, id);
      if (ViewCreatAv2 == null) {
        break missingId;
      }

      id = R.id._viewCreatNam;
      View ViewCreatNam = ViewBindings.findChildViewById(rootView, id);
      if (ViewCreatNam == null) {
        break missingId;
      }

      id = R.id._viewCreatNam2;
      View ViewCreatNam2 = ViewBindings.findChildViewById(rootView, id);
      if (ViewCreatNam2 == null) {
        break missingId;
      }

      id = R.id._viewTitle;
      View ViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ViewTitle == null) {
        break missingId;
      }

      id = R.id._viewcreat;
      ConstraintLayout Viewcreat = ViewBindings.findChildViewById(rootView, id);
      if (Viewcreat == null) {
        break missingId;
      }

      id = R.id._viewstat;
      View Viewstat = ViewBindings.findChildViewById(rootView, id);
      if (Viewstat == null) {
        break missingId;
      }

      id = R.id.view173;
      View view173 = ViewBindings.findChildViewById(rootView, id);
      if (view173 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 25 lookups succeed, so a missing child
      // is reported before a root of the wrong class.
      return new ShimmerTaskViewBinding((ConstraintLayout) rootView, Assign1, Assign2, Assign3,
          Creator, Creator2, Descr1, Descr2, Descr3, Divider, Divider1, Divider2, DividerThree,
          LinearLayout8, LinearLayout9, View17, View8, ViewAttac, ViewCreatAv, ViewCreatAv2,
          ViewCreatNam, ViewCreatNam2, ViewTitle, Viewcreat, Viewstat, view173);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null result, keeping the @NonNull promise
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
