/*
 * Shows latecomer records as cards in a RecyclerView, each with the employee's avatar, name and a
 * time line that reads Absent, Holiday or the time the employee came in. Each bind call gets the
 * record, the activity, the auth token and the list size. Avatars load through Glide with the
 * token as an Authorization header, or fall back to a drawable. The time view's original colors
 * are saved once per holder and put back for time-in records, so the colors set for Absent or
 * Holiday do not carry over to a recycled card.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.dashboard.latecomers.DashboardLatecomers
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * The token is used only as the Authorization header on avatar requests.
 */
class DashboardTardinessPulseRecyclerViewAdapter (
    token: String,
    list: List<DashboardLatecomers>,
    activity: Activity,
    sprefs: SharedPreferenceWrapper,
    private var clickListener: (DashboardLatecomers) -> Unit
):  RecyclerView.Adapter<DashboardTardinessPulseRecyclerViewAdapter.ViewHolder>() {

    private var list:List<DashboardLatecomers> = list
    private var prefs:SharedPreferenceWrapper = sprefs
    private val mContext = activity
    private val mToken = token


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_dashboard_latecomers, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // List size is passed so bind can narrow cards once there are more than two.
        holder.bind(list.get(position), mContext, prefs,clickListener,mToken,list.size)
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeHelper = TimeHelper()

        private var card: ConstraintLayout? = null
        private var image: ImageView?  = null
        private var name: TextView?  = null
        private var time: TextView?  = null
        /**
         * Default text colors of the time view, saved before any bind recolors it.
         */
        private var timeColors: ColorStateList? = null


        init {
            card = itemView.findViewById(R.id.card)
            image = itemView.findViewById(R.id.icon_image_view)
            name = itemView.findViewById(R.id.name_text_view)
            time = itemView.findViewById(R.id.time_text_view)
            // Captured in init so later binds can restore the layout's colors after an Absent or
            // Holiday bind.
            timeColors = time?.textColors
        }

        fun bind(item: DashboardLatecomers, mContext: Context, sprefs: SharedPreferenceWrapper, clickListener: (DashboardLatecomers) -> Unit,mToken:String,size: Int) {

            // With more than two items, narrow the card to six sevenths of the screen width
            if(size > 2){
                var displayMetrics = DisplayMetrics()
                (mContext as Activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)

                // Integer division: for a width of 720 px, 720 / 7 = 102, leaving 618 px for the
                // card.
                var width = displayMetrics.widthPixels -  (displayMetrics.widthPixels / 7)
                // Logs the raw screen width at verbose level under the tag director_messages.
                Log.v("director_messages", "${displayMetrics.widthPixels}")
                card?.let { it.layoutParams.width = width }
            }


            // No RequestOptions are applied here, so scaling follows the ImageView's own scale
            // type.
            if(item.user?.avatar != null) {
                var url = "${item.user?.avatar}"
                var glideUrl = GlideUrl(
                    "${url}", LazyHeaders.Builder()
                        .addHeader("Authorization", mToken)
                        .build()
                )
                Glide.with(mContext)
                    .load(glideUrl)
                    .into(image!!)
            }else{
                // Clearing stops a pending avatar load on this recycled view before the fallback
                // drawable is set.
                Glide.with(mContext).clear(image!!)
                image?.setImageResource(R.drawable.ic_employee_squard_icon);
            }
            // A missing user or name part appears as the text "null" through the template.
            name?.setText("${item.user?.firstName} ${item.user?.lastName}")


            // Absent is checked before Holiday, so a record flagged as both shows Absent in the
            // highest color.
            if(item.isAbsent!!){
                time?.setText("Absent")
                time?.visibility = View.VISIBLE;
                time?.setTextColor(ContextCompat.getColor(mContext,R.color.highest))
            }else
            if(item.isHoliday!!){
                time?.setText("Holiday")
                time?.visibility = View.VISIBLE;
                time?.setTextColor(ContextCompat.getColor(mContext,R.color.low))
            }else{
                // A null timeIn gives null through both let calls, and setText(null) leaves the
                // view empty; otherwise convertToUtc formats it with the pattern hh:mm aa.
                time?.setText(time?.let { item.timeIn?.let { it1 -> timeHelper.convertToUtc(it1, "yyyy-MM-dd'T'HH:mm:ss", "hh:mm aa") } })
                // Restoring the saved colors undoes the highest or low color that an earlier bind
                // may have left on this holder.
                timeColors?.let { time?.setTextColor(it) }
                time?.visibility = View.VISIBLE;
            }





            // The listener is set again on each bind so a tap reports the record currently bound.
            itemView.setOnClickListener {
               clickListener(item)
            }


        }

    }



}
