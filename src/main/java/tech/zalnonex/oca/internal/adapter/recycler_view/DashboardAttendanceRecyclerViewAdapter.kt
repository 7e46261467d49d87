/*
 * Binds a list of DashboardPojo attendance entries into RecyclerView rows, one row per entry.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its child views once. On each
 * bind, onBindViewHolder passes the entry, context, token and click listener to ViewHolder.bind.
 * The token is sent as an Authorization header when Glide loads the avatar. Rows are recycled, so
 * bind sets or resets most views on every call to keep an earlier entry's values from showing
 * through.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.hr.dashboard.DashboardPojo

/**
 * Rows read the list by position, so it must not change without notifying the adapter. The same
 * context, token and listener are handed to every row.
 */
class DashboardAttendanceRecyclerViewAdapter(
    private var createItemList: List<DashboardPojo>,
    private val mContext: Context,
    private val mToken: String,
    private var clickListener: (DashboardPojo, View) -> Unit) :
    RecyclerView.Adapter<DashboardAttendanceRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.rv_item_dashboard_attendances, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dashboardPojo = createItemList[position]
        holder.bind(dashboardPojo, mContext, mToken, clickListener)
    }

    override fun getItemCount(): Int {
        return createItemList.size
    }

    /**
     * Each child view is found once per holder and may be null if the layout lacks that id, which
     * is why most uses go through ?.let.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeHelper = TimeHelper();
        private var image: CircleImageView? = itemView.findViewById(R.id.attendances_icon_image_view)
        private var name: TextView? = itemView.findViewById(R.id.attendances_name_text_view)
        private var shedule: TextView? = itemView.findViewById(R.id.attendances_schedule_text_view)
        private var editInMessage: ImageButton? = itemView.findViewById(R.id.type_in_edited)
        private var editOutMessage: ImageButton? = itemView.findViewById(R.id.type_out_edited)
        private var timeIn: TextView? = itemView.findViewById(R.id.time_coming_text_view)
        private var timeOut: TextView? = itemView.findViewById(R.id.time_leave_text_view)
        private var typeDeviceIn: ImageView? = itemView.findViewById(R.id.type_in)
        private var typeDeviceOut: ImageView? = itemView.findViewById(R.id.type_out)

        fun bind(
            item: DashboardPojo,
            mContext: Context,
            token: String,
            clickListener: (DashboardPojo, View) -> Unit) {

            // Avatar, name, schedule and time-in colour come from the user, and are reset to empty
            // values when there is none. Times and device icons are set either way.
            if (item.user != null) {
                // Centre-crops the loaded avatar so it fills the circular view.
                val errorRequestOption =
                    RequestOptions()
                        .centerCrop();

                if(item.user?.avatar!= null) {

                    val avatarUrl = item.user?.avatar.toString();

                    // Wraps the avatar URL with an Authorization header carrying the token, so
                    // Glide sends the token with the image request.
                    val glideUrl = GlideUrl(
                        avatarUrl,
                        LazyHeaders.Builder()
                            .addHeader("Authorization", token)
                            .build()
                    )
                    Glide
                        .with(mContext)
                        .load(glideUrl)
                        .apply(errorRequestOption)
                        .into(image!!)
                } else{
                    // Clearing first cancels any pending Glide load on this recycled view, so a
                    // late avatar from a previous entry cannot overwrite the placeholder.
                    image?.let { Glide.with(mContext).clear(it) }
                    image?.setImageResource(R.mipmap.ic_empty_employee_icon)
                }


                name?.let { it.text = "${item.user!!.firstName} ${item.user!!.lastName}"}

                // Any other status, including null, clears the schedule text.
                if(item.user?.employmentStatus.equals("full_time")){
                    shedule!!.text = "Full-time"
                } else if (item.user!!.employmentStatus.equals("part_time")){
                    shedule!!.text = "Part-time"
                } else {
                    shedule!!.text = ""
                }

                // A null isLate counts as not late and gets the light colour.
                if(item.isLate == true){
                    timeIn!!.setTextColor(
                        mContext.resources.getColor(R.color.highest)
                    )
                } else {
                    timeIn!!.setTextColor(
                        mContext.resources.getColor(R.color.textColorLight)
                    )
                }

            } else {
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
                name?.let { it.text = "" }
                shedule?.let { it.text = "" }
                timeIn?.setTextColor(
                    mContext.resources.getColor(R.color.textColorLight)
                )
            }

            // A missing time shows a dash placeholder. Otherwise TimeHelper.convertToUtc reads the
            // timestamp with the yyyy-MM-dd'T'HH:mm:ss pattern and writes it as a twelve-hour
            // hh:mm aa time with an AM/PM marker.
            if(item.timeIn == null){
               timeIn?.let {
                   it.text = "--:--"
               }
            } else {
                timeIn?.let {
                    it.text = timeHelper.convertToUtc(item.timeIn,"yyyy-MM-dd'T'HH:mm:ss","hh:mm aa")
                }
            }

            if(item.timeOut == null){
                timeOut?.let {
                    it.text = "--:--"
                }
            } else {
                timeOut?.let {
                    it.text = timeHelper.convertToUtc(item.timeOut,"yyyy-MM-dd'T'HH:mm:ss","hh:mm aa")
                }

            }

            // A null device compares unequal, so it falls to the hidden branch. INVISIBLE rather
            // than GONE keeps the icon's space, so the row layout does not shift.
            if (item.timeInDevice.equals("rfid")){
                typeDeviceIn?.let {
                    it.setImageResource(R.drawable.ic_type_card)
                }
                typeDeviceIn?.let { it.visibility= View.VISIBLE }
            } else if (item.timeInDevice.equals("finger")){
                typeDeviceIn?.let {
                    it.setImageResource(R.drawable.ic_type_fingerprint)
                }
                typeDeviceIn?.let { it.visibility= View.VISIBLE }
            } else {
                typeDeviceIn?.let { it.visibility= View.INVISIBLE }
            }

            // Same rule as for time-in, applied to the time-out device icon.
            if (item.timeOutDevice.equals("rfid")){
                typeDeviceOut?.let {
                    it.setImageResource(R.drawable.ic_type_card)
                }
                typeDeviceOut?.let { it.visibility= View.VISIBLE }
            } else if (item.timeOutDevice.equals("finger")){
                typeDeviceOut?.let {
                    it.setImageResource(R.drawable.ic_type_fingerprint)
                }
                typeDeviceOut?.let { it.visibility= View.VISIBLE }
            } else {
                typeDeviceOut?.let { it.visibility= View.INVISIBLE }
            }

            // This runs after the device blocks, so an edited time-in replaces the rfid or
            // fingerprint icon with the edited icon and forces it visible. Swapping the order
            // would let the device icon win.
            if (item.timeInEditedAt != null){
                typeDeviceIn?.let {
                    it.setImageResource(R.drawable.ic_type_edited)
                }
                typeDeviceIn?.let { it.visibility= View.VISIBLE }

                editInMessage?.let { it.visibility= View.VISIBLE }
                // Passes both the entry and the button view to the adapter's listener.
                editInMessage!!.setOnClickListener {
                    clickListener(item, editInMessage as ImageButton)
                }
            } else {
                editInMessage?.let {
                    it.visibility = View.INVISIBLE
                    // Removing the listener on unedited rows stops a recycled row from firing the
                    // callback with an earlier entry.
                    it.setOnClickListener(null)
                }
            }

            // An edited time-out replaces the out device icon with the edited icon and makes it
            // visible.
            if (item.timeOutEditedAt != null){
                typeDeviceOut?.let {
                    it.setImageResource(R.drawable.ic_type_edited)
                }
                typeDeviceOut?.let { it.visibility= View.VISIBLE }

                editOutMessage?.let { it.visibility= View.INVISIBLE }
            }

        }
    }
}
