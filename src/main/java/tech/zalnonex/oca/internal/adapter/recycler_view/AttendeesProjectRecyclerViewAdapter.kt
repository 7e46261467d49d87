/*
 * Shows a list of project attendees, one row per AttendeesPojo, each with the employee's avatar,
 * full name and an info button. The adapter holds the list, a Context and an authorization token.
 * onBindViewHolder hands each item plus those three values to ViewHolder.bind, which does all the
 * per-row work. Avatars are fetched through Glide with the token sent as an Authorization header,
 * and a tap on the info button reports the row's item to the click listener.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesPojo

class AttendeesProjectRecyclerViewAdapter(private var createItemList: List<AttendeesPojo>, context: Context, token: String, private var clickListener: (AttendeesPojo) -> Unit) :
    RecyclerView.Adapter<AttendeesProjectRecyclerViewAdapter.ViewHolder>() {

    private val mContext = context
    private val mToken = token

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.rv_item_attendees_project, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every item must have a non-null employee, because bind dereferences it with !! before it
        // checks the avatar.
        holder.bind(createItemList.get(position), mContext, mToken, clickListener)
    }

    override fun getItemCount(): Int {

        return createItemList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var name: TextView? = itemView.findViewById(R.id.attendees_name_text_view)
        private var image: CircleImageView? = itemView.findViewById(R.id.attendees_icon_image_view)
        private var info: ImageButton? = itemView.findViewById(R.id.attendees_info_image_button)

        fun bind(item: AttendeesPojo, mContext: Context, token: String, clickListener: (AttendeesPojo) -> Unit) {
            if (item.employee!!.avatar != null) {

                val options = RequestOptions()
                options.centerCrop()
                options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                // Add header
                val glideUrl = GlideUrl(item.employee!!.avatar!!, LazyHeaders.Builder()
                    .addHeader("Authorization", token)
                    .build())

                // The token is sent unchanged as the header value, so any scheme prefix must
                // already be part of it.
                Glide.with(mContext).load(glideUrl).apply(options).into(this.image!!)

            } else {
                // Cancels any load still running for the recycled view, so a previous row's avatar
                // cannot arrive here.
                Glide.with(mContext).clear(image!!)
                image!!.setBackgroundResource(R.drawable.ic_empty_employee_icon)
            }

            if (name != null) name?.setText(item.employee!!.firstName + " " + item.employee!!.lastName)

            info!!.setOnClickListener { clickListener(item) }
        }
    }
}
