/*
 * Shows a list of DirectoriesAndFiles entries as rows, choosing a directory row or a file row from
 * each item's type field. RecyclerView calls getItemViewType, then onCreateViewHolder for that
 * type, then onBindViewHolder, which passes the item, context, token and the matching callback to
 * the holder's bind. Directory rows report to clickDirectoriesListener and file rows to
 * clickFilesListener, each as (item, action code). A row tap sends an open action, and the row's
 * "more" button opens a popup whose add-to-starred and save-on-device entries send ACTION_ADD or
 * ACTION_SAVE.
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
 * The list is read by position in every override, so the positions RecyclerView uses must match
 * its order. The token and context are handed to every bind call, and folderDetail is handed to
 * every holder.
 */
class DocumentsFilesDirectoriesFavoriteRecyclerViewAdapter constructor(
    private var list: List<DirectoriesAndFiles>,
    context: Context, token: String,
    private var folderDetail: Boolean?,
    private var clickDirectoriesListener: (DirectoriesAndFiles, Int) -> Unit,
    private var clickFilesListener: (DirectoriesAndFiles, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext= context
    private val mToken= token

    /**
     * The TYPE values equal the raw type codes stored on items, which lets onBindViewHolder
     * compare an item's type against them directly. The ACTION values are the second argument
     * passed to the click callbacks.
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
     * Type 0 maps to directories and 1 to files. Any other value yields -1, which
     * onCreateViewHolder rejects with an exception, so every item must carry type 0 or 1.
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

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both row kinds inflate the same layout. They differ only in how their holder sets the
        // icon and the popup menu.
        return when (viewType) {
            TYPE_DIRECTORIES -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_documents_files, parent, false)
                return DirectoriesViewHolder(view,folderDetail)
            }
            TYPE_FILES -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.rv_item_documents_files, parent, false)
                FilesViewHolder(view,folderDetail)
            }
            else -> {
                throw RuntimeException(
                    "there is no type that matches the type $viewType" +
                            " + make sure your using types correctly"
                )
            }
        }
    }

    /**
     * Rebinding a recycled holder replaces the listeners it had before, so taps always report the
     * item now at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (list[position].type) {
            TYPE_DIRECTORIES -> (holder as DirectoriesViewHolder).bind(list[position],mContext,mToken, clickDirectoriesListener)
            TYPE_FILES -> (holder as FilesViewHolder).bind(list[position],mContext,mToken, clickFilesListener)
        }
    }

    override fun getItemCount() = list.size

    /**
     * Holds one directory row. The three views are looked up once and reused on every bind.
     */
    class DirectoriesViewHolder(
        val view: View,
        private var folderDetail: Boolean?
    ) : RecyclerView.ViewHolder(view) {
        private var fileIcon: ImageView? = itemView.findViewById(R.id.file_icon_text_view)
        private var fileName: TextView? = itemView.findViewById(R.id.file_name_text_view)
        private var fileMore: ImageButton? = itemView.findViewById(R.id.file_more_image_button)

        fun bind(
            directoriesItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickListener: (DirectoriesAndFiles, Int) -> Unit
        ) {
            fileName?.text = directoriesItem.name
            // The popup is built anew on each tap of the more button, using the directory menu
            // resource.
            fileMore!!.setOnClickListener {
                val popup = PopupMenu(mContext, fileMore)
                popup.menuInflater.inflate(R.menu.documents_favorites_dirictories_more_menu, popup.menu)

                // Fails fast when the folder detail flag was never set
                folderDetail!!

                // Returning true marks the item as handled. False lets other menu handling run for
                // entries this code does not map.
                popup.setOnMenuItemClickListener { item ->
                    val id = item.menuInfo

                    when (item.itemId) {
                        R.id.add_to_starred -> {
                            clickListener(directoriesItem, ACTION_ADD)
                            true
                        } R.id.save_on_device -> {
                            clickListener(directoriesItem, ACTION_SAVE)
                            true
                        } else -> {
                            false
                        }
                    }
                }
                popup.show()
            }
            // Directory rows always show the folder icon, whatever the name.
            fileIcon?.setImageResource(R.drawable.ic_documents_folder)
            // A tap anywhere on the row opens the directory through the callback with
            // ACTION_OPEN_DIRECTORIES.
            itemView.setOnClickListener {
                clickListener(directoriesItem, ACTION_OPEN_DIRECTORIES)
            }
        }
    }


    /**
     * Holds one file row. Its icon is chosen from the file name on each bind.
     */
    class FilesViewHolder(
        val view: View,
        private var folderDetail: Boolean?
    ) : RecyclerView.ViewHolder(view) {
        private var fileIcon: ImageView? = itemView.findViewById(R.id.file_icon_text_view)
        private var fileName: TextView? = itemView.findViewById(R.id.file_name_text_view)
        private var fileMore: ImageButton? = itemView.findViewById(R.id.file_more_image_button)

        fun bind(
            documentsItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickFilesListener: (DirectoriesAndFiles, Int) -> Unit
        ) {
            fileName?.text = documentsItem.name

            // The extension is taken from the displayed name. A null name or a name without a dot
            // falls back to the default icon.
            val filePath = documentsItem.name
            if (filePath != null) {
                if(filePath.contains(".")){
                    // The slice starts at the last dot and keeps the dot. For example, "a.tar.zip"
                    // gives ".zip", and "notes." gives ".", which matches nothing.
                    val filePathIntent = filePath.substring(filePath.lastIndexOf("."),filePath.length)

                    var fileIconInt = R.drawable.ic_file_default
                    // Matching is case-sensitive. Only the JPEG forms list upper-case spellings,
                    // so "scan.PNG" keeps ic_file_default.
                    when(filePathIntent){
                        ".JPG", ".jpg", ".JPEG", ".jpeg" -> { fileIconInt = R.drawable.ic_file_jpg }
                        ".mp3" -> { fileIconInt = R.drawable.ic_file_mp3 }
                        ".mp4" -> { fileIconInt = R.drawable.ic_file_mp4 }
                        ".txt" -> { fileIconInt = R.drawable.ic_file_txt }
                        ".html" -> { fileIconInt = R.drawable.ic_file_html }
                        ".xml" -> { fileIconInt = R.drawable.ic_file_xml }
                        ".doc", ".docx" -> { fileIconInt = R.drawable.ic_file_doc }
                        ".ppt", ".pptx" -> { fileIconInt = R.drawable.ic_file_ppt }
                        ".xls", ".xlsx" -> { fileIconInt = R.drawable.ic_file_xls }
                        ".rar" -> { fileIconInt = R.drawable.ic_file_rar }
                        ".pdf" -> { fileIconInt = R.drawable.ic_file_pdf }
                        ".png" -> { fileIconInt = R.drawable.ic_file_png }
                        ".zip" -> { fileIconInt = R.drawable.ic_file_zip }
                        ".csv" -> { fileIconInt = R.drawable.ic_file_csv }
                            else -> {}
                        }
                    fileIcon?.setImageResource(fileIconInt)
                }else{
                    fileIcon?.setImageResource(R.drawable.ic_file_default)
                }
            } else {
                fileIcon?.setImageResource(R.drawable.ic_file_default)
            }
            fileMore!!.setOnClickListener {
                val popup = PopupMenu(mContext, fileMore)
                // The file popup uses its own menu resource but handles the same two item ids as
                // the directory popup.
                popup.menuInflater.inflate(R.menu.documents_favorites_files_more_menu, popup.menu)

                // Fails fast when the folder detail flag was never set
                folderDetail!!

                // The same two menu ids map to ACTION_ADD and ACTION_SAVE, sent to the files
                // callback.
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.add_to_starred -> {
                            clickFilesListener(documentsItem, ACTION_ADD)
                            true
                        } R.id.save_on_device -> {
                            clickFilesListener(documentsItem, ACTION_SAVE)
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                popup.show()
            }

            // A row tap reports ACTION_OPEN_FILES for this item.
            itemView.setOnClickListener {
                clickFilesListener(documentsItem, ACTION_OPEN_FILES)
            }
        }
    }
}
