/*
 * Lists an employee's education entries, one row each, showing the institution, the degree and how
 * many files are attached, and passes the tapped item to clickListener. onCreateViewHolder
 * inflates one row layout, and onBindViewHolder hands the item, stored context and token to
 * ViewHolder.bind.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.hr.employees.EducationsItem

class EducationRecyclerViewAdapter(
    private var list: List<EducationsItem>,
    private var context: Context,
    private var token: String,
    private var clickListener: (educationItem: EducationsItem) -> Unit
) : RecyclerView.Adapter<EducationRecyclerViewAdapter.ViewHolder>() {
    private var mContext: Context = context
    private var mToken: String = token

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_view_educations_employee, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], mContext, mToken, clickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Views are looked up once when the holder is created. If an id is missing from the layout its
     * field stays null, and the safe calls in bind then skip it.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var typeName: TextView? = null
        private var collage: TextView? = null
        private var degree: TextView? = null
        private var docSize: TextView? = null

        init {
            typeName = itemView.findViewById(R.id.type_name_text_view)
            collage = itemView.findViewById(R.id.collage_text_view)
            degree = itemView.findViewById(R.id.degree_date_text_view)
            docSize = itemView.findViewById(R.id.count_of_files_text_view)
        }

        fun bind(
            item: EducationsItem,
            mContext: Context,
            token: String,
            clickListener: (educationItem: EducationsItem) -> Unit
        ) {
            collage?.text = item.institution
            degree?.text = item.degree
            // Requires files to be non-null, since a null list throws on bind. The text is the
            // count, for example "3" for three attached files.
            docSize?.text = item.files!!.size.toString()

            // Replaced on every bind, so a recycled row reports the item it currently shows.
            itemView.setOnClickListener {
                clickListener.invoke(item)
            }
        }

    }
}
