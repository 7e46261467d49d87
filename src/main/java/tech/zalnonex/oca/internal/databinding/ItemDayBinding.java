/*
 * Binds the item_day layout, a LinearLayout root with a day label and a week-day label, to final
 * fields. Both inflate overloads end in bind. bind casts the root, finds the two text views by id
 * and throws a NullPointerException naming whichever is missing first.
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

import tech.zalnonex.oca.internal.R;

public final class ItemDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final LinearLayout base;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvWeekDay;

    /**
     * Only bind calls this, once both text views have been found.
     */
    private ItemDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout base,
            @NonNull TextView tvDay, @NonNull TextView tvWeekDay) {
        this.rootView = rootView;
        this.base = base;
        this.tvDay = tvDay;
        this.tvWeekDay = tvWeekDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value, so bind receives the item rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_day, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block and is reported by its id.
        int id;
        missingId: {
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout base = (LinearLayout) rootView;

            // If tvDay is found but tvWeekDay is not, id ends at R.id.tvWeekDay and that name is
            // reported.
            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvWeekDay;
            TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDay == null) {
                break missingId;
            }

            return new ItemDayBinding((LinearLayout) rootView, base, tvDay, tvWeekDay);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
