/*
 * Binds the root LinearLayout, a CircleImageView, an ImageButton and a TextView of
 * rv_item_view_assignee_task to typed fields. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the three children by id in a fixed order and builds the
 * instance only when all of them are present. Otherwise it throws, naming the first id it could
 * not find.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.zalnonex.oca.internal.R;

public final class RvItemViewAssigneeTaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView attendeesIconImageView;

    @NonNull
    public final ImageButton attendeesInfoImageButton;

    @NonNull
    public final TextView attendeesNameTextView;

    private RvItemViewAssigneeTaskBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView attendeesIconImageView,
            @NonNull ImageButton attendeesInfoImageButton,
            @NonNull TextView attendeesNameTextView) {
        this.rootView = rootView;
        this.attendeesIconImageView = attendeesIconImageView;
        this.attendeesInfoImageButton = attendeesInfoImageButton;
        this.attendeesNameTextView = attendeesNameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemViewAssigneeTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemViewAssigneeTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below. That step
        // dereferences parent, so a null parent is valid only when attachToParent is false.
        View root = inflater.inflate(R.layout.rv_item_view_assignee_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemViewAssigneeTaskBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The checks run in the order icon, info button, name. If the icon is present but the info
        // button is absent, id stays at attendees_info_image_button, the break skips the return,
        // and the name view is never searched.
        missingId: {
            id = R.id.attendees_icon_image_view;
            CircleImageView attendeesIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (attendeesIconImageView == null) {
                break missingId;
            }

            id = R.id.attendees_info_image_button;
            ImageButton attendeesInfoImageButton = ViewBindings.findChildViewById(rootView, id);
            if (attendeesInfoImageButton == null) {
                break missingId;
            }

            id = R.id.attendees_name_text_view;
            TextView attendeesNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (attendeesNameTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new RvItemViewAssigneeTaskBinding((LinearLayout) rootView,
                    attendeesIconImageView, attendeesInfoImageButton, attendeesNameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
