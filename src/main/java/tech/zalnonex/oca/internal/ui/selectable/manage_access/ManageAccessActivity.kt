/*
 * Shows a list of employees handed in by the launching screen, lets the user toggle each one's
 * tasks permission, and hands the edited list back as the activity result. onCreate first creates
 * the helpers, then looks up the views, then wires the back and save buttons, and finally reads
 * the "selectedEmployees" extra and builds the adapter from it. The adapter's click callback flips
 * tasksPerm on the item it receives. Save returns the employeesList field, which is the same list
 * object given to the adapter, under "changedManageAccessStatus" with RESULT_OK. Back closes the
 * screen without setting any result.
 */
package tech.zalnonex.oca.internal.ui.selectable.manage_access

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.ManageAccessRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ManageAccessActivity : AppCompatActivity() {
    private lateinit var viewModel: ManageAccessViewModel
    lateinit var recyclerView: RecyclerView
    private var isConnected: Boolean? = null
    lateinit var adapter: ManageAccessRecyclerViewAdapter
    private lateinit var backButton: ImageButton
    private lateinit var saveButton: Button
    private lateinit var emptyImageView: ImageView
    private var employeesList: ArrayList<ManageEmployee>? = null
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var uiHelper: UiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_access)

        // This placeholder is replaced in getSelectedAttendees, where it may become null.
        employeesList = ArrayList()

        initHelper()
        initViews()
        actionButtons()

        // Must run after initViews, because setupAdapter writes to the lateinit views and would
        // throw if they were still unset.
        getSelectedAttendees()
    }

    private fun initHelper() {
        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(ManageAccessViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.attendees_recycler_view)
        backButton = findViewById(R.id.toolbar_return_image_button)
        saveButton = findViewById(R.id.save_attendees_button)
        emptyImageView = findViewById(R.id.empty_icon_image_view)
    }

    private fun actionButtons() {
        returnBack()
        saveSelectedAttendees()
    }

    private fun getSelectedAttendees() {
        // If the extra is missing this is null, so no adapter is built and the views keep their
        // layout defaults.
        employeesList = intent.getParcelableArrayListExtra("selectedEmployees")
        if (employeesList != null) {
            setupAdapter(employeesList!!)
        }
    }

    private fun setupAdapter(employeesList: List<ManageEmployee>) {
        // An empty list also hides the save button, so the user can only leave through back, which
        // returns no result.
        if (employeesList.isEmpty()) {
            emptyImageView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            saveButton.visibility = View.GONE
        } else {
            emptyImageView.visibility = View.GONE

            recyclerView.layoutManager = LinearLayoutManager(this)
            adapter = ManageAccessRecyclerViewAdapter(
                employeesList,
                this,
                sprefs.accessToken
            ) { item: ManageEmployee -> clickItem(item) }
            recyclerView.adapter = adapter
        }
    }

    // Toggles the permission; an unset value counts as not granted
    private fun clickItem(item: ManageEmployee) {
        item.tasksPerm = item.tasksPerm != true
    }

    private fun returnBack() {
        backButton.setOnClickListener {
            finish()
        }
    }

    private fun saveSelectedAttendees() {
        saveButton.setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            // The caller reads the edited list under this key, and the list holds the objects the
            // adapter was built with.
            bundle.putParcelableArrayList("changedManageAccessStatus", employeesList)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent);
            finish()
        }
    }

}
