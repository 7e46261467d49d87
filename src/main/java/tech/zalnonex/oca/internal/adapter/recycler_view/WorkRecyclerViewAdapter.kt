/*
 * Shows a list of `WorkModel` items as rows, each with an image and a title. Tapping a row passes
 * that row's model to the `clickListener` given to the adapter. The list is read by position, and
 * its size is the row count.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.model.WorkModel

class WorkRecyclerViewAdapter(
    private var workItemList: List<WorkModel>,
    private var clickListener: (WorkModel) -> Unit
) :
    RecyclerView.Adapter<WorkRecyclerViewAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemImageView: ImageView? = itemView.findViewById(R.id.item_image_view)
        private val titleTextView: TextView? = itemView.findViewById(R.id.item_text_view)

        fun bind(
            work: WorkModel,
            clickListener: (WorkModel) -> Unit
        ) {
            // `work.image` is used as a drawable resource id.
            itemImageView?.setImageResource(work.image)
            titleTextView?.text = work.title
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows and not the one it was first bound to.
            itemView.setOnClickListener {
                clickListener(work)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false for `attachToRoot` leaves attaching the row to the RecyclerView.
        val view = inflater.inflate(R.layout.rv_item_work, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(workItemList[position], clickListener)
    }

    override fun getItemCount(): Int {
        return workItemList.size
    }
}
