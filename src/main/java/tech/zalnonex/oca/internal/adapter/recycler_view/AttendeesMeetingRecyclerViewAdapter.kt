/*
 * Shows meeting invitees, each with a round avatar and a full name, and reports taps on each row's
 * info button. The token given to the constructor goes into every avatar request as an
 * Authorization header through Glide. Rows without an avatar clear any pending load and show a
 * placeholder icon. The list is read-only, and the adapter has no methods to change its contents.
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
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.meetings.InvitedEmployeesItem

/**
 * mContext is used for Glide requests instead of the row view, and mToken is sent unchanged as the
 * header value.
 */
class AttendeesMeetingRecyclerViewAdapter(
    private val createItemList: List<InvitedEmployeesItem>,
    private val mContext: Context,
    private val mToken: String,
    private val clickListener: (InvitedEmployeesItem) -> Unit
) :
    RecyclerView.Adapter<AttendeesMeetingRecyclerViewAdapter.ViewHolder>() {

    // This is where you create your ViewHolders, if you have a ListView you would
    //   inflate a layout and put it in the ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.rv_item_attendees_project, parent, false)
        return ViewHolder(itemView)
    }

    // This method binds the data to the ViewHolder you've created
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(createItemList[position], mContext, mToken, clickListener)

    // This method returns our data size
    override fun getItemCount(): Int {
        return createItemList.size
    }

    // The ViewHolder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView? = itemView.findViewById(R.id.attendees_name_text_view)
        private val image: CircleImageView? = itemView.findViewById(R.id.attendees_icon_image_view)
        private val info: ImageButton? = itemView.findViewById(R.id.attendees_info_image_button)

        fun bind(
            item: InvitedEmployeesItem,
            mContext: Context,
            token: String,
            clickListener: (InvitedEmployeesItem) -> Unit
        ) {

            // The avatar is cropped to fill the circular view.
            if (item.avatar != null) {
                val options = RequestOptions()
                    .centerCrop()

                // The avatar request needs the authorization header
                val glideUrl: GlideUrl = GlideUrl(
                    item.avatar, LazyHeaders.Builder()
                        .addHeader(
                            "Authorization",
                            token
                        ).build()
                )

                Glide.with(mContext)
                    .load(glideUrl)
                    .apply(options)
                    .into(image!!)

            } else {
                // Clearing first cancels any load started when this recycled holder showed another
                // invitee, so a late result cannot replace the placeholder.
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }

            // Example: "Ann" and "Lee" give "Ann Lee". Only the info button, not the whole row,
            // triggers the callback.
            name?.text = item.firstName + " " + item.lastName
            info!!.setOnClickListener { clickListener(item) }
        }
    }
}
