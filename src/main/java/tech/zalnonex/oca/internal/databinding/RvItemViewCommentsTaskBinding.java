/*
 * Wraps the ConstraintLayout root of rv_item_view_comments_task and six of its children in typed
 * fields. The children are a RecyclerView for attachments, a menu ImageButton, a CircleImageView
 * for the creator and three TextViews. The inflate overloads inflate the layout and delegate to
 * bind, which finds each child by id and builds the instance only once all six exist. Any missing
 * child makes bind throw instead of returning.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemViewCommentsTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView itemCommentAttachmentsRecycler;

    @NonNull
    public final ImageButton itemCommentMenuButton;

    @NonNull
    public final TextView itemCommentTextView;

    @NonNull
    public final CircleImageView itemCommentsCreatorImageView;

    @NonNull
    public final TextView itemCommentsCreatorNameTextView;

    @NonNull
    public final TextView itemCommentsDateTextView;

    private RvItemViewCommentsTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView itemCommentAttachmentsRecycler,
            @NonNull ImageButton itemCommentMenuButton, @NonNull TextView itemCommentTextView,
            @NonNull CircleImageView itemCommentsCreatorImageView,
            @NonNull TextView itemCommentsCreatorNameTextView,
            @NonNull TextView itemCommentsDateTextView) {
        this.rootView = rootView;
        this.itemCommentAttachmentsRecycler = itemCommentAttachmentsRecycler;
        this.itemCommentMenuButton = itemCommentMenuButton;
        this.itemCommentTextView = itemCommentTextView;
        this.itemCommentsCreatorImageView = itemCommentsCreatorImageView;
        this.itemCommentsCreatorNameTextView = itemCommentsCreatorNameTextView;
        this.itemCommentsDateTextView = itemCommentsDateTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemViewCommentsTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // This form takes no parent and does no attaching, so the root has no layout params
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemViewCommentsTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater uses parent only to build fitting layout
        // params. The optional add below needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_item_view_comments_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemViewCommentsTaskBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups run in field order, and a break leaves id at the view that failed. When several
        // views are missing, only the first in this sequence is reported. For example, a layout
        // lacking both the menu button and the date view reports item_comment_menu_button.
        missingId: {
            id = R.id.item_comment_attachments_recycler;
            // findChildViewById returns null when nothing under rootView carries the id, and the
            // check below turns that into the failure path.
            RecyclerView itemCommentAttachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentAttachmentsRecycler == null) {
                break missingId;
            }

            id = R.id.item_comment_menu_button;
            ImageButton itemCommentMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentMenuButton == null) {
                break missingId;
            }

            id = R.id.item_comment_text_view;
            TextView itemCommentTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentTextView == null) {
                break missingId;
            }

            id = R.id.item_comments_creator_image_view;
            CircleImageView itemCommentsCreatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentsCreatorImageView == null) {
                break missingId;
            }

            id = R.id.item_comments_creator_name_text_view;
            TextView itemCommentsCreatorNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentsCreatorNameTextView == null) {
                break missingId;
            }

            id = R.id.item_comments_date_text_view;
            TextView itemCommentsDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemCommentsDateTextView == null) {
                break missingId;
            }

            // Reaching this point means all six lookups succeeded. The cast also requires rootView
            // to be a ConstraintLayout.
            return new RvItemViewCommentsTaskBinding((ConstraintLayout) rootView,
                    itemCommentAttachmentsRecycler, itemCommentMenuButton, itemCommentTextView,
                    itemCommentsCreatorImageView, itemCommentsCreatorNameTextView,
                    itemCommentsDateTextView);
        }
        // getResourceName turns the integer id into its package-qualified resource name, so the
        // message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
