package tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.meetings.MeetingsListPojo
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Screen for cancelling or deleting one meeting with a typed reason; the mode comes from the
 * launching intent, and on success it returns RESULT_OK with a "finish" flag to the caller.
 */
class DeleteOrCancelMeetingActivity : AppCompatActivity() {

    private lateinit var backButtonImageButton: ImageButton
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var reasonEditTextView: TextView
    private lateinit var finishImageButton: Button

    /**
     * Read once in initHelpers, so both send paths use the connection state from when the screen
     * was created, not the state at tap time.
     */
    var isConnected: Boolean? = null
    private lateinit var viewModel: CreateMeetingViewModel

    /**
     * Both come from intent extras in checkScenarion; a missing extra yields -99, which is then
     * passed on as the id or treated as an unknown action.
     */
    private var meetingId: Long? = null
    private var action: Int? = null
    private var sprefs: SharedPreferenceWrapper? = null
    private var uiHelper: UiHelper? = null
    private var time: TimeHelper? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_or_cancel_meeting)

        initHelpers()
        initViews()
        // Must run after initViews because it writes into the title and description views.
        checkScenarion()

        deleteOrCancelAction()

    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(application)
        viewModel = ViewModelProviders.of(this).get(CreateMeetingViewModel::class.java)
        sprefs = SharedPreferenceWrapper(application)
        uiHelper = UiHelper(this)
        time = TimeHelper()
    }

    private fun initViews() {
        backButtonImageButton = findViewById(R.id.toolbar_return_image_button)
        titleTextView = findViewById(R.id.title_text_view)
        descriptionTextView = findViewById(R.id.description_text_view)
        finishImageButton = findViewById(R.id.finish_action_image_button)
        reasonEditTextView = findViewById(R.id.reason_edit_text)
    }

    private fun checkScenarion() {
        meetingId = intent?.getLongExtra("meetingId", -99)
        action = intent?.getIntExtra("action", -99)

        // Action 0 means cancel and 1 means delete; any other value leaves the layout's own texts
        // in place.
        if (action == 0) {
            titleTextView.text = "Cancel meeting"
            descriptionTextView.text = "Why you are cancelling a meeting"
        } else if (action == 1) {
            titleTextView.text = "Delete meeting"
            descriptionTextView.text = "Why you are deleting a meeting"
        }
    }

    private fun deleteOrCancelAction() {
        // A tap disables the button until the request fails, so only one request and one
        // observer tied to this activity's lifecycle are active at a time.
        finishImageButton.setOnClickListener {
            finishImageButton.isEnabled = false
            val reason = reasonEditTextView.text.toString()

            if (action == 0) {
                sendCancelMeeting(reason)
            } else if (action == 1) {
                sendDeleteMeeting(reason)

            }
        }
    }

    private fun sendCancelMeeting(reason: String) {
        // A null or false connection flag counts as offline, so the button is re-enabled here to
        // let the user retry.
        if (isConnected == true) {
            observeCancel(meetingId, reason)
        } else {
            finishImageButton.isEnabled = true
            uiHelper!!.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun observeCancel(
        id: Long?,
        reason: String
    ): LiveData<MeetingsListPojo>? {
        // The wrapper is passed along with both tokens, and the id is force-unwrapped, so a null
        // meetingId throws here.
        val data = viewModel.updateStatusMeeting(
            sprefs!!.getAccessToken(),
            sprefs!!.getRefreshToken(),
            sprefs!!, id!!, reason
        )
        // The observer is bound to this activity's lifecycle, so a result arriving after the
        // screen is destroyed is not delivered.
        data?.observe(this) {
            // A non-null meeting list counts as success; the "finish" extra set to true tells the
            // caller the meeting changed before this screen closes.
            if (data.value != null) {
                var returnIntent = Intent().apply {
                    val bundle = Bundle().apply {
                        putBoolean("finish", true)
                    }
                    putExtras(bundle)
                }
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                // Dropping this observer before re-enabling the button keeps a retry from adding a
                // second observer to the same data.
                data.removeObservers(this)
                finishImageButton.isEnabled = true
                uiHelper!!.showToast("Internet connection lost")
            }
        }

        return data
    }


    private fun sendDeleteMeeting(reason: String) {
        if (isConnected == true) {
            observerDeleteMeeting(meetingId, reason)
        } else {
            finishImageButton.isEnabled = true
            uiHelper!!.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun observerDeleteMeeting(
        id: Long?,
        reason: String
    ): LiveData<Int>? {
        // Same call pattern as observeCancel, but the result is a status code rather than a
        // meeting list.
        val data = viewModel.deleteMeeting(
            sprefs!!.getAccessToken(),
            sprefs!!.getRefreshToken(),
            sprefs!!, id!!, reason
        )


        data?.observe(this) {
            // Only 204, the HTTP No Content status, counts as success; any other code or a null
            // value takes the error branch.
            if (data.value == 204) {
                var returnIntent = Intent().apply {
                    val bundle = Bundle().apply {
                        putBoolean("finish", true)
                    }
                    putExtras(bundle)
                }
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                // As in observeCancel, the observer is removed first so that the next tap starts
                // with a fresh one.
                data.removeObservers(this)
                finishImageButton.isEnabled = true
                uiHelper!!.showToast(getString(R.string.internet_connection_or_server_error))
            }

        }


        return data
    }

}
