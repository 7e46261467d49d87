/*
 * Shows a growing list of notifications, and each row names who triggered it, gives a title
 * prefixed by its action, optional content text, a relative creation time, a domain icon and the
 * initiator's avatar. Callers change the list's contents through addData, removeAt, clearData and
 * markAsRead, each of which changes the backing ArrayList and then sends the matching RecyclerView
 * change notice so rows rebind. ViewHolder.bind sets each view it shows on every branch, so
 * recycled rows carry nothing over. Glide fetches avatar images with the access token from
 * SharedPreferenceWrapper sent as an Authorization header.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.notifications.NotificationItem
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class NotificationsRecyclerViewAdapter(
    private val mContext: Context,
    private var prefs: SharedPreferenceWrapper,
    private var clickListener: (NotificationItem) -> Unit
) : RecyclerView.Adapter<NotificationsRecyclerViewAdapter.ViewHolder>() {

    /**
     * The property's generated getter would clash on the JVM with the explicit getList() below, so
     * JvmName renames it to itemList; both return the same mutable ArrayList.
     */
    @get:JvmName("itemList") val list: ArrayList<NotificationItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.rv_item_notification, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemPhoto = list[position]
        holder.bind(itemPhoto, mContext, prefs, clickListener)
    }

    override fun getItemCount() = list.size

    /**
     * Hands out the live list, so edits made through it do not send the change notices that the
     * methods below send.
     */
    fun getList(): ArrayList<NotificationItem>{
        return this.list
    }

    /**
     * Appends after the existing items, so 20 loaded plus 10 new gives 30, and redraws everything
     * instead of notifying only the inserted range.
     */
    fun addData(data: List<NotificationItem>){
        this.list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * notifyItemRemoved lets later rows shift up by one with an animation; position must lie in 0
     * until list.size, or removeAt throws.
     */
    fun removeAt(position: Int){
        this.list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearData(){
        this.list.clear()
        notifyDataSetChanged()
    }

    /**
     * Flags every item whose non-null id equals id and refreshes only those rows; items with a
     * null id are skipped, and an unknown id changes nothing.
     */
    fun markAsRead(id: Int){
        this.list.forEachIndexed { index, notificationItem ->
            if (notificationItem.id != null){
                if (notificationItem.id!! == id){
                    this.list[index].is_read = true
                    notifyItemChanged(index)
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeHelper = TimeHelper()
        private var bgConstraint: androidx.constraintlayout.widget.ConstraintLayout? =
            itemView.findViewById(
                R.id.notification_item_constraint
            )
        private var name: TextView? = itemView.findViewById(R.id.notification_item_name_text_view)
        private var title: TextView? = itemView.findViewById(R.id.notification_item_title_text_view)
        private var description: TextView? =
            itemView.findViewById(R.id.notification_item_description_text_view)
        private var created: TextView? =
            itemView.findViewById(R.id.notification_item_created_text_view)
        private var icon: ImageView? = itemView.findViewById(R.id.notification_item_icon_image_view)
        private var iconDomain: ImageView? =
            itemView.findViewById(R.id.notification_icon_domain)

        fun bind(
            item: NotificationItem,
            mContext: Context,
            sprefs: SharedPreferenceWrapper,
            clickListener: (NotificationItem) -> Unit
        ) {
            // The ontime domain uses a fixed heading, puts the initiator in the title and shows no
            // description; every other domain shows the initiator, or a system name, as the
            // heading.
            if (item.domain == "ontime"){
                name?.text = "Office check in ontime"
                if (item.initiator != null){
                    title?.text = "by " + item.initiator!!.firstName + " " + item.initiator!!.lastName
                }else{
                    title?.text = ""
                }
                description?.visibility = View.GONE
            }else{
                if (item.initiator == null){
                    name?.text = "OCA System"
                }else{
                    name?.text = item.initiator?.firstName + " " + item.initiator?.lastName
                }
                if (item.action != null){
                    // Known actions prefix the title, so action created with title Sprint review
                    // gives Created: Sprint review; unknown or null actions show the bare title.
                    when(item.action){
                        "updated" -> {
                            title?.text = "Updated: " + item.title
                        }
                        "created" -> {
                            title?.text = "Created: " + item.title
                        }
                        "upcoming" -> {
                            title?.text = "Upcoming: " + item.title
                        }
                        "deleted" -> {
                            title?.text = "Deleted: " + item.title
                        }
                        else -> {
                            title?.text = item.title
                        }
                    }
                }else{
                    title?.text = item.title
                }
                // Empty or null content hides the description row, so the item shows no blank
                // line.
                if (item.content != "" && item.content != null){
                    description?.visibility = View.VISIBLE
                    description?.text = item.content
                }else{
                    description?.visibility = View.GONE
                }
            }
            if (item.created_at!= null){
                created?.text = getCustomDate(item.created_at!!)
            }else{
                created?.text = ""
            }

            // Stays 0 for any domain not listed below; task and tasks share an icon, as do meeting
            // and meetings.
            var drawableId = 0
            when(item.domain){
                "ontime" -> {
                    drawableId = R.drawable.ic_ontime_icon
                }
                "meetings" -> {
                    drawableId = R.drawable.ic_work_meetings
                }
                "project" -> {
                    drawableId = R.drawable.ic_work_projects
                }
                "task" -> {
                    drawableId = R.drawable.ic_work_tasks
                }
                "tasks" -> {
                    drawableId = R.drawable.ic_work_tasks
                }
                "document" -> {
                    drawableId = R.drawable.ic_work_documents
                }
                "meeting" -> {
                    drawableId = R.drawable.ic_work_meetings
                }
            }
            iconDomain!!.setImageResource(drawableId)
            // Only an explicit false marks the row unread; true and null both get a white
            // background.
            if (item.is_read == false){
                bgConstraint?.setBackgroundResource(R.color.notification_unread_bg)
            }else{
                bgConstraint?.setBackgroundResource(android.R.color.white)
            }
            // Rows for deleted items get a listener that only prints, so clickListener is never
            // called for them.
            if (item.action == "deleted"){
                itemView.setOnClickListener{ println("click") }
            }else{
                itemView.setOnClickListener{
                    clickListener(item)
                }
            }
            // The avatar request carries the stored access token as an Authorization header, and
            // centerCrop fills the icon view.
            if (item.initiator?.avatar != null){
                val token = sprefs.getAccessToken()
                val options = RequestOptions()
                    .centerCrop()
                val glideUrl = GlideUrl(
                    item.initiator!!.avatar, LazyHeaders.Builder()
                        .addHeader("Authorization", token)
                        .build())
                Glide.with(mContext).load(glideUrl)
                    .apply(options)
                    .into(icon!!)
            }else{
                // Clearing first cancels any avatar request still pending from this view's
                // previous item, so it cannot replace the logo set next.
                icon?.let { Glide.with(mContext).clear(it) }
                icon?.setImageResource(R.drawable.ic_round_logo)
            }
        }

        /**
         * Trims the timestamp to its first 19 characters, the exact width of
         * yyyy-MM-dd'T'HH:mm:ss, so anything after the seconds, such as fractions or a zone, is
         * dropped before year, month and day are pulled out.
         */
        private fun getCustomDate(time: String): String {
            val cutDate = time.take(19)
            val mYear = timeHelper.yourFormatter(cutDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy")
            val mDay= timeHelper.yourFormatter(cutDate, "yyyy-MM-dd'T'HH:mm:ss", "dd")
            val mMonth = timeHelper.yourFormatter(cutDate, "yyyy-MM-dd'T'HH:mm:ss", "MM")
            // The month is passed one lower, so "03" becomes 2.
            val selectedDay = timeHelper.returnSelectedNotificationDay(mYear.toInt(), mMonth.toInt() - 1, mDay.toInt())
            // The full untrimmed string is checked here; when TimeHelper reports Now, that word
            // alone is shown, and otherwise the result reads as the day, then at, then the time.
            val selectedTime = timeHelper.returnIfTimeIsNow(time, "yyyy-MM-dd'T'HH:mm:ss")
            if (selectedTime == "Now"){
                return selectedTime
            }
            return "$selectedDay at $selectedTime"
        }

        private fun getTimeLeft(time: String,createdAt:String): String {
            return try {
                val contentFormat = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ssXXX" )
                val createdAtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val timeMillis = contentFormat.parse(time)
                val createdTimeMillis = createdAtFormat.parse(createdAt)
                val difference = timeMillis.time - createdTimeMillis.time
                if (TimeUnit.MILLISECONDS.toMinutes(difference) < 60){
                    TimeUnit.MILLISECONDS.toMinutes(difference).toString() + " minutes"
                }else{
                    TimeUnit.MILLISECONDS.toHours(difference).toString() + " hour(s)"
                }
            } catch (e: Exception) {
                time
            }
        }
    }
}
