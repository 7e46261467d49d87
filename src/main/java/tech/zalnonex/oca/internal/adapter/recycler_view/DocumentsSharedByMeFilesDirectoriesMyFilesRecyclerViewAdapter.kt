/*
 * Shows a list of DirectoriesAndFiles items as rows and turns taps on them into calls to two
 * caller-supplied listeners. getItemViewType maps each item's own type (0 for a directory, 1 for a
 * file) to a view type, and onCreateViewHolder wraps the shared row layout in the matching holder.
 * onBindViewHolder then passes the adapter-wide type to that holder's bind, which decides which
 * popup menu the row's more button opens. Each tap on a row or a menu entry reaches the listener
 * as the item plus one of the action codes from the companion object.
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
 * The adapter-wide type applies to every row, and its comments call 0 "shared with me" and 1 "my
 * files". Directory rows report to clickDirectoriesListener, file rows to clickFilesListener, and
 * each call passes an action code as the second argument.
 */
class DocumentsSharedByMeFilesDirectoriesMyFilesRecyclerViewAdapter(
    val type: Int,
    private var list: List<DirectoriesAndFiles>,
    private val mContext: Context,
    private val mToken: String,
    private var clickDirectoriesListener: (directory: DirectoriesAndFiles, clickedItem: Int) -> Unit,
    private var clickFilesListener: (documents: DirectoriesAndFiles, clickedItem: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type values equal the item type values, so one number serves both. The action codes
     * are the listener's second argument. For example, picking "save on device" on a file row
     * calls clickFilesListener(item, 1).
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
     * An item of type 0 gives view type 0 and type 1 gives 1. Any other value gives -1, which
     * onCreateViewHolder rejects.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            0 -> TYPE_DIRECTORIES
            1 -> TYPE_FILES
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate the same layout and differ only in the holder class. An unknown
        // view type, including the -1 from getItemViewType, throws here, so the list may hold only
        // items of type 0 or 1.
        return when (viewType) {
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
            else -> throw RuntimeException(
                "there is no type that matches the type " +
                        "$viewType + make sure your using types correctly"
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on the item's type rather than on holder.itemViewType. Because the
        // constants equal the item types, the cast matches the holder that onCreateViewHolder
        // built for this position.
        when (list[position].type) {
            TYPE_DIRECTORIES -> (holder as DirectoriesViewHolder).bind(
                type, list[position], mContext,
                mToken, clickDirectoriesListener
            )
            TYPE_FILES -> (holder as FilesViewHolder).bind(
                type, list[position], mContext,
                mToken, clickFilesListener
            )
        }
    }

    /**
     * Equals the size of the list held by the adapter.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holds one directory row and sets its name, its folder icon and its click handling.
     */
    class DirectoriesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * These views are looked up once in init. bind uses safe calls on the icon and name but !!
         * on fileMore, so the layout must contain file_more_image_button or the first bind throws.
         */
        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null

        init {
            fileIcon = view.findViewById(R.id.file_icon_text_view)
            fileName = view.findViewById(R.id.file_name_text_view)
            fileMore = view.findViewById(R.id.file_more_image_button)
        }

        fun bind(
            type: Int,
            directoriesItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickListener: (directory: DirectoriesAndFiles, clickedItem: Int) -> Unit
        ) {
            fileName?.text = directoriesItem.name
            // The adapter's type chooses the menu. For any value other than 0 or 1, this call sets
            // no listener on the more button.
            when (type) {
                // shared with me
                0 -> {

                    fileMore!!.setOnClickListener {
                        // A new popup is built and inflated on every tap, anchored to the more
                        // button.
                        val popupMenu = PopupMenu(mContext, fileMore!!)
                        popupMenu.menuInflater.inflate(
                            R.menu.documents_shared_with_me__directories_more_menu,
                            popupMenu.menu
                        )

                        // Returning true marks the pick as handled. In this menu only
                        // add_to_starred is handled and sends code 0, and any other item returns
                        // false.
                        popupMenu.setOnMenuItemClickListener { item ->
                            return@setOnMenuItemClickListener when (item.itemId) {
                                R.id.add_to_starred -> {
                                    clickListener(directoriesItem, ACTION_ADD)
                                    true
                                } else -> {
                                    false
                                }
                            }
                        }

                        popupMenu.show()
                    }

                }
                // my files
                1 -> {
                    fileMore!!.setOnClickListener {
                        val popupMenu = PopupMenu(mContext, fileMore!!)
                        popupMenu.menuInflater.inflate(
                            R.menu.documents_my_files_directories_more_menu,
                            popupMenu.menu
                        )

                        // For "my files" directories, share sends 4, add_to_starred sends 0,
                        // rename sends 2 and delete sends 3.
                        popupMenu.setOnMenuItemClickListener { item ->
                            return@setOnMenuItemClickListener when (item.itemId) {
                                R.id.share -> {
                                    clickListener(directoriesItem, ACTION_SHARE)
                                    true
                                }
                                R.id.add_to_starred -> {
                                    clickListener(directoriesItem, ACTION_ADD)
                                    true
                                }
                                R.id.rename -> {
                                    clickListener(directoriesItem, ACTION_RENAME)
                                    true
                                }
                                R.id.delete -> {
                                    clickListener(directoriesItem, ACTION_DELETE)
                                    true
                                }
                                else -> {
                                    false
                                }
                            }
                        }

                        popupMenu.show()
                    }
                }
            }

            // Every directory row shows the folder icon, whatever its name.
            fileIcon?.setImageResource(R.drawable.ic_documents_folder)
            // A tap anywhere on the row sends code 5, which the listener receives as a request to
            // open the directory.
            itemView.setOnClickListener {
                clickListener(directoriesItem, ACTION_OPEN_DIRECTORIES)
            }

        }

    }

    /**
     * Holds one file row, using the same layout and view ids as the directory row. It differs in
     * choosing the icon from the file name's extension.
     */
    class FilesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null

        init {
            fileIcon = view.findViewById(R.id.file_icon_text_view)
            fileName = view.findViewById(R.id.file_name_text_view)
            fileMore = view.findViewById(R.id.file_more_image_button)
        }

        fun bind(
            type: Int,
            documentsItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickFilesListener: (documents: DirectoriesAndFiles, clickedItem: Int) -> Unit
        ) {
            // The default icon is set first so that a row whose name is null, which skips the let
            // block, still gets an icon. It also keeps a recycled holder from showing the previous
            // file's icon.
            fileName?.text = documentsItem.name
            fileIcon?.setImageResource(R.drawable.ic_file_default)

            documentsItem.name?.let { name ->
                if (name.contains(".")) {
                    // The extension runs from the last dot to the end, dot included. For example,
                    // "a.tar.zip" gives ".zip" and "notes." gives ".", which falls to the default
                    // icon.
                    val fileFormat = name.substring(name.lastIndexOf("."))
                    // Matching is case-sensitive; only the JPG and JPEG forms are listed in both
                    // cases, so "scan.PDF" gets the default icon. The pptx, docx and xlsx
                    // extensions reuse the ppt, doc and xls icons.
                    val fileImage = when (fileFormat) {
                        ".pdf" -> R.drawable.ic_file_pdf
                        ".csv" -> R.drawable.ic_file_csv
                        ".doc" -> R.drawable.ic_file_doc
                        ".JPG", ".jpg", ".JPEG", ".jpeg" -> R.drawable.ic_file_jpg
                        ".mp3" -> R.drawable.ic_file_mp3
                        ".mp4" -> R.drawable.ic_file_mp4
                        ".png" -> R.drawable.ic_file_png
                        ".ppt" -> R.drawable.ic_file_ppt
                        ".rar" -> R.drawable.ic_file_rar
                        ".txt" -> R.drawable.ic_file_txt
                        ".xls" -> R.drawable.ic_file_xls
                        ".xml" -> R.drawable.ic_file_xml
                        ".zip" -> R.drawable.ic_file_zip
                        ".html" -> R.drawable.ic_file_html
                        ".pptx" -> R.drawable.ic_file_ppt
                        ".docx" -> R.drawable.ic_file_doc
                        ".xlsx" -> R.drawable.ic_file_xls
                        else -> R.drawable.ic_file_default
                    }

                    fileIcon?.setImageResource(fileImage)
                } else {
                    // A name with no dot has no extension and keeps the default icon.
                    fileIcon?.setImageResource(R.drawable.ic_file_default)
                }
            }

            // Shared-with-me files offer add_to_starred (code 0) and save_on_device (code 1).
            // My-files files add share (4), rename (2) and delete (3) to those two.
            when (type) {
                // shared with me
                0 -> {
                    fileMore!!.setOnClickListener {
                        val popupMenu = PopupMenu(mContext, fileMore!!)
                        popupMenu.menuInflater.inflate(
                            R.menu.documents_shared_with_me_files_more_menu,
                            popupMenu.menu
                        )

                        // Entries not matched here return false and send nothing to the listener.
                        popupMenu.setOnMenuItemClickListener { item ->
                            return@setOnMenuItemClickListener when (item.itemId) {
                                R.id.add_to_starred -> {
                                    clickFilesListener (documentsItem, ACTION_ADD)
                                    true
                                }
                                R.id.save_on_device -> {
                                    clickFilesListener (documentsItem, ACTION_SAVE)
                                    true
                                }
                                else -> {
                                    false
                                }
                            }
                        }

                        popupMenu.show()
                    }

                }
                // my files
                1 -> {

                    fileMore!!.setOnClickListener {
                        val popupMenu = PopupMenu(mContext, fileMore!!)
                        popupMenu.menuInflater.inflate(
                            R.menu.documents_my_files_files_more_menu,
                            popupMenu.menu
                        )

                        // Same mapping as the directory menu, plus save_on_device, which sends 1.
                        popupMenu.setOnMenuItemClickListener { item ->
                            return@setOnMenuItemClickListener when (item.itemId) {
                                R.id.share -> {
                                    clickFilesListener (documentsItem, ACTION_SHARE)
                                    true
                                }
                                R.id.add_to_starred -> {
                                    clickFilesListener (documentsItem, ACTION_ADD)
                                    true
                                }
                                R.id.save_on_device -> {
                                    clickFilesListener (documentsItem, ACTION_SAVE)
                                    true
                                }
                                R.id.rename -> {
                                    clickFilesListener (documentsItem, ACTION_RENAME)
                                    true
                                }
                                R.id.delete -> {
                                    clickFilesListener (documentsItem, ACTION_DELETE)
                                    true
                                }
                                else -> {
                                    false
                                }
                            }
                        }

                        popupMenu.show()
                    }
                }
            }

            // A tap on the row body sends code 6, which the listener receives as a request to open
            // the file.
            itemView.setOnClickListener {
                clickFilesListener (documentsItem, ACTION_OPEN_FILES)
            }

        }

    }

}
