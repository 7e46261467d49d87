/*
 * Shows allowances as rows with the category, mark and model, serial number and an optional
 * assignee line. Data lives in an internal list that setData appends to and clearData empties, and
 * each call is followed by a full refresh. Tapping a row passes that row's item to the click
 * listener.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.hr.allowances.AllowancePojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllowancesRecyclerViewAdapter(
		context: Context,
		sprefs: SharedPreferenceWrapper,
		private var clickListener:(AllowancePojo) -> Unit
):RecyclerView.Adapter<AllowancesRecyclerViewAdapter.ViewHolder>() {

	private var list: ArrayList<AllowancePojo> = ArrayList()
	private val mContext = context
	private var prefs: SharedPreferenceWrapper = sprefs

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val view = inflater.inflate(R.layout.rv_item_allowance, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = list[position]
		holder.bind(item, mContext, prefs, clickListener)
	}

	override fun getItemCount(): Int {
		return list.size
	}

	/**
	 * Appends rather than replaces. Calling setData twice with the same two items yields four
	 * rows, so a caller that wants a fresh list calls clearData first.
	 */
	fun setData(data:List<AllowancePojo>){
		list.addAll(data)
		notifyDataSetChanged()
	}

	fun clearData(){
		list.clear()
		notifyDataSetChanged()
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private var categoryNameText = itemView?.findViewById<TextView>(R.id.allowance_category_name)
		private var markModelText = itemView?.findViewById<TextView>(R.id.allowance_mark_model_text)
		private var serialNumberText = itemView?.findViewById<TextView>(R.id.allowance_serial_number)
		private var assignedToText = itemView?.findViewById<TextView>(R.id.allowance_assigned_to)

		fun bind(item: AllowancePojo, mContext:Context, sprefs: SharedPreferenceWrapper, clickListener: (AllowancePojo)->Unit){
			//bind the data with the viewholder views

			categoryNameText?.text = item.category?.name

			// A null mark or model appears as the text "null", because Kotlin string templates
			// print null that way.
			markModelText?.text = "${item.mark} ${item.model}"

			serialNumberText?.text = "Serial number: ${item.serial_number}"

			// The assignee line is shown only when assigned_to is set. It is hidden otherwise so
			// that a recycled row does not keep an earlier assignee.
			if (item.assigned_to != null) {
				assignedToText?.text = "Assigned to ${item.assigned_to?.first_name} ${item.assigned_to?.last_name}"
				assignedToText?.visibility = View.VISIBLE
			}else{
				assignedToText?.visibility = View.GONE
			}

			itemView.setOnClickListener {
				clickListener(item)
			}

		}
	}
}
