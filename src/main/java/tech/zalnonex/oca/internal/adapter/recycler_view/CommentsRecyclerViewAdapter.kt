/*
 * Displays a task's comments in a RecyclerView. Each row shows the author's name, an avatar loaded
 * by Glide with the access token sent as an Authorization header, the date with an "(edited)"
 * mark, the text, a horizontal list of attachments and, on the user's own comments, a delete menu.
 * The adapter copies the given list into dataList, which binding and counting read and which
 * removeItem changes. Each ViewHolder fills one row and passes attachment and delete clicks to the
 * CommentsClickListener held by the adapter.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

import de.hdodenhof.circleimageview.CircleImageView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.pojo.work.tasks.Comments
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CommentsRecyclerViewAdapter(
    private var list: List<Comments>,
    private val mContext: Context,
    accessToken: String,
    private var commentsClickListener: CommentsClickListener
) : RecyclerView.Adapter<CommentsRecyclerViewAdapter.ViewHolder>() {

    private val mToken = accessToken
    /**
     * Rows come from this copy, so they show the list as it was at construction, minus any
     * comments later removed through removeItem.
     */
    private val dataList = ArrayList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_view_comments_task, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], mContext, mToken, commentsClickListener)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun removeItem(comments: Comments) {
        // The position must be read before removing, because the item's index no longer exists
        // afterwards; indexOf uses equals and returns the first match.
        val pos = dataList.indexOf(comments)
        dataList.remove(comments)
        notifyItemRemoved(pos)
    }

    /**
     * Views are looked up once per inflated row; they are nullable, so a missing id only skips
     * that field.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var name: TextView? = itemView.findViewById(R.id.item_comments_creator_name_text_view)
        private var image: CircleImageView? = itemView.findViewById(R.id.item_comments_creator_image_view)
        private var date: TextView? = itemView.findViewById(R.id.item_comments_date_text_view)
        private var comment: TextView? = itemView.findViewById(R.id.item_comment_text_view)
        private var menuButton: ImageButton? = itemView.findViewById(R.id.item_comment_menu_button)
        private var attachmentsRecycler: RecyclerView? = itemView.findViewById(R.id.item_comment_attachments_recycler)

        private var timeHelper = TimeHelper()
        private var adapter: AttachmentHorizontalRecyclerViewAdapter? = null

        fun bind(item: Comments, mContext: Context, mToken: String, commentsClickListener: CommentsClickListener?) {

            // Author must be non-null here; the !! throws otherwise.
            name?.text = item.author!!.firstName + " " + item.author!!.lastName
            if (item.author!!.avatar != null) {
                val options = RequestOptions()
                    .centerCrop()
                // Wraps the avatar address so the token goes out as an Authorization header with
                // the image request.
                val url = GlideUrl(
                    item.author!!.avatar, LazyHeaders.Builder()
                        .addHeader("Authorization", mToken)
                        .build()
                )
                Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .into(image!!)
            } else {
                // Clearing first cancels any pending load, so a recycled row cannot later show the
                // previous author's avatar over the placeholder.
                image?.let { Glide.with(mContext).clear(it) }
                image?.setImageResource(R.mipmap.ic_empty_employee_icon)
            }

            // Passes created_at with its input pattern and the display pattern "dd.MM.yyyy hh:mm
            // aa" to TimeHelper.
            var dateOfComment = timeHelper.convertToUtc(item.created_at!!, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy hh:mm aa")
            if (item.updated_at != null) {
                // take(19) keeps only the first 19 characters, the length of a
                // "yyyy-MM-dd'T'HH:mm:ss" value, dropping any fraction or zone suffix; e.g.
                // updated 25000 ms after creation marks it edited, 15000 ms does not.
                val createdTimeInMillis = timeHelper.convertDateToMillis(item.created_at!!.take(19))
                val updatedTimeInMillis = timeHelper.convertDateToMillis(item.updated_at!!.take(19))
                // Only count as edited when updated more than 20 seconds after creation
                if (Math.abs(updatedTimeInMillis - createdTimeInMillis) > 20000)
                    dateOfComment += " (edited)"
            }
            date?.text = dateOfComment

            comment?.text = item.text

            if (item.attachment_files.isNotEmpty()) {
                attachmentsRecycler?.visibility = View.VISIBLE
                attachmentsRecycler?.visibility = View.VISIBLE
                // Each attachment becomes a TaskFile with its file value given for both the second
                // and third arguments and null for the last.
                val taskFilesList = ArrayList<TaskFile>()
                item.attachment_files.forEach {
                    val taskFileItem = TaskFile(it.id, it.file, it.file, null)
                    taskFilesList.add(taskFileItem)
                }
                attachmentsRecycler?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val onClickFunc: (file: TaskFile) -> Unit = {
                    commentsClickListener?.clickedAttachment(it)
                }
                // A new adapter is built on every bind, so a recycled row never keeps the previous
                // comment's files.
                adapter = AttachmentHorizontalRecyclerViewAdapter("view", taskFilesList, clickListener = onClickFunc)
                attachmentsRecycler?.adapter = adapter
            } else {
                // Hiding here matters for recycled rows that previously showed attachments.
                attachmentsRecycler?.visibility = View.GONE
            }

            val sprefs = SharedPreferenceWrapper(mContext)
            // The menu appears only when the author id equals the id stored in shared preferences.
            if (item.author?.id == sprefs.getPersonalId()) {
                menuButton?.visibility = View.VISIBLE
                menuButton?.setOnClickListener {
                    // The popup is built anew on each click, anchored to the menu button.
                    val popup = PopupMenu(mContext, menuButton)
                    val inflater: MenuInflater = popup.getMenuInflater()
                    inflater.inflate(R.menu.comment_actions_menu, popup.getMenu())
                    popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                            // Only the delete item is handled; returning false leaves other items
                            // unconsumed.
                            return when (menuItem.itemId) {
                                R.id.delete -> {
                                    commentsClickListener?.clickedCommentDelete(item)
                                    true
                                }
                                else -> false
                            }
                        }
                    })
                    popup.show()
                }
            } else {
                menuButton?.visibility = View.GONE
            }
        }

    }

    /**
     * Implemented by the host screen; the adapter holds one instance and hands it to every bind.
     */
    interface CommentsClickListener {
        fun clickedCommentDelete(comments: Comments)
        fun clickedCommentEdit(comments: Comments)
        fun clickedAttachment(taskFile: TaskFile)
    }
}
