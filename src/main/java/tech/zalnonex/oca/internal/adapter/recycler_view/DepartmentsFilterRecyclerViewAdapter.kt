/*
 * Shows a list of departments as rows with a name and a tick mark, for use as a filter. The tick
 * starts from each item's isChecked flag when bound. Tapping a row flips the tick's visibility on
 * screen, then reports the department to the click callback, which handles any change to the data.
 * resetDataList swaps the whole list and redraws every row.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DepartmentPojo

class DepartmentsFilterRecyclerViewAdapter(
    typesList: List<DepartmentPojo>,
    clickListener: (DepartmentPojo) -> Unit
) :
    RecyclerView.Adapter<DepartmentsFilterRecyclerViewAdapter.ViewHolder>() {

    private var dataList = typesList

    private var clickListener: (DepartmentPojo) -> Unit = clickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_leave_request_type, parent, false)
        return ViewHolder(view)
    }

    /**
     * A null list is ignored, keeping the current data and skipping the refresh.
     */
    fun resetDataList(typesList: List<DepartmentPojo>?) {
        typesList?.let {
            dataList = typesList
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], clickListener)
    }

    override fun getItemCount(): Int = dataList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var typeName: TextView? = itemView.findViewById(R.id.leave_type_text_view)
        private var tickImage: ImageView? = itemView.findViewById(R.id.leave_type_ticker_image_view)

        fun bind(item:DepartmentPojo, listener: (DepartmentPojo) -> Unit){

            typeName!!.text  = item.name
            // The tick is reset from isChecked on each bind, so a recycled row does not carry over
            // the previous item's mark.
            if(item.isChecked){
                tickImage?.visibility = View.VISIBLE
            } else {
                tickImage?.visibility = View.GONE
            }

            // The toggle only changes the view; item.isChecked is not touched here, so the next
            // bind shows whatever the listener has left in the flag.
            itemView.setOnClickListener {
               if(tickImage?.visibility == View.GONE){
                   tickImage?.visibility = View.VISIBLE
               } else {
                   tickImage?.visibility = View.GONE
               }
                listener(item)
            }
        }
    }
}
