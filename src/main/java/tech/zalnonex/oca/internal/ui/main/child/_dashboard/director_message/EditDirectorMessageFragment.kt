/*
 * Screen for writing a new director message or editing an existing one, chosen by the
 * permission_type argument. Type 1 loads the message named by the activity's director_message_id
 * extra, and type 2 starts empty with Director as the creator. A text watcher keeps the post
 * button enabled only while the text is non-empty. The creator row opens a popup to pick President
 * or Director, and the post button sends a patch or a post through DashboardViewModel. The
 * activity finishes when the server returns a message; a null reply shows a toast and clears the
 * shared request code.
 */
package tech.zalnonex.oca.internal.ui.main.child._dashboard.director_message

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.popup_menu.DirectorMessagePopupMenuAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.model.DirectorMessageModel
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.ui.main.child._dashboard.DashboardViewModel
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

private const val editType = 1
private const val createType = 2

@Suppress("DEPRECATION")
class EditDirectorMessageFragment : Fragment() {

    private lateinit var uiHelper: UiHelper
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var viewModel: DashboardViewModel

    private lateinit var mainContainer: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var titleTextView: TextView
    private lateinit var returnBackImageButton: ImageButton

    private lateinit var parentCreatorLayout: ConstraintLayout
    private lateinit var creatorLayout: ConstraintLayout
    private lateinit var creatorIconCircleImageView: CircleImageView
    private lateinit var creatorNameTextView: TextView

    private lateinit var messageEditText: EditText
    private lateinit var postMessageButton: Button

    // 1 = edit an existing message, 2 = create a new one
    private var permissionType: Int? = null
    /**
     * Not read from the arguments; checkScenario fills it from the activity's intent.
     */
    private var messageId: Long? = null

