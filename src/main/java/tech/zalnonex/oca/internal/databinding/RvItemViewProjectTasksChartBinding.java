/*
 * Binds the RelativeLayout root, a BarChart and a month TextView of
 * rv_item_view_project_tasks_chart to typed fields. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves both children by id and builds the instance only when both are
 * present.
 */
package tech.zalnonex.oca.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import tech.zalnonex.oca.internal.R;

public final class RvItemViewProjectTasksChartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BarChart itemProjectTasksCharts;

    @NonNull
    public final TextView itemProjectTasksMonthTextView;

    private RvItemViewProjectTasksChartBinding(@NonNull RelativeLayout rootView,
            @NonNull BarChart itemProjectTasksCharts,
            @NonNull TextView itemProjectTasksMonthTextView) {
        this.rootView = rootView;
        this.itemProjectTasksCharts = itemProjectTasksCharts;
        this.itemProjectTasksMonthTextView = itemProjectTasksMonthTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemViewProjectTasksChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemViewProjectTasksChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. The add below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rv_item_view_project_tasks_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemViewProjectTasksChartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // If the chart is missing, the break leaves id at item_project_tasks_charts and the month
        // view is not searched. If only the month view is missing, its id is reported instead.
        missingId: {
            id = R.id.item_project_tasks_charts;
            BarChart itemProjectTasksCharts = ViewBindings.findChildViewById(rootView, id);
            if (itemProjectTasksCharts == null) {
                break missingId;
            }

            id = R.id.item_project_tasks_month_text_view;
            TextView itemProjectTasksMonthTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemProjectTasksMonthTextView == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout.
            return new RvItemViewProjectTasksChartBinding((RelativeLayout) rootView,
                    itemProjectTasksCharts, itemProjectTasksMonthTextView);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
