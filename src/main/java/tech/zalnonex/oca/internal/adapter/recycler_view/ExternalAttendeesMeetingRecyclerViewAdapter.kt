/*
 * Lists a meeting's external attendees, each with a round letter badge and the full name. An
 * attendee reaches the callback only when that row's info button is tapped. onBindViewHolder hands
 * the item at the position and the context to ViewHolder.bind, which builds the badge and wires
 * the button.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TextDrawable
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees

class ExternalAttendeesMeetingRecyclerViewAdapter(
    private var createItemList: List<CreateExternalAttendees>?,
    private val mContext: Context,
    private val mToken: String,
    private var clickListener: (CreateExternalAttendees) -> Unit
) :
    RecyclerView.Adapter<ExternalAttendeesMeetingRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(
            R.layout.rv_item_external_attendees_project,
            parent,
            false
        )
        return ViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is read with a non-null assertion here and in getItemCount, so the adapter
        // needs a non-null list from construction on.
        holder.bind(createItemList!![position], mContext, mToken, clickListener)

    }

    override fun getItemCount(): Int = createItemList!!.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var name: TextView? = itemView.findViewById(R.id.attendees_name_text_view)
        private var image: ImageView? = itemView.findViewById(R.id.attendees_icon_image_view)
        private var info: ImageButton? =
            itemView.findViewById(R.id.attendees_info_image_button)

        fun bind(
            item: CreateExternalAttendees,
            mContext: Context,
            token: String,
            clickListener: (CreateExternalAttendees) -> Unit
        ) {

            // The badge holds the first character of fullName, so Anna Smith gives A, with the
            // builder set to upper-case it. It is drawn bold in the dark text color on the
            // placeholder background color. A null fullName passes null to buildRound.
            val drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(
                    ContextCompat.getColor(mContext, R.color.textColorDark)
                )
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRound(
                    item.fullName?.take(1),
                    ContextCompat.getColor(mContext, R.color.background_place_holder)
                )
            image?.setImageDrawable(drawable)


            name?.text = item.fullName.toString()
            // Only the info button carries the listener, not the whole row, and it is replaced on
            // each bind so it reports the attendee currently shown.
            info!!.setOnClickListener {
                clickListener.invoke(item)
            }


        }
    }
}
