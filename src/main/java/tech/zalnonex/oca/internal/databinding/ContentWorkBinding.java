/*
 * Binds the content_work layout: inflate creates the tree, and bind finds the single required
 * child R.id.project_linear below the root and wraps the root and that child in a binding. A
 * missing child makes bind throw a NullPointerException that names the id.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;

public final class ContentWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout projectLinear;

    private ContentWorkBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout projectLinear) {
        this.rootView = rootView;
        this.projectLinear = projectLinear;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.content_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentWorkBinding bind(@NonNull View rootView) {
        int id = R.id.project_linear;
        LinearLayout projectLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (projectLinear == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException. The child
        // lookup never matches the root itself.
        return new ContentWorkBinding((LinearLayout) rootView, projectLinear);
    }
}
