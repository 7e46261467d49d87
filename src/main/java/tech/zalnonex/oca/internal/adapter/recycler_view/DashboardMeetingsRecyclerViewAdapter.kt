/*
 * Shows meetings as cards in a RecyclerView, each with title, start time, project name, a status
 * button and a horizontal list of invited employees. Each bind call gets the meeting, the
 * activity, the preferences and the list size. The holder fills a nested RecyclerView by building
 * a MeetingsAssigneeRecyclerViewAdapter from the meeting's invited employees. The status text also
 * picks the button's background: three known values get their own drawable, and any other value
 * gets the default background saved when the holder was created.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.dashboard.meetings.DashboardMeetings
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Unlike the leave and latecomer adapters, this one takes no token, since its cards load no images
 * themselves.
 */
class DashboardMeetingsRecyclerViewAdapter (
    list: List<DashboardMeetings>,
    activity: Activity,
    sprefs: SharedPreferenceWrapper,
    private var clickListener: (DashboardMeetings) -> Unit
):  RecyclerView.Adapter<DashboardMeetingsRecyclerViewAdapter.ViewHolder>() {

    private var list:List<DashboardMeetings> = list
    private var prefs:SharedPreferenceWrapper = sprefs
    private val mContext = activity


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_dashboard_meeting, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // List size is passed so bind can decide whether to narrow the card.
        holder.bind(list.get(position), mContext, prefs,clickListener,list.size)
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeHelper = TimeHelper()

        private var card:LinearLayout? = null
        private var title: TextView? = null
        private var time: TextView? = null
        private var project: TextView? = null
        private var assigneeList: RecyclerView? = null
        private var finished: Button? = null
        /**
         * Holds the button's original background so bind can undo a status drawable applied to
         * this holder for an earlier meeting.
         */
        private var defaultFinishedBackground: Drawable? = null

        init {
            card = itemView.findViewById(R.id.card)
            title = itemView.findViewById(R.id.meetings_title_text_view)
            time = itemView.findViewById(R.id.meetings_remind_time_text_view)
            project = itemView.findViewById(R.id.meetings_project_text_view)
            assigneeList = itemView.findViewById(R.id.meetings_assignee_list)
            finished = itemView.findViewById(R.id.meetings_finished_button)
            // Read in init, before any bind has changed the background, so it is the layout's own
            // default.
            defaultFinishedBackground = finished?.background
        }

        fun bind(item: DashboardMeetings, mContext: Context, sprefs: SharedPreferenceWrapper, clickListener: (DashboardMeetings) -> Unit, size:Int) {

            // With more than two items, narrow the card to six sevenths of the screen width
            if (size > 2) {
                var displayMetrics = DisplayMetrics()
                (mContext as Activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
                // Integer division: on a 1080 px wide screen, 1080 / 7 = 154, so the card gets 926
                // px.
                var width = displayMetrics.widthPixels - (displayMetrics.widthPixels / 7)
                card?.let { it.layoutParams.width = width }
            }

            var timeHelper = TimeHelper()
            title?.setText(item.title)
            // A null startTime makes let return null, and setText(null) leaves the TextView empty;
            // otherwise convertToUtc gets the input pattern yyyy-MM-dd'T'HH:mm:ss and the output
            // pattern EEE, MMM dd hh:mm a.
            time?.setText(item.startTime?.let { timeHelper.convertToUtc(it, "yyyy-MM-dd'T'HH:mm:ss", "EEE, MMM dd hh:mm a") })
            if(item.project != null) {
                // An empty string is set when there is no project, so a recycled card drops the
                // previous meeting's project name.
                project?.setText(item.project.name)
            } else {
                project?.setText("")
            }
            // A new horizontal layout manager, not reversed, is attached on each bind before the
            // nested adapter is set.
            assigneeList?.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
            finished?.setText(item.status)
            // A fresh nested adapter is built on every bind, so the assignee row always matches
            // the meeting shown.
            assigneeList?.adapter = MeetingsAssigneeRecyclerViewAdapter(item.invitedEmployees!!, mContext, sprefs)
            finished?.setText(item.status)
            // Only "upcoming", "cancelled" and "completed" pick a background. Any other status
            // restores the button's default background.
            if(item.status == "upcoming") {
                finished!!.setBackgroundResource(R.drawable.rectangle_rounded_3dp_upcoming)
            }else
            if(item.status == "cancelled") {
                finished!!.setBackgroundResource(R.drawable.rectangle_rounded_3dp_cancelled)
            }else
            if(item.status == "completed") {
                finished!!.setBackgroundResource(R.drawable.rectangle_rounded_3dp_completed)
            }else {
                finished?.background = defaultFinishedBackground
            }
            // The click lambda is set again on each bind so it receives the meeting now shown in
            // this holder.
            itemView.setOnClickListener {
                clickListener(item)
            }


        }

    }



}
