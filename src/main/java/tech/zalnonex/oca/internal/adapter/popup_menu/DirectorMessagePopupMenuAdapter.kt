/*
 * Supplies the rows of a popup list of director messages. getView inflates a row layout only for a
 * new view, caches a ViewHolder in the view's tag, and binds the message at that position. Each
 * row shows the message name as text and picks its icon from that name.
 */
package tech.zalnonex.oca.internal.adapter.popup_menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.model.DirectorMessageModel

class DirectorMessagePopupMenuAdapter(val list: List<DirectorMessageModel>, val context: Context, val token:String): BaseAdapter() {

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * The list hands back a convertView when it has one to reuse. Only a null view triggers
     * inflation, so a tag read back here always holds a ViewHolder stored by this method.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var convertView = view
        val viewHolder: ViewHolder

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = (inflater.inflate(R.layout.rv_item_director_message_popup, null) as View)
            viewHolder = ViewHolder(convertView)
            convertView?.tag = viewHolder
        } else {
            viewHolder = convertView?.tag as ViewHolder
        }

        viewHolder?.bind(list[position], context, token)

        return convertView!!
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var creatorIcon = itemView?.findViewById<CircleImageView>(R.id.creator_icon_circle_image_view)
        var name = itemView?.findViewById<TextView>(R.id.name_text_view)

        fun bind(item: DirectorMessageModel, mContext: Context, token: String) {

            // Matching is exact and case-sensitive. "Director" and "President" get their own
            // images, and any other name, including null, falls back to the empty employee icon.
            when(item.name){
                "Director" ->{
                    creatorIcon?.setImageResource(R.drawable.img_director)
                }
                "President" ->{
                    creatorIcon?.setImageResource(R.drawable.img_president)
                }
                else ->{
                    creatorIcon?.setImageResource(R.mipmap.ic_empty_employee_icon)
                }
            }

            name?.text =item.name

        }

    }
}
