/*
 * Lists allowance categories as selectable rows, each with a name and a tick mark. The adapter
 * passes each item and the shared click listener to a ViewHolder. The ViewHolder sets the tick
 * from isChecked and toggles it on tap before calling the listener.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowanceCategoryPojo

class AllowanceCategoriesRecyclerViewAdapter(
        typesList:List<AllowanceCategoryPojo>,
        private var clickListener:(AllowanceCategoryPojo) -> Unit
):RecyclerView.Adapter<AllowanceCategoriesRecyclerViewAdapter.ViewHolder>() {

    private val dataList = typesList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_leave_request_type, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var typeName = itemView.findViewById<TextView>(R.id.leave_type_text_view)
        private var tickImage = itemView.findViewById<ImageView>(R.id.leave_type_ticker_image_view)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: AllowanceCategoryPojo, listener: (AllowanceCategoryPojo) -> Unit) {
            //bind the data with the viewholder views

            typeName!!.text = item.name

            // Visibility is set on every bind, not only when the item is checked, because a
            // recycled row keeps the tick state of the item it showed before.
            if(item.isChecked){
                tickImage?.visibility = View.VISIBLE
            } else {
                tickImage?.visibility = View.GONE
            }

            // A tap flips only the tick's visibility in this view and does not change
            // item.isChecked here. A later rebind sets the tick again from item.isChecked. The
            // listener runs after the flip, once per tap.
            itemView.setOnClickListener {

                when (tickImage?.visibility) {
                    View.GONE ->{
                        tickImage?.visibility = View.VISIBLE
                    }
                    View.VISIBLE ->{
                        tickImage?.visibility = View.GONE
                    }
                }
                listener(item)
            }

        }

    }
}
