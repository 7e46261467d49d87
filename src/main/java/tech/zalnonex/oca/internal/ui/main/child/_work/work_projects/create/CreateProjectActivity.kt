/*
 * Screen that creates a new project or, when started with the editAction extra, loads an existing
 * one by projectId and updates it. Form state lives in fields: title and description text, the
 * chosen lead, an uploaded photo path and manageAccessList, whose entries are both the attendees
 * and, through tasksPerm, the members with task permission. Lead, attendee and access pickers are
 * separate activities started for result with request codes 2, 3 and 4, and onActivityResult
 * merges their answers into that list and refreshes the two counters. Picking a photo (code 1)
 * crops, re-saves and uploads the image at once. Network work goes through CreateProjectViewModel
 * LiveData, with a shimmer placeholder replacing the form until each observer fires.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_projects.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.io.File

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.pojo.work.project.UploadFile
import tech.zalnonex.oca.internal.pojo.work.project.view.ProjectListPojo
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeActivity
import tech.zalnonex.oca.internal.ui.selectable.manage_access.ManageAccessActivity
import tech.zalnonex.oca.internal.ui.selectable.project_lead.ProjectLeadActivity
import tech.zalnonex.oca.internal.utils.FileUtil
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

@SuppressWarnings("deprecation")
class CreateProjectActivity : AppCompatActivity() {

    private lateinit var returnBackButton: ImageButton

    private lateinit var createProjectButton: Button
    private lateinit var addProjectLeadConstraint: ConstraintLayout
    private lateinit var addAttendeesConstraint: ConstraintLayout
    private lateinit var addManageAccessConstraint: ConstraintLayout
    private lateinit var projectLeadTitleTextView: TextInputLayout
    private lateinit var projectLeadDescriptionTextView: EditText
    private lateinit var attendeesCountTextView: EditText
    private lateinit var attendeesTextView: TextInputLayout
    private lateinit var manageAccessCountTextView: EditText

    private lateinit var titleTextInputLayout: TextInputLayout
    private lateinit var descriptionTextInputLayout: TextInputLayout
    private lateinit var titleEditText: EditText
    private lateinit var descriptionEditText: EditText
    /**
     * Lead chosen in ProjectLeadActivity or loaded in edit mode; null blocks submission in
     * validateEditText, and this id decides which manageAccessList entry gets the lead's task
     * permission.
     */
    private var projectLeadId: Long? = null
    private var projectLeadFirstName: String? = null
    private var projectLeadLastName: String? = null
    private var projectLeadAvatar: String? = null
    private lateinit var editPhotoButton: Button
    private lateinit var titleTextView: TextView

    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var parentView: ScrollView

    private lateinit var viewModel : CreateProjectViewModel

    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper
    /**
     * Null until initHelper runs; nullable, so every check compares it with true.
     */
    private var isConnected: Boolean? = null
    private lateinit var imageImageView: CircleImageView
    /**
     * Set from the editAction extra; picks update instead of create on submit and is forwarded to
     * AssigneeActivity.
     */
    private var isEdit: Boolean = false

    /**
     * Current attendees. The attendees counter shows its size and the manage-access counter shows
     * how many entries have tasksPerm true, so both views are refreshed whenever the list changes.
     */
    private lateinit var manageAccessList: ArrayList<ManageEmployee>
    /**
     * Snapshot of manageAccessList as loaded in edit mode, sent to postUpdateProject beside the
     * edited list.
     */
    private lateinit var oldManageAccessList: ArrayList<ManageEmployee>
    /**
     * Employee list handed back by AssigneeActivity and passed to it again on later openings, once
     * isFirst is false.
     */
    private lateinit var allEmployeeList: ArrayList<AttendeesEmployees>
    private lateinit var oldAttendees: ArrayList<AttendeesPojo>

    /**
     * True until AssigneeActivity returns its isOpened flag; while true, allEmployeeList is not
     * forwarded.
     */
    private var isFirst: Boolean = true
    /**
     * Accumulator written only by countManageAccess.
     */
    private var count: Int = 0
    /**
     * Null means the photo was not changed, an empty string means it was removed, and any other
     * value is the file value returned by the upload.
     */
    private var imageUrl: String? = null

    /**
     * Project as loaded in edit mode; its avatar decides what the photo button offers, and it is
     * passed to the update call.
     */
    private var contentProject: ProjectListPojo? = null

    /**
     * -99 is the default when no projectId extra was given.
     */
    private var projectId: Long = -99
    /**
     * Lead id as loaded, passed to postUpdateProject next to the current projectLeadId.
     */
    private var oldProjectLeadId: Long? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_project)

        manageAccessList = ArrayList()
        oldManageAccessList = ArrayList()
        allEmployeeList = ArrayList()
        oldAttendees = ArrayList()

        // Order matters: initHelper creates viewModel and sprefs that checkPriority may use at
        // once to load, and initViews must bind the views before checkPriority fills or relabels
        // them and buttonActions attaches listeners.
        initHelper()
        initViews()
        checkPriority()
        buttonActions()

        // Runs after viewModel and uiHelper exist, since both are passed in.
        ResponseHelper().recoverResponseCode(viewModel, uiHelper, this)
    }

    private fun initHelper() {
        viewModel = ViewModelProviders.of(this).get(CreateProjectViewModel::class.java)

        // Connectivity is read at creation. Later network changes are not seen by the load check;
        // the submit check reads it again.
        isConnected = InternetConnection.checkConnection(this@CreateProjectActivity.application)
        sprefs = SharedPreferenceWrapper(this@CreateProjectActivity.application)
        uiHelper = UiHelper(this)
    }

    private fun initViews() {
        returnBackButton = findViewById(R.id.toolbar_return_image_button)
        titleTextView = findViewById(R.id.title)
        imageImageView = findViewById(R.id.project_photo_image_view)
        titleEditText = findViewById(R.id.title_text_view)
        descriptionEditText = findViewById(R.id.description_text_view)

        titleTextInputLayout = findViewById(R.id.title_text_input_layout)
        descriptionTextInputLayout = findViewById(R.id.description_text_input_layout)

        editPhotoButton = findViewById(R.id.edit_photo_button)
        createProjectButton = findViewById(R.id.create_project_button)

        addProjectLeadConstraint = findViewById(R.id.project_lead_constraint)
        addAttendeesConstraint = findViewById(R.id.attendees_constraint)

        projectLeadTitleTextView = findViewById(R.id.item_p_l_text_view)
        projectLeadDescriptionTextView = findViewById(R.id.item_p_l_description_text_view)

        attendeesCountTextView = findViewById(R.id.item_attendees_description_text_view)
        attendeesTextView = findViewById(R.id.item_attendees_text_view)

        manageAccessCountTextView = findViewById(R.id.item_m_a_description_text_view)
        addManageAccessConstraint = findViewById(R.id.manage_access_constraint)

        // Clears the inline error set by validateEditText as soon as the user returns to the
        // field.
        titleEditText.setOnFocusChangeListener { _ , b ->
            if (b) {
                titleTextInputLayout.isErrorEnabled = false
            }
        }

        descriptionEditText.setOnFocusChangeListener { _ , b ->
            if (b) {
                descriptionTextInputLayout.isErrorEnabled = false
            }
        }

        shimmer = findViewById(R.id.shimmer_view_container)

        parentView = findViewById(R.id.parent)
        // This scroll runs before layout; the posted one runs later from the message queue, so the
        // form ends scrolled to its bottom.
        parentView.fullScroll(ScrollView.FOCUS_UP)

        parentView.post { parentView.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    private fun checkPriority() {
        isEdit = intent.getBooleanExtra("editAction", false)

        projectId = intent.getLongExtra("projectId", -99)

        if (isEdit) {
            loadProjectsDetail(projectId)
            // Create mode keeps the layout's default title and button text.
            titleTextView.text = "Edit project"
            createProjectButton.text = "UPDATE PROJECT"
        }
    }

    private fun loadProjectsDetail(id: Long?) {
        // Uses the connectivity read in initHelper; when offline only a toast is shown and the
        // form stays empty.
        if (isConnected == true) {
            observeLoadProject(id)
        } else {
            uiHelper.showToast(this.getString(R.string.no_internet_connection))
        }
    }

    /**
     * startShimmer and stopShimmer swap the placeholder and the form, so the form is hidden while
     * a request runs.
     */
    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        parentView.visibility = View.GONE
    }

    private fun stopShimmer() {
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        parentView.visibility = View.VISIBLE
    }

    private fun observeLoadProject(id: Long?): LiveData<ProjectListPojo>? {
        startShimmer()

        val projectLiveData: LiveData<ProjectListPojo>? = viewModel.loadProject(
            sprefs.accessToken, sprefs.refreshToken, sprefs, id)

        // The observer reads the LiveData's current value rather than the callback argument; a
        // null value is shown as a network or server failure, and the shimmer stops on both
        // branches.
        projectLiveData?.observe(this, Observer<ProjectListPojo> {
            if (projectLiveData.value != null) {
                contentProject = projectLiveData.value
                setupDataToViews(projectLiveData.value!!)
            } else {
                this.showToast(this.getString(R.string.internet_connection_or_server_error))
            }
            stopShimmer()
        })

        return projectLiveData
    }

    private fun setupDataToViews(projectsListPojo: ProjectListPojo) {
        // The avatar is fetched with the access token in an Authorization header; with no avatar
        // the layout's default image stays.
        if (projectsListPojo.avatar != null) {
            val options = RequestOptions()
            options.centerCrop()
            Glide.with(this)
                .load(GlideUrl(projectsListPojo.avatar,
                    LazyHeaders.Builder().addHeader("Authorization", sprefs.accessToken).build()))
                .apply(options)
                .into(imageImageView)
        }

        titleEditText.setText(projectsListPojo.name)
        descriptionEditText.setText(projectsListPojo.description)

        if (projectsListPojo.projectLead != null) {
            projectLeadDescriptionTextView.setText(projectsListPojo.projectLead!!.firstName + " " + projectsListPojo.projectLead!!.lastName)
            projectLeadDescriptionTextView.visibility = View.VISIBLE
        }

        // attendees must be non-null here; the counter shows how many there are.
        attendeesCountTextView.setText(projectsListPojo.attendees!!.size.toString())
        attendeesCountTextView.visibility = View.VISIBLE

        // The cast keeps the loaded attendees list itself as the baseline sent with an update.
        this.oldAttendees = projectsListPojo.attendees as ArrayList<AttendeesPojo>

        // Each attendee becomes a ManageEmployee with its employee id, name, avatar and tasksPerm,
        // giving edit mode the same list shape the pickers return; every attendee's employee must
        // be non-null.
        for (count in 0 until projectsListPojo.attendees!!.size) {
            val manageEmployee: ManageEmployee = ManageEmployee().apply {
                employee = projectsListPojo.attendees!![count].employee!!.id
                avatar = projectsListPojo.attendees!![count].employee!!.avatar
                firstName = projectsListPojo.attendees!![count].employee!!.firstName
                lastName = projectsListPojo.attendees!![count].employee!!.lastName
                tasksPerm = projectsListPojo.attendees!![count].tasksPerm
            }

            manageAccessList.add(manageEmployee)
        }

        manageAccessCountTextView.setText(countManageAccess(manageAccessList).toString())
        manageAccessCountTextView.visibility = View.VISIBLE

        // The baseline holds copy() results of the entries, taken after the list is filled, and
        // goes to postUpdateProject with oldAttendees and oldProjectLeadId.
        oldManageAccessList = ArrayList(manageAccessList.map { it.copy() })
        // Both ids start equal; only a result from ProjectLeadActivity changes projectLeadId.
        oldProjectLeadId = projectsListPojo.projectLead?.id
        projectLeadId = projectsListPojo.projectLead?.id
        projectLeadFirstName = projectsListPojo.projectLead?.firstName
        projectLeadLastName = projectsListPojo.projectLead?.lastName
        projectLeadAvatar = projectsListPojo.projectLead?.avatar
    }

    private fun buttonActions() {
        addPhotoAction()
        addProjectLeadAction()
        addAttendeesAction()
        addManageAccessPermissionsAction()

        returnBackAction()
        createProjectAction()
    }

    private fun addPhotoAction() {
        editPhotoButton.setOnClickListener {
            // When permission is missing, hasStoragePermission asks for it and returns false, so
            // the tap does nothing more; onRequestPermissionsResult only calls super, so the user
            // taps again after granting.
            if (hasStoragePermission(1000)) {
                // The picker opens directly when the photo was removed or none was ever set;
                // otherwise a dialog offers replace or remove. Example: editing a project that has
                // an avatar, with no new upload, gives imageUrl null and a non-null avatar, so the
                // dialog shows.
                if (imageUrl == "" || (imageUrl == null && contentProject?.avatar == null)) addPhoto()
                else showAddPhotoDialog()
            }
        }
    }

    private fun showAddPhotoDialog() {
        val options = arrayOf<CharSequence>(
            getString(R.string.item_add_new_photo),
            getString(R.string.item_remove_photo))

        val build = AlertDialog.Builder(this)
        build.setTitle(getString(R.string.photo_action))
        build.setItems(
            options
        ) { dialog, item ->
            photoChangeAction(item)
        }
        build.setCancelable(true)
        val alertDialog = build.create()
        alertDialog.show()
    }

    /**
     * i is the index into the dialog options: 0 re-checks permission and opens the picker, 1
     * removes the photo.
     */
    private fun photoChangeAction(i: Int) {
        when (i) {
            0 -> {
                if (hasStoragePermission(1000)) {
                    addPhoto()
                }
            }
            1 -> removePhoto()
        }
    }

    private fun addPhoto() {
        // The picked image comes back to onActivityResult under request code 1.
        val intent = Intent(Intent.ACTION_PICK,
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(
            Intent.createChooser(intent, "Select Image From Gallery"),
            1)
    }

    private fun removePhoto() {
        // The empty string, not null, records the removal: it is passed on at submit, and the next
        // tap on the photo button opens the picker directly.
        imageUrl = ""
        imageImageView.setImageResource(R.drawable.ic_round_logo)
    }

    private fun addProjectLeadAction() {
        addProjectLeadConstraint.setOnClickListener {
            openProjectLead()
        }

        projectLeadDescriptionTextView.setOnClickListener {
            openProjectLead()
        }
    }

    private fun openProjectLead() {
        val intent = Intent(this, ProjectLeadActivity::class.java)

        // Passes the current lead id, null when none has been chosen; the answer returns under
        // code 2.
        intent.putExtra("projectLeadId", projectLeadId)

        startActivityForResult(intent, 2)
    }

    private fun addAttendeesAction() {
        addAttendeesConstraint.setOnClickListener {
            openAttendees()
        }

        attendeesCountTextView.setOnClickListener {
            openAttendees()
        }
    }

    private fun openAttendees() {
        val intent = Intent(this, AssigneeActivity::class.java)
        val bundle = Bundle()
        bundle.apply {
            // manageAccessList goes as the current selection; the full employee list goes only
            // after an earlier return has set isFirst to false.
            putParcelableArrayList("selectedEmployees", manageAccessList)
            if (!isFirst) {
                putParcelableArrayList("allEmployeesList", allEmployeeList)
            }
        }

        intent.apply {
            putExtras(bundle)
            putExtra("isFirst", isFirst)
            putExtra("fromProject", true)
            putExtra("isEdit", isEdit)
        }

        // The answer returns under code 3.
        startActivityForResult(intent, 3)
    }

    private fun addManageAccessPermissionsAction() {
        addManageAccessConstraint.setOnClickListener {
            openManageAccess()
        }

        manageAccessCountTextView.setOnClickListener {
            openManageAccess()
        }
    }

    private fun openManageAccess() {
        val manageAccessIntent = Intent(this, ManageAccessActivity::class.java)
        val bundleManageAccess = Bundle()

        // ManageAccessActivity gets the current list and returns the edited one as
        // changedManageAccessStatus under code 4.
        bundleManageAccess.putParcelableArrayList("selectedEmployees", manageAccessList)
        manageAccessIntent.putExtras(bundleManageAccess)

        setResult(Activity.RESULT_OK, manageAccessIntent)
        manageAccessIntent.putExtras(bundleManageAccess)

        startActivityForResult(manageAccessIntent, 4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A return without data leaves all state unchanged; resultCode is not checked, so any
        // result that carries data is applied.
        if (data == null) {
            return
        }
        when (requestCode) {
            1 -> {
                val imageUri = data.data

                // The picked image is decoded, cropped to a square of at most 500 pixels, stored
                // again through MediaStore and uploaded from that new URI.
                val imageBitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                if (imageBitmap != null) {
                    val croppedBitmap = cropImage(imageBitmap)
                    val uri = getBitmapUri(croppedBitmap)
                    if (uri != null) {
                        uploadMainPhoto(uri)
                    }
                }
            }
            2 -> {
                // The old lead's tasksPerm is cleared first and the new lead's set after; in the
                // reverse order, choosing the same person again would end with the grant cleared.
                removeManageAccessProjectLead()

                addNewProjectLead(data)
                projectLeadDescriptionTextView.setText("$projectLeadFirstName $projectLeadLastName")
                projectLeadDescriptionTextView.visibility = View.VISIBLE
                manageAccessCountTextView.setText(countManageAccess(manageAccessList).toString())
                manageAccessCountTextView.visibility = View.VISIBLE

                // Choosing a lead can add an attendee entry, so the attendees counter reads the
                // list size again.
                attendeesCountTextView.setText(manageAccessList.size.toString())
                attendeesCountTextView.visibility = View.VISIBLE
            }
            3 -> {
                // AssigneeActivity's answer replaces the whole selection; both list extras must be
                // present.
                manageAccessList = data.getParcelableArrayListExtra("selectedEmployees")!!
                allEmployeeList = data.getParcelableArrayListExtra("allEmployeesList")!!
                // A missing isOpened extra reads as false, so the employee list is forwarded on
                // the next opening.
                isFirst = data.getBooleanExtra("isOpened", false)

                manageAccessCountTextView.setText(countManageAccess(manageAccessList).toString())
                manageAccessCountTextView.visibility = View.VISIBLE

                attendeesCountTextView.setText(manageAccessList.size.toString())
                attendeesCountTextView.visibility = View.VISIBLE
            }
            4 -> {
                // On this path only the manage-access counter is refreshed.
                manageAccessList =
                    data.getParcelableArrayListExtra("changedManageAccessStatus")!!
                manageAccessCountTextView.setText(countManageAccess(manageAccessList).toString())
                manageAccessCountTextView.visibility = View.VISIBLE
            }
        }
    }

    private fun removeManageAccessProjectLead() {
        // returnHasEmployee gives null when the lead is not an attendee, and contains(null) is
        // then false, so nothing changes; before any lead is chosen projectLeadId is null.
        val tempEmployee: ManageEmployee? = returnHasEmployee(projectLeadId)
        if (manageAccessList.contains(tempEmployee)) {
            manageAccessList[manageAccessList.indexOf(tempEmployee)].tasksPerm = false
        }
    }

    private fun addNewProjectLead(data: Intent) {
        // The id arrives as a string extra and is parsed; without it the previous projectLeadId
        // stays while the names and avatar are still replaced.
        val id = data.getStringExtra("projectLeadId")
        if (id != null) {
            projectLeadId = id.toLong()
        }
        projectLeadFirstName = data.getStringExtra("projectLeadFirstName")
        projectLeadLastName = data.getStringExtra("projectLeadLastName")
        projectLeadAvatar = data.getStringExtra("projectLeadAvatar")

        val tempEmployee: ManageEmployee? = returnHasEmployee(projectLeadId)
        // A lead who is not yet in the list is added as an attendee with tasksPerm true; an
        // existing entry only gets tasksPerm set to true.
        if (tempEmployee == null) {
            val manageEmployee: ManageEmployee = ManageEmployee().apply {
                employee = projectLeadId
                firstName = projectLeadFirstName
                lastName = projectLeadLastName
                avatar = projectLeadAvatar
                tasksPerm = true
            }

            manageAccessList.add(manageEmployee)
        } else {
            manageAccessList[manageAccessList.indexOf(tempEmployee)].tasksPerm = true
        }
    }

    private fun returnHasEmployee(employeeId: Long?): ManageEmployee? {
        // Linear scan that returns the first entry whose employee equals the id, or null when none
        // does.
        for (count in 0 until manageAccessList.size) {
            if (manageAccessList[count].employee == employeeId) {
                return manageAccessList[count]
            }
        }

        return null
    }

    private fun getBitmapUri(bitmap: Bitmap): Uri? {
        println("HEY ${bitmap.width}${bitmap.height}")
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        // insertImage saves the bitmap into the media store and returns its URI as a string, which
        // is parsed for the upload.
        val path = android.provider.MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Title", null)
        return Uri.parse(path)
    }

    private fun cropImage(src: Bitmap): Bitmap {
        val width = src.width
        val height = src.height

        // crop to a centered square
        var bitmap: Bitmap = if (width > height) {
            val diff = (width - height) / 2
            Bitmap.createBitmap(src, diff, 0, height, height)
        } else if (height > width) {
            val diff = (height - width) / 2
            Bitmap.createBitmap(src, 0, diff, width, width)
        } else {
            src
        }

        // scale down large images
        if (bitmap.width > 500)
            bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, false)
        
        return bitmap
    }

    /**
     * Counts entries with tasksPerm true. The loop index shadows the count field, so the increment
     * must name this.count, and the count returned after the loop is the field. Example: flags
     * true, false, true give 2.
     */
    private fun countManageAccess(manageAccessList: ArrayList<ManageEmployee>): Int {
        count = 0
        for (count in 0 until manageAccessList.size) {
            if (manageAccessList[count].tasksPerm == true) {
                this.count++
            }
        }
        return count
    }

    private fun checkViews() {
        if (validateEditText()) {
            val title: String = titleEditText.text.toString()
            val description: String = descriptionEditText.text.toString()

            if (isEdit) {
                // Edit mode sends the edited values plus the loaded project and the old snapshots;
                // create mode sends only the form values.
                observerUpdateProject(title, description, projectLeadId, imageUrl, manageAccessList, contentProject)
            } else {
                observerCreateProject(title, description, projectLeadId, imageUrl, manageAccessList)
            }
        }
    }

    private fun validateEditText(): Boolean {
        // All error states are reset first, then checks run in the order title, description, lead,
        // attendees; the first failure shows its message and stops.
        titleTextInputLayout.isErrorEnabled = false
        descriptionTextInputLayout.isErrorEnabled = false
        projectLeadTitleTextView.isErrorEnabled = false
        attendeesTextView.isErrorEnabled = false

        // Only empty text fails; text of spaces passes.
        if (titleEditText.text.isEmpty()) {
            showErrorMessage(1)
            return false
        }

        if (descriptionEditText.text.isEmpty()) {
            showErrorMessage(2)
            return false
        }

        if (projectLeadId == null) {
            showErrorMessage(3)
            return false
        }

        if (manageAccessList.isEmpty()) {
            showErrorMessage(4)
            return false
        }

        return true
    }

    private fun showErrorMessage(type: Int) {
        // Types 1 and 2 mark the text fields inline; types 3 and 4 show an alert dialog.
        when (type) {
            1 -> {
                titleTextInputLayout.error = getString(R.string.title_field_should_not_be_empty)
            }
            2 -> {
                descriptionTextInputLayout.error = getString(R.string.description_field_should_not_be_empty)
            }
            3 -> {
                uiHelper?.showAlert(
                    this.getString(R.string.oops),
                    this.getString(R.string.project_is_required))
            }
            4 -> {
                uiHelper?.showAlert(
                    this.getString(R.string.oops),
                    this.getString(R.string.attendees_list_is_required))
            }
        }
    }

    private fun observerUploadPhoto(uri: Uri): LiveData<UploadFile>? {
        startShimmer()

        // FileUtil must resolve the content URI to a file path; a null path throws at the !!
        // operator.
        val path = FileUtil.getPath(uri, this)
        val file = File(path!!)
        val uploadFileLiveData: LiveData<UploadFile>? = viewModel.uploadPhoto(
            sprefs.accessToken, sprefs.refreshToken, sprefs, file)

        uploadFileLiveData?.observe(this, Observer {
            if (uploadFileLiveData?.value != null) {
                // On success the local URI is shown at once and imageUrl keeps the server's file
                // value for the later create or update call.
                imageImageView.setImageURI(uri)
                imageUrl = uploadFileLiveData.value!!.file
                uiHelper.showSnackbar(this.getString(R.string.photo_uploaded), parentView)
            } else {
                this.showToast(this.getString(R.string.internet_connection_or_server_error))
            }

            stopShimmer()
        })
        return uploadFileLiveData
    }

    private fun uploadMainPhoto(uri: Uri) {
        observerUploadPhoto(uri)
    }


    private fun observerCreateProject(title: String, description: String,
                                      projectLeadid: Long?, imageUrl: String?,
                                      manageAccessList: ArrayList<ManageEmployee>): LiveData<ProjectListPojo>? {
        startShimmer()

        // The lead id is read from the field this.projectLeadId.
        val projectLiveData: LiveData<ProjectListPojo>? = viewModel.postCreateProject(
            sprefs.accessToken, sprefs.refreshToken, sprefs, title, description,
            this.projectLeadId, imageUrl, manageAccessList)

        projectLiveData?.observe(this, Observer<ProjectListPojo> {
            if (projectLiveData?.value != null) {
                // A non-null result closes the screen; on failure the form stays for another try.
                finish()
            } else {
                this.showToast(this.getString(R.string.internet_connection_or_server_error))
            }

            stopShimmer()
        })

        return projectLiveData
    }

    private fun observerUpdateProject(title: String, description: String,
                                      projectLeadid: Long?, imageUrl: String?,
                                      manageAccessList: ArrayList<ManageEmployee>,
                                      contentProject: ProjectListPojo?): LiveData<ProjectListPojo>? {
        startShimmer()

        // Update sends the loaded project and the old attendees, access list and lead id together
        // with the edited values.
        val projectLiveData: LiveData<ProjectListPojo>? = viewModel.postUpdateProject(
            sprefs.accessToken, sprefs.refreshToken, sprefs, title, description,
            this.projectLeadId, imageUrl, manageAccessList, contentProject, oldManageAccessList, oldAttendees, oldProjectLeadId)

        projectLiveData?.observe(this, Observer<ProjectListPojo> {
            if (projectLiveData?.value != null) {
                finish()
            } else {
                this.showToast(this.getString(R.string.internet_connection_or_server_error))
            }

            stopShimmer()
        })

        return projectLiveData
    }

    private fun returnBackAction() {
        returnBackButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Validation and submission run only if connectivity is present when the button is tapped.
     */
    private fun createProjectAction() {
        createProjectButton.setOnClickListener {
            isConnected = InternetConnection.checkConnection(this@CreateProjectActivity.application)
            if (isConnected == true) {
                checkViews()
            } else {
                showToast(this.getString(R.string.no_internet_connection))
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun hasStoragePermission(requestCode: Int): Boolean {
        // Returns true only when storage write permission is already granted; otherwise it starts
        // the system request with the given code and returns false.
        return if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
            false
        } else {
            true
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch-down while a text field has focus clears that focus and hides the keyboard;
        // the event still goes to super, so the tapped view receives it, and the field's focus
        // listener fires again the next time it is entered.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                v.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
