/*
 * Gives a timesheet row typed access to its root LinearLayout and four TextViews from
 * rv_item_timesheet_attendances. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds each child by id and builds the instance. bind also accepts a view inflated
 * elsewhere. A layout that lacks any of the four ids gets an exception instead of a partial
 * binding.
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

public final class RvItemTimesheetAttendancesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateTextView;

    @NonNull
    public final TextView inTextView;

    @NonNull
    public final TextView outTextView;

    @NonNull
    public final TextView totalTextView;

    private RvItemTimesheetAttendancesBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dateTextView, @NonNull TextView inTextView,
            @NonNull TextView outTextView, @NonNull TextView totalTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.inTextView = inTextView;
        this.outTextView = outTextView;
        this.totalTextView = totalTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemTimesheetAttendancesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemTimesheetAttendancesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build suitable layout params, because attachToRoot is
        // false. The optional add below dereferences parent, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_timesheet_attendances, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemTimesheetAttendancesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A failed lookup breaks out of this block with id still holding the missing view. For
        // example, if date_text_view is found and in_text_view is absent, the message names
        // in_text_view and total_text_view is never searched.
        missingId: {
            id = R.id.date_text_view;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            id = R.id.in_text_view;
            TextView inTextView = ViewBindings.findChildViewById(rootView, id);
            if (inTextView == null) {
                break missingId;
            }

            id = R.id.out_text_view;
            TextView outTextView = ViewBindings.findChildViewById(rootView, id);
            if (outTextView == null) {
                break missingId;
            }

            id = R.id.total_text_view;
            TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalTextView == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a LinearLayout.
            return new RvItemTimesheetAttendancesBinding((LinearLayout) rootView, dateTextView,
                    inTextView, outTextView, totalTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
