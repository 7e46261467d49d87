/*
 * Supplies one row per ProjectsChartsTasksModel from a fixed list, inflating the project tasks
 * chart layout for each. Each ViewHolder looks up a month label and a bar chart view from its row
 * once, when it is created, and bind receives the item for that row.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.local_recycler.ProjectsChartsTasksModel

class ChartsTasksRecyclerViewAdapter(private var list: List<ProjectsChartsTasksModel>) :
    RecyclerView.Adapter<ChartsTasksRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.rv_item_view_project_tasks_chart, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are nullable because findViewById returns null when the layout lacks the id.
         */
        private var month: TextView? = itemView.findViewById(R.id.item_project_tasks_month_text_view)
        private var chart: BarChart? = itemView.findViewById(R.id.item_project_tasks_charts)

        fun bind(item: ProjectsChartsTasksModel) {
        }
    }
}
