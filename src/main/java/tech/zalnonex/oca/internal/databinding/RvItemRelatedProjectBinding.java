/*
 * Binds the related-project row layout, exposing a plain image view and four text views under a
 * LinearLayout root as typed fields. Inflate creates the row and passes it to bind, or bind wraps
 * an existing one. Bind looks each view up by id, breaks out at the first null and throws naming
 * that id, so every instance has all fields set.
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

import tech.zalnonex.oca.internal.R;

public final class RvItemRelatedProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the id _project_lead exactly as it stands, hence the capital letter unlike the
   * other fields.
   */
  @NonNull
  public final TextView ProjectLead;

  @NonNull
  public final TextView projectDateTextView;

  /**
   * A plain ImageView here. Bind assigns whatever view carries this id to an ImageView variable,
   * so a different widget type under that id fails with ClassCastException.
   */
  @NonNull
  public final ImageView projectIconImageView;

  @NonNull
  public final TextView projectLeadNameTextView;

  @NonNull
  public final TextView projectNameTextView;

  private RvItemRelatedProjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ProjectLead, @NonNull TextView projectDateTextView,
      @NonNull ImageView projectIconImageView, @NonNull TextView projectLeadNameTextView,
      @NonNull TextView projectNameTextView) {
    this.rootView = rootView;
    this.ProjectLead = ProjectLead;
    this.projectDateTextView = projectDateTextView;
    this.projectIconImageView = projectIconImageView;
    this.projectLeadNameTextView = projectLeadNameTextView;
    this.projectNameTextView = projectNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRelatedProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRelatedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row. The parent, if any, only
    // provides layout params, and attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.rv_item_related_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRelatedProjectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id._project_lead;
      // Order matters only for the error: with both this view and the date text view missing, the
      // message names _project_lead.
      TextView ProjectLead = ViewBindings.findChildViewById(rootView, id);
      if (ProjectLead == null) {
        break missingId;
      }

      id = R.id.project_date_text_view;
      TextView projectDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectDateTextView == null) {
        break missingId;
      }

      id = R.id.project_icon_image_view;
      ImageView projectIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (projectIconImageView == null) {
        break missingId;
      }

      id = R.id.project_lead_name_text_view;
      TextView projectLeadNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectLeadNameTextView == null) {
        break missingId;
      }

      id = R.id.project_name_text_view;
      TextView projectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTextView == null) {
        break missingId;
      }

      return new RvItemRelatedProjectBinding((LinearLayout) rootView, ProjectLead,
          projectDateTextView, projectIconImageView, projectLeadNameTextView, projectNameTextView);
    }
    // Id is the last value assigned before the break, which is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
