/*
 * Shows selectable employees for picking attendees, one row per AttendeesEmployees with an avatar,
 * a full name and a checkbox. onBindViewHolder passes each item together with the stored Context
 * and token to ViewHolder.bind. When the item has an avatar, bind loads it through Glide with the
 * token as an Authorization header; otherwise it clears the view and shows a placeholder. Taps on
 * either the checkbox or the whole row call the click listener with the item, and the adapter
 * itself never changes the item.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees

class AttendeesRecyclerViewAdapter(private var createItemList: List<AttendeesEmployees>, context: Context, token: String, private var clickListener: (AttendeesEmployees) -> Unit) :
    RecyclerView.Adapter<AttendeesRecyclerViewAdapter.ViewHolder>() {

    private val mContext = context
    private val mToken = token

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.rv_item_attendees, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(createItemList.get(position), mContext, mToken, clickListener)
    }

    override fun getItemCount(): Int {

        return createItemList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var name: TextView?

        private var checkBox: CheckBox?

        private var image: CircleImageView?

        init {
            name = itemView.findViewById(R.id.attendees_name_text_view)
            image = itemView.findViewById(R.id.attendees_icon_image_view)
            checkBox = itemView.findViewById(R.id.attendees_check_box)
        }

        fun bind(item: AttendeesEmployees, mContext: Context, token: String, clickListener: (AttendeesEmployees) -> Unit) {
            if (item.avatar != null) {

                val options = RequestOptions()
                options.centerCrop()

                // Add header
                val glideUrl = GlideUrl(item.avatar.toString(), LazyHeaders.Builder()
                    .addHeader("Authorization", token)
                    .build())

                // The avatar value is converted with toString, so any non-null avatar value is
                // used as the URL text.
                Glide.with(mContext).load(glideUrl).apply(options).into(this.image!!)

            } else {
                // Clearing first stops a pending load for a recycled row from replacing the
                // placeholder.
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }

             name?.setText(item.firstName + " " + item.lastName)

            // The checked state comes only from item.isSelected, so a toggle stays visible after
            // rebinding only if the listener updates isSelected.
            checkBox?.isChecked = item.isSelected

            checkBox?.setOnClickListener { clickListener(item) }

            itemView.setOnClickListener { clickListener(item) }
        }
    }

}
