/*
 * Shows employees as rows with an avatar, full name and a department or position line, and hands a
 * tapped employee to the click callback. onBindViewHolder passes the item at the position to
 * ViewHolder.bind, together with the context, token and callback. setValues swaps in a new list
 * and redraws every row.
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
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo

class EmployeesRecyclerViewAdapter(
    private var list: List<EmployeesListPojo>,
    private val mContext: Context,
    private val mToken: String,
    private var clickListener: (EmployeesListPojo) -> Unit
) :
    RecyclerView.Adapter<EmployeesRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.rv_item_list_employees,
            parent,
            false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], mContext, mToken, clickListener)
    }

    //Refresh
    fun setValues(listProject: List<EmployeesListPojo>) {
        // Only the list reference is replaced, and no per-item changes are worked out, so
        // notifyDataSetChanged has to rebind all visible rows.
        list = listProject
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var time: TimeHelper = TimeHelper()

        private var image: CircleImageView? = itemView.findViewById(R.id.icon_image_view)
        private var name: TextView? = itemView.findViewById(R.id.name_text_view)
        private var rank: TextView? = itemView.findViewById(R.id.rank_text_view)

        fun bind(
            item: EmployeesListPojo,
            mContext: Context,
            token: String,
            clickListener: (EmployeesListPojo) -> Unit
        ) {
            if (item.avatar != null) {
                // The avatar request is wrapped in a GlideUrl so that mToken travels unchanged as
                // its Authorization header, and centerCrop fills the circular view.
                val options: RequestOptions = RequestOptions()
                    .centerCrop()

                val glideUrl = GlideUrl(
                    item.avatar, LazyHeaders.Builder()
                        .addHeader("Authorization", token)
                        .build()
                )

                Glide.with(mContext).load(glideUrl).apply(options).into(image!!)
            } else {
                // Rows are recycled, so any Glide load still pending on this view from an earlier
                // item is cleared first; otherwise it could finish later and replace the
                // placeholder with another employee's picture.
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }

            name?.text = item.firstName + " " + item.lastName

            // With a department, the line is the department name, a space, then a slash and the
            // position, so Sales and Lead give Sales / Lead; a null name leaves a leading space,
            // and a null position leaves Sales followed by a space.
            if (item.department != null) {
                var department = ""
                var jobTitle = ""
                if (item.department?.name != null) department = item.department?.name!!
                if (item.position != null) jobTitle = "/ " + item.position!!
                rank?.text = department + " " + jobTitle
            } else {
                rank?.text = item.position.toString()
            }


            // The listener covers the whole row and is replaced on each bind, so a tap reports the
            // item currently shown rather than the row's earlier item.
            itemView.setOnClickListener {
                clickListener.invoke(item)
            }
        }
    }
}
