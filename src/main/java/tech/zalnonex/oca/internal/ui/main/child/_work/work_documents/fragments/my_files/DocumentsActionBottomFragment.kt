/*
 * Shows a bottom sheet with create folder, upload photo or video, upload document and cancel, and
 * reports the choice through LiveData rather than a callback. onCreateView inflates the layout,
 * then runs initHelpers, initViews and actionButtons in that order, so listeners attach only after
 * findViewById has filled the lateinit views. Each option's listener dismisses the dialog and then
 * puts its code into chosenAction. Whoever holds action(), such as
 * CompanyFilesViewModel.bottomSheetAction, observes those codes.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_documents.fragments.my_files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DocumentsActionBottomFragment : BottomSheetDialogFragment() {


    private val actionCallback = MyFilesFragment()
    /**
     * Backs action() and starts empty, so observers see nothing until the first tap; an observer
     * attached later gets the latest code at once, since LiveData replays its current value.
     */
    private var chosenAction = MutableLiveData<Int>()
    private lateinit var viewModelSegments: MyFilesViewModel
    private var isConnected: Boolean? = null
    private lateinit var createFolderLinearLayout: LinearLayout
    private lateinit var uploadPhotoOrVideoDocumentLinearLayout: LinearLayout
    private lateinit var uploadDocumentLinearLayout: LinearLayout
    private lateinit var cancelButton: Button
    private lateinit var sprefs: SharedPreferenceWrapper


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_documents_action, container, false)
        initHelpers()
        initViews(view)
        actionButtons()
        return view
    }

    private fun initHelpers() {
        // activity!! throws if the fragment is detached; this runs inside onCreateView, where an
        // activity is expected.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModelSegments = ViewModelProviders.of(this).get(MyFilesViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
    }

    private fun initViews(view: View) {
        cancelButton = view.findViewById(R.id.cancel_button)
        createFolderLinearLayout = view.findViewById(R.id.create_folder_linear_layout)
        uploadPhotoOrVideoDocumentLinearLayout = view.findViewById(R.id.upload_photo_or_video_linear_layout)
        uploadDocumentLinearLayout = view.findViewById(R.id.upload_image_action_linear_layout)
    }

    private fun actionButtons() {
        createFolderAction()
        uploadPhotoOrVideoAction()
        uploadImageAction()
        cancelAction()
    }

    private fun createFolderAction() {
     
        createFolderLinearLayout.setOnClickListener {
            dialog!!.dismiss()
            // Setting value must happen on the main thread, which click listeners run on; LiveData
            // notifies on every set, even when the same code is set twice.
            chosenAction.value = 1
        }
    }

    private fun uploadPhotoOrVideoAction() {
     
        uploadPhotoOrVideoDocumentLinearLayout.setOnClickListener {
            dialog!!.dismiss()
            chosenAction.value = 2
        }
    }

    private fun uploadImageAction() {
     
        uploadDocumentLinearLayout.setOnClickListener {
            dialog!!.dismiss()
            chosenAction.value = 3
        }
    }

    private fun cancelAction() {
     
        cancelButton.setOnClickListener {
            // Cancel only dismisses, so chosenAction keeps its previous value and observers get no
            // new emission.
            dialog!!.dismiss()
        }
    }
    // Emits 1 = create folder, 2 = upload photo or video, 3 = upload document
    fun action():LiveData<Int> {
     return chosenAction
    }

}
