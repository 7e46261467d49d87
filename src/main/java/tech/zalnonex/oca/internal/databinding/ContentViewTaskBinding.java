/*
 * Binds the content_view_task layout to typed references: inflate builds the view tree, bind looks
 * up each required child by resource id and casts it to the field's type, and the private
 * constructor stores the results in public final fields for callers to read. Control runs from
 * inflate to bind to the constructor, and a caller that already holds an inflated tree can call
 * bind directly. No lookup is optional or retried, so a tree that lacks any looked-up id produces
 * a NullPointerException instead of a binding with a null field. The root is kept privately and
 * returned by getRoot, and mainContent refers to that same object.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ContentViewTaskBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is private, so callers reach it only through getRoot. bind fills
     * it by casting the view it was given, so it is the same object as mainContent.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Filled from R.id._assignee, the first id bind checks. If this view is absent, the exception
     * names it and no further lookup runs.
     */
    @NonNull
    public final TextView Assignee;
    /**
     * Filled from R.id._checklist_linear. Both the field and its lookup cast are typed
     * ConstraintLayout, so the view under that id must be a ConstraintLayout or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout ChecklistLinear;
    /**
     * Filled from R.id._comments, third in bind's order. As with every TextView field here, a view
     * under that id that is not a TextView fails at the cast instead of yielding null.
     */
    @NonNull
    public final TextView Comments;
    /**
     * Filled from R.id._creator, the fourth lookup. A failure here means the first three ids were
     * all found.
     */
    @NonNull
    public final TextView Creator;
    /**
     * Filled from R.id._divider. Its lookup has no cast, so any View type satisfies it and only a
     * missing id stops bind.
     */
    @NonNull
    public final View Divider;
    /**
     * Divider view
     */
    @NonNull
    public final View Divider2;
    /**
     * Filled from R.id._divider_four. Like the other plain View fields, it is checked for presence
     * only.
     */
    @NonNull
    public final View DividerFour;
    /**
     * Filled from R.id._divider_three. bind checks it after _divider_four and before _divider_two,
     * which matches the field order and not any numbering in the names.
     */
    @NonNull
    public final View DividerThree;
    /**
     * Divider view
     */
    @NonNull
    public final View DividerTwo;
    /**
     * Filled from R.id._project_lead, the last of the underscore-prefixed ids. bind checks all of
     * those before any lowercase id.
     */
    @NonNull
    public final TextView ProjectLead;
    /**
     * Recycler view displaying the task's assignees
     */
    @NonNull
    public final RecyclerView assigneeRecyclerView;
    /**
     * Filled from R.id.assignees_relativeLayout. The cast requires a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout assigneesRelativeLayout;
    /**
     * Filled from R.id.attachments_count_text_view. The binding only holds the reference, so any
     * text here is set by whoever holds the binding.
     */
    @NonNull
    public final TextView attachmentsCountTextView;
    /**
     * Filled from R.id.attachments_linear and declared as LinearLayout, so a ConstraintLayout or
     * other container under this id fails the cast.
     */
    @NonNull
    public final LinearLayout attachmentsLinear;
    /**
     * Filled from R.id.comment_attachment_image_button. This class attaches no listeners, so any
     * click handling must be set on the field by the holder of the binding.
     */
    @NonNull
    public final ImageButton commentAttachmentImageButton;
    /**
     * Filled from R.id.comment_attachments_recycler_view. Neither this nor any other RecyclerView
     * field gets an adapter or layout manager here.
     */
    @NonNull
    public final RecyclerView commentAttachmentsRecyclerView;
    /**
     * Filled from R.id.comment_type_edit_text. The field is typed EditText, so a plain TextView
     * under this id throws ClassCastException in bind, even though EditText extends TextView.
     */
    @NonNull
    public final EditText commentTypeEditText;
    /**
     * Filled from R.id.comments_counter_text_view, a required TextView like the rest.
     */
    @NonNull
    public final TextView commentsCounterTextView;
    /**
     * Filled from R.id.comments_recycler_view. If both this id and a later one are missing, the
     * exception names this one, because it is checked first.
     */
    @NonNull
    public final RecyclerView commentsRecyclerView;
    /**
     * Filled from R.id.constraintLayout2, typed ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;
    /**
     * Filled from R.id.creator_constraint_layout, the first of the creator-prefixed ids in lookup
     * order.
     */
    @NonNull
    public final ConstraintLayout creatorConstraintLayout;
    /**
     * Filled from R.id.creator_icon_image_view and typed as the library's CircleImageView, so an
     * ordinary ImageView under this id fails the cast.
     */
    @NonNull
    public final CircleImageView creatorIconImageView;
    /**
     * Filled from R.id.creator_info_image_button, typed ImageButton.
     */
    @NonNull
    public final ImageButton creatorInfoImageButton;
    /**
     * Creator name text view
     */
    @NonNull
    public final TextView creatorNameTextView;
    /**
     * Filled from R.id.description_text_view.
     */
    @NonNull
    public final TextView descriptionTextView;
    /**
     * Divider view
     */
    @NonNull
    public final View dividerOneTwo;
    /**
     * Filled from R.id.due_date_text_view. Like the other fields, it keeps referring to the same
     * view object for the life of the binding.
     */
    @NonNull
    public final TextView dueDateTextView;
    /**
     * Image view displaying the empty comments image
     */
    @NonNull
    public final ImageView emptyCommentsImageView;
    /**
     * Filled from R.id.linearLayout10 but declared as ConstraintLayout, which is the type its
     * lookup casts to.
     */
    @NonNull
    public final ConstraintLayout linearLayout10;
    /**
     * Filled from R.id.linearLayout8, typed LinearLayout.
     */
    @NonNull
    public final LinearLayout linearLayout8;
    /**
     * Filled from R.id.linearLayout9. This is the last lookup before mainContent is taken from the
     * root.
     */
    @NonNull
    public final LinearLayout linearLayout9;
    /**
     * Not looked up by id: bind assigns the root view cast to ConstraintLayout, so this field and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout mainContent;
    /**
     * Filled from R.id.parent_scroll_view, typed as the androidx NestedScrollView, so a platform
     * ScrollView under this id fails the cast.
     */
    @NonNull
    public final NestedScrollView parentScrollView;
    /**
     * Filled from R.id.priority_color_linear_layout, typed LinearLayout.
     */
    @NonNull
    public final LinearLayout priorityColorLinearLayout;
    /**
     * Filled from R.id.priority_text_view.
     */
    @NonNull
    public final TextView priorityTextView;
    /**
     * Filled from R.id.project_constraint_layout, typed ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout projectConstraintLayout;
    /**
     * Filled from R.id.project_icon_image_view and, like creatorIconImageView, typed
     * CircleImageView.
     */
    @NonNull
    public final CircleImageView projectIconImageView;
    /**
     * Filled from R.id.project_lead_name_text_view. This is a separate lookup from ProjectLead,
     * which is bound to R.id._project_lead.
     */
    @NonNull
    public final TextView projectLeadNameTextView;
    /**
     * Filled from R.id.project_linear, typed LinearLayout.
     */
    @NonNull
    public final LinearLayout projectLinear;
    /**
     * Filled from R.id.send_comment_image_button, typed ImageButton.
     */
    @NonNull
    public final ImageButton sendCommentImageButton;
    /**
     * Filled from R.id.status_button_linear. It is typed LinearLayout, not Button, so it must be a
     * LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout statusButtonLinear;
    /**
     * Filled from R.id.status_text_view.
     */
    @NonNull
    public final TextView statusTextView;
    /**
     * Filled from R.id.task_project_date_text_view.
     */
    @NonNull
    public final TextView taskProjectDateTextView;
    /**
     * Filled from R.id.task_project_name_text_view.
     */
    @NonNull
    public final TextView taskProjectNameTextView;
    /**
     * Filled from R.id.tasks_checklist_disable_overlay. It is a plain View with no cast, so it is
     * checked for presence only.
     */
    @NonNull
    public final View tasksChecklistDisableOverlay;
    /**
     * Progress bar to show activity during process
     */
    @NonNull
    public final ProgressBar tasksChecklistProgressBar;
    /**
     * Filled from R.id.tasks_checklist_recycler_view, typed RecyclerView.
     */
    @NonNull
    public final RecyclerView tasksChecklistRecyclerView;
    /**
     * Create checklist item button
     */
    @NonNull
    public final Button tasksCreateChecklistItem;
    /**
     * Filled from R.id.textView4, typed TextView.
     */
    @NonNull
    public final TextView textView4;
    /**
     * Filled from R.id.title_text_view.
     */
    @NonNull
    public final TextView titleTextView;
    /**
     * Filled from R.id.view8, the last id bind looks up. It is a plain View, so any view type
     * under that id passes.
     */
    @NonNull
    public final View view8;

    /**
     * Only bind can call this private constructor. It stores each argument unchanged and does no
     * null checks of its own, relying on bind to reject every null first.
     */
    private ContentViewTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Assignee,
            @NonNull ConstraintLayout ChecklistLinear, @NonNull TextView Comments,
            @NonNull TextView Creator, @NonNull View Divider, @NonNull View Divider2,
            @NonNull View DividerFour, @NonNull View DividerThree, @NonNull View DividerTwo,
            @NonNull TextView ProjectLead, @NonNull RecyclerView assigneeRecyclerView,
            @NonNull RelativeLayout assigneesRelativeLayout,
            @NonNull TextView attachmentsCountTextView, @NonNull LinearLayout attachmentsLinear,
            @NonNull ImageButton commentAttachmentImageButton,
            @NonNull RecyclerView commentAttachmentsRecyclerView,
            @NonNull EditText commentTypeEditText, @NonNull TextView commentsCounterTextView,
            @NonNull RecyclerView commentsRecyclerView,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout creatorConstraintLayout,
            @NonNull CircleImageView creatorIconImageView,
            @NonNull ImageButton creatorInfoImageButton, @NonNull TextView creatorNameTextView,
            @NonNull TextView descriptionTextView, @NonNull View dividerOneTwo,
            @NonNull TextView dueDateTextView, @NonNull ImageView emptyCommentsImageView,
            @NonNull ConstraintLayout linearLayout10, @NonNull LinearLayout linearLayout8,
            @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout mainContent,
            @NonNull NestedScrollView parentScrollView,
            @NonNull LinearLayout priorityColorLinearLayout, @NonNull TextView priorityTextView,
            @NonNull ConstraintLayout projectConstraintLayout,
            @NonNull CircleImageView projectIconImageView,
            @NonNull TextView projectLeadNameTextView, @NonNull LinearLayout projectLinear,
            @NonNull ImageButton sendCommentImageButton, @NonNull LinearLayout statusButtonLinear,
            @NonNull TextView statusTextView, @NonNull TextView taskProjectDateTextView,
            @NonNull TextView taskProjectNameTextView, @NonNull View tasksChecklistDisableOverlay,
            @NonNull ProgressBar tasksChecklistProgressBar,
            @NonNull RecyclerView tasksChecklistRecyclerView,
            @NonNull Button tasksCreateChecklistItem, @NonNull TextView textView4,
            @NonNull TextView titleTextView, @NonNull View view8) {
        // Assignments follow the parameter list one to one. Adding a view means adding a field, a
        // parameter, an assignment here, and a lookup and an argument in bind.
        this.rootView = rootView;
        this.Assignee = Assignee;
        this.ChecklistLinear = ChecklistLinear;
        this.Comments = Comments;
        this.Creator = Creator;
        this.Divider = Divider;
        this.Divider2 = Divider2;
        this.DividerFour = DividerFour;
        this.DividerThree = DividerThree;
        this.DividerTwo = DividerTwo;
        this.ProjectLead = ProjectLead;
        this.assigneeRecyclerView = assigneeRecyclerView;
        this.assigneesRelativeLayout = assigneesRelativeLayout;
        this.attachmentsCountTextView = attachmentsCountTextView;
        this.attachmentsLinear = attachmentsLinear;
        this.commentAttachmentImageButton = commentAttachmentImageButton;
        this.commentAttachmentsRecyclerView = commentAttachmentsRecyclerView;
        this.commentTypeEditText = commentTypeEditText;
        this.commentsCounterTextView = commentsCounterTextView;
        this.commentsRecyclerView = commentsRecyclerView;
        this.constraintLayout2 = constraintLayout2;
        this.creatorConstraintLayout = creatorConstraintLayout;
        this.creatorIconImageView = creatorIconImageView;
        this.creatorInfoImageButton = creatorInfoImageButton;
        this.creatorNameTextView = creatorNameTextView;
        this.descriptionTextView = descriptionTextView;
        this.dividerOneTwo = dividerOneTwo;
        this.dueDateTextView = dueDateTextView;
        this.emptyCommentsImageView = emptyCommentsImageView;
        this.linearLayout10 = linearLayout10;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.mainContent = mainContent;
        this.parentScrollView = parentScrollView;
        this.priorityColorLinearLayout = priorityColorLinearLayout;
        this.priorityTextView = priorityTextView;
        this.projectConstraintLayout = projectConstraintLayout;
        this.projectIconImageView = projectIconImageView;
        this.projectLeadNameTextView = projectLeadNameTextView;
        this.projectLinear = projectLinear;
        this.sendCommentImageButton = sendCommentImageButton;
        this.statusButtonLinear = statusButtonLinear;
        this.statusTextView = statusTextView;
        this.taskProjectDateTextView = taskProjectDateTextView;
        this.taskProjectNameTextView = taskProjectNameTextView;
        this.tasksChecklistDisableOverlay = tasksChecklistDisableOverlay;
        this.tasksChecklistProgressBar = tasksChecklistProgressBar;
        this.tasksChecklistRecyclerView = tasksChecklistRecyclerView;
        this.tasksCreateChecklistItem = tasksCreateChecklistItem;
        this.textView4 = textView4;
        this.titleTextView = titleTextView;
        this.view8 = view8;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * need no cast. It returns the view that was passed to bind, or the one inflate created.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent. LayoutInflater then does not turn the XML root's layout_ attributes
     * into LayoutParams, and the view is attached nowhere, so the caller must place getRoot() into
     * a hierarchy itself.
     */
    @NonNull
    public static ContentViewTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
     * With a null parent, that call throws NullPointerException.
     */
    @NonNull
    public static ContentViewTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that LayoutInflater returns the inflated root rather than parent,
        // which is the view bind needs. When a parent is given, it still supplies the LayoutParams
        // the root is created with.
        View root = inflater.inflate(R.layout.content_view_task, parent, false);
        // Attaching here, after inflating with false, keeps root pointing at the new view. addView
        // with no index appends it as parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root after any attach, so lookups stay inside this layout's
        // own subtree even when parent holds other views with the same ids.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere from this layout. rootView must be a
     * ConstraintLayout whose descendants carry all 50 looked-up ids, each on a view of the
     * matching type.
     */
    @NonNull
    public static ContentViewTaskBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first one missing is reported below.
        int id = R.id._assignee;
        // findChildViewById searches only the children of rootView and their descendants, never
        // rootView itself, and returns null when rootView is not a ViewGroup. When two descendants
        // share an id, the one under the earliest child wins.
        TextView Assignee = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Each success nests one level deeper, so reaching the constructor call means all 50
        // lookups succeeded. Any null skips past every remaining block to the error code after the
        // nest.
        if (Assignee != null) {
            id = R.id._checklist_linear;
            ConstraintLayout ChecklistLinear = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (ChecklistLinear != null) {
                id = R.id._comments;
                TextView Comments = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (Comments != null) {
                    id = R.id._creator;
                    TextView Creator = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (Creator != null) {
                        id = R.id._divider;
                        View Divider = ViewBindings.findChildViewById(rootView, id);
                        if (Divider != null) {
                            id = R.id._divider2;
                            View Divider2 = ViewBindings.findChildViewById(rootView, id);
                            if (Divider2 != null) {
                                id = R.id._divider_four;
                                View DividerFour = ViewBindings.findChildViewById(rootView, id);
                                if (DividerFour != null) {
                                    id = R.id._divider_three;
                                    View DividerThree = ViewBindings.findChildViewById(rootView, id);
                                    if (DividerThree != null) {
                                        id = R.id._divider_two;
                                        View DividerTwo = ViewBindings.findChildViewById(rootView, id);
                                        if (DividerTwo != null) {
                                            id = R.id._project_lead;
                                            TextView ProjectLead = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (ProjectLead != null) {
                                                // Lowercase ids follow the underscore-prefixed ones,
                                                // in the same order as the fields. The order matters
                                                // only for deciding which id is reported when
                                                // several are missing.
                                                id = R.id.assignee_recycler_view;
                                                RecyclerView assigneeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (assigneeRecyclerView != null) {
                                                    id = R.id.assignees_relativeLayout;
                                                    RelativeLayout assigneesRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (assigneesRelativeLayout != null) {
                                                        id = R.id.attachments_count_text_view;
                                                        TextView attachmentsCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (attachmentsCountTextView != null) {
                                                            id = R.id.attachments_linear;
                                                            LinearLayout attachmentsLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (attachmentsLinear != null) {
                                                                id = R.id.comment_attachment_image_button;
                                                                ImageButton commentAttachmentImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (commentAttachmentImageButton != null) {
                                                                    id = R.id.comment_attachments_recycler_view;
                                                                    RecyclerView commentAttachmentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (commentAttachmentsRecyclerView != null) {
                                                                        id = R.id.comment_type_edit_text;
                                                                        EditText commentTypeEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                        if (commentTypeEditText != null) {
                                                                            id = R.id.comments_counter_text_view;
                                                                            TextView commentsCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (commentsCounterTextView != null) {
                                                                                id = R.id.comments_recycler_view;
                                                                                RecyclerView commentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (commentsRecyclerView != null) {
                                                                                    id = R.id.constraintLayout2;
                                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (constraintLayout2 != null) {
                                                                                        id = R.id.creator_constraint_layout;
                                                                                        ConstraintLayout creatorConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (creatorConstraintLayout != null) {
                                                                                            id = R.id.creator_icon_image_view;
                                                                                            // CircleImageView comes from the de.hdodenhof
                                                                                            // library. The cast requires that class or a
                                                                                            // subclass, so an ordinary ImageView found here
                                                                                            // throws ClassCastException instead of reporting a
                                                                                            // missing id.
                                                                                            CircleImageView creatorIconImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (creatorIconImageView != null) {
                                                                                                id = R.id.creator_info_image_button;
                                                                                                ImageButton creatorInfoImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (creatorInfoImageButton != null) {
                                                                                                    id = R.id.creator_name_text_view;
                                                                                                    TextView creatorNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (creatorNameTextView != null) {
                                                                                                        id = R.id.description_text_view;
                                                                                                        TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (descriptionTextView != null) {
                                                                                                            id = R.id.divider_one_two;
                                                                                                            // Plain View lookups like this one carry no cast, so
                                                                                                            // the generic return type resolves to View and any
                                                                                                            // view type passes the check.
                                                                                                            View dividerOneTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (dividerOneTwo != null) {
                                                                                                                id = R.id.due_date_text_view;
                                                                                                                TextView dueDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (dueDateTextView != null) {
                                                                                                                    id = R.id.empty_comments_image_view;
                                                                                                                    ImageView emptyCommentsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (emptyCommentsImageView != null) {
                                                                                                                        id = R.id.linearLayout10;
                                                                                                                        // linearLayout10 is cast to ConstraintLayout, while
                                                                                                                        // linearLayout8 and linearLayout9 just below are
                                                                                                                        // cast to LinearLayout. Each cast follows the
                                                                                                                        // field's declared type, not its name.
                                                                                                                        ConstraintLayout linearLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (linearLayout10 != null) {
                                                                                                                            id = R.id.linearLayout8;
                                                                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (linearLayout8 != null) {
                                                                                                                                id = R.id.linearLayout9;
                                                                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (linearLayout9 != null) {
                                                                                                                                    // Taken directly from rootView rather than looked
                                                                                                                                    // up. If the root is not a ConstraintLayout, this
                                                                                                                                    // throws ClassCastException once the first 31
                                                                                                                                    // lookups have passed, and no id is reported.
                                                                                                                                    ConstraintLayout mainContent = (ConstraintLayout) rootView;
                                                                                                                                    id = R.id.parent_scroll_view;
                                                                                                                                    // Lookups after the mainContent step run only when
                                                                                                                                    // the root cast succeeded, so a wrongly typed root
                                                                                                                                    // hides whether these later ids exist.
                                                                                                                                    NestedScrollView parentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (parentScrollView != null) {
                                                                                                                                        id = R.id.priority_color_linear_layout;
                                                                                                                                        LinearLayout priorityColorLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (priorityColorLinearLayout != null) {
                                                                                                                                            id = R.id.priority_text_view;
                                                                                                                                            TextView priorityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (priorityTextView != null) {
                                                                                                                                                id = R.id.project_constraint_layout;
                                                                                                                                                ConstraintLayout projectConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (projectConstraintLayout != null) {
                                                                                                                                                    id = R.id.project_icon_image_view;
                                                                                                                                                    CircleImageView projectIconImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (projectIconImageView != null) {
                                                                                                                                                        id = R.id.project_lead_name_text_view;
                                                                                                                                                        TextView projectLeadNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (projectLeadNameTextView != null) {
                                                                                                                                                            id = R.id.project_linear;
                                                                                                                                                            LinearLayout projectLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (projectLinear != null) {
                                                                                                                                                                id = R.id.send_comment_image_button;
                                                                                                                                                                ImageButton sendCommentImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (sendCommentImageButton != null) {
                                                                                                                                                                    id = R.id.status_button_linear;
                                                                                                                                                                    LinearLayout statusButtonLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (statusButtonLinear != null) {
                                                                                                                                                                        id = R.id.status_text_view;
                                                                                                                                                                        TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (statusTextView != null) {
                                                                                                                                                                            id = R.id.task_project_date_text_view;
                                                                                                                                                                            TextView taskProjectDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (taskProjectDateTextView != null) {
                                                                                                                                                                                id = R.id.task_project_name_text_view;
                                                                                                                                                                                TextView taskProjectNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (taskProjectNameTextView != null) {
                                                                                                                                                                                    id = R.id.tasks_checklist_disable_overlay;
                                                                                                                                                                                    // Like the divider views, this overlay is fetched
                                                                                                                                                                                    // without a cast and is checked only for existence.
                                                                                                                                                                                    View tasksChecklistDisableOverlay = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tasksChecklistDisableOverlay != null) {
                                                                                                                                                                                        id = R.id.tasks_checklist_progress_bar;
                                                                                                                                                                                        ProgressBar tasksChecklistProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (tasksChecklistProgressBar != null) {
                                                                                                                                                                                            id = R.id.tasks_checklist_recycler_view;
                                                                                                                                                                                            RecyclerView tasksChecklistRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (tasksChecklistRecyclerView != null) {
                                                                                                                                                                                                id = R.id.tasks_create_checklist_item;
                                                                                                                                                                                                // Cast to android.widget.Button. A Button subclass
                                                                                                                                                                                                // passes, but an ImageButton under this id does not,
                                                                                                                                                                                                // since ImageButton extends ImageView rather than
                                                                                                                                                                                                // Button.
                                                                                                                                                                                                Button tasksCreateChecklistItem = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (tasksCreateChecklistItem != null) {
                                                                                                                                                                                                    id = R.id.textView4;
                                                                                                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                                                                        id = R.id.title_text_view;
                                                                                                                                                                                                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (titleTextView != null) {
                                                                                                                                                                                                            id = R.id.view8;
                                                                                                                                                                                                            // view8 is the fiftieth and last lookup. Only when
                                                                                                                                                                                                            // it is found does control reach the constructor
                                                                                                                                                                                                            // call below.
                                                                                                                                                                                                            View view8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (view8 != null) {
                                                                                                                                                                                                                // The root is cast again for the rootView field,
                                                                                                                                                                                                                // making rootView and mainContent the same object.
                                                                                                                                                                                                                // Arguments must stay in the constructor's parameter
                                                                                                                                                                                                                // order: many share a type, so a swap would still
                                                                                                                                                                                                                // compile but bind the wrong views.
                                                                                                                                                                                                                return new ContentViewTaskBinding(
                                                                                                                                                                                                                        (ConstraintLayout) rootView,
                                                                                                                                                                                                                        Assignee,
                                                                                                                                                                                                                        ChecklistLinear,
                                                                                                                                                                                                                        Comments,
                                                                                                                                                                                                                        Creator,
                                                                                                                                                                                                                        Divider,
                                                                                                                                                                                                                        Divider2,
                                                                                                                                                                                                                        DividerFour,
                                                                                                                                                                                                                        DividerThree,
                                                                                                                                                                                                                        DividerTwo,
                                                                                                                                                                                                                        ProjectLead,
                                                                                                                                                                                                                        assigneeRecyclerView,
                                                                                                                                                                                                                        assigneesRelativeLayout,
                                                                                                                                                                                                                        attachmentsCountTextView,
                                                                                                                                                                                                                        attachmentsLinear,
                                                                                                                                                                                                                        commentAttachmentImageButton,
                                                                                                                                                                                                                        commentAttachmentsRecyclerView,
                                                                                                                                                                                                                        commentTypeEditText,
                                                                                                                                                                                                                        commentsCounterTextView,
                                                                                                                                                                                                                        commentsRecyclerView,
                                                                                                                                                                                                                        constraintLayout2,
                                                                                                                                                                                                                        creatorConstraintLayout,
                                                                                                                                                                                                                        creatorIconImageView,
                                                                                                                                                                                                                        creatorInfoImageButton,
                                                                                                                                                                                                                        creatorNameTextView,
                                                                                                                                                                                                                        descriptionTextView,
                                                                                                                                                                                                                        dividerOneTwo,
                                                                                                                                                                                                                        dueDateTextView,
                                                                                                                                                                                                                        emptyCommentsImageView,
                                                                                                                                                                                                                        linearLayout10,
                                                                                                                                                                                                                        linearLayout8,
                                                                                                                                                                                                                        linearLayout9,
                                                                                                                                                                                                                        mainContent,
                                                                                                                                                                                                                        parentScrollView,
                                                                                                                                                                                                                        priorityColorLinearLayout,
                                                                                                                                                                                                                        priorityTextView,
                                                                                                                                                                                                                        projectConstraintLayout,
                                                                                                                                                                                                                        projectIconImageView,
                                                                                                                                                                                                                        projectLeadNameTextView,
                                                                                                                                                                                                                        projectLinear,
                                                                                                                                                                                                                        sendCommentImageButton,
                                                                                                                                                                                                                        statusButtonLinear,
                                                                                                                                                                                                                        statusTextView,
                                                                                                                                                                                                                        taskProjectDateTextView,
                                                                                                                                                                                                                        taskProjectNameTextView,
                                                                                                                                                                                                                        tasksChecklistDisableOverlay,
                                                                                                                                                                                                                        tasksChecklistProgressBar,
                                                                                                                                                                                                                        tasksChecklistRecyclerView,
                                                                                                                                                                                                                        tasksCreateChecklistItem,
                                                                                                                                                                                                                        textView4,
                                                                                                                                                                                                                        titleTextView,
                                                                                                                                                                                                                        view8);
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every id up to _divider is found but _divider2 is absent, id still holds
        // R.id._divider2 when control falls out of the nest. getResourceName then yields a name of
        // the form package:id/_divider2, and _divider_four and later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never receive a binding with a null
        // field. String.concat joins the fixed prefix to the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
