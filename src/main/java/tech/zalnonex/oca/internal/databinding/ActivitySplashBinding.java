package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tech.zalnonex.oca.internal.R;

/**
 * The type Activity splash binding.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Holds the root and three child views of R.layout.activity_splash; an instance is built only
   * after all three lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView mainSplashLogoAvisa;

  @NonNull
  public final LinearLayout mainSplashLogoOca;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView mainSplashLogoAvisa,
      @NonNull LinearLayout mainSplashLogoOca) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mainSplashLogoAvisa = mainSplashLogoAvisa;
    this.mainSplashLogoOca = mainSplashLogoOca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity splash binding.
   *
   * @param inflater the inflater
   * @return the activity splash binding
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity splash binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity splash binding
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the root is inflated with parent's layout params, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity splash binding.
   *
   * @param rootView the root view
   * @return the activity splash binding
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.animation_view;
      // Lookups run in this order; the first one that returns null decides which id is reported.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.main_splash_logo_avisa;
      ImageView mainSplashLogoAvisa = ViewBindings.findChildViewById(rootView, id);
      if (mainSplashLogoAvisa == null) {
        break missingId;
      }

      id = R.id.main_splash_logo_oca;
      LinearLayout mainSplashLogoOca = ViewBindings.findChildViewById(rootView, id);
      if (mainSplashLogoOca == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, animationView,
          mainSplashLogoAvisa, mainSplashLogoOca);
    }
    // getResourceName gives the full name, package:id/entry, so the message names the absent
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
