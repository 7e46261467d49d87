/*
 * Shows the invitees of a meeting as a compact strip, where each row's appearance depends on its
 * position and the list's total size rather than on the item alone. The adapter keeps the list,
 * context and preference wrapper and passes position and size into ViewHolder.bind with each item.
 * bind reads the access token from the preferences on every call and uses it as an Authorization
 * header when Glide loads an avatar. Each branch sets the visibility of both views explicitly,
 * because recycled holders may carry visibility left over from another position.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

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
import tech.zalnonex.oca.internal.pojo.work.meetings.InvitedEmployeesItem
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class MeetingsAssigneeRecyclerViewAdapter(list: List<InvitedEmployeesItem>,
                                          context: Context,
                                          sprefs: SharedPreferenceWrapper)
    : RecyclerView.Adapter<MeetingsAssigneeRecyclerViewAdapter.ViewHolder>() {

    private var list: List<InvitedEmployeesItem> = list
    private var mContext: Context = context
    /**
     * The wrapper is kept instead of a token string, so the token is read fresh on each bind.
     */
    private var prefs: SharedPreferenceWrapper = sprefs

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.rv_item_list_assignee_meeting, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position and total size are passed because the holder chooses its layout from them, not
        // from the item.
        holder.bind(list[position], position, list.size, mContext, prefs)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var image: CircleImageView? = null
        private var countPersons: TextView? = null

        init {
            image = itemView.findViewById(R.id.item_assignee_project_image_view)
            countPersons = itemView.findViewById(R.id.item_assignee_count_person_image_view)
        }

        // The first four items show an avatar, the fifth shows how many more there are, the rest are hidden
        fun bind(item: InvitedEmployeesItem,
                 position: Int,
                 size: Int,
                 mContext: Context,
                 mPrefs: SharedPreferenceWrapper) {

            // Read on every bind, so a token changed in preferences is used by later binds.
            val mToken = mPrefs.accessToken
            if (position < 4) {
                // Both views are set because this holder may last have been used at position 4 or
                // beyond, where the avatar was hidden.
                image!!.visibility = View.VISIBLE
                countPersons!!.visibility = View.GONE
                if (item.avatar != null) {

                    val options1 = RequestOptions().centerCrop()

                    val imageUrl = item.avatar.toString()
                    // An avatar value that converts to an empty string also falls back to the
                    // placeholder instead of starting a load.
                    if (imageUrl.isNotEmpty()) {

                        val glideUrl = GlideUrl(imageUrl,
                                LazyHeaders.Builder()
                                        .addHeader("Authorization", mToken)
                                        .build())

                        Glide
                                .with(mContext)
                                .load(glideUrl)
                                .apply(options1)
                                .into(this.image!!)

                    } else {
                        // Clearing stops a load still pending from this holder's previous item
                        // from replacing the placeholder.
                        this.image?.let { Glide.with(mContext).clear(it) }
                        this.image?.setImageResource(R.mipmap.ic_empty_employee_icon)
                    }

                } else {
                    this.image?.let { Glide.with(mContext).clear(it) }
                    this.image?.setImageResource(R.mipmap.ic_empty_employee_icon)
                }
            } else if (position == 4) {
                // With 7 invitees, positions 0 to 3 show avatars and this row shows "+3", counting
                // itself and the two rows after it.
                val remaider = size - 4
                image!!.visibility = View.GONE
                countPersons!!.visibility = View.VISIBLE
                countPersons!!.text = "+" + remaider
            } else {
                // Rows past index 4 stay in the list but show neither an avatar nor a count.
                image!!.visibility = View.GONE
                countPersons!!.visibility = View.GONE
            }
        }
    }
}
