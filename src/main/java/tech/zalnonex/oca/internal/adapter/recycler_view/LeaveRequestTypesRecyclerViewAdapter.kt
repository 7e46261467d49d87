/*
 * Shows leave types as a pickable list in which a tick image marks chosen entries. Tapping a row
 * flips its tick and passes the type to the callback.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo

class LeaveRequestTypesRecyclerViewAdapter(
    typesList: List<LeaveTypePojo>,
    private var clickListener: (LeaveTypePojo) -> Unit
) : RecyclerView.Adapter<LeaveRequestTypesRecyclerViewAdapter.ViewHolder>() {

    /**
     * dataList keeps the list passed in, and the adapter offers no method to replace it.
     */
    private val dataList = typesList
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.rv_item_leave_request_type,
            parent,
            false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: LeaveRequestTypesRecyclerViewAdapter.ViewHolder, position: Int) {
        holder.bind(dataList[position], clickListener)
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var typeName: TextView? = itemView.findViewById(R.id.leave_type_text_view)
        private var tickImage: ImageView? = itemView.findViewById(R.id.leave_type_ticker_image_view)
        /**
         * with(itemView) makes setOnClickListener below attach to the whole row, not to one child
         * view.
         */
        fun bind(item: LeaveTypePojo, listener: (LeaveTypePojo) -> Unit) = with(itemView) {
            typeName!!.text = item.name
            // A false isChecked hides the tick.
            tickImage?.visibility = if (item.isChecked) View.VISIBLE else View.GONE
            // The tap flips only the tick view and leaves item.isChecked unchanged here, so a
            // later rebind of the row shows the tick according to whatever isChecked then holds.
            setOnClickListener {
                val visibility = tickImage?.visibility
                if (visibility == View.GONE)
                    tickImage?.visibility = View.VISIBLE
                else if (visibility == View.VISIBLE)
                    tickImage?.visibility = View.GONE
                listener(item)
            }
        }
    }
}
