/*
 * Shows external attendees as name, email and company rows, with no click handling. removeAt
 * deletes an entry from the backing list and animates only that row away.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees

/**
 * The adapter keeps the caller's list reference, so removals here are seen by whoever passed it
 * in. Changes made elsewhere need a notify call before they show.
 */
class ExternalAttendeesRecyclerViewAdapter(
    private var createItemList: MutableList<CreateExternalAttendees>
) :
    RecyclerView.Adapter<ExternalAttendeesRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.rv_item_external_attendees,
            parent,
            false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(createItemList[position])
    }

    /**
     * position must lie in 0 until itemCount, or removeAt throws. The list shrinks before
     * notifyItemRemoved, so getItemCount already reports the new size when the view updates.
     */
    fun removeAt(position: Int) {
        createItemList.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = createItemList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var name: TextView? = itemView.findViewById(R.id.name_text_view)
        private var email: TextView? = itemView.findViewById(R.id.email_text_view)
        private var organization: TextView? = itemView.findViewById(R.id.organization_text_view)

        fun bind(item: CreateExternalAttendees) {
            name?.text = item.fullName
            email?.text = item.email
            organization?.text = item.company


        }
    }
}
