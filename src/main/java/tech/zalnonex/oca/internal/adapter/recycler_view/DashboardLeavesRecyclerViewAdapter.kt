/*
 * Shows leave records as cards in a RecyclerView, each with the employee's avatar, name, leave
 * type name and a from/to date pair. The adapter inflates item_dashboard_leaves for each holder,
 * and every bind call gets the item, the activity, the auth token and the list size. The holder
 * looks up its child views once and rewrites all of them on each bind, so a recycled card keeps
 * nothing from its last record. Avatars load through Glide with the token sent as an Authorization
 * header, and tapping a card hands its record to the click lambda.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.dashboard.leaves.DashboardsLeaves
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * The activity passed here is later cast back to Activity inside bind to read display metrics, so
 * it has to be a real Activity.
 */
class DashboardLeavesRecyclerViewAdapter (
    token: String,
    list: List<DashboardsLeaves>,
    activity: Activity,
    sprefs: SharedPreferenceWrapper,
    private var clickListener: (DashboardsLeaves) -> Unit
):  RecyclerView.Adapter<DashboardLeavesRecyclerViewAdapter.ViewHolder>() {

    private var list:List<DashboardsLeaves> = list
    private var prefs:SharedPreferenceWrapper = sprefs
    private val mContext = activity
    private val mToken = token


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_dashboard_leaves, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The full list size is passed on each bind because the card width depends on how many
        // leaves there are, not on the position.
        holder.bind(list.get(position), mContext, prefs,clickListener,mToken,list.size)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Child view references are nullable and filled once in init, then reused for every record
     * this holder is bound to.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val timeHelper = TimeHelper()

        private var card: ConstraintLayout? = null
        private var image: CircleImageView?  = null
        private var name: TextView?  = null
        private var status: TextView?  = null
        private var from: TextView?  = null
        private var to: TextView?  = null


        init {
            card = itemView.findViewById(R.id.card)
            image = itemView.findViewById(R.id.icon_circle_image_view)
            name = itemView.findViewById(R.id.name_text_view)
            status = itemView.findViewById(R.id.leave_status_text_view)
            from = itemView.findViewById(R.id.date_from_status_text_view)
            to = itemView.findViewById(R.id.date_to_status_text_view)
        }

        fun bind(item: DashboardsLeaves, mContext: Context, sprefs: SharedPreferenceWrapper, clickListener: (DashboardsLeaves) -> Unit,mToken:String, size:Int) {


            // With more than one item, narrow the card to five sixths of the screen width
            if(size > 1){
                var displayMetrics = DisplayMetrics()
                (mContext as Activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
                // Integer division: on a 1080 px wide screen, 1080 / 6 = 180, so the card gets 900
                // px.
                var width = displayMetrics.widthPixels -  (displayMetrics.widthPixels / 6)
                // With a single item this step is skipped, and a new holder keeps the width from
                // the inflated layout.
                card?.let { it.layoutParams.width = width }

            }

            if(item.user != null) {
                // centerCrop scales the avatar to fill the circular view and crops whatever
                // overflows.
                var options = RequestOptions().centerCrop() as RequestOptions;

                if(item.user.avatar != null) {
                    var url = "${item.user.avatar}"
                    // The token goes into the image request's Authorization header exactly as
                    // given; no prefix is added here.
                    var glideUrl = GlideUrl(
                        "${url}", LazyHeaders.Builder()
                            .addHeader("Authorization", mToken)
                            .build()
                    )
                    Glide.with(mContext)
                        .load(glideUrl)
                        .apply(options)
                        .into(image!!)
                }else{
                    // Clearing cancels any pending load for this recycled view, so an earlier
                    // avatar cannot arrive later and replace the placeholder.
                    image?.let { Glide.with(mContext).clear(it) }
                    image?.setImageResource(R.mipmap.ic_empty_employee_icon);
                }
                name?.setText("${item.user.firstName} ${item.user.lastName}")
                // A missing type makes the template render the text "null" rather than an empty
                // string.
                status?.setText("${item.type?.name}")
                // Both dates go through TimeHelper.yourFormatter with the patterns yyyy-MM-dd and
                // MMM dd.
                from?.setText("${timeHelper.yourFormatter(item.dateFrom!!, "yyyy-MM-dd", "MMM dd")}")
                to?.setText("${timeHelper.yourFormatter(item.dateTo!!, "yyyy-MM-dd", "MMM dd")}")
            } else {
                // With no user, every field is reset so the recycled card shows nothing from its
                // previous record.
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
                name?.setText("")
                status?.setText("")
                from?.setText("")
                to?.setText("")
            }

            // The listener is set again on each bind so a tap reports the record currently shown,
            // not one from an earlier position.
            itemView.setOnClickListener {
               clickListener(item)
            }


        }

    }



}
