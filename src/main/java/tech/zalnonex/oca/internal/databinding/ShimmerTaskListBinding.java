/*
 * Inflates layout R.layout.shimmer_task_list, or takes an already inflated tree, and collects 40
 * required descendant views plus the LinearLayout root into final public fields. inflate builds
 * the tree and delegates to bind, which looks up each id in a fixed order inside a labeled block.
 * The first id that finds no view stops the search, and its resource name goes into a
 * NullPointerException. Only when all 40 are found is the root cast and the constructor called, so
 * an instance never holds a null field.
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

public final class ShimmerTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four fields, View, View1, View11 and view, are typed CircleImageView; the other 36 children
   * are plain View, so the layout must use CircleImageView at those four ids or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView View;

  @NonNull
  public final CircleImageView View1;

  @NonNull
  public final View View10;

  /**
   * bind fills View101 from R.id.__view10 and View102 from R.id.___view10; the same rule gives
   * View21 and View22 from R.id.__view2_ and R.id.___view2_, and likewise for each number through
   * 9.
   */
  @NonNull
  public final View View101;

  @NonNull
  public final View View102;

  /**
   * Filled from R.id.___view_, not from an id ending in 11.
   */
  @NonNull
  public final CircleImageView View11;

  @NonNull
  public final View View2;

  @NonNull
  public final View View21;

  @NonNull
  public final View View22;

  @NonNull
  public final View View3;

  @NonNull
  public final View View31;

  @NonNull
  public final View View32;

  @NonNull
  public final View View4;

  @NonNull
  public final View View41;

  @NonNull
  public final View View42;

  @NonNull
  public final View View5;

  @NonNull
  public final View View51;

  @NonNull
  public final View View52;

  @NonNull
  public final View View6;

  @NonNull
  public final View View61;

  @NonNull
  public final View View62;

  @NonNull
  public final View View7;

  @NonNull
  public final View View71;

  @NonNull
  public final View View72;

  @NonNull
  public final View View8;

  @NonNull
  public final View View81;

  @NonNull
  public final View View82;

  @NonNull
  public final View View9;

  @NonNull
  public final View View91;

  @NonNull
  public final View View92;

  /**
   * Filled from R.id.view_; view2 to view4 come from ids with a trailing underscore such as
   * R.id.view2_, while view5 to view10 use ids without one.
   */
  @NonNull
  public final CircleImageView view;

  @NonNull
  public final View view10;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Arguments are matched by position only, and 36 of the 41 parameters share type View, so a
   * reordered argument at the call in bind still compiles and silently puts a view in the wrong
   * field.
   */
  private ShimmerTaskListBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView View,
      @NonNull CircleImageView View1, @NonNull View View10, @NonNull View View101,
      @NonNull View View102, @NonNull CircleImageView View11, @NonNull View View2,
      @NonNull View View21, @NonNull View View22, @NonNull View View3, @NonNull View View31,
      @NonNull View View32, @NonNull View View4, @NonNull View View41, @NonNull View View42,
      @NonNull View View5, @NonNull View View51, @NonNull View View52, @NonNull View View6,
      @NonNull View View61, @NonNull View View62, @NonNull View View7, @NonNull View View71,
      @NonNull View View72, @NonNull View View8, @NonNull View View81, @NonNull View View82,
      @NonNull View View9, @NonNull View View91, @NonNull View View92,
      @NonNull CircleImageView view, @NonNull View view10, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6,
      @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.View = View;
    this.View1 = View1;
    this.View10 = View10;
    this.View101 = View101;
    this.View102 = View102;
    this.View11 = View11;
    this.View2 = View2;
    this.View21 = View21;
    this.View22 = View22;
    this.View3 = View3;
    this.View31 = View31;
    this.View32 = View32;
    this.View4 = View4;
    this.View41 = View41;
    this.View42 = View42;
    this.View5 = View5;
    this.View51 = View51;
    this.View52 = View52;
    this.View6 = View6;
    this.View61 = View61;
    this.View62 = View62;
    this.View7 = View7;
    this.View71 = View71;
    this.View72 = View72;
    this.View8 = View8;
    this.View81 = View81;
    this.View82 = View82;
    this.View9 = View9;
    this.View91 = View91;
    this.View92 = View92;
    this.view = view;
    this.view10 = view10;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent, which only
    // supplies layout parameters; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.shimmer_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerTaskListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and reaching the
    // exception below; the block only exits normally through its return.
    missingId: {
      // id is set before every lookup so the reported name always matches the lookup that returned
      // null, and this order decides which missing id is named when several are absent.
      id = R.id._view_;
      // The generic result is cast to the variable's type on assignment, so a view of another
      // class at this id throws ClassCastException rather than the missing-view error.
      CircleImageView View = ViewBindings.findChildViewById(rootView, id);
      if (View == null) {
        break missingId;
      }

      id = R.id.__view_;
      CircleImageView View1 = ViewBindings.findChildViewById(rootView, id);
      if (View1 == null) {
        break missingId;
      }

      id = R.id._view10;
      View View10 = ViewBindings.findChildViewById(rootView, id);
      if (View10 == null) {
        break missingId;
      }

      id = R.id.__view10;
      // This local, not a field of the same name, is passed on as View101.
      View __view10 = ViewBindings.findChildViewById(rootView, id);
      if (__view10 == null) {
        break missingId;
      }

      id = R.id.___view10;
      View ___view10 = ViewBindings.findChildViewById(rootView, id);
      if (___view10 == null) {
        break missingId;
      }

      id = R.id.___view_;
      // This CircleImageView ends in field View11.
      CircleImageView View11 = ViewBindings.findChildViewById(rootView, id);
      if (View11 == null) {
        break missingId;
      }

      id = R.id._view2_;
      // From here the ids for 2 to 9 repeat in triples, each feeding fields Xn, Xn1 and Xn2 in the
      // constructor.
      View View2 = ViewBindings.findChildViewById(rootView, id);
      if (View2 == null) {
        break missingId;
      }

      id = R.id.__view2_;
      View __view2 = ViewBindings.findChildViewById(rootView, id);
      if (__view2 == null) {
        break missingId;
      }

      id = R.id.___view2_;
      View ___view2 = ViewBindings.findChildViewById(rootView, id);
      if (___view2 == null) {
        break missingId;
      }

      id = R.id._view3_;
      View View3 = ViewBindings.findChildViewById(rootView, id);
      if (View3 == null) {
        break missingId;
      }

      id = R.id.__view3_;
      View __view3 = ViewBindings.findChildViewById(rootView, id);
      if (__view3 == null) {
        break missingId;
      }

      id = R.id.___view3_;
      View ___view3 = ViewBindings.findChildViewById(rootView, id);
      if (___view3 == null) {
        break missingId;
      }

      id = R.id._view4_;
      View View4 = ViewBindings.findChildViewById(rootView, id);
      if (View4 == null) {
        break missingId;
      }

      id = R.id.__view4_;
      View __view4 = ViewBindings.findChildViewById(rootView, id);
      if (__view4 == null) {
        break missingId;
      }

      id = R.id.___view4_;
      View ___view4 = ViewBindings.findChildViewById(rootView, id);
      if (___view4 == null) {
        break missingId;
      }

      id = R.id._view5;
      View View5 = ViewBindings.findChildViewById(rootView, id);
      if (View5 == null) {
        break missingId;
      }

      id = R.id.__view5;
      View __view5 = ViewBindings.findChildViewById(rootView, id);
      if (__view5 == null) {
        break missingId;
      }

      id = R.id.___view5;
      View ___view5 = ViewBindings.findChildViewById(rootView, id);
      if (___view5 == null) {
        break missingId;
      }

      id = R.id._view6;
      View View6 = ViewBindings.findChildViewById(rootView, id);
      if (View6 == null) {
        break missingId;
      }

      id = R.id.__view6;
      View __view6 = ViewBindings.findChildViewById(rootView, id);
      if (__view6 == null) {
        break missingId;
      }

      id = R.id.___view6;
      View ___view6 = ViewBindings.findChildViewById(rootView, id);
      if (___view6 == null) {
        break missingId;
      }

      id = R.id._view7;
      View View7 = ViewBindings.findChildViewById(rootView, id);
      if (View7 == null) {
        break missingId;
      }

      id = R.id.__view7;
      View __view7 = ViewBindings.findChildViewById(rootView, id);
      if (__view7 == null) {
        break missingId;
      }

      id = R.id.___view7;
      View ___view7 = ViewBindings.findChildViewById(rootView, id);
      if (___view7 == null) {
        break missingId;
      }

      id = R.id._view8;
      View View8 = ViewBindings.findChildViewById(rootView, id);
      if (View8 == null) {
        break missingId;
      }

      id = R.id.__view8;
      View __view8 = ViewBindings.findChildViewById(rootView, id);
      if (__view8 == null) {
        break missingId;
      }

      id = R.id.___view8;
      View ___view8 = ViewBindings.findChildViewById(rootView, id);
      if (___view8 == null) {
        break missingId;
      }

      id = R.id._view9;
      View View9 = ViewBindings.findChildViewById(rootView, id);
      if (View9 == null) {
        break missingId;
      }

      id = R.id.__view9;
      View __view9 = ViewBindings.findChildViewById(rootView, id);
      if (__view9 == null) {
        break missingId;
      }

      id = R.id.___view9;
      View ___view9 = ViewBindings.findChildViewById(rootView, id);
      if (___view9 == null) {
        break missingId;
      }

      id = R.id.view_;
      // Fourth and last CircleImageView lookup; the remaining lookups expect plain views.
      CircleImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view2_;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3_;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4_;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // rootView is cast only after all 40 lookups succeed, so a non-LinearLayout root with a
      // missing child reports the missing id instead of a ClassCastException.
      return new ShimmerTaskListBinding((LinearLayout) rootView, View, View1, View10, __view10,
          ___view10, View11, View2, __view2, ___view2, View3, __view3, ___view3, View4, __view4,
          ___view4, View5, __view5, ___view5, View6, __view6, ___view6, View7, __view7, ___view7,
          View8, __view8, ___view8, View9, __view9, ___view9, view, view10, view2, view3, view4,
          view5, view6, view7, view8, view9);
    }
    // Example: if the views for R.id._view_ and R.id.__view_ exist but R.id._view10 has none, the
    // third check breaks with id still equal to R.id._view10, and getResourceName turns it into
    // the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Message is "Missing required view with ID: " followed by that name; no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
