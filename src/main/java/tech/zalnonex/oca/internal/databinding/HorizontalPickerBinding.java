/*
 * Gives typed access to the views of the horizontal_picker layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind, and a caller with an already
 * inflated view can call bind directly. bind casts the root to LinearLayout and looks up each
 * required child by id in a fixed order. It builds the holder only if every lookup succeeds;
 * otherwise it throws, naming the first missing id. All fields are final and set once in the
 * private constructor, so a binding never switches to other views.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.zalnonex.oca.internal.R;
import tech.zalnonex.oca.internal.utils.horizontal_picker.HorizontalPickerRecyclerView;

public final class HorizontalPickerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the exact view it was given here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind casts the root itself instead of looking up a child,
     * so both fields name one LinearLayout.
     */
    @NonNull
    public final LinearLayout baseView;

    @NonNull
    public final FrameLayout ghost1;

    @NonNull
    public final FrameLayout ghost2;

    @NonNull
    public final HorizontalPickerRecyclerView rvDays;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvToday;

    @NonNull
    public final FrameLayout vHover;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private HorizontalPickerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseView,
            @NonNull FrameLayout ghost1, @NonNull FrameLayout ghost2,
            @NonNull HorizontalPickerRecyclerView rvDays, @NonNull TextView tvMonth,
            @NonNull TextView tvToday, @NonNull FrameLayout vHover) {
        this.rootView = rootView;
        this.baseView = baseView;
        this.ghost1 = ghost1;
        this.ghost2 = ghost2;
        this.rvDays = rvDays;
        this.tvMonth = tvMonth;
        this.tvToday = tvToday;
        this.vHover = vHover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // layout_* attributes stay unapplied until a caller adds it to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and always false for attaching, so the returned
        // view is the layout root rather than the parent; attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.horizontal_picker, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView runs on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalPickerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException before any id
            // is checked.
            LinearLayout baseView = (LinearLayout) rootView;

            id = R.id.ghost1;
            FrameLayout ghost1 = ViewBindings.findChildViewById(rootView, id);
            if (ghost1 == null) {
                break missingId;
            }

            // Lookups run in this order, so when several children are missing the first one
            // checked is reported. For example, with ghost1 present and ghost2 absent, id is left
            // at R.id.ghost2.
            id = R.id.ghost2;
            FrameLayout ghost2 = ViewBindings.findChildViewById(rootView, id);
            if (ghost2 == null) {
                break missingId;
            }

            id = R.id.rvDays;
            HorizontalPickerRecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
            if (rvDays == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvToday;
            TextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.vHover;
            FrameLayout vHover = ViewBindings.findChildViewById(rootView, id);
            if (vHover == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null.
            return new HorizontalPickerBinding((LinearLayout) rootView, baseView, ghost1, ghost2,
                    rvDays, tvMonth, tvToday, vHover);
        }
        // Turns the numeric id into its full package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
