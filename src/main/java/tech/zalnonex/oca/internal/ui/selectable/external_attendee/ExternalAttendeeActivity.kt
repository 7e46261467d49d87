/*
 * Lets the user review, add and swipe-delete external attendees for a meeting, then returns the
 * edited list to the calling screen. The list arrives as a parcelable extra and is held in
 * externalAttendees, which the recycler adapter, the add-attendee dialog and the save result all
 * read. New attendees come back from an ExternalAttendeeFragment dialog through LiveData from the
 * view model, are appended to that list, and trigger a redraw. The views must be looked up before
 * any other setup step runs.
 */
package tech.zalnonex.oca.internal.ui.selectable.external_attendee

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.ExternalAttendeesRecyclerViewAdapter
import tech.zalnonex.oca.internal.pojo.work.meetings.postMeeting.CreateExternalAttendees
import tech.zalnonex.oca.internal.utils.SwipeToDeleteCallback

class ExternalAttendeeActivity : AppCompatActivity() {

    private lateinit var emptyLayout: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var addNewImageButton: ImageButton
    private lateinit var returnBackImageButton: ImageButton
    private lateinit var saveAttendeeButton: Button
    private lateinit var viewModel: ExternalAttendeeViewModel
    private var extAttendees = MutableLiveData<ArrayList<CreateExternalAttendees>>()
    private lateinit var externalAttendees:ArrayList<CreateExternalAttendees>

    private lateinit var adapter: ExternalAttendeesRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_attendee)
        viewModel = ViewModelProviders.of(this).get(ExternalAttendeeViewModel::class.java)
        externalAttendees = ArrayList()

        // initViews must run first, because the later steps touch the lateinit view fields and
        // would throw if those fields were unset.
        initViews()
        checkPriority()
        actionButtons()
        createNewAttendeeAction()
    }

    private fun initViews() {
        returnBackImageButton = findViewById(R.id.toolbar_return_image_button)
        addNewImageButton = findViewById(R.id.add_new_button)
        emptyLayout = findViewById(R.id.empty_layout)
        recyclerView = findViewById(R.id.ex_recycler_view)
        saveAttendeeButton = findViewById(R.id.save_attendees_button)
    }

    /**
     * Loads the attendees passed in the intent and shows them.
     */
    private fun checkPriority() {
        // The `!!` makes the screen crash with a NullPointerException when it is started without
        // the "externalAttendees" extra, so callers must always supply it, even as an empty list.
        externalAttendees = intent.getParcelableArrayListExtra<CreateExternalAttendees>("externalAttendees")!!

        if (externalAttendees.size == 0) {
            extAttendees.value = externalAttendees
        }
        fieldLife(externalAttendees)
    }

    /**
     * Redraws the screen for the given list. With 0 items the recycler is hidden and the empty
     * layout is shown. After one attendee is added, size 1 takes the first branch and the recycler
     * is shown instead. The add button stays visible in both cases.
     */
    private fun fieldLife(exAttendees: ArrayList<CreateExternalAttendees>) {
        if (exAttendees.size > 0) {
            addNewImageButton.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE

            setupAdapter(exAttendees)

        } else {
            addNewImageButton.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE

            setupAdapter(exAttendees)
        }
    }

    private fun setupAdapter(list: MutableList<CreateExternalAttendees>) {
        //recycler view
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ExternalAttendeesRecyclerViewAdapter(list)
        // setupAdapter runs again after each added attendee, so this guard keeps divider lines
        // from stacking up on the same recycler.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The adapter is read from the recycler when the swipe happens, not captured here,
                // so a swipe always goes to the newest adapter that fieldLife installed.
                val adapter = recyclerView.adapter as ExternalAttendeesRecyclerViewAdapter
                adapter.removeAt(viewHolder.adapterPosition)
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun actionButtons() {
        returnBackAction()
        createNewAttendeeAction()
        saveAllAttendees()
    }

    private fun returnBackAction() {
        returnBackImageButton.setOnClickListener {
            finish()
        }
    }

    private fun createNewAttendeeAction() {
        addNewImageButton.setOnClickListener {
            val fr = ExternalAttendeeFragment()
            val ft = supportFragmentManager.beginTransaction()
            val bundle = Bundle()
            // The dialog receives the current list under the same key this activity reads and
            // returns.
            bundle.putParcelableArrayList("externalAttendees", externalAttendees)
            fr.arguments = bundle
            fr.show(ft, fr.tag)

            // The observer is registered right after the dialog is shown, so the attendee the
            // dialog produces is caught by this activity.
            observableAlertAction(fr)
        }
    }

    private fun saveAllAttendees() {
        saveAttendeeButton.setOnClickListener {

            val intent = Intent()
            val bundle = Bundle()
            // The result uses the "externalAttendees" key that the caller used when it sent the
            // list in, so the caller can read it back the same way.
            bundle.putParcelableArrayList("externalAttendees", externalAttendees)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun observableAlertAction(fragment: ExternalAttendeeFragment): LiveData<CreateExternalAttendees>? {

        // The view model returns LiveData for the dialog's result, or null. With null, nothing is
        // observed and no attendee can be added from this dialog.
        val data = viewModel.alertDialogAction(fragment)
        data?.observe(this, Observer<CreateExternalAttendees> {
            val model = data.value
            if (model != null) {
                // Only non-null values are appended to the list. The full list is then redrawn,
                // which rebuilds the adapter over it.
                externalAttendees.add(model)
                fieldLife(externalAttendees)
            }
        })
        return data
    }
}
