/*
 * Binds the project-lead row layout, with a circular image view, a name text view and a plain
 * image view as typed fields. Inflate builds the row and defers to bind. Bind resolves the three
 * views by id in order and throws with the resource name of the first it cannot find. Only bind
 * calls the private constructor.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemProjectLeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView projectLeadIconImageView;

  @NonNull
  public final TextView projectLeadNameTextView;

  @NonNull
  public final ImageView projectLeadTickImageView;

  private RvItemProjectLeadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView projectLeadIconImageView,
      @NonNull TextView projectLeadNameTextView,
      @NonNull ImageView projectLeadTickImageView) {
    this.rootView = rootView;
    this.projectLeadIconImageView = projectLeadIconImageView;
    this.projectLeadNameTextView = projectLeadNameTextView;
    this.projectLeadTickImageView = projectLeadTickImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemProjectLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemProjectLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the row and not the parent. A parent
    // is still passed for layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_project_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemProjectLeadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id.project_lead_icon_image_view;
      // The lookups search beneath the given root. A row whose root lacks this id stops binding
      // here, with id left pointing at the icon.
      CircleImageView projectLeadIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadIconImageView == null) {
        break missingId;
      }

      id = R.id.project_lead_name_text_view;
      TextView projectLeadNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadNameTextView == null) {
        break missingId;
      }

      id = R.id.project_lead_tick_image_view;
      ImageView projectLeadTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadTickImageView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new RvItemProjectLeadBinding((LinearLayout) rootView, projectLeadIconImageView,
          projectLeadNameTextView, projectLeadTickImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
