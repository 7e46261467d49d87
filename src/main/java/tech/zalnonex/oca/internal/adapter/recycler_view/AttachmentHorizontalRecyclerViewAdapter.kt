/*
 * Lists a mutable set of task attachments in a horizontal RecyclerView. Each row shows a name with
 * the comment-files media prefix stripped, plus either an image preview or a file-type icon. The
 * adapter reads an access token from SharedPreferenceWrapper whenever it inflates a row and keeps
 * it in a field that every later bind receives. The scenario string decides both the icon path and
 * the click wiring. "view" loads jpg, jpeg and png previews through Glide with an Authorization
 * header and makes the whole row clickable. "create" shows icons only and routes the remove button
 * to the same callback.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * The list is held by reference, so removeItem and clear also change the caller's list.
 */
class AttachmentHorizontalRecyclerViewAdapter(
    private var scenario: String,
    private val createItemList: MutableList<TaskFile>,
    private val clickListener: (TaskFile) -> Unit
) :
    RecyclerView.Adapter<AttachmentHorizontalRecyclerViewAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and passed to every bind; it stays null until the first row is
     * inflated.
     */
    private var token: String? = null

    // This is where you create your ViewHolders, if you have a ListView you would
    //   inflate a layout and put it in the ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val itemView: View =
            layoutInflater.inflate(R.layout.rv_item_attachment_horizontal, parent, false)

        // Reading here rather than in the constructor means each newly created holder refreshes
        // the shared value used by all later binds.
        val sPrefs = SharedPreferenceWrapper(parent.context)
        token = sPrefs.accessToken

        return ViewHolder(itemView)
    }

    // This method binds the data to the ViewHolder you've created
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(scenario, createItemList[position], clickListener, token)

    fun removeItem(taskFile: TaskFile) {
        // indexOf and remove both act on the first equal element, so with duplicates the notified
        // position matches the row that was actually removed.
        val position = createItemList.indexOf(taskFile)
        createItemList.remove(taskFile)
        notifyItemRemoved(position)
    }

    fun getList(): List<TaskFile> = createItemList
    /**
     * The JvmName rename is needed because the property's default getter would also be getList(),
     * clashing on the JVM with the function above. Both return the same live list, not a copy.
     */
    @get:JvmName("itemList") val list: List<TaskFile> get() = createItemList

    // This method returns our data size
    override fun getItemCount(): Int {
        return createItemList.size
    }

    fun clear() {
        createItemList.clear()

        // Every row goes at once, so the whole data set is reported changed instead of sending
        // per-item removals.
        notifyDataSetChanged()
    }

    // The ViewHolder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView? = itemView.findViewById(R.id.agenda_file_name_text_view)
        private val icon: ImageView? = itemView.findViewById(R.id.file_icon_text_view)
        private val removeButton: ImageButton? =
            itemView.findViewById(R.id.agenda_remove_image_button)

        fun bind(
            scenario: String,
            item: TaskFile,
            clickListener: (TaskFile) -> Unit,
            token: String?
        ) {
            val fileName = item.fileName

            if (fileName != null) {
                name?.text =
                    fileName.replace("https://media.example/media/comments/files/", "")

                // Example: "Scan.PNG" gives the substring ".PNG", which is lowercased to ".png"
                // and so takes the preview path.
                if (fileName.contains(".")) {
                    val extension =
                        fileName.substring(fileName.lastIndexOf(".")).lowercase(Locale.getDefault())
                    // Images are previewed only when viewing; everything else shows a file-type icon
                    if (extension == ".jpg" || extension == ".jpeg" || extension == ".png") {

                        if (scenario == "view") {
                            // No authorized request can be built without a token, so bind returns
                            // here.
                            if (token == null) return
                            val options = RequestOptions()
                                .centerInside()

                            val glideUrl: GlideUrl = GlideUrl(
                                item.fileUrl, LazyHeaders.Builder()
                                    .addHeader(
                                        "Authorization",
                                        token
                                    ).build()
                            )

                            // Holders are recycled, so a view that last showed a half-size icon
                            // must be reset to full scale before a preview loads into it.
                            icon?.scaleX = 1f
                            icon?.scaleY = 1f

                            Glide.with(itemView)
                                .load(glideUrl)
                                .apply(options)
                                .into(icon!!)

                        } else {
                            // In "create", even image files get a static half-scale icon instead
                            // of a network preview.
                            icon?.scaleX = 0.5f
                            icon?.scaleY = 0.5f
                            icon?.setImageResource(getIconFromExtension(extension))
                        }
                    } else {
                        icon?.scaleX = 0.5f
                        icon?.scaleY = 0.5f
                        icon?.setImageResource(getIconFromExtension(extension))
                    }
                } else {
                    icon?.setImageResource(R.drawable.ic_file_default)
                }
            }

            // Any other scenario sets no listener and leaves the remove button as inflated.
            when (scenario) {
                "view" -> {
                    itemView.setOnClickListener { clickListener(item) }
                    removeButton?.visibility = View.GONE
                }
                "create" -> {
                    removeButton?.setOnClickListener { clickListener(item) }
                }
            }
        }

        /**
         * Expects the lowercased extension with its dot. ".docx" and ".xlsx" share the doc and xls
         * icons, and anything unlisted, ".jpeg" included, gets the default icon.
         */
        private fun getIconFromExtension(extension: String): Int {
            return when (extension) {
                ".csv" -> R.drawable.ic_file_csv
                ".doc" -> R.drawable.ic_file_doc
                ".jpg" -> R.drawable.ic_file_jpg
                ".mp3" -> R.drawable.ic_file_mp3
                ".mp4" -> R.drawable.ic_file_mp4
                ".pdf" -> R.drawable.ic_file_pdf
                ".png" -> R.drawable.ic_file_png
                ".ppt" -> R.drawable.ic_file_ppt
                ".rar" -> R.drawable.ic_file_rar
                ".txt" -> R.drawable.ic_file_txt
                ".xls" -> R.drawable.ic_file_xls
                ".xml" -> R.drawable.ic_file_xml
                ".zip" -> R.drawable.ic_file_zip
                ".docx" -> R.drawable.ic_file_doc
                ".html" -> R.drawable.ic_file_html
                ".xlsx" -> R.drawable.ic_file_xls
                else -> R.drawable.ic_file_default
            }
        }
    }
}
