/*
 * Shows a task's checklist, one row per CheckListItem, and edits that list in place. Callers
 * change the list through addItem, replaceItem, removeItem and reverseChecked, and each of these
 * notifies the RecyclerView so rows rebind. Each bind fills in the text and the checkbox. Only
 * when the adapter was created with isOwner true does it show a menu button whose popup offers
 * edit and delete. All user actions are reported through the CheckListListener passed in.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.tasks.CheckListItem

/**
 * The adapter keeps the ArrayList it is given and changes it directly, so the caller's list
 * changes as well.
 */
class CheckListRecyclerViewAdapter(private val isOwner:Boolean, context: Context, private var checkList: ArrayList<CheckListItem>, private var clickListener: CheckListListener) :
        RecyclerView.Adapter<CheckListRecyclerViewAdapter.ViewHolder>() {

    private var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.rv_item_checklist_tasks, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(isOwner,checkList[position], clickListener, mContext)
    }

    override fun getItemCount(): Int {
        return checkList.size
    }

    fun addItem(model: CheckListItem) {
        checkList.add(model)
        notifyDataSetChanged()
    }

    /**
     * Items are matched by id, and only the first match is replaced; if no id matches, nothing
     * changes and no refresh happens.
     */
    fun replaceItem(model: CheckListItem) {
        for (i in 0 until checkList.size) if (checkList[i].id == model.id) {
            checkList[i] = model
            notifyDataSetChanged()
            break
        }
    }

    /**
     * Removes only the first item with the same id and refreshes the whole list; an unknown id is
     * ignored.
     */
    fun removeItem(model: CheckListItem) {
        for (i in 0 until checkList.size) if (checkList[i].id == model.id) {
            checkList.removeAt(i)
            notifyDataSetChanged()
            break
        }
    }

    /**
     * Flips is_checked on the matching item and refreshes only that position; for example, true at
     * index 2 becomes false and row 2 rebinds. The stored is_checked must be non-null.
     */
    fun reverseChecked(model: CheckListItem) {
        for (i in 0 until checkList.size) if (checkList[i].id == model.id) {
            checkList[i].is_checked = !checkList[i].is_checked!!
            notifyItemChanged(i)
            break
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var text: TextView?

        private var checkBox: CheckBox?

        private var menuButton: ImageButton?

        init {
            text = itemView.findViewById(R.id.task_check_list_text)
            checkBox = itemView.findViewById(R.id.task_check_list_checkbox)
            menuButton = itemView.findViewById(R.id.task_check_list_menu_button)
        }

        fun bind(isOwner:Boolean,item: CheckListItem, clickListener: CheckListListener, mContext: Context) {

            text?.text = item.text

            if (item.is_checked != null) checkBox?.isChecked = item.is_checked!!

            checkBox?.setOnClickListener {
                // The clicked box has already toggled, so its new state is written into the item
                // before the listener sees it.
                item.is_checked = checkBox!!.isChecked
                clickListener.onCheckListItemClicked(item)
            }

            if(isOwner){
                menuButton?.visibility = View.VISIBLE
                menuButton?.setOnClickListener {

                    val popup = PopupMenu(mContext, menuButton)

                    popup.menuInflater.inflate(R.menu.checklist_actions_menu, popup.menu)

                    // Returning true marks the edit or delete choice as handled; any other menu
                    // item returns false.
                    popup.setOnMenuItemClickListener {
                        when (it.itemId) {

                            R.id.edit -> {
                                clickListener.onCheckListEditClicked(item)
                                return@setOnMenuItemClickListener true
                            }
                            R.id.delete -> {
                                clickListener.onCheckListDeleteClicked(item)
                                return@setOnMenuItemClickListener true
                            }
                        }
                        return@setOnMenuItemClickListener false
                    }

                    popup.show()
                }
            }else menuButton?.visibility = View.GONE
        }
    }

    /**
     * Callbacks for a checkbox toggle and for the owner-only edit and delete menu actions, each
     * receiving the row's item.
     */
    interface CheckListListener {
        fun onCheckListItemClicked(item: CheckListItem)

        fun onCheckListEditClicked(item: CheckListItem)

        fun onCheckListDeleteClicked(item: CheckListItem)
    }
}
