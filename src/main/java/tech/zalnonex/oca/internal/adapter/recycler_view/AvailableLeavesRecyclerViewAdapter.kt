/*
 * Lists leave types with their yearly allowance, days used and days still available, one row per
 * LeaveTypePojo. The adapter only forwards list items to ViewHolder.bind, which works out and sets
 * the four texts.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo

class AvailableLeavesRecyclerViewAdapter(private var list: List<LeaveTypePojo>) :
    RecyclerView.Adapter<AvailableLeavesRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val view = inflater.inflate(R.layout.rv_item_available_leaves, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var name: TextView? = itemView.findViewById(R.id.rv_leave_type_name)
        private var available: TextView? = itemView.findViewById(R.id.rv_leave_type_available)
        private var used: TextView? = itemView.findViewById(R.id.rv_leave_type_used)
        private var total: TextView? = itemView.findViewById(R.id.rv_leave_type_total)

        fun bind(
            item: LeaveTypePojo
        ) {

            name!!.text = item.name

            total!!.text = item.amount_days_per_year.toString()

            // Available is the yearly allowance minus the used days; for example, 20 per year with
            // 5 used shows 15. A non-null used count requires a non-null allowance. With no used
            // count, the full allowance is shown as available.
            if (item.amount_used_days != null) available!!.text = (item.amount_days_per_year!! - item.amount_used_days!!).toString()
            else available!!.text = item.amount_days_per_year.toString()

            // A missing used count is shown as 0, which matches the available value set above.
            if (item.amount_used_days != null) used!!.text = item.amount_used_days.toString()
            else used!!.text = "0"
        }
    }
}
