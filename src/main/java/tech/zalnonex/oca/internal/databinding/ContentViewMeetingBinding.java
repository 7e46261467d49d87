/*
 * Holds typed references to the views of the content_view_meeting layout, so callers can reach
 * them without repeated ID lookups. Both inflate overloads build the view tree from
 * R.layout.content_view_meeting and pass its root to bind. bind searches that tree for 48 required
 * child views by ID and, only when every one is found, passes them with the root to the private
 * constructor. At the first missing ID it throws a NullPointerException naming that ID, so no
 * binding is ever built with a gap. All fields are final and set once, and the root must be a
 * ConstraintLayout because bind casts it.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

/**
 * Instances come only from bind, since the constructor is private; callers then read the public
 * fields directly and use getRoot to attach or show the whole tree.
 */
public final class ContentViewMeetingBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is kept private and exposed through getRoot, while the child
   * views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID _assignee; like every field below, it is non-null once the binding exists,
   * because bind refuses to build one otherwise.
   */
  @NonNull
  public final TextView Assignee;

  @NonNull
  public final TextView Comments;

  @NonNull
  public final TextView Creator;

  /**
   * Divider, DividerThree and DividerFour are bound to the underscore-prefixed IDs _divider,
   * _divider_three and _divider_four. The lower-case dividerOne, dividerOneTwo, dividerThree and
   * dividerTwo further down come from separate IDs.
   */
  @NonNull
  public final View Divider;

  @NonNull
  public final View DividerExternal;

  @NonNull
  public final View DividerFour;

  /**
   * DividerThree and dividerThree differ only in the case of the first letter but hold different
   * views (IDs _divider_three and divider_three), so renaming one must not merge them.
   */
  @NonNull
  public final View DividerThree;

  @NonNull
  public final TextView ProjectLead;

  @NonNull
  public final TextView agendaCountTextView;

  /**
   * Typed as ConstraintLayout, so the element behind agenda_linear must be a ConstraintLayout or a
   * subclass; any other type fails with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout agendaLinear;

  /**
   * A RecyclerView only holds the container; items appear only once some other code gives it an
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView attendeesRecyclerView;

  @NonNull
  public final RelativeLayout attendeesRelativeLayout;

  @NonNull
  public final ImageButton commentAttachmentImageButton;

  @NonNull
  public final RecyclerView commentAttachmentsRecyclerView;

  @NonNull
  public final EditText commentTypeEditText;

  @NonNull
  public final TextView commentsCounterTextView;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  /**
   * A scrolling container found among the root's descendants; the root itself is the
   * ConstraintLayout, not this NestedScrollView.
   */
  @NonNull
  public final NestedScrollView contentViewMeetingScroll;

  @NonNull
  public final ConstraintLayout creatorConstraintLayout;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare that exact
   * class for the lookup and assignment to succeed.
   */
  @NonNull
  public final CircleImageView creatorIconImageView;

  @NonNull
  public final ImageButton creatorInfoImageButton;

  @NonNull
  public final TextView creatorNameTextView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerOneTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * Bound even when comments exist; bind only requires that the view is present in the tree, not
   * that it is visible.
   */
  @NonNull
  public final ImageView emptyCommentsImageView;

  @NonNull
  public final TextView externalAssignee;

  @NonNull
  public final RecyclerView externalAttendeesRecyclerView;

  @NonNull
  public final RelativeLayout externalAttendeesRelativeLayout;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Declared as ConstraintLayout, while linearLayout1, linearLayout11 and linearLayout2 are
   * LinearLayout; each field's type must match its element in the layout.
   */
  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout projectConstraintLayout;

  @NonNull
  public final CircleImageView projectIconImageView;

  @NonNull
  public final TextView projectLeadNameTextView;

  /**
   * Typed LinearLayout, so the project_relative_layout element must be a LinearLayout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout projectRelativeLayout;

  @NonNull
  public final ImageButton sendCommentImageButton;

  @NonNull
  public final LinearLayout statusLinearLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView viewMeetingDescriptionTextView;

  @NonNull
  public final TextView viewMeetingLocationTextView;

  @NonNull
  public final TextView viewMeetingProjectDateTextView;

  @NonNull
  public final TextView viewMeetingProjectNameTextView;

  @NonNull
  public final TextView viewMeetingTimeTextView;

  @NonNull
  public final TextView viewMeetingTitleTextView;

  /**
   * Takes the root first and then the 48 child views in the same order as the field declarations;
   * bind passes them positionally, so reordering parameters without changing that call would
   * silently swap views of the same type.
   */
  private ContentViewMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Assignee,
      @NonNull TextView Comments, @NonNull TextView Creator, @NonNull View Divider,
      @NonNull View DividerExternal, @NonNull View DividerFour, @NonNull View DividerThree,
      @NonNull TextView ProjectLead, @NonNull TextView agendaCountTextView,
      @NonNull ConstraintLayout agendaLinear, @NonNull RecyclerView attendeesRecyclerView,
      @NonNull RelativeLayout attendeesRelativeLayout,
      @NonNull ImageButton commentAttachmentImageButton,
      @NonNull RecyclerView commentAttachmentsRecyclerView, @NonNull EditText commentTypeEditText,
      @NonNull TextView commentsCounterTextView, @NonNull RecyclerView commentsRecyclerView,
      @NonNull NestedScrollView contentViewMeetingScroll,
      @NonNull ConstraintLayout creatorConstraintLayout,
      @NonNull CircleImageView creatorIconImageView, @NonNull ImageButton creatorInfoImageButton,
      @NonNull TextView creatorNameTextView, @NonNull View dividerOne,
      @NonNull View dividerOneTwo, @NonNull View dividerThree, @NonNull View dividerTwo,
      @NonNull ImageView emptyCommentsImageView, @NonNull TextView externalAssignee,
      @NonNull RecyclerView externalAttendeesRecyclerView,
      @NonNull RelativeLayout externalAttendeesRelativeLayout, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearLayout1, @NonNull ConstraintLayout linearLayout10,
      @NonNull LinearLayout linearLayout11, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout projectConstraintLayout,
      @NonNull CircleImageView projectIconImageView, @NonNull TextView projectLeadNameTextView,
      @NonNull LinearLayout projectRelativeLayout, @NonNull ImageButton sendCommentImageButton,
      @NonNull LinearLayout statusLinearLayout, @NonNull TextView statusTextView,
      @NonNull TextView viewMeetingDescriptionTextView,
      @NonNull TextView viewMeetingLocationTextView,
      @NonNull TextView viewMeetingProjectDateTextView,
      @NonNull TextView viewMeetingProjectNameTextView,
      @NonNull TextView viewMeetingTimeTextView, @NonNull TextView viewMeetingTitleTextView) {
    // Pure assignment with no checks; the non-null guarantee comes entirely from bind having
    // already rejected any missing view.
    this.rootView = rootView;
    this.Assignee = Assignee;
    this.Comments = Comments;
    this.Creator = Creator;
    this.Divider = Divider;
    this.DividerExternal = DividerExternal;
    this.DividerFour = DividerFour;
    this.DividerThree = DividerThree;
    this.ProjectLead = ProjectLead;
    this.agendaCountTextView = agendaCountTextView;
    this.agendaLinear = agendaLinear;
    this.attendeesRecyclerView = attendeesRecyclerView;
    this.attendeesRelativeLayout = attendeesRelativeLayout;
    this.commentAttachmentImageButton = commentAttachmentImageButton;
    this.commentAttachmentsRecyclerView = commentAttachmentsRecyclerView;
    this.commentTypeEditText = commentTypeEditText;
    this.commentsCounterTextView = commentsCounterTextView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.contentViewMeetingScroll = contentViewMeetingScroll;
    this.creatorConstraintLayout = creatorConstraintLayout;
    this.creatorIconImageView = creatorIconImageView;
    this.creatorInfoImageButton = creatorInfoImageButton;
    this.creatorNameTextView = creatorNameTextView;
    this.dividerOne = dividerOne;
    this.dividerOneTwo = dividerOneTwo;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.emptyCommentsImageView = emptyCommentsImageView;
    this.externalAssignee = externalAssignee;
    this.externalAttendeesRecyclerView = externalAttendeesRecyclerView;
    this.externalAttendeesRelativeLayout = externalAttendeesRelativeLayout;
    this.imageView7 = imageView7;
    this.linearLayout1 = linearLayout1;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout2 = linearLayout2;
    this.projectConstraintLayout = projectConstraintLayout;
    this.projectIconImageView = projectIconImageView;
    this.projectLeadNameTextView = projectLeadNameTextView;
    this.projectRelativeLayout = projectRelativeLayout;
    this.sendCommentImageButton = sendCommentImageButton;
    this.statusLinearLayout = statusLinearLayout;
    this.statusTextView = statusTextView;
    this.viewMeetingDescriptionTextView = viewMeetingDescriptionTextView;
    this.viewMeetingLocationTextView = viewMeetingLocationTextView;
    this.viewMeetingProjectDateTextView = viewMeetingProjectDateTextView;
    this.viewMeetingProjectNameTextView = viewMeetingProjectNameTextView;
    this.viewMeetingTimeTextView = viewMeetingTimeTextView;
    this.viewMeetingTitleTextView = viewMeetingTitleTextView;
  }

  /**
   * Returns the same ConstraintLayout every time, typed narrower than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater creates no layout
   * params for the root from its layout_ attributes, so whoever later adds the root supplies them.
   */
  @NonNull
  public static ContentViewMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root; with false, parent may be null and only informs how the root's layout params are built.
   */
  @NonNull
  public static ContentViewMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // the inflater would return the parent instead of the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.content_view_meeting, parent, false);
    // Attaching by hand after inflation keeps the returned root pointing at the layout, not the
    // parent, while still adding it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is fully built at this point, so bind can look up every child; a missing ID here
    // throws rather than returning null.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate, as long as it is a
   * ConstraintLayout whose descendants include all 48 IDs with matching view types.
   */
  @NonNull
  public static ContentViewMeetingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A labelled block lets every failed lookup jump past the constructor to the shared error code
    // at the end, while id keeps the value that failed. Example: if all views up to
    // comment_type_edit_text exist but comments_counter_text_view does not, id holds
    // comments_counter_text_view's value when the block is left.
    missingId: {
      // Each step sets id before the lookup so that, on failure, the error message reports exactly
      // this ID and not one left over from an earlier step.
      id = R.id._assignee;
      // ViewBindings.findChildViewById searches the children of rootView, returning null when
      // nothing matches. The result is cast to the variable's type, so a view with the right ID
      // but the wrong class throws ClassCastException here instead of reaching the missing-view
      // error.
      TextView Assignee = ViewBindings.findChildViewById(rootView, id);
      if (Assignee == null) {
        break missingId;
      }

      id = R.id._comments;
      TextView Comments = ViewBindings.findChildViewById(rootView, id);
      if (Comments == null) {
        break missingId;
      }

      id = R.id._creator;
      TextView Creator = ViewBindings.findChildViewById(rootView, id);
      if (Creator == null) {
        break missingId;
      }

      id = R.id._divider;
      View Divider = ViewBindings.findChildViewById(rootView, id);
      if (Divider == null) {
        break missingId;
      }

      id = R.id._divider_external;
      View DividerExternal = ViewBindings.findChildViewById(rootView, id);
      if (DividerExternal == null) {
        break missingId;
      }

      id = R.id._divider_four;
      View DividerFour = ViewBindings.findChildViewById(rootView, id);
      if (DividerFour == null) {
        break missingId;
      }

      id = R.id._divider_three;
      View DividerThree = ViewBindings.findChildViewById(rootView, id);
      if (DividerThree == null) {
        break missingId;
      }

      id = R.id._project_lead;
      TextView ProjectLead = ViewBindings.findChildViewById(rootView, id);
      if (ProjectLead == null) {
        break missingId;
      }

      // From here the IDs have no leading underscore; the lookup order is the same as the field
      // order, which decides which missing view is reported when several are absent.
      id = R.id.agenda_count_text_view;
      TextView agendaCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (agendaCountTextView == null) {
        break missingId;
      }

      id = R.id.agenda_linear;
      ConstraintLayout agendaLinear = ViewBindings.findChildViewById(rootView, id);
      if (agendaLinear == null) {
        break missingId;
      }

      id = R.id.attendees_recycler_view;
      RecyclerView attendeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.attendees_relative_layout;
      RelativeLayout attendeesRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendeesRelativeLayout == null) {
        break missingId;
      }

      id = R.id.comment_attachment_image_button;
      ImageButton commentAttachmentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (commentAttachmentImageButton == null) {
        break missingId;
      }

      id = R.id.comment_attachments_recycler_view;
      RecyclerView commentAttachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentAttachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_type_edit_text;
      EditText commentTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentTypeEditText == null) {
        break missingId;
      }

      id = R.id.comments_counter_text_view;
      TextView commentsCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsCounterTextView == null) {
        break missingId;
      }

      id = R.id.comments_recycler_view;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child, so the other views inside it are
      // still found through the root.
      id = R.id.content_view_meeting_scroll;
      NestedScrollView contentViewMeetingScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentViewMeetingScroll == null) {
        break missingId;
      }

      id = R.id.creator_constraint_layout;
      ConstraintLayout creatorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.creator_icon_image_view;
      CircleImageView creatorIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (creatorIconImageView == null) {
        break missingId;
      }

      id = R.id.creator_info_image_button;
      ImageButton creatorInfoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (creatorInfoImageButton == null) {
        break missingId;
      }

      id = R.id.creator_name_text_view;
      TextView creatorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (creatorNameTextView == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_one_two;
      View dividerOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerOneTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.empty_comments_image_view;
      ImageView emptyCommentsImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentsImageView == null) {
        break missingId;
      }

      id = R.id.external_assignee;
      TextView externalAssignee = ViewBindings.findChildViewById(rootView, id);
      if (externalAssignee == null) {
        break missingId;
      }

      id = R.id.external_attendees_recycler_view;
      RecyclerView externalAttendeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (externalAttendeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.external_attendees_relative_layout;
      RelativeLayout externalAttendeesRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (externalAttendeesRelativeLayout == null) {
        break missingId;
      }

      // The IDs imageView7 and linearLayout1, 10, 11 and 2 are camel case, unlike the snake-case
      // IDs around them; the R.id names must match the layout exactly.
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      ConstraintLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.project_constraint_layout;
      ConstraintLayout projectConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectConstraintLayout == null) {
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

      id = R.id.project_relative_layout;
      LinearLayout projectRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectRelativeLayout == null) {
        break missingId;
      }

      id = R.id.send_comment_image_button;
      ImageButton sendCommentImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentImageButton == null) {
        break missingId;
      }

      id = R.id.status_linear_layout;
      LinearLayout statusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLinearLayout == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.view_meeting_description_text_view;
      TextView viewMeetingDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.view_meeting_location_text_view;
      TextView viewMeetingLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingLocationTextView == null) {
        break missingId;
      }

      id = R.id.view_meeting_project_date_text_view;
      TextView viewMeetingProjectDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingProjectDateTextView == null) {
        break missingId;
      }

      id = R.id.view_meeting_project_name_text_view;
      TextView viewMeetingProjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingProjectNameTextView == null) {
        break missingId;
      }

      id = R.id.view_meeting_time_text_view;
      TextView viewMeetingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingTimeTextView == null) {
        break missingId;
      }

      // The last of the 48 lookups; reaching the return below means none of them returned null.
      id = R.id.view_meeting_title_text_view;
      TextView viewMeetingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetingTitleTextView == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has passed, so a root of the wrong
      // type fails with ClassCastException, not the missing-view error.
      return new ContentViewMeetingBinding((ConstraintLayout) rootView, Assignee, Comments, Creator,
          Divider, DividerExternal, DividerFour, DividerThree, ProjectLead, agendaCountTextView,
          agendaLinear, attendeesRecyclerView, attendeesRelativeLayout, commentAttachmentImageButton,
          commentAttachmentsRecyclerView, commentTypeEditText, commentsCounterTextView, commentsRecyclerView,
          contentViewMeetingScroll, creatorConstraintLayout, creatorIconImageView, creatorInfoImageButton,
          creatorNameTextView, dividerOne, dividerOneTwo, dividerThree, dividerTwo, emptyCommentsImageView,
          externalAssignee, externalAttendeesRecyclerView, externalAttendeesRelativeLayout, imageView7,
          linearLayout1, linearLayout10, linearLayout11, linearLayout2, projectConstraintLayout,
          projectIconImageView, projectLeadNameTextView, projectRelativeLayout, sendCommentImageButton,
          statusLinearLayout, statusTextView, viewMeetingDescriptionTextView, viewMeetingLocationTextView,
          viewMeetingProjectDateTextView, viewMeetingProjectNameTextView, viewMeetingTimeTextView,
          viewMeetingTitleTextView);
    }
    // Reached only through a break, with id holding the first ID that failed. getResourceName
    // turns that int into its full resource name, so the message shows a readable identifier, not
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the non-null contract of the fields; callers that
    // bind layouts that may lack views must catch it or check their layout first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
