/*
 * Shows a mixed list of directories and files in a RecyclerView, picking a view holder for each
 * row from the item's numeric type: 0 for a directory, 1 for a file. Both holders inflate the same
 * row layout and differ in icon choice, popup menu and the action codes they send. User choices in
 * a row's popup menu or taps on the row go back to the owning screen through one of two callbacks,
 * as the item plus an integer action code. The adapter only reports actions; the callbacks do the
 * work.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesAndFiles

/**
 * The directory callback receives actions from directory rows and the file callback from file
 * rows, each with the tapped item and an action code.
 */
class DocumentsFilesDirectoriesCompanyFilesRecyclerViewAdapter(
    private var list: List<DirectoriesAndFiles>,
    context: Context,
    token: String,
    private var clickDirectoriesListener: (DirectoriesAndFiles, Int) -> Unit,
    private var clickFilesListener: (DirectoriesAndFiles, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context = context
    private val mToken: String = token

    /**
     * Action codes are private, so code receiving them in a callback must compare against the raw
     * numbers 0 to 6, for example 3 for delete.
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
     * Maps the item's raw type onto a view type, so any value other than 0 or 1 becomes -1 and
     * makes onCreateViewHolder throw for that row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            0 -> {
                TYPE_DIRECTORIES
            }
            1 -> {
                TYPE_FILES
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Both branches inflate the same row layout; only the holder class differs, which decides how
     * the row is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DIRECTORIES -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_documents_files, parent, false)

                DirectoriesViewHolder(view)
            }
            TYPE_FILES -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_documents_files, parent, false)

                FilesViewHolder(view)
            }
            else -> {
                throw RuntimeException(
                    "there is no type that matches the type "
                            + viewType + " + make sure your using types correctly"
                )
            }
        }
    }

    /**
     * Switches on the item's type again rather than on the holder. The casts are safe only because
     * getItemViewType chose the holder from this same item type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (list[position].type) {
            TYPE_DIRECTORIES -> {
                (holder as DirectoriesViewHolder).bind(list[position], mContext, mToken, clickDirectoriesListener)
            }
            TYPE_FILES -> {
                (holder as FilesViewHolder).bind(list[position], mContext, mToken, clickFilesListener)
            }
        }
    }

    /**
     * The row count always equals the list size; no method here replaces the list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    class DirectoriesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null

        /**
         * Looks up the child views once per holder, so each rebind only updates their contents.
         */
        init {
            fileIcon = itemView.findViewById(R.id.file_icon_text_view)
            fileName = itemView.findViewById(R.id.file_name_text_view)
            fileMore = itemView.findViewById(R.id.file_more_image_button)
        }

        /**
         * Sets the name, folder icon and listeners each time the holder is bound. Because recycled
         * holders show different items, the listeners are replaced on every bind so they capture
         * the current item.
         */
        fun bind(
            directoriesItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickListener: (DirectoriesAndFiles, Int) -> Unit
        ) {
            fileName?.text = directoriesItem.name
            // The non-null assertion throws if the row layout lacks the more button, while the
            // icon and name use safe calls and are skipped instead.
            fileMore!!.setOnClickListener {
                val popup = PopupMenu(mContext, fileMore)
                popup.menuInflater.inflate(R.menu.documents_company_files_directories_more_menu, popup.menu)

                // Directory menus report add, rename or delete. Returning true marks the click as
                // handled, and any other menu item returns false.
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.add_to_starred -> {
                            clickListener.invoke(directoriesItem, ACTION_ADD)
                            true
                        }
                        R.id.rename -> {
                            clickListener.invoke(directoriesItem, ACTION_RENAME)
                            true
                        }
                        R.id.delete -> {
                            clickListener.invoke(directoriesItem, ACTION_DELETE)
                            true
                        }
                        else -> false
                    }
                }
                popup.show()
            }

            fileIcon?.setImageResource(R.drawable.ic_documents_folder)

            // Tapping anywhere else on the row reports open-directory (code 5).
            itemView.setOnClickListener {
                clickListener.invoke(directoriesItem, ACTION_OPEN_DIRECTORIES)
            }
        }

    }

    class FilesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null

        init {
            fileIcon = itemView.findViewById(R.id.file_icon_text_view)
            fileName = itemView.findViewById(R.id.file_name_text_view)
            fileMore = itemView.findViewById(R.id.file_more_image_button)
        }

        /**
         * Picks an icon from the file name's extension, then sets up the same kind of menu and row
         * listeners as a directory row, with more actions.
         */
        fun bind(
            documentsItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickFilesListener: (DirectoriesAndFiles, Int) -> Unit
        ) {
            fileName?.text = documentsItem.name

            // A missing name, or a name without a dot, falls back to the default icon.
            val name = documentsItem.name
            if (name != null) {
                if (name.contains(".")) {
                    // Takes the text from the last dot on, dot included. For example,
                    // "report.v2.pdf" gives ".pdf" and "archive.tar.gz" gives ".gz".
                    val extension = name.substring(name.lastIndexOf("."))
                    var iconId = R.drawable.ic_file_default

                    // Matching is case-sensitive: only .JPG and .JPEG have upper-case entries, so
                    // "SCAN.PDF" gets the default icon. Several extensions share an icon, such as
                    // .docx with .doc. A name ending in a dot yields "." and also keeps the
                    // default.
                    when (extension) {
                        ".JPG" -> iconId = R.drawable.ic_file_jpg
                        ".csv" -> iconId = R.drawable.ic_file_csv
                        ".doc" -> iconId = R.drawable.ic_file_doc
                        ".jpg" -> iconId = R.drawable.ic_file_jpg
                        ".mp3" -> iconId = R.drawable.ic_file_mp3
                        ".mp4" -> iconId = R.drawable.ic_file_mp4
                        ".pdf" -> iconId = R.drawable.ic_file_pdf
                        ".png" -> iconId = R.drawable.ic_file_png
                        ".ppt" -> iconId = R.drawable.ic_file_ppt
                        ".rar" -> iconId = R.drawable.ic_file_rar
                        ".txt" -> iconId = R.drawable.ic_file_txt
                        ".xls" -> iconId = R.drawable.ic_file_xls
                        ".xml" -> iconId = R.drawable.ic_file_xml
                        ".zip" -> iconId = R.drawable.ic_file_zip
                        ".JPEG" -> iconId = R.drawable.ic_file_jpg
                        ".docx" -> iconId = R.drawable.ic_file_doc
                        ".html" -> iconId = R.drawable.ic_file_html
                        ".jpeg" -> iconId = R.drawable.ic_file_jpg
                        ".pptx" -> iconId = R.drawable.ic_file_ppt
                        ".xlsx" -> iconId = R.drawable.ic_file_xls
                    }

                    fileIcon?.setImageResource(iconId)
                } else {
                    fileIcon?.setImageResource(R.drawable.ic_file_default)
                }
            } else {
                fileIcon?.setImageResource(R.drawable.ic_file_default)
            }

            // File menus add share (4) and save-on-device (1) to the directory actions. Menu items
            // not listed here return false.
            fileMore!!.setOnClickListener {
                val popup = PopupMenu(mContext, fileMore)
                popup.menuInflater.inflate(R.menu.documents_company_files_files_more_menu, popup.menu)

                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.share -> {
                            clickFilesListener.invoke(documentsItem, ACTION_SHARE)
                            true
                        }
                        R.id.add_to_starred -> {
                            clickFilesListener.invoke(documentsItem, ACTION_ADD)
                            true
                        }
                        R.id.save_on_device -> {
                            clickFilesListener.invoke(documentsItem, ACTION_SAVE)
                            true
                        }
                        R.id.rename -> {
                            clickFilesListener.invoke(documentsItem, ACTION_RENAME)
                            true
                        }
                        R.id.delete -> {
                            clickFilesListener.invoke(documentsItem, ACTION_DELETE)
                            true
                        }
                        else -> false
                    }
                }
                popup.show()
            }

            // Tapping the row reports open-file (code 6) through the file callback.
            itemView.setOnClickListener {
                clickFilesListener.invoke(documentsItem, ACTION_OPEN_FILES)
            }
        }

    }

}
