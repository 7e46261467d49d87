/*
 * Binds the project list-row layout, turning two nested LinearLayouts, a circular image view and
 * four text views into typed fields of one object. Inflate creates the row and delegates to bind.
 * Bind looks each child up by id, stops at the first one not found and throws with its resource
 * name. Otherwise it builds the binding through the private constructor.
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

public final class RvItemListProjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout DateLinearLayout;

  @NonNull
  public final LinearLayout DescriptionLinearLayout;

  @NonNull
  public final TextView ProjectLead;

  @NonNull
  public final TextView projectDateTextView;

  @NonNull
  public final CircleImageView projectIconImageView;

  @NonNull
  public final TextView projectLeadNameTextView;

  @NonNull
  public final TextView projectNameTextView;

  private RvItemListProjectsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout DateLinearLayout, @NonNull LinearLayout DescriptionLinearLayout,
      @NonNull TextView ProjectLead, @NonNull TextView projectDateTextView,
      @NonNull CircleImageView projectIconImageView, @NonNull TextView projectLeadNameTextView,
      @NonNull TextView projectNameTextView) {
    this.rootView = rootView;
    this.DateLinearLayout = DateLinearLayout;
    this.DescriptionLinearLayout = DescriptionLinearLayout;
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
  public static RvItemListProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the row carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemListProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. Inflating with true would
    // return the parent, and bind must receive the row's own LinearLayout.
    View root = inflater.inflate(R.layout.rv_item_list_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemListProjectsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      id = R.id._date_linear_layout;
      // Each result is checked before the next lookup, so a layout missing several of these views
      // reports only the first in this order, here the date layout.
      LinearLayout DateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (DateLinearLayout == null) {
        break missingId;
      }

      id = R.id._description_linear_layout;
      LinearLayout DescriptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (DescriptionLinearLayout == null) {
        break missingId;
      }

      id = R.id._project_lead;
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
      CircleImageView projectIconImageView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast is unchecked beforehand and assumes the layout's root is a LinearLayout; any
      // other root type raises ClassCastException here.
      return new RvItemListProjectsBinding((LinearLayout) rootView, DateLinearLayout,
          DescriptionLinearLayout, ProjectLead, projectDateTextView, projectIconImageView,
          projectLeadNameTextView, projectNameTextView);
    }
    // Reached only by a break, so id still names the lookup that returned null. GetResourceName
    // turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
