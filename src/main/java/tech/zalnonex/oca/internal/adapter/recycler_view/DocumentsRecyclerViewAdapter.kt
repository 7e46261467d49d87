/*
 * Shows an employee's documents as a list, one row per DocumentsItem with its type, number, expiry
 * date and file count. The adapter keeps the list, context and token and passes them, with the
 * click callback, to ViewHolder.bind for each position. A tap on a row hands that item back to the
 * callback without any action code.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.hr.employees.DocumentsItem

// For Documents Of Employee
class DocumentsRecyclerViewAdapter(
        private var list: List<DocumentsItem>,
        private var context: Context,
        private var token: String,
        private var clickListener: (DocumentsItem) -> Unit
) : RecyclerView.Adapter<DocumentsRecyclerViewAdapter.ViewHolder>() {

    private var mContext: Context = context
    private var mToken: String = token

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_view_documents_employee, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Context and token are passed along with the item on every bind.
        holder.bind(list[position], mContext, mToken, clickListener)
    }

    override fun getItemCount() = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var typeName: TextView? = null
        private var typeNumber: TextView? = null
        private var expireDate: TextView? = null
        private var docSize: TextView? = null

        init {
            typeName = itemView?.findViewById(R.id.type_name_text_view) as TextView
            typeNumber = itemView.findViewById(R.id.type_number_text_view) as TextView
            expireDate = itemView?.findViewById(R.id.exp_date_text_view) as TextView
            docSize = itemView?.findViewById(R.id.count_of_files_text_view) as TextView

        }

        fun bind(item: DocumentsItem, mContext: Context, token: String, clickListener: (DocumentsItem) -> Unit) {

            // Underscores become spaces, so a docType of "WORK_PERMIT" shows as "WORK PERMIT". A
            // null docType leaves the text null.
            var replcedString = item.docType?.replace('_', ' ')
            typeName?.let { tN ->
                tN.text = replcedString
            }

            typeNumber?.let { tNu ->
                tNu.text = item.uId
            }

            expireDate?.let { eD ->
                eD.text = item.expDate
            }

            docSize?.let { dS ->
                dS.text = item.files!!.size.toString()
            }

            // The listener is set again on every bind so a recycled row reports its current item.
            itemView.setOnClickListener {
                clickListener(item)
            }

        }
    }
}
