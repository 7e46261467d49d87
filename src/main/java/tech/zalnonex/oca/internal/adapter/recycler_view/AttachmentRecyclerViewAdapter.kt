/*
 * Lists task attachments vertically, each row with a name, a file-type icon and a download button.
 * The action string decides where the name and extension come from. "documents" uses fileUrl with
 * the user-documents prefix stripped and looks for the extension in its last five characters. Any
 * other action uses fileName and searches the whole name for the last dot. Both callbacks are
 * wired on every bind: the row goes to clickListener and the download button to
 * downloadClickListener. removeAt keeps the caller's list and the shown rows in step.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile

/**
 * The constructor takes the download listener before the row listener, while bind takes them in
 * the opposite order. onBindViewHolder passes them in bind's order, so each one reaches its
 * intended view.
 */
class AttachmentRecyclerViewAdapter(
    private var action: String,
    private val createItemList: MutableList<TaskFile>,
    private val downloadClickListener: (TaskFile) -> Unit,
    private val clickListener: (TaskFile) -> Unit
) :
    RecyclerView.Adapter<AttachmentRecyclerViewAdapter.ViewHolder>() {

    // This is where you create your ViewHolders, if you have a ListView you would
    //   inflate a layout and put it in the ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.rv_item_attachment, parent, false)
        return ViewHolder(itemView)
    }

    // This method binds the data to the ViewHolder you've created
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(action, createItemList[position], clickListener, downloadClickListener)

    /**
     * Removing from the list before notifying keeps getItemCount consistent with the notification.
     * An out-of-range position throws from removeAt before anything is notified.
     */
    fun removeAt(position: Int) {
        createItemList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun getList(): List<TaskFile> = createItemList
    /**
     * Renamed because the property's default getter would be getList() and collide with the
     * function above. Both expose the live list, not a copy.
     */
    @get:JvmName("itemList") val list: List<TaskFile> get() = createItemList

    // This method returns our data size
    override fun getItemCount(): Int {
        return createItemList.size
    }

    // The ViewHolder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView? = itemView.findViewById(R.id.agenda_file_name_text_view)
        private val icon: ImageView? = itemView.findViewById(R.id.file_icon_text_view)
        private val downloadFile: ImageButton? =
            itemView.findViewById(R.id.agenda_file_download_image_button)
        private var organization: TextView? = null

        fun bind(
            action: String,
            item: TaskFile,
            clickListener: (TaskFile) -> Unit,
            downloadClickListener: (TaskFile) -> Unit
        ) {
            // The raw URL is shown first, and the branches below overwrite it when they find a
            // better name.
            name?.setText(item.fileUrl)

            if (item.fileUrl != null) {
                // Logs the URL at verbose level for every bound row that has one.
                Log.v("attachment_action", item.fileUrl!!)
            }

            // Only the exact string "documents" selects URL-based naming and icons.
            if (action == "documents") {

                item.fileUrl?.let { fileName ->
                    name?.setText(
                        fileName.replace(
                            "https://media.example/media/users/documents/",
                            ""
                        )
                    )

                    // The extension is looked for only in the last five characters of the URL
                    val fileNameExtension = fileName.takeLast(5)
                    // Example: ".../report.docx" gives ".docx" and the doc icon. "a.b.pdf" gives
                    // "b.pdf", then ".pdf". ".../readme" has no dot in "eadme" and gets the
                    // default icon.
                    if (fileNameExtension.contains(".")) {

                        // lastIndexOf keeps only the final dot, and nothing is lowercased, so
                        // ".PDF" does not match ".pdf" and falls to the default icon.
                        val extension = fileNameExtension.substring(fileNameExtension.lastIndexOf("."))

                        // ".docx" and ".xlsx" reuse the doc and xls icons, and any unlisted
                        // extension gets the default.
                        when (extension) {
                            ".csv" -> {
                                icon?.setImageResource(R.drawable.ic_file_csv)
                            }
                            ".doc" -> {
                                icon?.setImageResource(R.drawable.ic_file_doc)
                            }
                            ".jpg" -> {
                                icon?.setImageResource(R.drawable.ic_file_jpg)
                            }
                            ".mp3" -> {
                                icon?.setImageResource(R.drawable.ic_file_mp3)
                            }
                            ".mp4" -> {
                                icon?.setImageResource(R.drawable.ic_file_mp4)
                            }
                            ".pdf" -> {
                                icon?.setImageResource(R.drawable.ic_file_pdf)
                            }
                            ".png" -> {
                                icon?.setImageResource(R.drawable.ic_file_png)
                            }
                            ".ppt" -> {
                                icon?.setImageResource(R.drawable.ic_file_ppt)
                            }
                            ".rar" -> {
                                icon?.setImageResource(R.drawable.ic_file_rar)
                            }
                            ".txt" -> {
                                icon?.setImageResource(R.drawable.ic_file_txt)
                            }
                            ".xls" -> {
                                icon?.setImageResource(R.drawable.ic_file_xls)
                            }
                            ".xml" -> {
                                icon?.setImageResource(R.drawable.ic_file_xml)
                            }
                            ".zip" -> {
                                icon?.setImageResource(R.drawable.ic_file_zip)
                            }
                            ".docx" -> {
                                icon?.setImageResource(R.drawable.ic_file_doc)
                            }
                            ".html" -> {
                                icon?.setImageResource(R.drawable.ic_file_html)
                            }
                            ".xlsx" -> {
                                icon?.setImageResource(R.drawable.ic_file_xls)
                            }
                            else -> {
                                icon?.setImageResource(R.drawable.ic_file_default)
                            }
                        }
                    } else {
                        icon?.setImageResource(R.drawable.ic_file_default)
                    }
                }

            } else {
                // Outside "documents", the display name and the extension both come from fileName.
                // Rows whose fileName is null keep the URL text and get the default icon.
                icon?.setImageResource(R.drawable.ic_file_default)
                item.fileName?.let {
                    name?.text = item.fileName

                    if (item.fileName!!.contains(".")) {

                        // Example: "notes.final.TXT" yields ".TXT", which is compared
                        // case-sensitively and so gets the default icon. "notes.txt" gets the txt
                        // icon.
                        val extension =
                            item.fileName!!.substring(item.fileName!!.lastIndexOf("."))


                        // Same mapping as the "documents" branch, but the dot may sit anywhere in
                        // the name, so "clip.jpeg" yields ".jpeg", which is unlisted and falls to
                        // the default.
                        when (extension) {
                            ".csv" -> {
                                icon?.setImageResource(R.drawable.ic_file_csv)
                            }
                            ".doc" -> {
                                icon?.setImageResource(R.drawable.ic_file_doc)
                            }
                            ".jpg" -> {
                                icon?.setImageResource(R.drawable.ic_file_jpg)
                            }
                            ".mp3" -> {
                                icon?.setImageResource(R.drawable.ic_file_mp3)
                            }
                            ".mp4" -> {
                                icon?.setImageResource(R.drawable.ic_file_mp4)
                            }
                            ".pdf" -> {
                                icon?.setImageResource(R.drawable.ic_file_pdf)
                            }
                            ".png" -> {
                                icon?.setImageResource(R.drawable.ic_file_png)
                            }
                            ".ppt" -> {
                                icon?.setImageResource(R.drawable.ic_file_ppt)
                            }
                            ".rar" -> {
                                icon?.setImageResource(R.drawable.ic_file_rar)
                            }
                            ".txt" -> {
                                icon?.setImageResource(R.drawable.ic_file_txt)
                            }
                            ".xls" -> {
                                icon?.setImageResource(R.drawable.ic_file_xls)
                            }
                            ".xml" -> {
                                icon?.setImageResource(R.drawable.ic_file_xml)
                            }
                            ".zip" -> {
                                icon?.setImageResource(R.drawable.ic_file_zip)
                            }
                            ".docx" -> {
                                icon?.setImageResource(R.drawable.ic_file_doc)
                            }
                            ".html" -> {
                                icon?.setImageResource(R.drawable.ic_file_html)
                            }
                            ".xlsx" -> {
                                icon?.setImageResource(R.drawable.ic_file_xls)
                            }
                            else -> {
                                icon?.setImageResource(R.drawable.ic_file_default)
                            }
                        }
                    } else {
                        icon?.setImageResource(R.drawable.ic_file_default)
                    }

                }

            }

            // Set on every bind whatever the action, replacing any listener left from the holder's
            // previous item, so a tap reports the item now bound.
            itemView.setOnClickListener { clickListener(item) }

            // The download button, when the layout has one, reports the same item through the
            // separate download callback.
            downloadFile?.setOnClickListener { downloadClickListener(item) }
        }
    }
}
