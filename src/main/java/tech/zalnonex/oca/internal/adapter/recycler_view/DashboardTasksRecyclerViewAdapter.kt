/*
 * Displays a list of dashboard tasks as cards, one per item, each showing title, due date,
 * priority and status. The adapter keeps the list, activity and preferences wrapper it is given,
 * and passes them with the list size into ViewHolder.bind for every row. bind fills the row's
 * views and, when more than two tasks are shown, narrows the card to part of the screen width.
 * Tapping a row hands its DashboardTasks item back through the click callback supplied at
 * construction.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.dashboard.tasks.DashboardTasks
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DashboardTasksRecyclerViewAdapter(
    list: List<DashboardTasks>,
    activity: Activity,
    sprefs: SharedPreferenceWrapper,
    clickListener: (DashboardTasks) -> Unit
) :
    RecyclerView.Adapter<DashboardTasksRecyclerViewAdapter.ViewHolder>() {

    /**
     * Kept as an Activity because bind casts it back to Activity to read the window's display
     * metrics.
     */
    private val mContext = activity
    private var list = list
    private var prefs = sprefs

    private var clickListener: (DashboardTasks) -> Unit = clickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_dashboard_tasks, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The total size is passed so each row can choose its card width from how many tasks there
        // are.
        holder.bind(list[position], mContext, prefs, clickListener, list.size)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Looks up its views once when created; each is nullable but is dereferenced with !! in bind,
     * so the layout must provide every id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var card: ConstraintLayout? = itemView.findViewById(R.id.card)
        var taskNameTitle: TextView? = itemView.findViewById(R.id.title_task_name)
        var  priorityLinearTitle: LinearLayout? = itemView.findViewById(R.id.title_priority_linear)
        var priorityTitle: TextView? = itemView.findViewById(R.id.title_priority)
        var  statusTitle: TextView? = itemView.findViewById(R.id.title_status)
        var dateTitle: TextView? = itemView.findViewById(R.id.title_date)

        private val timeHelper = TimeHelper()

        fun bind(item:DashboardTasks, mContext: Context, sprefs: SharedPreferenceWrapper, clickListener: (DashboardTasks) -> Unit, size: Int){
            // With three or more tasks the card width becomes the display width minus a seventh of
            // it, e.g. 1080 px gives 1080 - 154 = 926 px (integer division); with two or fewer the
            // layout's own width is kept.
            if (size > 2) {
                val displayMetrics: DisplayMetrics = DisplayMetrics()
                (mContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val widthSize = width - width / 7
                Log.v("director_messages", width.toString())

                card?.let { it.layoutParams.width = widthSize }
            }

            val timeHelper = TimeHelper()
            // Requires a non-null dueDate, which is read with the pattern yyyy-MM-dd'T'HH:mm:ss
            // and shown as dd.MM.yyyy.
            val date = timeHelper.convertToUtc(item.dueDate!!,"yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy")
            taskNameTitle!!.text = item.title
            dateTitle!!.text = date

            // Raw lowercase priority codes map to display labels; any other value clears the
            // label.
            if(item.priority == "low") {
            priorityTitle!!.text  ="Low"
            } else if(item.priority == "medium") {
                priorityTitle!!.text  ="Medium"
            } else if(item.priority == "high") {
                priorityTitle!!.text  ="High"
            } else if(item.priority == "highest") {
                priorityTitle!!.text  ="Highest"
            } else {
                priorityTitle!!.text  =""
            }

            // Status codes map the same way, and an unknown status shows an empty string.
            if(item.status == "in_review") {
                statusTitle!!.text  ="In review"
            } else if(item.status == "in_progress") {
                statusTitle!!.text  ="In Progress"
            } else if(item.status == "todo") {
                statusTitle!!.text  ="Todo"
            } else if(item.status == "done") {
                statusTitle!!.text  ="Done"
            } else {
                statusTitle!!.text  =""
            }

            // The dot background follows the same four priority codes; no branch sets it for other
            // values.
            if(item.priority == "low") {
                priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_low)
            } else if(item.priority == "medium") {
                priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_medium)
            } else if(item.priority == "high") {
                priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_high)
            } else if(item.priority == "highest") {
                priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_highest)
            }

            // The listener is set again on every bind so the callback receives the item currently
            // bound to this row.
            itemView.setOnClickListener { clickListener(item) }
        }
    }
}
