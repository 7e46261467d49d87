/*
 * Shows the folders and files of a Documents list in one RecyclerView, with a different row
 * behavior for each. getItemViewType picks the holder class from each item's type field, and
 * onBindViewHolder relies on that same mapping when it casts the holder. Each holder fills the
 * shared row layout and wires a popup menu and a row tap. Every user action is reported through
 * one of two constructor callbacks as the item plus a numeric action code from the companion
 * object. The caller decides what each action does.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesAndFiles

/*
RV Adapter for the files and folders in Documents
 */
class DocumentsFilesSharedRecyclerViewAdapter(
        private var list: List<DirectoriesAndFiles>,
        context: Context,
        token: String,
        private var clickDirectoriesListener: (DirectoriesAndFiles, Int) -> Unit,
        private var clickFilesListener: (DirectoriesAndFiles, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both values are handed to every bind call, and the context anchors each row's popup menu.
     */
    private val mContext: Context = context
    private val mToken: String = token

    /**
     * View types mirror the item's type field. Action codes are the second argument passed to the
     * click listeners, so callers must compare against the same numbers; for example, 3 means
     * delete and 6 means a file row was tapped.
     */
    companion object {
        private const val TYPE_DIRECTORIES = 0
        private const val TYPE_FILES = 1
        private const val ACTION_ADD = 0
        private const val ACTION_SAVE = 1
        private const val ACTION_RENAME = 2
        private const val ACTION_DELETE = 3
        private const val ACTION_SHARE = 4
        private const val ACTION_OPEN_DIRECTORIES = 5
        private const val ACTION_OPEN_FILES = 6
    }

    /**
     * Both view types inflate the same row layout and differ only in how their holder binds it.
     * The else branch is not reached from this adapter, because getItemViewType only returns 0 or
     * 1.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            TYPE_DIRECTORIES -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_item_documents_files, parent, false)
                DirectoriesViewHolder(view)
            }
            TYPE_FILES -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.rv_item_documents_files, parent, false)
                FilesViewHolder(view)
            }
            else -> throw RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly")
        }
    }

    /**
     * The casts match because getItemViewType chose the holder class from this same type field:
     * type 1 got a FilesViewHolder and type 0 a DirectoriesViewHolder. A null type, or any value
     * other than 0 or 1, skips binding entirely.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        list[position].type?.let {
            when (it) {
                TYPE_DIRECTORIES -> {
                    val directoriesViewHolder = holder as DirectoriesViewHolder
                    directoriesViewHolder.bind(list[position], mContext, mToken, clickDirectoriesListener)
                }
                TYPE_FILES -> {
                    val filesViewHolder = holder as FilesViewHolder
                    filesViewHolder.bind(list[position], mContext, mToken, clickFilesListener)
                }
                else -> {
                }
            }
        }

    }

    override fun getItemCount(): Int = list.size

    /**
     * Any type other than 1, including null or 2, is reported as a directory row.
     */
    override fun getItemViewType(position: Int): Int =
            if (list[position].type == TYPE_FILES) TYPE_FILES else TYPE_DIRECTORIES

    /**
     * Binds a folder row with its name and a folder icon. It adds a popup offering share, star,
     * rename and delete, and a row tap that reports ACTION_OPEN_DIRECTORIES (5).
     */
    class DirectoriesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null

        /**
         * The casts throw when the holder is created if the layout lacks any of these ids, so the
         * later fileMore!! cannot fail.
         */
        init {
            fileIcon = itemView.findViewById(R.id.file_icon_text_view) as ImageView
            fileName = itemView?.findViewById(R.id.file_name_text_view) as TextView
            fileMore = itemView.findViewById(R.id.file_more_image_button) as ImageButton
        }

        /**
         * Listeners are set again on every bind because holders are recycled. Each closure
         * captures this item, and setting it replaces the one that pointed at the previous item.
         */
        fun bind(directoriesItem: DirectoriesAndFiles, mContext: Context, token: String, clickListener: (DirectoriesAndFiles, Int) -> Unit) {

            fileName?.let { fn ->
                fn.text = directoriesItem.name
            }

            fileMore!!.setOnClickListener {
                // A new menu is built on every tap, anchored to the row's more button.
                val popup = PopupMenu(mContext, fileMore)

                popup.menuInflater.inflate(R.menu.documents_my_files_directories_more_menu,
                        popup.menu)

                popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when(item.itemId) {
                            R.id.share -> {
                                clickListener(directoriesItem, ACTION_SHARE)
                                return true
                            }
                            R.id.add_to_starred -> {
                                clickListener(directoriesItem, ACTION_ADD)
                                return true
                            }
                            R.id.rename -> {
                                clickListener(directoriesItem, ACTION_RENAME)
                                return true
                            }
                            R.id.delete -> {
                                clickListener(directoriesItem, ACTION_DELETE)
                                return true
                            }
                        }
                        // Any other menu id is left unconsumed.
                        return false
                    }
                })
                popup.show()
            }

            // set icon
            fileIcon?.setImageResource(R.drawable.ic_documents_folder)

            itemView.setOnClickListener {
                clickListener(directoriesItem, ACTION_OPEN_DIRECTORIES)
            }

        }
    }

    /**
     * Binds a file row with its name and an icon chosen by extension. It adds a popup offering
     * star and save on device, and a row tap that opens the file.
     */
    class FilesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null

        init {
            fileIcon = itemView.findViewById(R.id.file_icon_text_view) as ImageView
            fileName = itemView.findViewById(R.id.file_name_text_view) as TextView
            fileMore = itemView.findViewById(R.id.file_more_image_button) as ImageButton
        }

        fun bind(documentsItem: DirectoriesAndFiles, mContext: Context, token: String, clickFilesListener: (DirectoriesAndFiles, Int) -> Unit) {

            fileName?.let { fn ->
                fn.text = documentsItem.name
            }

            // The icon is reset first so a recycled holder never keeps the previous row's icon
            // when the name is null.
            fileIcon?.setImageResource(R.drawable.ic_file_default)
            documentsItem.name?.let {
                // Only the text from the last dot onward is compared, and the match is
                // case-sensitive. For example, "report.final.PDF" gives ".PDF", which gets the
                // default icon, which is why upper-case ".JPG" and ".JPEG" have their own entries.
                // A name with no dot or a null name gets the default icon.
                if (it.contains(".")) {
                    val cutString = it.substring(it.lastIndexOf("."))
                    val res = when(cutString) {
                        ".JPG" -> R.drawable.ic_file_jpg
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
                        ".JPEG" -> R.drawable.ic_file_jpg
                        ".docx" -> R.drawable.ic_file_doc
                        ".html" -> R.drawable.ic_file_html
                        ".jpeg" -> R.drawable.ic_file_jpg
                        ".pptx" -> R.drawable.ic_file_ppt
                        ".xlsx" -> R.drawable.ic_file_xls
                        else -> R.drawable.ic_file_default
                    }

                    fileIcon?.setImageResource(res)
                } else {
                    fileIcon?.setImageResource(R.drawable.ic_file_default)
                }
            }

            fileMore!!.setOnClickListener {
                val popup = PopupMenu(mContext, fileMore)

                // Files use a different menu resource from folders, and only its star and save
                // items are handled below.
                popup.menuInflater.inflate(R.menu.documents_shared_with_me_files_more_menu,
                        popup.menu)

                popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when(item.itemId) {
                            R.id.add_to_starred -> {
                                clickFilesListener(documentsItem, ACTION_ADD)
                                return true
                            }
                            R.id.save_on_device -> {
                                clickFilesListener(documentsItem, ACTION_SAVE)
                                return true
                            }
                        }
                        return false
                    }
                })
                popup.show()
            }

            // Tapping the row itself, rather than the more button, reports ACTION_OPEN_FILES (6).
            itemView.setOnClickListener {
                clickFilesListener(documentsItem, ACTION_OPEN_FILES)
            }

        }
    }
}
