/*
 * Shows projects as rows with an avatar, a name, the lead's name and a creation date, and passes a
 * tapped project to the caller's callback. setValues swaps the whole list and redraws every
 * visible row. Each ViewHolder owns its own TimeHelper for date formatting. It receives the
 * context, token and callback from the adapter on each bind.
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
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo

class ProjectsRecyclerViewAdapter(
    private var list : List<ProjectListPojo>,
    context: Context,
    token: String,
    private var clickListener: (ProjectListPojo) -> Unit
) : RecyclerView.Adapter<ProjectsRecyclerViewAdapter.ViewHolder>() {

    private val mContext: Context
    private val mToken: String

    init {
        mContext = context
        mToken = token
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_list_projects, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProjectsRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.bind(list[position], mContext, mToken, clickListener)
    }

    /**
     * Stores the given list reference instead of copying its items, then calls
     * notifyDataSetChanged, so every bound row is rebound against the new list.
     */
    fun setValues(listProject: List<ProjectListPojo>) {
        this.list = listProject
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var timeHelper = TimeHelper()

        private var image: CircleImageView? = null
        private var name: TextView? = null
        private var date: TextView? = null
        private var lead: TextView? = null


        init {
            image = itemView.findViewById(R.id.project_icon_image_view)
            name = itemView.findViewById(R.id.project_name_text_view)
            date = itemView.findViewById(R.id.project_date_text_view)
            lead = itemView.findViewById(R.id.project_lead_name_text_view)
        }

        fun bind(
            item: ProjectListPojo,
            mContext: Context,
            token: String,
            clickListener: (ProjectListPojo) -> Unit
        ) {
            if (item.avatar != null) {
                val options = RequestOptions().centerCrop()
                // The project avatar is requested with the adapter's token in the Authorization
                // header.
                val glideUrl = GlideUrl(
                    item.avatar,
                    LazyHeaders.Builder()
                        .addHeader("Authorization", token)
                        .build()
                )
                Glide.with(mContext)
                    .load(glideUrl)
                    .apply(options)
                    .into(image!!)
            } else {
                // Cancels any pending load from this recycled holder's previous project before
                // falling back to the round logo drawable.
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.drawable.ic_round_logo)
            }
            name?.text = item.name!!

            // The lead is shown last name first. With no lead the text is set to empty, so a
            // recycled row does not keep an earlier lead's name.
            if (item.projectLead != null) {
                lead?.text = item.projectLead!!.lastName!! + " " + item.projectLead!!.firstName!!
            } else {
                lead?.text = ""
            }

            // Passes createdAt with an input pattern of year-month-day plus a time after a literal
            // T, and asks yourFormatter for day.month.year output.
            val data =
                timeHelper.yourFormatter(item.createdAt!!, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy")

            date?.text = data

            itemView.setOnClickListener { clickListener(item) }
        }
    }
}
