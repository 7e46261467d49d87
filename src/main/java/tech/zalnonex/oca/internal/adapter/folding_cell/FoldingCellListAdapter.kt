/*
 * Binds a list of task records to folding cells that show a compact title face and an expanded
 * content face. getView inflates or reuses a cell, caches its child views in a ViewHolder, and
 * fills both faces from the task. This covers priority and status labels, the deadline, project,
 * author and task images, and colors picked by priority. Fold state lives in the adapter as a set
 * of positions. registerToggle changes that set, and getView applies it without animation whenever
 * a recycled cell is bound again. Clicks on either face and on the go-to-task button are passed to
 * the supplied TasksSegmentsView.
 */
package tech.zalnonex.oca.internal.adapter.folding_cell

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.ramotion.foldingcell.FoldingCell

import de.hdodenhof.circleimageview.CircleImageView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.work.tasks.TasksListPojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card.TasksSegmentsView

/**
 * Passes 0 as the layout resource because getView inflates its own layout and never uses the
 * ArrayAdapter default; token is sent as the Authorization header on every image request, and
 * itemClick receives both cell clicks and go-to-task clicks.
 */
class FoldingCellListAdapter(context: Context, token: String, objects: List<TasksListPojo>, private var itemClick: TasksSegmentsView) : ArrayAdapter<TasksListPojo>(context, 0, objects) {

    /**
     * Positions currently unfolded; it is keyed by adapter position rather than by item, so if
     * items are inserted or removed, the unfolded state stays with the position, not the task.
     */
    private val unfoldedIndexes = HashSet<Int>()
    private val mContext : Context = context
    private val mToken = token

