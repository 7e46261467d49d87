/*
 * Shows team members' attendance as rows with an avatar, a name, an employment-status label, total
 * activity time and a signed idle time. The isCurrentDate flag is fixed at construction and passed
 * to every bind. There it decides whether idle time is tinted with the low or highest colour or
 * left in the default text colour. The adapter holds the list, context, token and callback and
 * forwards them on each bind. Each ViewHolder keeps its own TimeHelper for turning hour values
 * into text.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.hr.team.TeamPojo

class TeamAttendanceRecyclerViewAdapter(
    private var createItemList : List<TeamPojo>,
    private var isCurrentDate : Boolean,
    context: Context,
    token: String,
    private var clickListener: (TeamPojo) -> Unit
) : RecyclerView.Adapter<TeamAttendanceRecyclerViewAdapter.ViewHolder>() {

    private val mContext: Context
    private val mToken: String

    init {
        mContext = context
        mToken = token
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_team_attendances, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeamAttendanceRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.bind(createItemList[position], isCurrentDate, mContext, mToken, clickListener)
    }

    override fun getItemCount(): Int = createItemList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeHelper = TimeHelper()

        private var image: CircleImageView? = null
        private var name: TextView? = null
        private var shedule: TextView? = null
        private var timeTotal: TextView? = null
        private var timeidle: TextView? = null

        init {
            image = itemView.findViewById(R.id.attendances_icon_image_view)
            name = itemView.findViewById(R.id.attendances_name_text_view)
            shedule = itemView.findViewById(R.id.attendances_schedule_text_view)
            timeTotal = itemView.findViewById(R.id.time_total_text_view)
            timeidle = itemView.findViewById(R.id.time_idle_text_view)
        }
        @SuppressLint("SetTextI18n")
        fun bind(item: TeamPojo, isCurrentDate: Boolean, mContext: Context, token: String, clickListener: (TeamPojo) -> Unit) {
            if(item.avatar != null){
                val options = RequestOptions().centerCrop()
                // Avatar loading matches the other adapters: the token goes in the Authorization
                // header, and a missing avatar clears any pending load and shows the
                // empty-employee icon.
                val glideUrl = GlideUrl(item.avatar.toString(),
                    LazyHeaders.Builder()
                        .addHeader("Authorization", token)
                        .build())
                Glide.with(mContext)
                    .load(glideUrl)
                    .apply(options)
                    .into(image!!)
            } else{
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }
            name!!.text = item.firstName + " " + item.lastName

            // Only "full_time" and "part_time" are mapped. Any other status clears the text.
            if (item.employmentStatus == "full_time") {
                shedule!!.text = "Full-time"
            } else if (item.employmentStatus == "part_time"){
                shedule!!.text = "Part-time"
            } else {
                shedule!!.text = ""
            }
            //activity total time
            if (item.totalTime != null) {
                // totalTime is converted to Double before formatting. A null value leaves the cell
                // blank instead of keeping a recycled row's text.
                timeTotal!!.text = timeHelper.convertDoubleToHoursAndMinutes(item.totalTime!!.toDouble())
            } else {
                timeTotal!!.text = ""
            }
            //idle time
            if (item.idleTime != null) {
                var time = timeHelper.convertDoubleToHoursAndMinutes(item.idleTime!!)
                // The colour is reset to textColorLight first, so a recycled holder never keeps a
                // tint from an earlier row. Only rows bound with isCurrentDate false get a tint
                // below.
                timeidle!!.setTextColor(mContext.resources.getColor(R.color.textColorLight))
                // Zero or negative idle time is prefixed with +, and positive idle time with -.
                // For example, an idleTime of 0.0 takes the + branch and, when isCurrentDate is
                // false, is tinted with the low colour. A value of 1.5 takes the - branch and gets
                // the highest colour.
                if (item.idleTime!! <= 0.0) {
                    time = "+" + time
                    if (!isCurrentDate)
                        timeidle!!.setTextColor(mContext.resources.getColor(R.color.low))
                } else {
                    time = "-" + time
                    if (!isCurrentDate)
                        timeidle!!.setTextColor(mContext.resources.getColor(R.color.highest))
                }
                timeidle!!.text = time
            } else {
                // With no idle time both the colour and the text are reset, so nothing from the
                // holder's previous row survives.
                timeidle!!.setTextColor(mContext.resources.getColor(R.color.textColorLight))
                timeidle!!.text = ""
            }
            itemView.setOnClickListener { clickListener(item)  }
        }
    }
}