    private var creatorName: String? = null
    private var creatorMessage: String? = null
    /**
     * Set only by the creator popup. The request body carries only creatorName and the message
     * text.
     */
    private var creatorAvatar: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.fragment_edit_director_message, container, false)

        // initViews runs before checkScenario because that step writes to views. initHelpers also
        // runs before it because fetchData needs viewModel and sprefs.
        initViews(v)
        initHelpers()
        checkScenario()

        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)

        actionButtons()
        return v
    }

    private fun initViews(view: View) {
        mainContainer = view.findViewById(R.id.main)
        progressBar = view.findViewById(R.id.progress_bar)
        titleTextView = view.findViewById(R.id.title_toolbar)
        returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)

        parentCreatorLayout = view.findViewById(R.id.parent_director_layout)
        creatorLayout = view.findViewById(R.id.director_layout)
        creatorIconCircleImageView = view.findViewById(R.id.creator_icon_circle_image)
        creatorNameTextView = view.findViewById(R.id.creator_name_text_view)

        messageEditText = view.findViewById(R.id.message_edit_text)
        postMessageButton = view.findViewById(R.id.post_message_button)
    }

    private fun initHelpers() {
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        uiHelper = UiHelper(activity!!)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
    }

    private fun checkScenario() {
        // A missing key gives 0 and missing arguments give null. Neither matches edit or create,
        // so the screen keeps its layout defaults and sendMessage does nothing.
        permissionType = arguments?.getInt("permission_type", 0)

        Log.v("permission_type", permissionType.toString())

        // Read from the hosting activity's intent, not from the arguments; it is 0 when the extra
        // is absent.
        messageId = activity?.intent?.getLongExtra("director_message_id", 0)

        if (permissionType == editType) {
            editTypePermission()
            // The watcher is added before fetchData so that setText on the loaded message passes
            // through it and sets the button state.
            checkMessageField()
            fetchData()
        }

        if (permissionType == createType) {
            createTypePermission()
            setDefaultData()
            // In create mode the button's enabled state stays at its layout default until the
            // first edit fires the watcher.
            checkMessageField()
        }
    }

    /**
     * Edit and create differ only in the title; both make the post button visible.
     */
    private fun editTypePermission() {
        postMessageButton.visibility = View.VISIBLE
        titleTextView.text = "Update post"
    }

    private fun createTypePermission() {
        postMessageButton.visibility = View.VISIBLE
        titleTextView.text = "New post"
    }

    private fun checkMessageField() {
        messageEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // beforeTextChanged sees the text before the change and onTextChanged sees it
                // after, so the state set by onTextChanged is the one that holds. The first colour
                // marks the disabled state and the second the enabled state.
                if (messageEditText.text.isEmpty()) {
                    postMessageButton.isClickable = false
                    postMessageButton.isEnabled = false
                    postMessageButton.setTextColor(Color.parseColor("#88909D"))
                } else {
                    postMessageButton.isClickable = true
                    postMessageButton.isEnabled = true
                    postMessageButton.setTextColor(Color.parseColor("#0076F4"))
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (messageEditText.text.isEmpty()) {
                    postMessageButton.isClickable = false
                    postMessageButton.isEnabled = false
                    postMessageButton.setTextColor(Color.parseColor("#88909D"))
                } else {
                    postMessageButton.isClickable = true
                    postMessageButton.isEnabled = true
                    postMessageButton.setTextColor(Color.parseColor("#0076F4"))
                }
            }
        })
    }

    private fun fetchData() {

        val connection = InternetConnection.checkConnection(activity!!.applicationContext)

        if (connection) {

            showLoading()

            val data = viewModel.getDirectorMessageById(sprefs!!, messageId)
            // The observer reads data.value, which is the value just emitted. hideLoading is
            // called whether or not a model arrived.
            data?.observe(this, Observer {
                val model = data.value
                if (model != null) {
                    setDataToViews(model)
                    hideLoading()
                } else {
                    hideLoading()
                    uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                    ResponseRepository.setNullRequestCode()
                }
            })

        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun setDataToViews(model: DirectorMessage) {

        creatorName = model.displayName
        creatorMessage = model.message

        // Only the exact name Director gets the director image; President and any other name get
        // ic_hr.
        if (model.displayName == "Director") {
            creatorIconCircleImageView.setImageResource(R.drawable.img_director)
        } else if (model.displayName == "President") {
            creatorIconCircleImageView.setImageResource(R.drawable.ic_hr)
        } else {
            creatorIconCircleImageView.setImageResource(R.drawable.ic_hr)
        }

        creatorNameTextView.text = model.displayName
        messageEditText.setText(model.message)
    }

    private fun setDefaultData() {
        // The creator name is set but its text view keeps its layout default; the popup can change
        // both.
        creatorName = "Director"
        creatorIconCircleImageView.setImageResource(R.drawable.img_director)
    }

    /**
     * Each tap builds a new two-entry popup. Picking an entry updates creatorName, creatorAvatar
     * and both creator views, then dismisses the popup.
     */
    private fun chooseCreator() {
        creatorLayout.setOnClickListener {
            val listPopupItems: MutableList<DirectorMessageModel> = ArrayList()
            listPopupItems.add(DirectorMessageModel("President", R.drawable.ic_hr))
            listPopupItems.add(DirectorMessageModel("Director", R.drawable.img_director))
            val listPopupWindow = createListPopupWindow(creatorLayout, listPopupItems)
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                creatorName = listPopupItems[position].name
                creatorAvatar = listPopupItems[position].avatar
                creatorNameTextView.text = creatorName
                creatorIconCircleImageView.setImageResource(creatorAvatar!!)
                listPopupWindow.dismiss()
            }
            listPopupWindow.show()
        }
    }

    private fun createListPopupWindow(
        anchor: View, list: List<DirectorMessageModel>
    ): ListPopupWindow {
        val popup = ListPopupWindow(activity!!.applicationContext)
        val adapter: ListAdapter =
            DirectorMessagePopupMenuAdapter(list, activity!!.applicationContext, sprefs?.accessToken!!)
        popup.anchorView = anchor
        popup.setAdapter(adapter)
        return popup
    }

    private fun actionButtons() {
        returnBack()
        chooseCreator()
        sendMessage()
    }

    private fun returnBack() {
        // The back arrow closes the whole activity, not just this fragment.
        returnBackImageButton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun sendMessage() {
        postMessageButton.setOnClickListener {
            // Only types 1 and 2 act; any other permissionType leaves the button without effect.
            if (permissionType == editType) patchMessage()
            if (permissionType == createType) postMessage()
        }
    }

    /**
     * Posts a new message. It needs a connection and non-empty text, and each failure shows its
     * own toast.
     */
    private fun postMessage() {

        val connection = InternetConnection.checkConnection(activity!!.applicationContext)

        if (connection) {
            // Checked again at click time because the watcher only enables or disables the button
            // after a text change.
            if (checkValidationFields()) {

                val messageModel = DirectorMessage()
                // In create mode this is the default Director unless the popup changed it.
                messageModel.displayName = creatorName
                messageModel.message = messageEditText.text.toString()

                // Each tap adds an observer to a new LiveData; on success the activity closes,
                // which ends the flow.
                val data = viewModel.postDirectorMessage(sprefs!!, messageModel)
                data?.observe(this, Observer {
                    val model = data.value
                    if (model != null) {
                        activity?.finish()
                    } else {
                        uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                        ResponseRepository.setNullRequestCode()
                    }
                })
            } else {
                uiHelper.showToast("Please check fields")
            }
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }

    }

    private fun patchMessage() {

        val connection = InternetConnection.checkConnection(activity!!.applicationContext)

        if (connection) {
            if (checkValidationFields()) {

                val messageModel = DirectorMessage()
                // In edit mode creatorName comes from the loaded message or from the popup. It
                // stays null if the fetch failed and nothing was picked.
                messageModel.displayName = creatorName
                messageModel.message = messageEditText.text.toString()

                // messageId!! throws only when the activity was unavailable in checkScenario;
                // otherwise it holds the extra or 0.
                val data = viewModel.patchDirectorMessage(sprefs!!, messageId!!, messageModel)
                data?.observe(
                    this,
                    Observer {
                        val model = data.value
                        if (model != null) {
                            activity?.finish()
                        } else {
                            uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                            // A null reply leaves the screen open with its text, so the user can
                            // tap again.
                            ResponseRepository.setNullRequestCode()
                        }
                    })
            } else {
                uiHelper.showToast("Please check fields")
            }
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }

    }

    private fun checkValidationFields(): Boolean {
        // Whitespace counts as content; only an empty field fails.
        return messageEditText.text.isNotEmpty()
    }

    private fun showLoading() {
        // Loading hides the whole form behind the progress bar. hideLoading reverses this on
        // either fetch outcome.
        mainContainer.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mainContainer.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

}
