/*
 * Shows one director message, fetched by id, and, when the host activity's intent marks the user
 * as director, offers a popup to edit or delete it. onCreateView runs a fixed sequence: helpers,
 * then view lookups, then response-code recovery, then reading extras and fetching, then button
 * wiring. Fetch and delete both check connectivity first and observe LiveData returned by
 * DashboardViewModel. On a failed result, each resets the shared request code through
 * ResponseRepository after showing a toast. While loading, the main container and the progress bar
 * swap visibility.
 */
package tech.zalnonex.oca.internal.ui.main.child._dashboard.director_message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.director.DirectorMessage
import tech.zalnonex.oca.internal.repository.ResponseRepository
import tech.zalnonex.oca.internal.ui.main.child._dashboard.DashboardViewModel
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ViewDirectorMessageFragment : Fragment() {
    /**
     * Read from the activity intent, not from fragment arguments; it is 0 when the extra is
     * missing and null when no activity is attached.
     */
    private var messageId: Long? = null
    /**
     * Read from fragment arguments with a default of 0; it stays null if the fragment has no
     * arguments bundle.
     */
    private var permissionType: Int? = null
    /**
     * Only an explicit true reveals the popup button; false or null leave it hidden.
     */
    private var isDirector: Boolean? = null
    private lateinit var viewModel: DashboardViewModel
    private lateinit var uiHelper: UiHelper
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var timeHelper: TimeHelper
    private lateinit var mainContainer: ConstraintLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var titleTextView: TextView
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var popUpMenu: ImageButton
    private lateinit var creatorIconCircleImageView: CircleImageView
    private lateinit var creatorNameTextView: TextView
    private lateinit var messageTextView: TextView
    private lateinit var dateTextView: TextView

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val viewRoot = inflater.inflate(R.layout.fragment_view_director_message, container, false)
        initHelpers()
        initViews(viewRoot)
        // Must follow initHelpers, because viewModel and uiHelper are lateinit and reading them
        // earlier throws.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
        // Must follow initViews, since the scenario and fetch code touch popUpMenu, mainContainer
        // and progressBar.
        checkScenario()
        actionButtons()
        return viewRoot
    }

    private fun initHelpers() {
        viewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)
        // The !! throws if the fragment is detached; during onCreateView an activity is present.
        uiHelper = UiHelper(activity!!)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
        timeHelper = TimeHelper()
    }

    private fun initViews(view: View) {
        mainContainer = view.findViewById(R.id.main)
        progressBar = view.findViewById(R.id.progress_bar)

        titleTextView = view.findViewById(R.id.title_toolbar)
        returnBackImageButton = view.findViewById(R.id.toolbar_return_image_button)
        popUpMenu = view.findViewById(R.id.popup_image_button)

        creatorIconCircleImageView = view.findViewById(R.id.creator_icon_circle_image)
        creatorNameTextView = view.findViewById(R.id.creator_name_text_view)
        messageTextView = view.findViewById(R.id.director_message_text_view)
        dateTextView = view.findViewById(R.id.date_text_view)
    }

    private fun checkScenario() {
        permissionType = arguments?.getInt("permission_type", 0)
        messageId = activity?.intent?.getLongExtra("director_message_id",0)
        isDirector = activity?.intent?.getBooleanExtra("is_director", false)

        if (isDirector == true) {
            actionsMenu()
            popUpMenu.visibility = View.VISIBLE
        }

        fetchData()
    }

    private fun actionsMenu() {
        popUpMenu.setOnClickListener {
            val p = PopupMenu(context, popUpMenu)
            p.menuInflater.inflate(R.menu.director_menu, p.menu)
            p.setOnMenuItemClickListener { item ->
                 when(item.itemId) {
                    R.id.menu_edit -> {

                        val bundle = Bundle()
                        // The !! fails only if messageId stayed null, which happens when no
                        // activity was attached during checkScenario.
                        bundle.putLong("director_message_id", messageId!!)
                        // The edit fragment receives its id and a permission type of 1 through
                        // arguments rather than through the intent.
                        bundle.putInt("permission_type", 1)
                        val fr = EditDirectorMessageFragment()
                        fr.arguments = bundle

                        // No back stack entry is added, so pressing back leaves the screen instead
                        // of returning to this view.
                        activity!!.supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_director_message, fr)
                                .commit()

                        // Returning true marks the menu click as handled; other items fall through
                        // to false.
                        true
                    }
                    R.id.menu_delete -> {
                        deleteDirectorMessage()
                        true
                    }
                    else -> false
                }
            }
            p.show()
        }
    }

    private fun fetchData() {
        if (InternetConnection.checkConnection(activity!!.applicationContext)) {
            showLoading()
            // messageId is passed as-is and may be null.
            val call = viewModel.getDirectorMessageById(sprefs!!, messageId)
            call?.observe(this, androidx.lifecycle.Observer<DirectorMessage> {
                val data = call.value
                // A null value is treated as a network or server failure.
                if (data != null) {
                    setDataToViews(data)
                } else {
                    uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                    ResponseRepository.setNullRequestCode()
                }
                // Runs on both branches, so the container reappears even after an error, with
                // views left unfilled.
                hideLoading()
            })
        } else {
            // Offline, the content stays hidden, and nothing retries the fetch later.
            mainContainer.visibility = View.GONE
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun setDataToViews(directorMessage: DirectorMessage) {
        // For example, a displayName of Director yields "Message from Director".
        creatorNameTextView.text = "Message from ${directorMessage.displayName}"
        messageTextView.text = directorMessage.message
        // The !! throws on a missing createdAt; the text is parsed with the first pattern and
        // rendered as day, full month name, year and 12-hour time with an AM/PM marker.
        dateTextView.text = timeHelper.convertToUtc(
            directorMessage.createdAt!!,
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd MMMM yyyy hh:mm aa"
        )

        // The comparison is exact and case-sensitive; President and every other name get the same
        // ic_hr icon.
        if (directorMessage.displayName == "Director") {
            creatorIconCircleImageView.setImageResource(R.drawable.img_director)
        } else if(directorMessage.displayName == "President") {
            creatorIconCircleImageView.setImageResource(R.drawable.ic_hr)
        } else {
            creatorIconCircleImageView.setImageResource(R.drawable.ic_hr)
        }
    }

    private fun deleteDirectorMessage() {
        if (InternetConnection.checkConnection(activity!!.applicationContext)) {
            val call = viewModel.deleteDirectorMessage(sprefs!!, messageId!!)
            call?.observe(this, androidx.lifecycle.Observer<Int> {
                val data = call.value
                // Only statuses 200–299 count as success: 204 closes the screen, while 403 or null
                // shows the toast.
                if (data != null && data in 200..299) {
                    // Finishing the activity closes the screen, since the message it showed was
                    // deleted.
                    activity?.finish()
                } else {
                    uiHelper.showToast("You can not delete this message")
                    ResponseRepository.setNullRequestCode()
                }
            })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun actionButtons() {
        returnBack()
    }

    private fun returnBack() {
        returnBackImageButton.setOnClickListener {
            // Closes the whole activity rather than popping a fragment.
            activity?.finish()
        }
    }

    private fun showLoading() {
        mainContainer.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        mainContainer.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }
}
