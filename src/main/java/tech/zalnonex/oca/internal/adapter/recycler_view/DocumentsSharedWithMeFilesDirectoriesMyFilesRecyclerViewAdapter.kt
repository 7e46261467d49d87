/*
 * Shows a mixed list of directory and file entries in one RecyclerView and reports user actions
 * back through two callbacks, one for directories and one for files. getItemViewType maps each
 * entry's raw type to a view type, onCreateViewHolder inflates the same row layout for both kinds,
 * and onBindViewHolder casts the holder by the entry's type and binds it with the stored context
 * and token. Each holder sets a row click and a popup menu and passes the chosen action to its
 * callback as an Int code from the companion constants. An entry whose type is neither 0 nor 1
 * makes row creation throw.
 */
package tech.zalnonex.oca.internal.adapter.recycler_view

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.pojo.work.documents.DirectoriesAndFiles

class DocumentsSharedWithMeFilesDirectoriesMyFilesRecyclerViewAdapter(
    private var list: List<DirectoriesAndFiles>,
    context: Context,
    token: String,
    private var clickDirectoriesListener: (directoriesItem: DirectoriesAndFiles, action: Int) -> Unit,
    private var clickFilesListener: (documentsItem: DirectoriesAndFiles, action: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed into every bind call, where it is used to build the popup menus.
     */
    private val mContext: Context = context
    private val mToken: String = token

    /**
     * The type codes equal the raw type values of DirectoriesAndFiles, 0 for a directory and 1 for
     * a file. The action codes become the second argument of the listeners, and since they are
     * private, callers compare against the same numbers.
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
     * Translates the raw type into a view type. For example, type 1 gives TYPE_FILES, while any
     * other value such as 2 gives -1, which onCreateViewHolder rejects.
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
     * Both branches inflate the same row layout and differ only in holder class, so the kinds look
     * alike until bound. Passing false lets RecyclerView attach the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DIRECTORIES -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.rv_item_documents_files, parent, false)
                DirectoriesViewHolder(view)

            }

            TYPE_FILES -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.rv_item_documents_files, parent, false)
                FilesViewHolder(view)
            }

            else -> throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
        }

    }

    /**
     * Switches on the entry's type rather than on the holder, and the cast holds because
     * getItemViewType gave the same answer for this position. An entry of any other type never
     * gets here, since creating its holder has already thrown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (list[position].type) {
            TYPE_DIRECTORIES -> {
                (holder as DirectoriesViewHolder).bind(
                    list[position],
                    mContext,
                    mToken,
                    clickDirectoriesListener
                )
            }

            TYPE_FILES -> {
                (holder as FilesViewHolder).bind(
                    list[position],
                    mContext,
                    mToken,
                    clickFilesListener
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Directory row: shows the name and a folder icon, keeps the more button hidden, and opens the
     * directory on a row tap.
     */
    class DirectoriesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null

        init {
            fileIcon = itemView.findViewById(R.id.file_icon_text_view)
            fileName = itemView.findViewById(R.id.file_name_text_view)
            fileMore = itemView.findViewById(R.id.file_more_image_button)
        }

        fun bind(
            directoriesItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickListener: (directoriesItem: DirectoriesAndFiles, action: Int) -> Unit
        ) {
            fileName?.text = directoriesItem.name
            // INVISIBLE rather than GONE keeps the button's space, so directory names line up with
            // file names.
            fileMore?.visibility = View.INVISIBLE

            // The !! requires the layout to contain file_more_image_button; without it, bind
            // throws here.
            fileMore!!.setOnClickListener {
                val popup = PopupMenu(mContext, fileMore)
                val inflater: MenuInflater = popup.menuInflater
                inflater.inflate(
                    R.menu.documents_shared_with_me__directories_more_menu,
                    popup.menu
                )
                // Only add-to-starred is handled. Returning false for any other item leaves the
                // click unconsumed.
                popup.setOnMenuItemClickListener { item ->
                    return@setOnMenuItemClickListener when (item.itemId) {
                        R.id.add_to_starred -> {
                            clickListener.invoke(directoriesItem, ACTION_ADD)
                            true
                        }

                        else -> false
                    }
                }
                popup.show()
            }

            fileIcon?.setImageResource(R.drawable.ic_documents_folder)
            // Set again on every bind, so a recycled holder reports the entry it now shows rather
            // than an earlier one.
            itemView.setOnClickListener {
                clickListener.invoke(directoriesItem, ACTION_OPEN_DIRECTORIES)
            }
        }

    }

    /**
     * File row: shows the name, an icon chosen by extension, and a menu with star and save
     * actions.
     */
    class FilesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private var fileIcon: ImageView? = null
        private var fileName: TextView? = null
        private var fileMore: ImageButton? = null


        init {
            fileIcon = itemView.findViewById(R.id.file_icon_text_view)
            fileName = itemView.findViewById(R.id.file_name_text_view)
            fileMore = itemView.findViewById(R.id.file_more_image_button)
        }


        fun bind(
            documentsItem: DirectoriesAndFiles,
            mContext: Context,
            token: String,
            clickFilesListener: (documentsItem: DirectoriesAndFiles, action: Int) -> Unit,
        ) {

            val name = documentsItem.name
            fileName?.text = documentsItem.name

            // A null name gets the default icon.
            fileIcon?.setImageResource(R.drawable.ic_file_default)
            // The extension runs from the last dot to the end and is matched case-sensitively.
            // "report.final.PDF" gives ".PDF", which is not listed, so it gets the default icon,
            // while "archive.tar.zip" gives ".zip". A name ending in a dot gives "." and also the
            // default.
            name?.let {
                if (name.contains(".")) {
                    val extension = name.substring(name.lastIndexOf("."))

                    val imageId = when (extension) {
                        ".png" -> R.drawable.ic_file_png
                        ".jpg" -> R.drawable.ic_file_jpg
                        ".JPG" -> R.drawable.ic_file_jpg
                        ".jpeg" -> R.drawable.ic_file_jpg
                        ".JPEG" -> R.drawable.ic_file_jpg
                        ".pdf" -> R.drawable.ic_file_pdf
                        ".doc" -> R.drawable.ic_file_doc
                        ".docx" -> R.drawable.ic_file_doc
                        ".ppt" -> R.drawable.ic_file_ppt
                        ".pptx" -> R.drawable.ic_file_ppt
                        ".xls" -> R.drawable.ic_file_xls
                        ".xlsx" -> R.drawable.ic_file_xls
                        ".mp3" -> R.drawable.ic_file_mp3
                        ".mp4" -> R.drawable.ic_file_mp4
                        ".txt" -> R.drawable.ic_file_txt
                        ".csv" -> R.drawable.ic_file_csv
                        ".zip" -> R.drawable.ic_file_zip
                        ".rar" -> R.drawable.ic_file_rar
                        ".html" -> R.drawable.ic_file_html
                        ".xml" -> R.drawable.ic_file_xml
                        else -> R.drawable.ic_file_default
                    }
                    fileIcon?.setImageResource(imageId)
                } else {
                    // Reset here as well so a recycled holder does not keep the previous file's
                    // icon.
                    fileIcon?.setImageResource(R.drawable.ic_file_default)
                }
            }

            // The !! makes bind throw if the row layout lacks the more button.
            fileMore!!.setOnClickListener {
                val popup = PopupMenu(mContext, fileMore)
                val inflater: MenuInflater = popup.menuInflater
                inflater.inflate(
                    R.menu.documents_shared_with_me_files_more_menu,
                    popup.menu
                )
                // Add-to-starred maps to ACTION_ADD and save-on-device to ACTION_SAVE. Any other
                // item returns false.
                popup.setOnMenuItemClickListener { item ->
                    return@setOnMenuItemClickListener when (item.itemId) {
                        R.id.add_to_starred -> {
                            clickFilesListener.invoke(documentsItem, ACTION_ADD)
                            true
                        }

                        R.id.save_on_device -> {
                            clickFilesListener.invoke(documentsItem, ACTION_SAVE)
                            true
                        }


                        else -> false
                    }
                }
                popup.show()
            }

            // Replaced on every bind, so the tap reports the file currently shown in this holder.
            itemView.setOnClickListener {

                clickFilesListener.invoke(documentsItem, ACTION_OPEN_FILES)
            }
        }

    }
}
