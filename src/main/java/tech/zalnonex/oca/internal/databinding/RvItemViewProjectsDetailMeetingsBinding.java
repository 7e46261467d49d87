/*
 * Holds typed references to the RelativeLayout root, three TextViews and a status ImageView of
 * rv_item_view_projects_detail_meetings. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves the four children by id in order and builds the instance only when
 * all are found. Otherwise it throws, naming the first absent id.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemViewProjectsDetailMeetingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView doneCountTextView;

    @NonNull
    public final TextView progressCountTextView;

    @NonNull
    public final ImageView statusDotImageView;

    @NonNull
    public final TextView statusTextView;

    private RvItemViewProjectsDetailMeetingsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView doneCountTextView, @NonNull TextView progressCountTextView,
            @NonNull ImageView statusDotImageView, @NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.doneCountTextView = doneCountTextView;
        this.progressCountTextView = progressCountTextView;
        this.statusDotImageView = statusDotImageView;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemViewProjectsDetailMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemViewProjectsDetailMeetingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching is left to the add below. That add requires parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_view_projects_detail_meetings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemViewProjectsDetailMeetingsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The checks run in the order done count, progress count, status dot, status text. The
        // first null breaks out with id pointing at that view, so later views are not searched.
        missingId: {
            id = R.id.done_count_text_view;
            TextView doneCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (doneCountTextView == null) {
                break missingId;
            }

            id = R.id.progress_count_text_view;
            TextView progressCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (progressCountTextView == null) {
                break missingId;
            }

            // A view with this id that is not an ImageView fails at this assignment with a
            // ClassCastException, not through the missing-view path.
            id = R.id.status_dot_image_view;
            ImageView statusDotImageView = ViewBindings.findChildViewById(rootView, id);
            if (statusDotImageView == null) {
                break missingId;
            }

            id = R.id.status_text_view;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout.
            return new RvItemViewProjectsDetailMeetingsBinding((RelativeLayout) rootView,
                    doneCountTextView, progressCountTextView, statusDotImageView, statusTextView);
        }
        // The message carries the resource name, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
