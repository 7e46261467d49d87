/*
 * Shows a flat list of DirectoriesAndFiles entries in a RecyclerView and reports user actions
 * through two callbacks. An item's raw type (0 for a directory, 1 for a file) selects the view
 * type, then the holder class, then the bind logic. Both kinds share one row layout. Directory
 * rows get a folder icon, while file rows get an icon chosen from the name's extension. A row tap
 * or a popup menu choice calls the matching callback with the item and an action code from the
 * companion object.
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
 * The list is read again on every adapter call, so its contents and order decide both positions
 * and types. Directory rows call clickDirectoriesListener and file rows call clickFilesListener.
 * Each call passes the item and one of the ACTION_ codes.
 */
class DocumentsFilesDirectoriesMyFilesRecyclerViewAdapter(
    private var list: List<DirectoriesAndFiles>,
    private val mContext: Context,
    private val mToken: String,
    private var clickDirectoriesListener: (DirectoriesAndFiles, Int) -> Unit,
    private var clickFilesListener: (DirectoriesAndFiles, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The TYPE_ values equal the raw item type values, and the code relies on this in both
     * getItemViewType and onBindViewHolder. The ACTION_ numbers are the Int the callbacks receive,
     * so any receiver must decode the same numbers.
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
     * A raw type of 0 or 1 maps straight across. Any other value, for example 2, returns -1, and
     * onCreateViewHolder then throws for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].type) {
            0 -> TYPE_DIRECTORIES
            1 -> TYPE_FILES
            else -> -1
        }
    }

    /**
     * Both branches inflate the same row layout and differ only in the holder class. attachToRoot
     * is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DIRECTORIES -> {
                val inflater = LayoutInflater.from(parent.context)
                val view =
                    inflater.inflate(
                        R.layout.rv_item_documents_files,
                        parent,
                        false
                    )
                DirectoriesViewHolder(view)
            }
            TYPE_FILES -> {
                val inflater = LayoutInflater.from(parent.context)
                val view =
                    inflater.inflate(
                        R.layout.rv_item_documents_files,
                        parent,
                        false
                    )
                FilesViewHolder(view)
            }
            else -> throw RuntimeException(
                "there is no type that matches the type "
                        + viewType + " + make sure your using types correctly"
            )
        }
    }

    /**
     * Switches on the item's raw type rather than on the holder's class. The cast is correct
     * because getItemViewType produced the same value for this position. If the list changed
     * between create and bind, the cast could fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (list[position].type) {

            TYPE_DIRECTORIES -> (holder as DirectoriesViewHolder).bind(
                list[position],
                mContext,
                mToken,
                clickDirectoriesListener
            )

            TYPE_FILES -> (holder as FilesViewHolder).bind(
                list[position],
                mContext,
                mToken,
                clickFilesListener
            )

        }
    }

    /**
     * Returns the size of the current list, which sets how many positions RecyclerView asks for.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The views are looked up once when the holder is made. Each is null if the layout lacks that
     * id.
     */
    class DirectoriesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var fileIcon: ImageView? = itemView.findViewById(R.id.file_icon_text_view)
        private var fileName: TextView? = itemView.findViewById(R.id.file_name_text_view)
        private var fileMore: ImageButton? = itemView.findViewById(R.id.file_more_image_button)

        /**
         * Replaces both click listeners on every bind. A recycled row therefore reports the item
         * it now shows, not the item it showed before.
         */
        fun bind(
            directoriesItem: DirectoriesAndFiles, mContext: Context, token: String,
            clickListener: (DirectoriesAndFiles, Int) -> Unit
        ) {

            fileName?.text = directoriesItem.name

            // The more button must exist, because the !! operator throws if the layout has no
            // button with that id.
            fileMore!!.setOnClickListener {
                val popupMenu = PopupMenu(mContext, fileMore as View)
                popupMenu.menuInflater.inflate(
                    R.menu.documents_my_files_directories_more_menu,
                    popupMenu.menu
                )
                // Returning true marks the menu choice as handled. Ids not listed return false and
                // send no callback.
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {

                        R.id.share -> {
                            clickListener(directoriesItem, ACTION_SHARE)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.add_to_starred -> {
                            clickListener(directoriesItem, ACTION_ADD)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.rename -> {
                            clickListener(directoriesItem, ACTION_RENAME)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.delete -> {
                            clickListener(directoriesItem, ACTION_DELETE)
                            return@setOnMenuItemClickListener true
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                }
                popupMenu.show()
            }

            // Every directory row shows the same folder icon, whatever its name.
            fileIcon?.setImageResource(R.drawable.ic_documents_folder)

            // A tap anywhere on the row opens the directory through ACTION_OPEN_DIRECTORIES.
            itemView.setOnClickListener {
                clickListener(directoriesItem, ACTION_OPEN_DIRECTORIES)
            }

        }
    }

    class FilesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var fileIcon: ImageView? = itemView.findViewById(R.id.file_icon_text_view)
        private var fileName: TextView? = itemView.findViewById(R.id.file_name_text_view)
        private var fileMore: ImageButton? = itemView.findViewById(R.id.file_more_image_button)

        fun bind(
            documentsItem: DirectoriesAndFiles, mContext: Context, token: String,
            clickFilesListener: (DirectoriesAndFiles, Int) -> Unit
        ) {

            fileName?.text = documentsItem.name

            val lastNameDocument = documentsItem.name
            // The default icon is set first, so a null name still clears an icon left on the
            // recycled view by its previous item.
            fileIcon?.setImageResource(R.drawable.ic_file_default)

            // Pick the file icon from the name's extension
            lastNameDocument?.let {
                if (it.contains(".")) {
                    // Takes the text from the last dot to the end, dot included. For example,
                    // "report.final.pdf" gives ".pdf". The match is case sensitive, so ".PDF"
                    // falls to the default icon. Only JPG and JPEG have both upper-case and
                    // lower-case entries. A name that ends with a dot yields "." and gets the
                    // default icon.
                    val extension = it.substring(it.lastIndexOf("."))
                    val iconFile = when (extension) {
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
                    fileIcon?.setImageResource(iconFile)
                } else {
                    fileIcon?.setImageResource(R.drawable.ic_file_default)
                }

            }

            // The file menu has the same actions as the directory menu, plus save_on_device, which
            // sends ACTION_SAVE. Only file rows can send that code.
            fileMore!!.setOnClickListener {
                val popupMenu = PopupMenu(mContext, fileMore as View)
                popupMenu.menuInflater.inflate(
                    R.menu.documents_my_files_files_more_menu,
                    popupMenu.menu
                )
                popupMenu.setOnMenuItemClickListener {
                    when (it.itemId) {

                        R.id.share -> {
                            clickFilesListener(documentsItem, ACTION_SHARE)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.add_to_starred -> {
                            clickFilesListener(documentsItem, ACTION_ADD)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.save_on_device -> {
                            clickFilesListener(documentsItem, ACTION_SAVE)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.rename -> {
                            clickFilesListener(documentsItem, ACTION_RENAME)
                            return@setOnMenuItemClickListener true
                        }
                        R.id.delete -> {
                            clickFilesListener(documentsItem, ACTION_DELETE)
                            return@setOnMenuItemClickListener true
                        }
                        else -> return@setOnMenuItemClickListener false
                    }
                }
                popupMenu.show()
            }

            // A tap on the row reports ACTION_OPEN_FILES. The caller decides what opening a file
            // means.
            itemView.setOnClickListener {
                clickFilesListener(documentsItem, ACTION_OPEN_FILES)
            }
        }
    }
}
