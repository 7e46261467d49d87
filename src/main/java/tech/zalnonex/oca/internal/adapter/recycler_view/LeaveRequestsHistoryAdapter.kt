/*
 * Shows one row per leave type with its count, both taken from a map of type name to number.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R

class LeaveRequestsHistoryAdapter(private var dataMap: HashMap<String, Int>) :
    RecyclerView.Adapter<LeaveRequestsHistoryAdapter.ViewHolder>() {

    /**
     * keys is a live view of the map's key set. elementAt walks it in HashMap iteration order, so
     * row order need not match insertion order. For example, the entry Annual to 12 shows Annual
     * and 12.
     */
    private val dataKeys = dataMap.keys

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.rv_item_available_leaves,
            parent,
            false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val type = dataKeys.elementAt(position)
        holder.name?.text = type
        holder.total?.text = dataMap[type].toString()
    }

    override fun getItemCount(): Int = dataMap.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView? = itemView.findViewById(R.id.rv_leave_type_name)
        var total: TextView? = itemView.findViewById(R.id.rv_leave_type_total)
    }

}
