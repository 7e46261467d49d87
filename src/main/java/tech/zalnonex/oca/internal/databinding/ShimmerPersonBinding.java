/*
 * Wraps the shimmer_person layout and exposes a child LinearLayout, a CircleImageView and two
 * TextViews. bind looks up the description layout, icon, date text and name text in that order,
 * stops at the first one that is absent, and throws a NullPointerException naming that ID. inflate
 * passes the inflated tree to bind, and getRoot returns the LinearLayout root.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class ShimmerPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by the ID _description_linear_layout, not the root, unlike linearLayout2 in the
   * other wrappers here.
   */
  @NonNull
  public final LinearLayout DescriptionLinearLayout;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView projectDateTextView;

  @NonNull
  public final TextView projectNameTextView;

  private ShimmerPersonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout DescriptionLinearLayout, @NonNull CircleImageView icon,
      @NonNull TextView projectDateTextView, @NonNull TextView projectNameTextView) {
    this.rootView = rootView;
    this.DescriptionLinearLayout = DescriptionLinearLayout;
    this.icon = icon;
    this.projectDateTextView = projectDateTextView;
    this.projectNameTextView = projectNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView below decides on attachment; a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.shimmer_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPersonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID it searched for, so later lookups
    // are skipped and that ID is reported.
    missingId: {
      // The ID begins with an underscore and the field drops it, so search for this ID when
      // renaming the view.
      id = R.id._description_linear_layout;
      LinearLayout DescriptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      // Typed lookups: a view with the right ID but the wrong class throws ClassCastException
      // rather than breaking out.
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.project_date_text_view;
      TextView projectDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectDateTextView == null) {
        break missingId;
      }

      id = R.id.project_name_text_view;
      TextView projectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new ShimmerPersonBinding((LinearLayout) rootView, DescriptionLinearLayout, icon,
          projectDateTextView, projectNameTextView);
    }
    // Runs only after a break; for example, if the layout and icon are found but
    // project_date_text_view is not, the message names that ID even if the name view is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
