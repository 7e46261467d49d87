/*
 * Lets the user pick attendees from a list of employees and sends the picks back to the calling
 * activity. onCreate sets up the helpers, views and button listeners. It then either fetches
 * employees through the view model's LiveData, when the "isFirst" extra is false or absent, or
 * restores both lists from the intent extras. castData turns each fetched record into an
 * unselected AttendeesEmployees entry and hands the list to the adapter. A click on a row toggles
 * isSelected and adds or removes a ManageEmployee in selectedEmployees. Save packs both lists and
 * the isOpened flag into the result intent, so a later launch can pass them back in.
 */
package tech.zalnonex.oca.internal.ui.selectable.attendees

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.AttendeesRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.work.project.AttendeesEmployees
import tech.zalnonex.oca.internal.pojo.work.project.EmployeesPojo
import tech.zalnonex.oca.internal.pojo.work.project.ManageEmployee
import tech.zalnonex.oca.internal.ui.selectable.assignee.AssigneeViewModel
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AttendeesActivity : AppCompatActivity() {

    private var uiHelper: UiHelper? = null
    private lateinit var viewModel: AssigneeViewModel
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var adapter: AttendeesRecyclerViewAdapter

    lateinit var recyclerView: RecyclerView

    private lateinit var employee: AttendeesEmployees
    private lateinit var backButton: ImageButton
    private lateinit var saveButton: Button

    private var isConnected: Boolean? = null
    /**
     * Null until isFirstOpening reads the "isFirst" extra; castData sets it to true after a fetch,
     * and it is returned to the caller under "isOpened".
     */
    private var isOpened: Boolean? = null

    /**
     * Grows on select and shrinks on deselect; on a repeated opening it starts as the list passed
     * in through the intent.
     */
    private lateinit var selectedEmployees: ArrayList<ManageEmployee>
    private lateinit var allEmployeeList: ArrayList<AttendeesEmployees>

    private lateinit var sEmployee: ManageEmployee

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendees)
        selectedEmployees = ArrayList()
        allEmployeeList = ArrayList()

        initHelper()
        initViews()
        actionButtons()
        // Must run after initHelper and initViews, since both of its branches use viewModel,
        // sprefs or recyclerView.
        isFirstOpening()
    }

    private fun initHelper() {
        isConnected = InternetConnection.checkConnection(this)
        viewModel = ViewModelProviders.of(this).get(AssigneeViewModel::class.java)
        sprefs = SharedPreferenceWrapper(this)
        uiHelper = UiHelper(this)
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.attendees_recycler_view)
        backButton = findViewById(R.id.go_back_button)
        saveButton = findViewById(R.id.save_attendees_button)
    }

    private fun actionButtons() {
        returnBack()
        saveSelectedAttendees()
    }

    // On a repeated opening the lists are passed back in through the intent instead of being reloaded
    private fun isFirstOpening() {
        isOpened = intent.getBooleanExtra("isFirst", false)
        if (isOpened == false) {
            loadEmployeesList()
        } else {
            // The !! throws if the caller sets "isFirst" to true without also passing both lists.
            allEmployeeList = intent.getParcelableArrayListExtra("allEmployeesList")!!
            selectedEmployees = intent.getParcelableArrayListExtra("selectedEmployees")!!

            setupAdapter(allEmployeeList)
        }
    }

    private fun loadEmployeesList() {
        // isConnected is read once in initHelper; when offline the list stays empty and only a
        // toast is shown.
        if (isConnected == true) {
            observeAttendees()
        } else {
            uiHelper!!.showToast(getString(R.string.no_internet_connection))
        }
    }

    private fun observeAttendees(): LiveData<List<EmployeesPojo>>? {
        val access = sprefs!!.accessToken
        val refresh = sprefs!!.refreshToken

        val data = viewModel.loadEmployees(access, refresh, sprefs!!)
        // Nothing is observed if loadEmployees returns null; a null value emitted through the
        // LiveData is reported as a lost connection.
        data?.observe(this, Observer {
            val list = data.value
            if (list != null) {
                castData(list)
            } else {
                uiHelper!!.showToast("Internet connection lost")
            }
        })
        return data
    }

    /**
     * Appends to allEmployeeList rather than replacing it, so each emission of the LiveData adds
     * its employees again.
     */
    private fun castData(list: List<EmployeesPojo>) {
        isOpened = true
        for (i in list.indices) {
            employee = AttendeesEmployees()
            employee.id = list[i].id
            employee.avatar = list[i].avatar
            employee.firstName = list[i].firstName
            employee.lastName = list[i].lastName
            // Every fetched entry starts unselected; only clickItem changes this flag afterwards.
            employee.isSelected = false

            allEmployeeList.add(employee)
        }

        setupAdapter(allEmployeeList)
    }

    private fun setupAdapter(list: ArrayList<AttendeesEmployees>) {
        val token = sprefs!!.accessToken
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter receives the access token along with the list, and each row click is routed
        // to clickItem.
        adapter = AttendeesRecyclerViewAdapter(list, this, token) { item ->
            clickItem(item)
        }
        recyclerView.adapter = adapter
    }

    private fun clickItem(item: AttendeesEmployees) {
        // The flag is flipped on the item itself, so the same objects in allEmployeeList carry the
        // selection that is returned on save.
        val isSelected = item.isSelected

        if (isSelected) {
            item.isSelected = false

            sEmployee = ManageEmployee()
            sEmployee.employee = item.id
            sEmployee.avatar = item.avatar
            sEmployee.firstName = item.firstName
            sEmployee.lastName = item.lastName

            // A new ManageEmployee is built from the item, so whether contains and remove match
            // the earlier entry depends on ManageEmployee's equality.
            if (selectedEmployees.contains(sEmployee)) {
                selectedEmployees.remove(sEmployee)
            } else {
                sEmployee.tasksPerm = true
                selectedEmployees.remove(sEmployee)
            }

        } else {
            item.isSelected = true

            sEmployee = ManageEmployee()
            sEmployee.employee = item.id
            sEmployee.avatar = item.avatar
            sEmployee.firstName = item.firstName
            sEmployee.lastName = item.lastName
            // A newly selected attendee is added with tasksPerm false.
            sEmployee.tasksPerm = false

            selectedEmployees.add(sEmployee)
        }
    }

    private fun returnBack() {
        backButton.setOnClickListener { finish() }
    }

    private fun saveSelectedAttendees() {
        saveButton.setOnClickListener {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelableArrayList("selectedEmployees", selectedEmployees)
            bundle.putParcelableArrayList("allEmployeesList", allEmployeeList)
            // Stored as a Serializable extra under "isOpened", while this activity reads its own
            // flag from "isFirst".
            intent.putExtra("isOpened", isOpened as Serializable?)
            intent.putExtras(bundle)

            // Only the save button sets RESULT_OK; the back button finishes without setting a
            // result.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
