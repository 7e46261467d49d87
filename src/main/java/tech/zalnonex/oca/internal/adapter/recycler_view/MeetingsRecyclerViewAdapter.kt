/*
 * Binds a fixed list of meetings to rows showing a title, a formatted start time, a project name
 * and a status button, and each row holds its own horizontal list of invited employees. The
 * adapter only hands each item, the context, the preference wrapper and the click callback to
 * ViewHolder.bind, which does all the view work. The list is set once through the constructor and
 * there is no update method here, so a changed list needs a new adapter.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class MeetingsRecyclerViewAdapter(private var list: List<MeetingsListPojo>,private val mContext: Context, private var prefs: SharedPreferenceWrapper,private var clickListener: (MeetingsListPojo) -> Unit ): RecyclerView.Adapter<MeetingsRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.rv_item_list_meeting, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemPhoto = list[position]
        holder.bind(itemPhoto, mContext, prefs, clickListener)
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: View):  RecyclerView.ViewHolder(itemView) {
        private val timeHelper = TimeHelper()
        private var title: TextView? = itemView.findViewById(R.id.meetings_title_text_view)
        private var time: TextView? = itemView.findViewById(R.id.meetings_remind_time_text_view)
        private var project: TextView? = itemView.findViewById(R.id.meetings_project_text_view)
        private var assigneeList: RecyclerView? = itemView.findViewById(R.id.meetings_assignee_list)
        private var finished: Button? = itemView.findViewById(R.id.meetings_finished_button)
        /**
         * Captured before any bind changes it, so a row recycled from an upcoming, cancelled or
         * completed meeting can be reset to the layout's own background.
         */
        private val defaultFinishedBackground = finished?.background


        @SuppressLint("SetTextI18n")
        fun bind(item: MeetingsListPojo, mContext: Context, sprefs: SharedPreferenceWrapper, clickListener: (MeetingsListPojo) -> Unit){
            title?.text = item.title
            // Converts the start time from the pattern yyyy-MM-dd'T'HH:mm:ss to weekday, month,
            // day and 12-hour time through TimeHelper.convertToUtc; a null startTime clears the
            // text.
            time?.text = item.startTime?.let { timeHelper.convertToUtc(it,"yyyy-MM-dd'T'HH:mm:ss","EEE, MMM dd hh:mm a") }
            if (item.project!=null){
                project?.text = item.project!!.name
            } else {
                // Cleared explicitly, because a recycled row would otherwise keep the previous
                // meeting's project name.
                project?.text = null
            }
            // A new layout manager and assignee adapter are built on every bind, so the nested
            // list shows this item's invitedEmployees and not those of the row's last item.
            assigneeList?.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false)
            finished?.text = item.status
            assigneeList?.adapter =
                MeetingsAssigneeRecyclerViewAdapter(
                    item.invitedEmployees!!,
                    mContext,
                    sprefs
                )
            finished?.text = item.status
            // Statuses are matched as exact lowercase strings; any other status gets the layout's
            // button background back.
            if (item.status == "upcoming"){
                finished!!.setBackgroundResource(R.drawable.rectangle_rounded_3dp_upcoming)
            }
            else if (item.status == "cancelled"){
                finished!!.setBackgroundResource(R.drawable.rectangle_rounded_3dp_cancelled)
            }
            else if (item.status == "completed"){
                finished!!.setBackgroundResource(R.drawable.rectangle_rounded_3dp_completed)
            }
            else {
                finished?.background = defaultFinishedBackground
            }
            // Replaces any listener from an earlier bind, so a tap reports this row's item.
            itemView.setOnClickListener{
                clickListener(item)
            }
        }
    }
}
