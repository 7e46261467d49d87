/*
 * Displays leave requests in a RecyclerView, each row showing the requester's avatar, name, leave
 * type, status and date range. The adapter keeps the list, context, token, click callback and a
 * position type fixed at construction, and passes them all into ViewHolder.bind on every bind,
 * because the nested ViewHolder cannot reach the adapter's fields. bind loads the avatar through
 * Glide with the token as an Authorization header and routes row, approve and reject clicks into
 * the single callback with an action code. Whether the approve and reject buttons appear depends
 * on the position type together with the item's ownership, approval and status fields.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo

//This is recycler/list view adapter for Leave requests pojo
class LeaveRequestsRecyclerViewAdapter(position: Int,
                                       private var createItemList: ArrayList<LeaveItemPojo>,
                                       context: Context,
                                       token: String,
                                       private var clickListener: (LeaveItemPojo, Int) -> Unit)
    : RecyclerView.Adapter<LeaveRequestsRecyclerViewAdapter.ViewHolder>() {

    private val mContext = context
    private val mToken = token
    /**
     * Comes from the constructor's position argument and is the same for every row; it is not the
     * adapter position that onBindViewHolder receives.
     */
    private val positionType = position

    // This function will inflate the view holder layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false lets the layout's params resolve against the
        // RecyclerView, which attaches the view itself.
        return ViewHolder(inflater.inflate(R.layout.rv_item_leave_request, parent, false))
    }

    //Based on the position value we can fetch data directly inside this method
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(createItemList[position], positionType, mContext, mToken, clickListener)
    }

    //This method returns the size of the item to allow RecyclerView to position the items properly
    override fun getItemCount(): Int {
        return createItemList.size
    }

    //Here we defined the view components of POJO which we want to present with
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var avatarImage: CircleImageView? = null
        private var name: TextView? = null
        private var type: TextView? = null
        private var dates: TextView? = null
        private var status: TextView? = null
        private var approveButton: Button? = null
        private var rejectButton: Button? = null
        /**
         * One helper per holder, reused by getDate on every bind.
         */
        private val timeHelper = TimeHelper()

        /**
         * Views are looked up once per holder and reused on every later bind of recycled items.
         */
        init {
            avatarImage = itemView.findViewById(R.id.leave_item_icon_image_view)
            name = itemView.findViewById(R.id.leave_item_name_text_view)
            type = itemView.findViewById(R.id.leave_item_type_text_view)
            dates = itemView.findViewById(R.id.leave_item_dates_text_view)
            status = itemView.findViewById(R.id.leave_item_status_text_view)
            approveButton = itemView.findViewById(R.id.leave_item_accept_button)
            rejectButton = itemView.findViewById(R.id.leave_item_reject_button)
        }

        /*
        leaveAction: 10 -> ItemPosition click
        leaveAction: 11 -> ApproveButton click
        leaveAction: 12 -> RejectButton click
         */
        fun bind(item: LeaveItemPojo, positionType: Int, mContext: Context, token: String,
                 clickListener: (LeaveItemPojo, Int) -> Unit) {
            //Here we set the data inside view components
            if (item.user?.avatar != null) {

                val options1 = RequestOptions().centerCrop()

                val imageUrl = item.user?.avatar.toString()

                // The token is sent unchanged as the Authorization header value, so avatar URLs
                // that need the user's credentials can load.
                val glideUrl = GlideUrl(imageUrl,
                        LazyHeaders.Builder()
                                .addHeader("Authorization", token)
                                .build())

                // The !! throws if the inflated layout has no view with the avatar id.
                Glide
                        .with(mContext)
                        .load(glideUrl)
                        .apply(options1)
                        .into(this.avatarImage!!)

            } else {
                // A recycled holder may still have a load pending from its previous item; clearing
                // it stops that image from replacing the placeholder.
                this.avatarImage?.let { Glide.with(mContext).clear(it) }
                this.avatarImage?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }

            name?.text = item.user?.first_name + " " + item.user?.last_name
            type?.text = item.type?.name
            // Only the exact value "open" is shown as the localized pending text; any other status
            // is shown with its first letter capitalized, so "approved" becomes "status:
            // Approved".
            if (item.status == "open")
                status?.text = "status: " + mContext.getString(R.string.leave_pending)
            else
                status?.text = "status: " + item.status?.capitalize()

            dates?.text = getDate(item.date_from, item.date_to)

            // Listeners are set again on every bind so that a recycled row reports the item it
            // shows now, not one it showed earlier.
            itemView.setOnClickListener {
                clickListener(item, 10)
            }
            approveButton?.setOnClickListener {
                clickListener(item, 11)
            }
            rejectButton?.setOnClickListener {
                clickListener(item, 12)
            }

            // Both buttons are hidden first because a recycled holder may still have them visible
            // from a previous item.
            approveButton?.visibility = View.GONE
            rejectButton?.visibility = View.GONE
            // A null is_own counts as not own, so only requests marked as the user's own are kept
            // from ever showing buttons.
            if (item.is_own != true) {
                // For example, with positionType 1 an open request whose is_dm_approved is null
                // shows the buttons, while any non-null is_dm_approved keeps them hidden.
                if (positionType == 1 && item.is_dm_approved == null && item.status == "open")
                    showButtons()

                if (positionType == 2 && item.is_hr_approved == null && item.status == "open")
                    showButtons()

                // For positionType 3 the only condition is an open status; no approval field is
                // checked.
                if (positionType == 3 && item.status == "open")
                    showButtons()
            }
        }

        private fun showButtons() {
            approveButton?.visibility = View.VISIBLE
            rejectButton?.visibility = View.VISIBLE
        }

        /**
         * Returns an empty string when either date is missing; otherwise each value is cut to at
         * most 19 characters and passed with the input and output patterns to yourFormatter, the
         * end date's pattern including the year and the start date's leaving it out.
         */
        private fun getDate(from: String?, to: String?): String {
            if (from != null && to != null) {
                val dateFrom = timeHelper.yourFormatter(from.take(19), "yyyy-MM-dd", "MMMM dd")
                val dateTo = timeHelper.yourFormatter(to.take(19), "yyyy-MM-dd", "MMMM dd yyyy")

                return "from $dateFrom - to $dateTo"
            }
            return ""
        }
    }
}