    /**
     * Recycles convertView when present, then binds every field from the item at position.
     * Recycled views are reused, so each branch that can leave a view in an old state either
     * overwrites or clears it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Casting assumes any recycled view handed back to this adapter was a FoldingCell it
        // inflated itself.
        var cell: FoldingCell? = convertView as FoldingCell?

        val item: TasksListPojo? = getItem(position)

        val viewHolder: ViewHolder

        if (cell == null) {
            viewHolder = ViewHolder()
            val vi = LayoutInflater.from(context)
            // Inflates with attachToRoot false so the ListView, not the inflater, adds the cell to
            // the parent.
            cell = vi.inflate(R.layout.cell_to_me, parent, false) as FoldingCell

            viewHolder.titleParent = cell.findViewById(R.id.title_parent)
            viewHolder.taskNameTitle = cell.findViewById(R.id.title_task_name)
            viewHolder.projectParentTitle = cell.findViewById(R.id.project_parent_title_constraint_layout)
            viewHolder.circleProjectImageTitle = cell.findViewById(R.id.circle_project_icon_title_image_view)
            viewHolder.projectTitleTitle = cell.findViewById(R.id.project_title_title_text_view)
            viewHolder.priorityLinearTitle = cell.findViewById(R.id.title_priority_linear)
            viewHolder.priorityTitle = cell.findViewById(R.id.title_priority)
            viewHolder.statusTitle = cell.findViewById(R.id.title_status)
            viewHolder.dateTitle = cell.findViewById(R.id.title_date)

            viewHolder.contentParent = cell.findViewById(R.id.content_parent)
            viewHolder.headerParent = cell.findViewById(R.id.content_header_color)
            viewHolder.dateContent = cell.findViewById(R.id.content_date)
            viewHolder.attachmentContent = cell.findViewById(R.id.content_attachments)
            viewHolder.assignessContent = cell.findViewById(R.id.content_assignees)
            viewHolder.taskNameContent = cell.findViewById(R.id.content_task_name)
            viewHolder.taskImageContent = cell.findViewById(R.id.content_tasks_image)
            viewHolder.creatorImageContent = cell.findViewById(R.id.content_creator_image)
            viewHolder.creatorNameContent = cell.findViewById(R.id.content_creator_name)
            viewHolder.creatorPositionContent = cell.findViewById(R.id.content_creator_position)
            viewHolder.commentContent = cell.findViewById(R.id.content_comment)
            viewHolder.projectParentContent = cell.findViewById(R.id.project_parent_constraint_layout)
            viewHolder.circleProjectImageContent = cell.findViewById(R.id.circle_project_icon_image_view)
            viewHolder.projectTitleContent = cell.findViewById(R.id.project_title_text_view)
            // Uses the same id as headerParent, so both fields point at one view; only
            // headerParent is styled below.
            viewHolder.contentHeaderContent = cell.findViewById(R.id.content_header_color)
            viewHolder.goToTask = cell.findViewById(R.id.content_go_to_task_button)

            // Storing the holder in the tag lets the recycled branch skip all the findViewById
            // lookups.
            cell.tag = viewHolder
        } else {

            // for existing cell set valid valid state(without animation)
            if (unfoldedIndexes.contains(position)) {
                // Passing true skips the animation, so a reused cell snaps straight to the state
                // recorded for its new position. A freshly inflated cell is not checked against
                // unfoldedIndexes here.
                cell.unfold(true)
            } else {
                cell.fold(true)
            }

            viewHolder = cell.tag as ViewHolder
        }

        // With no item the cell is returned unbound, so a recycled cell keeps whatever the
        // previous position wrote into it.
        if (null == item) {
            return cell
        }

        val timeHelper = TimeHelper()
        // dueDate must not be null, since the non-null assertion throws otherwise. The string is
        // parsed with the ISO-like pattern and reformatted as day.month.year; the same text feeds
        // both the title and the content face.
        val deadline = timeHelper.convertToUtc(item.dueDate!!, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy")

        viewHolder.taskNameTitle!!.text = item.title
        viewHolder.dateTitle!!.text = deadline
        // Priority values other than these four clear the label text.
        if(item.priority == "low"){
            viewHolder.priorityTitle!!.text = "Low"
        }
        else if(item.priority == "medium"){
            viewHolder.priorityTitle!!.text = "Medium"
        }
        else if(item.priority == "high"){
            viewHolder.priorityTitle!!.text = "High"
        }
        else if(item.priority == "highest"){
            viewHolder.priorityTitle!!.text = "Highest"
        }
        else {
            viewHolder.priorityTitle!!.text = ""
        }
        // Status values other than these four clear the label text.
        if(item.status == "in_review"){
            viewHolder.statusTitle!!.text = "In review"
        }
        else if(item.status == "in_progress"){
            viewHolder.statusTitle!!.text = "In Progress"
        }
        else if (item.status == "todo") {
            viewHolder.statusTitle!!.text = "Todo"
        }
        else if(item.status == "done"){
            viewHolder.statusTitle!!.text = "Done"
        }
        else {
            viewHolder.statusTitle!!.text = ""
        }

        viewHolder.dateContent!!.text = deadline
        viewHolder.taskNameContent!!.text = item.title
        // The title-face project block is shown only when the task has a project, and hidden with
        // GONE otherwise so it takes no space.
        if(item.project != null){
            viewHolder.projectParentTitle?.visibility = View.VISIBLE
            if(item.project != null && item.project!!.avatar != null) {
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                val url = "${item.project!!.avatar}"

                // GlideUrl with LazyHeaders attaches the token as an Authorization header to this
                // image request.
                val glideUrl = GlideUrl(
                    url,
                    LazyHeaders.Builder()
                        .addHeader("Authorization", mToken)
                        .build()
                )

                Glide.with(mContext)
                    .load(glideUrl)
                    .apply(requestOptions)
                    .into(viewHolder.circleProjectImageTitle!!)
            }
            else {
                // Clearing first cancels any load started for the previous item bound to this
                // recycled view; without it, a late result could replace the placeholder set on
                // the next line.
                Glide.with(mContext).clear(viewHolder.circleProjectImageTitle!!)
                viewHolder.circleProjectImageTitle!!.setImageResource(R.mipmap.ic_empty_employee_icon)
            }
            viewHolder.taskNameTitle!!.text = item.title
            viewHolder.projectTitleTitle?.text = item.project?.name
        }
        else {
            viewHolder.projectParentTitle?.visibility = View.GONE
        }
        viewHolder.commentContent!!.text = item.description
        // Repeats the project binding for the expanded face, with the same visible, gone and
        // placeholder rules as the title face.
        if(item.project != null){
            viewHolder.projectParentContent?.visibility = View.VISIBLE
            if(item.project != null && item.project!!.avatar != null) {
                val requestOptions = RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                val url = "${item.project!!.avatar}"

                val glideUrl = GlideUrl(
                    url,
                    LazyHeaders.Builder()
                        .addHeader("Authorization", mToken)
                        .build()
                )

                Glide.with(mContext)
                    .load(glideUrl)
                    .apply(requestOptions)
                    .into(viewHolder.circleProjectImageContent!!)
            }
            else {
                Glide.with(mContext).clear(viewHolder.circleProjectImageContent!!)
                viewHolder.circleProjectImageContent!!.setImageResource(R.mipmap.ic_empty_employee_icon)
            }
            viewHolder.taskNameContent!!.text = item.title
            viewHolder.projectTitleContent!!.text = item.project?.name
        }
        else {
            viewHolder.projectParentContent?.visibility = View.GONE
        }
        // The task image on the content face also shows the project avatar. When no avatar exists
        // it is only cleared and no placeholder is set.
        if(item.project != null && item.project != null && item.project!!.avatar != null) {
            val requestOptions = RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            val url = "${item.project!!.avatar}"

            val glideUrl = GlideUrl(
                url,
                LazyHeaders.Builder()
                    .addHeader("Authorization", mToken)
                    .build()
            )

            Glide.with(mContext)
                .load(glideUrl)
                .apply(requestOptions)
                .into(viewHolder.taskImageContent!!)
        }
        else {
            Glide.with(mContext).clear(viewHolder.taskImageContent!!)
        }
        // The author avatar loads with the same headers and options. Safe calls in the else branch
        // tolerate a missing creator image view, where the other image views use non-null
        // assertions.
        if (item.author?.avatar != null) {
            val requestOptions = RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

            val url = "${item.author!!.avatar}"

            val glideUrl = GlideUrl(
                url,
                LazyHeaders.Builder()
                    .addHeader("Authorization", mToken)
                    .build()
            )

            Glide.with(mContext)
                .load(glideUrl)
                .apply(requestOptions)
                .into(viewHolder.creatorImageContent!!)
        }
        else {
            viewHolder.creatorImageContent?.let { Glide.with(mContext).clear(it) }
            viewHolder.creatorImageContent?.setImageResource(R.mipmap.ic_empty_employee_icon)
        }
        // Both lists must be non-null, or the assertion throws; the faces show only their sizes as
        // text.
        viewHolder.attachmentContent!!.text = item.attachmentFiles!!.size.toString()
        viewHolder.assignessContent!!.text = item.assigneeEmployees!!.size.toString()
        // With a department present, the position line shows department name and job title joined
        // by a slash; otherwise it falls back to the position field. A missing author blanks both
        // lines so recycled text does not linger.
        if(item.author != null){
            viewHolder.creatorNameContent!!.text = item.author!!.firstName + " " + item.author!!.lastName
            if (item.author?.department != null) {
                viewHolder.creatorPositionContent?.text = (item.author?.department?.name + " / " + item.author?.jobTitle)
            }
            else {
                viewHolder.creatorPositionContent?.text = "${item.author?.position}"
            }
        }
        else {
            viewHolder.creatorNameContent!!.text = ""
            viewHolder.creatorPositionContent?.text = ""
        }
        // The listener is reset on every bind and captures this item, so a recycled button never
        // opens the previous task. It may be replaced again at the end of this method.
        viewHolder.goToTask!!.setOnClickListener {
            itemClick.onItemClick(item)
        }

        // binding actions
        viewHolder.titleParent!!.setOnClickListener {
            itemClick.onCellClick(position, cell)
        }
        viewHolder.contentParent!!.setOnClickListener {
            itemClick.onCellClick(position, cell)
        }

        // Priority picks the dot, the header and button backgrounds, and the color passed to
        // cell.initialize; the other three initialize arguments are the same for every priority.
        // An unrecognised priority runs no branch, so these backgrounds and the initialize call
        // keep whatever a recycled cell had before.
        if(item.priority == "low") {
            viewHolder.priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_low)
            viewHolder.headerParent!!.setBackgroundResource(R.drawable.rectangle_rounded_content_tasks_top_low)
            viewHolder.goToTask!!.setBackgroundResource(R.drawable.button_green)
            cell.initialize(30, 800, Color.parseColor("#2BBF11"), 3)
        }
        else if (item.priority == "medium") {
            viewHolder.priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_medium)
            viewHolder.headerParent!!.setBackgroundResource(R.drawable.rectangle_rounded_content_tasks_top_medium)
            viewHolder.goToTask!!.setBackgroundResource(R.drawable.button_blue_task)
            cell.initialize(30, 800, Color.parseColor("#009EFF"), 3)
        }
        else if (item.priority == "high"){
            viewHolder.priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_high)
            viewHolder.headerParent!!.setBackgroundResource(R.drawable.rectangle_rounded_content_tasks_top_high)
            viewHolder.goToTask!!.setBackgroundResource(R.drawable.button_yelloew)
            cell.initialize(30, 800, Color.parseColor("#FEBD19"), 3)
        }
        else if (item.priority == "highest") {
            viewHolder.priorityLinearTitle!!.setBackgroundResource(R.drawable.ic_fill_dot_highest)
            viewHolder.headerParent!!.setBackgroundResource(R.drawable.rectangle_rounded_content_tasks_top_highest)
            viewHolder.goToTask!!.setBackgroundResource(R.drawable.button_red)
            cell.initialize(30, 800, Color.parseColor("#FE2400"), 3)
        }

        // bind toggling
        if (item.requestBtnClickListener != null) {
            viewHolder.goToTask!!.setOnClickListener(item.requestBtnClickListener)
        }

        return cell
    }

    // simple methods for register cell state changes
    fun registerToggle(position: Int) {
        if (unfoldedIndexes.contains(position)) {
            registerFold(position)
        } else {
            registerUnfold(position)
        }
    }

    private fun registerFold(position: Int) {
        unfoldedIndexes.remove(position)
    }

    private fun registerUnfold(position: Int) {
        unfoldedIndexes.add(position)
    }

    // View lookup cache
    private class ViewHolder {
        internal var titleParent: ConstraintLayout? = null
        internal var taskNameTitle: TextView? = null
        internal var projectParentTitle: ConstraintLayout? = null
        internal var circleProjectImageTitle: CircleImageView? = null
        internal var projectTitleTitle: TextView? = null
        internal var priorityLinearTitle: LinearLayout? = null
        internal var priorityTitle: TextView? = null
        internal var statusTitle: TextView? = null
        internal var dateTitle: TextView? = null
        internal var contentParent: ConstraintLayout? = null
        /**
         * Styled by priority through setBackgroundResource; it is the same view that
         * contentHeaderContent refers to.
         */
        internal var headerParent: RelativeLayout? = null
        internal var dateContent: TextView? = null
        internal var attachmentContent: TextView? = null
        internal var assignessContent: TextView? = null
        internal var taskNameContent: TextView? = null
        internal var taskImageContent: ImageView? = null
        internal var creatorImageContent: CircleImageView? = null
        internal var creatorNameContent: TextView? = null
        internal var creatorPositionContent: TextView? = null
        internal var commentContent: TextView? = null
        internal var projectParentContent: ConstraintLayout? = null
        internal var circleProjectImageContent: CircleImageView? = null
        internal var projectTitleContent: TextView? = null
        internal var contentHeaderContent: RelativeLayout? = null
        /**
         * Holds at most one click listener at a time, either the itemClick callback or the task's
         * own listener, whichever getView set last.
         */
        internal var goToTask: Button? = null
    }

}
