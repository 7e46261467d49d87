/*
 * Shows one leave request loaded by id, lets a viewer at a given approval level approve or reject
 * it, and saves its doctor excuse to the downloads folder. onCreate reads the intent extras,
 * builds the helpers and then finds the views, sets the click listeners, and starts the load in
 * checkExtraData. Its observer passes the result to displayData, which fills the views and decides
 * which buttons appear. leaveId, positionType, myUserId and the isConnected snapshot taken at
 * startup are shared by every network action. startShimmer and stopShimmer switch between the
 * loading placeholder, the content and the not-found layout.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.info

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import java.io.File
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.DoctorExcuseResponsePojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveApproveRejectPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.RequestHistoryBottomFragment
import tech.zalnonex.oca.internal.utils.FileUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class InfoLeaveRequestActivity : AppCompatActivity() {
    /**
     * Comes from the "requestId" extra. getLongExtra returns 99 when the extra is missing, so
     * after onCreate this holds a number rather than null.
     */
    private var leaveId: Long? = null
    /**
     * Viewer's approval level, as used by displayData and switchStatus: 1 department manager, 2 HR
     * manager, 3 director. Any other value, including the 99 default read in onCreate, shows no
     * approve/reject buttons and makes switchStatus change nothing.
     */
    private var positionType = -9
    /**
     * Sent as the authorizer id in approve/reject requests. getLongExtra yields -99 here when the
     * extra is missing.
     */
    private var myUserId: Long? = null

    /**
     * Connectivity is captured once in initHelpers. Every later network action checks this
     * snapshot instead of checking again, so a connection lost or regained after the screen opened
     * is not seen.
     */
    private var isConnected: Boolean? = null

    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var viewModel: InfoLeaveRequestViewModel
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper

    private lateinit var returnBackImageView: ImageButton
    private lateinit var downloadExcuseImageButton: ImageButton
    private lateinit var downloadExcuseProgressBar: ProgressBar
    private lateinit var creatorAvatar: ImageView
    private lateinit var managerApprovedIcon: ImageView
    private lateinit var hrApprovedIcon: ImageView
    private lateinit var directorApprovedIcon: ImageView
    private lateinit var typeTextView: TextView
    private lateinit var statusTextView: TextView
    private lateinit var datesTextView: TextView
    private lateinit var requestDetailsTextView: TextView
    private lateinit var creatorNameTextView: TextView
    private lateinit var creatorDateTextView: TextView
    private lateinit var managerApprovedTextView: TextView
    private lateinit var hrApprovedTextView: TextView
    private lateinit var directorApprovedTextView: TextView
    private lateinit var requestHistoryButton: Button
    private lateinit var approveButton: Button
    private lateinit var rejectButton: Button
    private lateinit var parentScrollView: ScrollView
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var notFoundLinearLayout: LinearLayout

    /**
     * Created only after a successful load whose employee_info is non-null. Otherwise it stays
     * null and showRequestHistory does nothing.
     */
    private var requestHistoryBottomFragment: RequestHistoryBottomFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_leave_request)

        // The extras are read first so that every later setup step sees the ids and the position
        // type.
        leaveId = intent.getLongExtra("requestId", 99)
        positionType = intent.getIntExtra("positionType", 99)
        myUserId = intent.getLongExtra("myUserId", -99)

        // The order matters. checkExtraData needs viewModel and sprefs from initHelpers.
        // actionButtons and approveReject attach listeners to views that initView must already
        // have found. checkExtraData runs last because startShimmer touches the views.
        initHelpers()
        initView()
        actionButtons()
        approveReject()
        checkExtraData()

        // Receives the view model and UI helper, so this call must stay after initHelpers has
        // assigned them.
        val responseHelper = ResponseHelper()
        responseHelper.recoverResponseCode(viewModel, uiHelper, this)
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(this)

        // The provider scopes the view model to this activity, so the same instance is returned
        // across configuration changes.
        viewModel = ViewModelProviders.of(this)
            .get(InfoLeaveRequestViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()
    }

    private fun initView() {
        parentScrollView = findViewById(R.id.leave_request_detail_scroll_view)
        returnBackImageView = findViewById(R.id.toolbar_return_image_button)
        downloadExcuseImageButton = findViewById(R.id.toolbar_download_image_button)
        downloadExcuseProgressBar = findViewById(R.id.toolbar_download_progress_bar)
        creatorAvatar = findViewById(R.id.leave_info_creator_avatar)
        managerApprovedIcon = findViewById(R.id.leave_info_manager_status_icon)
        hrApprovedIcon = findViewById(R.id.leave_info_hr_status_icon)
        directorApprovedIcon = findViewById(R.id.leave_info_director_status_icon)
        typeTextView = findViewById(R.id.leave_info_type)
        statusTextView = findViewById(R.id.leave_info_status_text_view)
        requestDetailsTextView = findViewById(R.id.leave_info_description)
        datesTextView = findViewById(R.id.leave_info_dates)
        creatorNameTextView = findViewById(R.id.leave_info_creator_name)
        creatorDateTextView = findViewById(R.id.leave_info_creator_date)
        requestHistoryButton = findViewById(R.id.showButton)
        managerApprovedTextView = findViewById(R.id.leave_info_manager_status)
        hrApprovedTextView = findViewById(R.id.leave_info_hr_status)
        directorApprovedTextView = findViewById(R.id.leave_info_director_status)
        approveButton = findViewById(R.id.leave_info_approve)
        rejectButton = findViewById(R.id.leave_info_reject)
        shimmer = findViewById(R.id.shimmer)
        notFoundLinearLayout = findViewById(R.id.not_found_linear_layout)
    }

    private fun checkExtraData() {
        // Without a connection nothing is loaded and the shimmer never starts. The layout keeps
        // its initial state and only the toast appears.
        if (leaveId != null && isConnected == true) {

            startShimmer()

            // 1. Get tokens from preferences
            val inToken = sprefs.accessToken
            val refToken = sprefs.refreshToken

            // 2. Load data from internet
            val data = viewModel.getLeaveRequestById(leaveId!!, inToken, refToken, sprefs)

            // 3. Observer of Load changes and work with it
            data.observe(this, Observer<LeaveItemPojo> {
                // Reads the LiveData's current value rather than the lambda parameter. A null
                // value means the load failed, and the not-found layout is shown instead of the
                // details.
                val remoteList: LeaveItemPojo? = data.value
                if (remoteList != null) {

                    // All is fine, data returned .. display!
                    displayData(remoteList)

                    // Prepare the request history sheet
                    remoteList.employee_info?.let {
                        // The sheet is built here so that the history button listener set in
                        // displayData has an instance to show.
                        requestHistoryBottomFragment = RequestHistoryBottomFragment(it)
                    }
                    stopShimmer(true)
                } else {
                    stopShimmer(false)
                }
            })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun displayData(data: LeaveItemPojo) {

        // Level 1 data
        typeTextView.text = data.type?.name
        // The note replaces the layout's text only when present. A null note leaves whatever text
        // the view already had.
        if (data.creator_note != null) {
            requestDetailsTextView.text = data.creator_note
        }
        // "open" shows the pending string. Any other status is shown with its first letter
        // upper-cased, so "approved" reads "Approved".
        if (data.status == "open") {
            statusTextView.text = getString(R.string.leave_pending)
        } else {
            statusTextView.text = data.status?.capitalize()
        }
        // Both ends are parsed from yyyy-MM-dd. The start is printed as month and day only, and
        // the end adds the year, so the year appears once at the end of the range.
        val mFrom = data.date_from?.let {
            timeHelper.yourFormatter(
                it,
                "yyyy-MM-dd",
                "MMMM dd"
            )
        }
        val mTo = data.date_to?.let {
            timeHelper.yourFormatter(
                it,
                "yyyy-MM-dd",
                "MMMM dd yyyy"
            )
        }
        datesTextView.text = "from $mFrom - to $mTo"

        // Level 2 data
        val firstName = data.user?.first_name
        val lastName = data.user?.last_name
        creatorNameTextView.text = "$firstName $lastName"

        // take(19) keeps exactly the span of the input pattern: 10 date characters, the T, and 8
        // time characters. Any trailing fraction or zone suffix is cut off before parsing, and a
        // shorter string passes through unchanged.
        val creatorDate = data.requested_date?.take(19)?.let {
            timeHelper.yourFormatter(
                it,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy' at 'hh:mm a"
            )
        }
        creatorDateTextView.text = creatorDate

        // When employee_info is null the history button keeps its layout visibility and gets no
        // listener.
        if (data.employee_info != null) {
            requestHistoryButton.visibility = Button.VISIBLE
            requestHistoryButton.setOnClickListener {
                showRequestHistory()
            }
        }

        // Each approval stage is tri-state: true means approved, false rejected, null pending. The
        // same mapping repeats for the HR and director stages, and switchStatus reapplies it to
        // the viewer's own stage after a decision.
        if (data.is_dm_approved == true) {
            managerApprovedTextView.text = getString(R.string.leave_approved)
            managerApprovedIcon.setImageResource(R.drawable.ic_leave_approved)
        } else if (data.is_dm_approved == false) {
            managerApprovedTextView.text = getString(R.string.leave_rejected)
            managerApprovedIcon.setImageResource(R.drawable.ic_leave_rejected)
        } else if (data.is_dm_approved == null) {
            managerApprovedTextView.text = getString(R.string.leave_pending)
            managerApprovedIcon.setImageResource(R.drawable.ic_leave_pending)
        }

        if (data.is_hr_approved == true) {
            hrApprovedTextView.text = getString(R.string.leave_approved)
            hrApprovedIcon.setImageResource(R.drawable.ic_leave_approved)
        } else if (data.is_hr_approved == false) {
            hrApprovedTextView.text = getString(R.string.leave_rejected)
            hrApprovedIcon.setImageResource(R.drawable.ic_leave_rejected)
        } else if (data.is_hr_approved == null) {
            hrApprovedTextView.text = getString(R.string.leave_pending)
            hrApprovedIcon.setImageResource(R.drawable.ic_leave_pending)
        }

        if (data.is_director_approved == true) {
            directorApprovedTextView.text = getString(R.string.leave_approved)
            directorApprovedIcon.setImageResource(R.drawable.ic_leave_approved)
        } else if (data.is_director_approved == false) {
            directorApprovedTextView.text = getString(R.string.leave_rejected)
            directorApprovedIcon.setImageResource(R.drawable.ic_leave_rejected)
        } else if (data.is_director_approved == null) {
            directorApprovedTextView.text = getString(R.string.leave_pending)
            directorApprovedIcon.setImageResource(R.drawable.ic_leave_pending)
        }

        // Level 3 data
        val avatar = data.user?.avatar
        if (avatar != null) {

            // The avatar URL is requested with the stored access token as its Authorization
            // header, passed to Glide through GlideUrl and LazyHeaders. Nothing loads when avatar
            // is null.
            val token = sprefs.accessToken
            val options = RequestOptions().centerCrop()
            val imageUrlToken = LazyHeaders.Builder()
                .addHeader("Authorization", token)
                .build()
            val glideUrlToken = GlideUrl(avatar, imageUrlToken)

            Glide.with(this)
                .load(glideUrlToken)
                .apply(options)
                .into(creatorAvatar)
        }

        // Load manager approve/reject buttons
        if (data.is_own != true) {

            // 1 = Department Manager Approval
            if (positionType == 1) {
                // Department and HR managers get buttons only while their own stage is still
                // pending and the request is open. The director check below needs only the open
                // status, whatever the director field holds.
                if (data.is_dm_approved == null && data.status == "open") {
                    showButtons()
                }
            }

            // 2 = HR Manager Approval
            if (positionType == 2) {
                if (data.is_hr_approved == null && data.status == "open") {
                    showButtons()
                }
            }

            // 3 = Director Approval
            if (positionType == 3) {
                if (data.status == "open") {
                    showButtons()
                }
            }
        }

        // Download doctor excuse button handler
        if (data.type?.medical_form != null) {
            // Visibility follows medical_form. The click handler re-checks the user and both dates
            // because downloadDoctorExcuse takes non-null date strings.
            downloadExcuseImageButton.visibility = ImageButton.VISIBLE
            downloadExcuseImageButton.setOnClickListener {
                if (data.user != null && data.date_from != null && data.date_to != null) {
                    downloadDoctorExcuse(data.user.id, data.date_from, data.date_to)
                }
            }
        } else {
            downloadExcuseImageButton.visibility = ImageButton.GONE
        }
    }

    private fun showRequestHistory() {
        // The isAdded guard stops a second tap from showing the same fragment instance while it is
        // already attached.
        if (requestHistoryBottomFragment != null && !requestHistoryBottomFragment!!.isAdded) {
            requestHistoryBottomFragment!!.show(
                supportFragmentManager,
                requestHistoryBottomFragment!!.tag
            )
        }
    }

    private fun showButtons() {
        approveButton.visibility = Button.VISIBLE
        rejectButton.visibility = Button.VISIBLE
    }

    /**
     * The listeners are set once in onCreate, but both buttons stay hidden until showButtons runs.
     * Taps are therefore only possible after displayData has allowed them.
     */
    fun approveReject() {
        approveButton.setOnClickListener {
            approveRejectConfirmDialog(true)
        }
        rejectButton.setOnClickListener {
            approveRejectConfirmDialog(false)
        }
    }

    private fun approveRejectConfirmDialog(isApproved: Boolean) {
        // One layout serves both actions; only the title text changes with isApproved.
        val d = Dialog(this)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back presses and outside taps do not close it. Only the confirm and
        // cancel buttons dismiss it.
        d.setCancelable(false)
        d.setContentView(R.layout.dialog_leave_requests_reject)

        val dialogTitle: TextView = d.findViewById(R.id._reject)
        val dialogText: EditText = d.findViewById(R.id.dialog_reject_edit_text)
        val okBtn: Button = d.findViewById(R.id.dialog_reject_confirm_button)
        val cancelBtn: TextView = d.findViewById(R.id.dialog_reject_cancel_button)

        if (isApproved) {
            dialogTitle.setText(R.string.leave_approve_dialog_title)
        } else {
            dialogTitle.setText(R.string.leave_reject_dialog_title)
        }

        // Confirm starts the request and closes the dialog right away. The outcome arrives later
        // through the observer in approveRejectRequest.
        okBtn.setOnClickListener {
            val note = dialogText.text.toString()
            approveRejectRequest(isApproved, note)
            d.dismiss()
        }

        cancelBtn.setOnClickListener { d.dismiss() }

        d.show()
    }

    private fun approveRejectRequest(approved: Boolean, note: String?) {
        // All three values must be present, and isConnected is the snapshot taken at startup. If
        // any check fails, only the no-connection toast is shown.
        if (leaveId != null && myUserId != null && isConnected == true) {

            startShimmer()

            // 1. Get token from preferences
            val inToken = sprefs.accessToken

            val leavePojo = LeaveApproveRejectPojo()
            leavePojo.authorized = myUserId!!
            leavePojo.is_approved = approved
            // A blank or whitespace-only note is replaced. For example, "   " trims to "" and
            // "n/a" is sent; any other note is sent untrimmed, exactly as typed.
            if (note != null && note.trim().toString() != "") {
                leavePojo.note = note
            } else {
                leavePojo.note = "n/a"
            }

            // 2. Load data from internet
            val data = viewModel.approveRejectLeaveItem(inToken, sprefs, leaveId!!, leavePojo)

            // 3. Observer of Load changes and work with it
            data.observe(this, Observer<LeaveApproveRejectPojo> {
                // On success the opposite button is hidden and the tapped one is relabelled and
                // disabled, so the same decision cannot be sent again from this screen.
                // switchStatus then updates the row for the viewer's level.
                if (data.value != null) {

                    uiHelper.showToast(if (approved) "Approved" else "Rejected")

                    if (approved) {
                        rejectButton.visibility = Button.GONE
                        approveButton.text = "Approved"
                        approveButton.isEnabled = false
                        switchStatus(true)
                    } else {
                        approveButton.visibility = Button.GONE
                        rejectButton.text = "Rejected"
                        rejectButton.isEnabled = false
                        switchStatus(false)
                    }

                    stopShimmer(true)
                } else {
                    // A null result also restores the details view. No toast is shown, and the
                    // buttons stay as they were.
                    stopShimmer(true)
                }
            })
        } else {
            uiHelper.showToast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Repeats displayData's approved/rejected mapping for the single stage matching positionType.
     * Any other positionType leaves every row unchanged.
     */
    private fun switchStatus(approved: Boolean) {
        when (positionType) {
            1 -> {
                if (approved) {
                    managerApprovedTextView.text = getString(R.string.leave_approved)
                    managerApprovedIcon.setImageResource(R.drawable.ic_leave_approved)
                } else {
                    managerApprovedTextView.text = getString(R.string.leave_rejected)
                    managerApprovedIcon.setImageResource(R.drawable.ic_leave_rejected)
                }
            }
            2 -> {
                if (approved) {
                    hrApprovedTextView.text = getString(R.string.leave_approved)
                    hrApprovedIcon.setImageResource(R.drawable.ic_leave_approved)
                } else {
                    hrApprovedTextView.text = getString(R.string.leave_rejected)
                    hrApprovedIcon.setImageResource(R.drawable.ic_leave_rejected)
                }
            }
            3 -> {
                if (approved) {
                    directorApprovedTextView.text = getString(R.string.leave_approved)
                    directorApprovedIcon.setImageResource(R.drawable.ic_leave_approved)
                } else {
                    directorApprovedTextView.text = getString(R.string.leave_rejected)
                    directorApprovedIcon.setImageResource(R.drawable.ic_leave_rejected)
                }
            }
        }
    }

    private fun downloadDoctorExcuse(employeeId: Long?, dateFrom: String, dateTo: String) {
        // If the storage permission is missing, the system prompt is requested with code 1000 and
        // this call returns without downloading.
        if (hasStoragePermission(1000)) {

            if (isConnected == true) {

                // The progress bar replaces the button before the request starts. The observer's
                // first step switches it back, whatever the result.
                switchIsDoctorExcuseDownloading(true)

                // 1. Get tokens from preferences
                val inToken = sprefs.accessToken
                val refToken = sprefs.refreshToken

                // 2. Load data from internet
                val data = viewModel.postDownloadDoctorExcuse(
                    inToken, refToken, sprefs, employeeId!!, dateFrom, dateTo
                )

                // 3. Observer of Load changes and work with it
                data.observe(this, Observer<DoctorExcuseResponsePojo> {
                    switchIsDoctorExcuseDownloading(false)

                    val f: DoctorExcuseResponsePojo? = data.value

                    if (f != null) {
                        val fileName = f.fileName
                        val stream = f.responseBody

                        // Save the file into the public downloads folder
                        val downloadsDir =
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOWNLOADS
                            )
                        // The file is written only if its canonical path lies under the downloads
                        // folder. Appending File.separator stops a sibling folder whose name
                        // merely starts with the same text from passing. A name that resolves
                        // outside the folder, for example through a parent-directory step, leads
                        // to the failure toast.
                        val mFinalFile = File(downloadsDir, fileName)
                        val isInsideDownloads = mFinalFile.canonicalPath
                            .startsWith(downloadsDir.canonicalPath + File.separator)

                        // might return null
                        val mWrittenStream = if (isInsideDownloads) {
                            FileUtils.writeResponseBodyToDisk(stream, mFinalFile)
                        } else {
                            null
                        }

                        // notify file
                        if (mWrittenStream != null) {
                            // The non-null result of writeResponseBodyToDisk is handed on to the
                            // file notification.
                            uiHelper.notifyFileDownloaded(mWrittenStream)
                        } else {
                            uiHelper.showToast("Download failed, try again!")
                        }
                    } else {
                        // network error
                        uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                    }
                })
            } else {
                // Being offline shows the same combined connection-or-server message as a failed
                // response.
                uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
            }
        }
    }

    /**
     * INVISIBLE keeps the button's space in the toolbar while the progress bar shows. Once the
     * download ends, the bar goes GONE and the button returns.
     */
    private fun switchIsDoctorExcuseDownloading(isDownloading: Boolean) {
        if (isDownloading) {
            downloadExcuseProgressBar.visibility = ProgressBar.VISIBLE
            downloadExcuseImageButton.visibility = ImageButton.INVISIBLE
        } else {
            downloadExcuseProgressBar.visibility = ProgressBar.GONE
            downloadExcuseImageButton.visibility = ImageButton.VISIBLE
        }
    }

    /**
     * Content is hidden while loading. A later stopShimmer call is needed to bring back either the
     * details or the not-found layout.
     */
    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = ShimmerFrameLayout.VISIBLE
        parentScrollView.visibility = ScrollView.GONE
    }

    /**
     * true shows the details and hides the not-found layout; false hides the details and shows the
     * not-found layout. The animation stops in both cases.
     */
    private fun stopShimmer(success: Boolean) {
        if (success) {
            shimmer.stopShimmerAnimation()
            shimmer.visibility = ShimmerFrameLayout.GONE
            parentScrollView.visibility = ScrollView.VISIBLE
            notFoundLinearLayout.visibility = LinearLayout.GONE
        } else {
            shimmer.stopShimmerAnimation()
            shimmer.visibility = ShimmerFrameLayout.GONE
            parentScrollView.visibility = ScrollView.GONE
            notFoundLinearLayout.visibility = LinearLayout.VISIBLE
        }
    }

    private fun actionButtons() {
        returnBackAction()
    }

    private fun returnBackAction() {
        // finish closes this activity and returns to the previous screen.
        returnBackImageView.setOnClickListener { finish() }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it asks for it and
     * returns false at once, because the user's answer to the prompt arrives asynchronously.
     */
    private fun hasStoragePermission(requestCode: Int): Boolean {
        return if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
            false
        } else {
            true
        }
    }
}
