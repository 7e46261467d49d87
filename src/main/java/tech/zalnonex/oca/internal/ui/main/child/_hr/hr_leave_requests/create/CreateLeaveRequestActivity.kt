/*
 * Collects a leave request: a leave type from a bottom sheet, start and end dates from two date
 * pickers, an optional note and, for types with a medical form, files gathered by
 * AttachmentActivity, then posts it through CreateLeaveRequestViewModel. onCreate finds the views
 * and attaches listeners, then starts two LiveData loads (leave types and the current user id)
 * that fill fields the later steps need. The chosen dates, day count, leave type and user id are
 * shared state: dataFilled checks them before createLeaveRequest posts, and
 * checkIfExcuseDownloadable reads them to enable the doctor-excuse download. That download writes
 * the returned body into the public Downloads folder.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.create

import android.Manifest
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.TimeHelper
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveTypePojo
import tech.zalnonex.oca.internal.pojo.work.tasks.post.attachments.TaskFile
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card.LeaveTypesBottomSheetFragment
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.utils.FileUtils
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class CreateLeaveRequestActivity : AppCompatActivity() {

    /**
     * Set once in initHelpers and never refreshed; getLeaveTypes and getMyUserId dereference it
     * with !!, so initHelpers must run before them.
     */
    private var isConnected: Boolean? = null

    private lateinit var viewModel: CreateLeaveRequestViewModel

    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper
    private lateinit var timeHelper: TimeHelper

    private lateinit var returnBackButton: ImageButton
    private lateinit var downloadExcuseImageButton: ImageButton
    private lateinit var downloadExcuseProgressBar: ProgressBar

    private lateinit var leaveTypeConstraint: ConstraintLayout
    private lateinit var leaveTypeTextView: EditText

    /**
     * Filled asynchronously by getMyUserId's observer; while it is null, dataFilled refuses to
     * post and the excuse button stays hidden.
     */
    private var myUserId: Long? = null
    /**
     * Id of the chosen leave type, set only by the bottom sheet observer.
     */
    private var leaveType: Long? = null
    private var leaveTypesList: List<LeaveTypePojo>? = null

    private lateinit var medicalFormConstraint: ConstraintLayout
    private lateinit var medicalFormTextView: TextView
    private lateinit var medicalFormDescriptionTextView: TextView
    /**
     * Replaced rather than cleared whenever a leave type is picked or AttachmentActivity returns,
     * so the next intent carries whatever the latest replacement holds.
     */
    private lateinit var attachmentFileList: ArrayList<TaskFile>

    private lateinit var dateFromTextView: TextView
    private lateinit var dateToTextView: TextView
    /**
     * Picker seed values with a zero-based month, as DatePickerDialog takes it; both pickers write
     * their pick back, so the next picker opens on the last chosen day.
     */
    private var myYear: Int? = null
    private var myMonth: Int? = null
    private var myDay: Int? = null
    /**
     * Held as "yyyy-MM-dd" text with a one-based month, e.g. month index 2, day 5 becomes
     * "-03-05".
     */
    private var dateFrom: String? = null
    private var dateTo: String? = null
    /**
     * Inclusive count of days between dateFrom and dateTo, so the same day twice gives 1.
     */
    private var amountOfDays: Int? = null

    private lateinit var noteEditText: EditText
    /**
     * Overwritten by dataFilled, with "N/A" when the field is empty.
     */
    private var note = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_leave_request)

        // Created before any listener can read it, since the medical form click passes it to the
        // next activity.
        attachmentFileList = ArrayList()

        // Order matters: initHelpers sets isConnected and viewModel for the loads below, and
        // initViews must find the views before actionButtons and agendaAction attach listeners to
        // them.
        initHelpers()

        initViews()

        actionButtons()

        agendaAction()

        getLeaveTypes()
        getMyUserId()

        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
    }

    private fun initHelpers(){
        isConnected = InternetConnection.checkConnection(this.application)

        viewModel = ViewModelProviders.of(this).get(CreateLeaveRequestViewModel::class.java)

        sprefs = SharedPreferenceWrapper(this.application)
        uiHelper = UiHelper(this)
        timeHelper = TimeHelper()

        myYear = timeHelper.getCurrentYear().toInt()
        // One is subtracted because DatePickerDialog takes zero-based months.
        myMonth = timeHelper.getCurrentMonth().toInt() - 1
        myDay = timeHelper.getCurrentDay().toInt()
    }

    // Init UI
    fun initViews(){
        returnBackButton = findViewById(R.id.go_back_button)
        downloadExcuseImageButton = findViewById(R.id.toolbar_download_image_button)
        downloadExcuseProgressBar = findViewById(R.id.toolbar_download_progress_bar)

        leaveTypeConstraint = findViewById(R.id.leave_type_constraint)
        leaveTypeTextView = findViewById(R.id.leave_type_text_view)
        // The text field and its container open the same sheet, so tapping either works.
        leaveTypeTextView.setOnClickListener(){
            showBottomSheet(it)
        }
        leaveTypeConstraint.setOnClickListener(){
            showBottomSheet(it)
        }

        medicalFormConstraint = findViewById(R.id.medical_form_constraint)
        medicalFormTextView = findViewById(R.id.medical_form_text_view)
        medicalFormDescriptionTextView = findViewById(R.id.medical_form_description_text_view)

        dateFromTextView = findViewById(R.id.calendar_from_text_view)
        dateToTextView = findViewById(R.id.calendar_to_text_view)

        noteEditText = findViewById(R.id.create_leave_note_edit_text)
    }

    // Call for getting leave types list
    private fun getLeaveTypes(){
        // Offline, only a toast is shown and leaveTypesList stays null, so later sheet taps keep
        // reporting "Data is loading".
        if(isConnected!!){
            val sPref = sprefs
            val jwtToken = sprefs.getAccessToken()
            val refreshToken = sprefs.getRefreshToken()

            val data = viewModel.getLeaveTypes(jwtToken, refreshToken, sPref)
            // The observer reads data.value instead of its argument; null values are ignored and
            // leave the list unset.
            data.observe(this,  Observer {
                data.value?.let { list ->
                    leaveTypesList = list
                }
            })

        }else{
            uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
        }
    }

    // Call for getting current user id
    private fun getMyUserId(){
        if(isConnected!!){
            val sPref = sprefs
            val jwtToken = sprefs.getAccessToken()
            val refreshToken = sprefs.getRefreshToken()

            val data = viewModel.getMyUserInfo(jwtToken, refreshToken, sPref)
            data.observe(this,  Observer {
                // A null value leaves myUserId null, which later blocks posting with
                // "Authorization issue".
                data.value?.let { item ->
                    myUserId = item.id
                }
            })

        }else{
            uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
        }
    }

    // Call for posting creating of leave request from user
    fun createLeaveRequest(view: View){
        // When validation fails nothing is posted; dataFilled has already shown the toast.
        if(dataFilled()){
            val sPref = sprefs
            val jwtToken = sprefs.getAccessToken()
            val refreshToken = sprefs.getRefreshToken()

            // These !! rest on dataFilled, which returns true only when each of these fields is
            // non-null.
            val data = viewModel.postCreateLeaveRequest(jwtToken, refreshToken, sPref, myUserId!!, attachmentFileList, leaveType!!, dateFrom!!, dateTo!!, amountOfDays!!, note )
            data.observe(this,  Observer {
                // A non-null reply closes the screen; a null one goes to
                // ResponseHelper().recoverResponseMessage.
                data.value?.let { model ->

                    finish()

                } ?: ResponseHelper().recoverResponseMessage(viewModel, uiHelper, this)

            })

        }
    }

    // Validation of form
    private fun dataFilled(): Boolean{
        if( dateFrom == null || dateTo == null || leaveType == null || amountOfDays == null){
            uiHelper.showToast("Fill all data please")
            return false
        }

        // Only an exactly empty string becomes "N/A", so a note of spaces is sent as typed.
        note = if(  noteEditText.text.toString() == "" ) "N/A" else {
            noteEditText.text.toString()
        }

        // Checked after the note is stored, so note is updated even when this returns false.
        if(myUserId == null){
            uiHelper.showToast("Authorization issue")
            return false
        }

        return true
    }

    // Checking data for showing action bottom sheet
    fun showBottomSheet(view: View){
        if(leaveTypesList != null){
            // The !! holds because the null check above runs just before it.
            val modalBottomSheet = LeaveTypesBottomSheetFragment(leaveTypesList!!)
            modalBottomSheet.show(supportFragmentManager, modalBottomSheet.tag)
            observableActionBottomSheet(modalBottomSheet)

        }else{
            uiHelper.showToast("Data is loading")
        }
    }

    // Reacting on action bottom sheet
    private fun observableActionBottomSheet(modalBottomSheet: LeaveTypesBottomSheetFragment): LiveData<LeaveTypePojo> {
        // The result of bottomSheetAction is forced non-null.
        val observable = viewModel.bottomSheetAction(modalBottomSheet)!!

        observable.observe(this, Observer {it ->
            observable.value?.let { model ->
                leaveTypeTextView.setText(model.name)
                leaveType = model.id

                // Both branches replace attachmentFileList with an empty list, so files picked for
                // an earlier type are dropped; only the row's visibility differs.
                if(model.medical_form != null){
                    medicalFormConstraint.visibility = View.VISIBLE
                    attachmentFileList = ArrayList()

                }else{
                    medicalFormConstraint.visibility = View.GONE
                    attachmentFileList = ArrayList()
                }

                // Resets the count label and title colour to the empty state, matching the emptied
                // list.
                medicalFormDescriptionTextView.visibility = View.GONE
                medicalFormTextView.setTextColor(resources.getColor(R.color.textColorLight))

                // Re-evaluated because the medical form row's visibility may have just changed.
                checkIfExcuseDownloadable()

            }
        })

        return observable
    }

    // Showing DatePicker and setting min date = today
    private fun selectDateFrom(){

        // Only attaches the listener; the picker opens on tap.
        dateFromTextView.setOnClickListener {
            showFromDatePicker()
        }
    }
    private fun selectDateTo(){

        dateToTextView.setOnClickListener {
            // The end picker needs a start date because its minDate is computed from dateFrom.
            if(dateFrom!=null){
                showToDatePicker()

            }else{
                uiHelper.showAlert("Warning", "Please choose start date!")
            }

        }
    }

    private fun showFromDatePicker () : DatePickerDialog{
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            myYear = year
            myMonth = monthOfYear
            myDay = dayOfMonth

            // monthOfYear is zero-based, so 1 is added: monthOfYear 0 and day 7 give "01" and
            // "07".
            val monthFomat = "%02d".format(monthOfYear + 1)
            val dayFormat = "%02d".format(dayOfMonth)
            dateFrom = "$year-$monthFomat-$dayFormat"
            dateFromTextView.setText("$year-$monthFomat-$dayFormat")

            // Recomputes the day count, which may clear dateTo if the new start falls after it.
            countDifferenceBetweenDates()

        }, myYear!!, myMonth!!, myDay!! )
        // Makes today the earliest selectable start.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()

        return datePickerDialog
    }
    private fun showToDatePicker () : DatePickerDialog{
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->

            myYear = year
            myMonth = monthOfYear
            myDay = dayOfMonth

            val monthFomat = "%02d".format(monthOfYear + 1)
            val dayFormat = "%02d".format(dayOfMonth)
            dateTo = "$year-$monthFomat-$dayFormat"
            dateToTextView.setText("$year-$monthFomat-$dayFormat")

            countDifferenceBetweenDates()

        }, myYear!!, myMonth!!, myDay!! )
        // The end picker cannot go before the start day.
        datePickerDialog.datePicker.minDate = timeHelper.fromDateToMillis(dateFrom!!, "yyyy-MM-dd")
        datePickerDialog.show()

        return datePickerDialog
    }

    private fun countDifferenceBetweenDates(){

        if(dateFrom!=null && dateTo!=null){
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val d1: Date? = sdf.parse(dateFrom)
            val d2: Date? = sdf.parse(dateTo)
            // The +1 counts both ends, so a difference of 0 (same day) yields 1 day.
            amountOfDays = timeHelper.getDaysDifference(d1, d2)+1

            // A start moved past an existing end gives a count below 1; only dateTo and its text
            // are cleared, and the stale count stays, but dataFilled still blocks on the null
            // dateTo.
            if(amountOfDays!! < 1){
                dateTo = null
                dateToTextView.setText("")
            }
            // Runs even after dateTo is cleared, so the download button drops back to grey and
            // disabled.
            checkIfExcuseDownloadable()
        }
    }

    private fun agendaAction(){

        // The current list is sent so AttachmentActivity starts with the files chosen earlier.
        medicalFormConstraint.setOnClickListener {
            val intent = Intent(this, AttachmentActivity::class.java)

            val bundle = Bundle()
            bundle.putParcelableArrayList("attachmentFile", attachmentFileList)

            intent.putExtra("action", "medicalForm")
            intent.putExtras(bundle)

            // Request code 4 is the one matched in onActivityResult.
            startActivityForResult(intent, 4)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result with no intent leaves the current attachments and labels unchanged.
        if(data == null){
            return
        }

        when(requestCode){
            4 ->{
                // The !! throws if the returned intent has no "attachmentFile" list.
                attachmentFileList = data.getParcelableArrayListExtra<TaskFile>("attachmentFile")!!

                if( !attachmentFileList.isNullOrEmpty() ){
                    medicalFormDescriptionTextView.visibility = View.VISIBLE
                    // The description shows how many files are attached.
                    medicalFormDescriptionTextView.text = attachmentFileList.size.toString()
                    medicalFormTextView.setTextColor(resources.getColor(R.color.textColorDark))

                }else{
                    medicalFormDescriptionTextView.visibility = View.GONE
                    medicalFormTextView.setTextColor(resources.getColor(R.color.textColorLight))

                }

            }
        }
    }

    /**
     * Only attaches listeners; nothing here runs until a view is tapped.
     */
    fun actionButtons(){
        returnBackAction()
        downloadExcuseAction()
        selectDateFrom()
        selectDateTo()
    }

    // Showing DownloadExcuseButton or hiding it
    private fun checkIfExcuseDownloadable(){
        // The button appears only once the user id is known and the chosen type shows the medical
        // form row; it stays grey and disabled until both dates are set.
        if(myUserId != null && medicalFormConstraint.visibility == View.VISIBLE){
            downloadExcuseImageButton.visibility = View.VISIBLE
            downloadExcuseImageButton.setImageResource(R.drawable.ic_file_download_grey)
            downloadExcuseImageButton.isEnabled = false

            if(dateFrom!=null && dateTo!=null){

                downloadExcuseImageButton.setImageResource(R.drawable.ic_file_download_blue)
                downloadExcuseImageButton.isEnabled = true

            }

        }else{

            downloadExcuseImageButton.visibility = View.GONE

        }
    }

    // Call for doctor excuse
    private fun downloadExcuseAction(){
        downloadExcuseImageButton.setOnClickListener {
            // Without the permission it is requested (code 1000) and this tap starts no download;
            // a later tap is needed once it is granted.
            if(hasStoragePermission(1000)){
                if(isConnected==true){
                    // The progress bar replaces the button until the observer below fires.
                    switchIsDoctorExcuseDownloading(true)

                    val sPref = sprefs
                    val jwtToken = sprefs.getAccessToken()
                    val refreshToken = sprefs.getRefreshToken()

                    // These !! hold because the button is enabled only when myUserId and both
                    // dates are non-null.
                    val data = viewModel.postDownloadDoctorExcuse(jwtToken, refreshToken, sPref, myUserId!!, dateFrom!!, dateTo!!)
                    data.observe(this, Observer {
                        // The button is restored before the result is checked, on success and
                        // failure alike.
                        switchIsDoctorExcuseDownloading(false)

                        data.value?.let { model ->
                            val writtenToDisk = FileUtils.writeResponseBodyToDisk( model.responseBody, File( Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS ), model.fileName ) )
                            if(writtenToDisk != null) uiHelper.notifyFileDownloaded( writtenToDisk ) else uiHelper.showToast( "Download failed, try again!" )

                        } ?: uiHelper.showToast(getString(R.string.internet_connection_or_server_error))

                    })

                }else{
                    uiHelper.showToast(getString(R.string.internet_connection_or_server_error))
                }
            }
        }
    }

    // Switching UI when downloading
    private fun switchIsDoctorExcuseDownloading(isDownloading: Boolean){
        // INVISIBLE keeps the button's layout space while the bar shows; GONE removes the bar
        // afterwards.
        if(isDownloading == true){
            downloadExcuseProgressBar.visibility = View.VISIBLE
            downloadExcuseImageButton.visibility = View.INVISIBLE

        }else{
            downloadExcuseProgressBar.visibility = View.GONE
            downloadExcuseImageButton.visibility = View.VISIBLE
        }
    }

    // Button for returning to previous activity
    private  fun returnBackAction(){

        returnBackButton.setOnClickListener {
            finish()
        }

    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // On each touch-down a focused EditText loses focus and the keyboard is hidden; the event
        // is still dispatched, so the tap reaches its target.
        if (event.getAction() === MotionEvent.ACTION_DOWN) {
            val v: View? = getCurrentFocus()
            if (v is EditText) {
                v.clearFocus()
                val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    // Checking for WRITE_EXTERNAL_STORAGE permission
    private fun hasStoragePermission(requestCode: Int): Boolean {
        // Returns true only if already granted; otherwise it starts the request, which finishes
        // later, and returns false at once.
        return if ( checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions( arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE ), requestCode )
            false
        } else {
            true
        }
    }

}
