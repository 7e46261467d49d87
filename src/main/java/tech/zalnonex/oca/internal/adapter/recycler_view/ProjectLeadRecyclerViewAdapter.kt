/*
 * Shows a list of employees as rows with a round avatar, a full name and a tick that marks the
 * project lead, and reports a tapped row to the caller. The adapter keeps the list, context, token
 * and click callback and passes them into the ViewHolder's bind for every row. The holder itself
 * stores only its view references.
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
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo

class ProjectLeadRecyclerViewAdapter(
    private var createItemList : ArrayList<EmployeesPojo>,
    context: Context,
    token: String,
    private var clickListener: (EmployeesPojo) -> Unit
) : RecyclerView.Adapter<ProjectLeadRecyclerViewAdapter.ViewHolder>() {

    private val mContext: Context
    private val mToken: String

    init {
        mContext = context
        mToken = token
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_project_lead, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProjectLeadRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.bind(createItemList[position], mContext, mToken, clickListener)
    }

    override fun getItemCount(): Int = createItemList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var icon : CircleImageView? = null
        var name : TextView? = null
        var tick : ImageView? = null

        init {
            icon = itemView.findViewById(R.id.project_lead_icon_image_view)
            name = itemView.findViewById(R.id.project_lead_name_text_view)
            tick = itemView.findViewById(R.id.project_lead_tick_image_view)
        }

        fun bind(item: EmployeesPojo?, mContext: Context, token: String, clickListener: (EmployeesPojo) -> Unit) {
            if (item!!.avatar != null) {
                val options = RequestOptions().centerCrop()
                // The avatar is fetched through Glide with the token sent as the Authorization
                // header, so the image request carries the token the adapter was built with.
                val glideUrl = GlideUrl(item.avatar.toString(),
                    LazyHeaders.Builder()
                        .addHeader("Authorization", token)
                        .build())
                Glide.with(mContext)
                    .load(glideUrl)
                    .apply(options)
                    .into(icon!!)
            } else{
                // Clearing the view cancels any pending Glide load left from an earlier row this
                // recycled holder showed, so that load cannot later overwrite the placeholder
                // icon.
                icon?.let { Glide.with(mContext).clear(it) }
                icon?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }
            // Only an explicit false hides the tick. A null isProjectLead falls to the else branch
            // and shows it. Both branches set visibility because holders are reused across rows.
            if(item.isProjectLead == false){
                tick!!.visibility = View.INVISIBLE
            } else {
                tick!!.visibility = View.VISIBLE
            }
            name!!.text = item.firstName + " " + item.lastName
            // The listener is set again on every bind, so a recycled row reports its current item
            // and not the one it was first bound to.
            itemView.setOnClickListener {clickListener(item)  }
        }
    }
}
