/*
 * Binds the ConstraintLayout root, an ImageView, a TextView and a plain View of rv_item_work to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * three children by id and builds the instance only when all are present.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class RvItemWorkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemImageView;

    @NonNull
    public final TextView itemTextView;

    @NonNull
    public final View view9;

    private RvItemWorkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemImageView, @NonNull TextView itemTextView, @NonNull View view9) {
        this.rootView = rootView;
        this.itemImageView = itemImageView;
        this.itemTextView = itemTextView;
        this.view9 = view9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent informs layout params only. The add below needs parent non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemWorkBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A null lookup breaks out with id left at that view. For example, with item_text_view
        // absent the message names it and view9 is never searched.
        missingId: {
            id = R.id.item_image_view;
            ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemImageView == null) {
                break missingId;
            }

            id = R.id.item_text_view;
            TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView == null) {
                break missingId;
            }

            // view9 is typed as View, so any view class carrying this id passes; only its absence
            // fails.
            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(rootView, id);
            if (view9 == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout.
            return new RvItemWorkBinding((ConstraintLayout) rootView, itemImageView, itemTextView,
                    view9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
