/*
 * Lists task assignees as rows with a full name, an avatar and an info button. Avatars load
 * through Glide, and the supplied token is sent as the Authorization header so that image requests
 * carry it. Tapping the info button, not the whole row, hands the assignee to the click listener.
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
import tech.zalnonex.oca.internal.pojo.work.tasks.AssigneeEmployees

class AssigneeTasksRecyclerViewAdapter(private var list: List<AssigneeEmployees>, private var context: Context, private var token: String,private val clickListener: (AssigneeEmployees) -> Unit): RecyclerView.Adapter<AssigneeTasksRecyclerViewAdapter.ViewHolder>() {

    private var mContext: Context = context
    private var mToken: String = token
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_view_assignee_task, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], mContext, mToken, clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var name = itemView?.findViewById<TextView>(R.id.attendees_name_text_view)
        private var image = itemView?.findViewById<CircleImageView>(R.id.attendees_icon_image_view)
        private var info  = itemView?.findViewById<ImageButton>(R.id.attendees_info_image_button)

        fun bind(item: AssigneeEmployees, mContext: Context, token: String, clickListener: (AssigneeEmployees) -> Unit){
            //bind the data with the viewholder views

            name?.text = "${item?.firstName} ${item?.lastName}"

            // The avatar value is converted with toString and used as the URL. The token is added
            // as a header on that request only, and centerCrop makes the image fill the circular
            // view.
            if (item.avatar != null) {
                val options = RequestOptions()
                        .centerCrop()

                val imageUrl: String = item.avatar.toString()

                val glideUrl = GlideUrl(
                        imageUrl,
                        LazyHeaders.Builder()
                                .addHeader("Authorization", token)
                                .build())

                Glide.with(mContext)
                        .load(glideUrl)
                        .apply(options)
                        .into(image!!)

            }else{
                // Clearing first cancels any Glide load still running for this recycled view.
                // Otherwise an earlier assignee's avatar could arrive and replace the placeholder
                // set on the next line.
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }

            //redirect-employee details
            info?.setOnClickListener {
                // Each bind replaces the button's listener, so a recycled row always reports the
                // assignee it now shows.
                clickListener(item)
            }
        }

    }

}
