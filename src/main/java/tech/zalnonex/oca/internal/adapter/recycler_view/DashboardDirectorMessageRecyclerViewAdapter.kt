/*
 * Shows director messages as RecyclerView cards. Each card has an icon chosen from the sender's
 * display name, a title, a formatted creation time, the message text and a read-more hint for long
 * text. On each bind, the adapter passes the Activity, click listener and list size to
 * ViewHolder.bind, and the size decides how wide each card is. Tapping a card hands its message to
 * the listener.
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
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * mContext has to be an Activity because bind casts it to read the window's display metrics.
 */
class DashboardDirectorMessageRecyclerViewAdapter(
    private var list: List<DirectorMessage>,
    private val mContext: Activity,
    private var prefs: SharedPreferenceWrapper,
    private var clickListener: (DirectorMessage) -> Unit) :
    RecyclerView.Adapter<DashboardDirectorMessageRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_dashboard_director_message, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item, mContext, prefs, clickListener, list.size)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeHelper = TimeHelper();


        var icon: CircleImageView? = itemView.findViewById(R.id.director_circle_image)
        var message: TextView? = itemView.findViewById(R.id.title_message_text_view)
        var createAt: TextView? = itemView.findViewById(R.id.create_at_text_view)
        var fullMessage: TextView? = itemView.findViewById(R.id.full_message_text_view)
        var card: LinearLayout? = itemView.findViewById(R.id.parent_card)
        var readMore: TextView? = itemView.findViewById(R.id.read_more_text_view)

        fun bind(
            item: DirectorMessage,
            mContext: Context,
            sprefs: SharedPreferenceWrapper,
            clickListener: (DirectorMessage) -> Unit,
            size: Int) {

                // With more than two messages each card takes six sevenths of the screen width
                if (size > 2) {
                    // Example: a screen 1080 px wide gives 1080 - 1080/7 = 1080 - 154 = 926 px,
                    // using integer division.
                    val displayMetrics = DisplayMetrics()
                    (mContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val width = displayMetrics.widthPixels
                    val widthSize = width - (width / 7)
                    Log.v("director_messages", "$width");
                    // With two or fewer messages this is skipped and the card keeps the width from
                    // its layout.
                    card?.let {
                        card!!.layoutParams.width = widthSize
                    }
                }


                val directorMessage = item

            // Director gets its own image. President and any other name, null included, use the HR
            // icon.
            if (directorMessage.displayName.equals("Director")){
                icon?.let { it.setImageResource(R.drawable.img_director) }
            } else if (directorMessage.displayName.equals("President")){
                icon?.let { it.setImageResource(R.drawable.ic_hr) }
            }else {
                icon?.let { it.setImageResource(R.drawable.ic_hr) }
            }

        message?.let {
            it.text = "Message from ${item.displayName}"
        }

            // createdAt must be non-null, or !! throws here. The timestamp is rewritten as day,
            // full month name, year and a twelve-hour time.
            val createdAt = this.timeHelper.convertToUtc(item.createdAt!!,"yyyy-MM-dd'T'HH:mm:ss","dd MMMM yyyy hh:mm aa")
            createAt?.let { it.text = "$createdAt" }

            fullMessage?.let { it.text = item.message }

            // Counts the characters of the text just set. A 71-character message shows the
            // read-more label; a 70-character one does not.
            val length = fullMessage?.length()
            if(length!! > 70){
                readMore?.let { it.visibility= View.VISIBLE }
            }else{
                readMore?.let { it.visibility= View.INVISIBLE }
            }


            // Setting this on every bind replaces the previous item's listener, so a recycled card
            // reports the message it now shows.
            itemView.setOnClickListener {
                clickListener(directorMessage)
            }


        }
    }
}
