/*
 * Shows a bottom sheet where the user ticks any of four task statuses and four priorities, may
 * pick one project, and then hands the choice to the host activity. The caller's arguments seed
 * two four-slot boolean arrays and the project fields. Each row click flips one slot together with
 * its tick image, so the arrays and the visible ticks stay in step. Picking a project goes out to
 * ProjectListActivity and comes back through onActivityResult. Apply passes the arrays, the
 * caller's tag and the project to the activity as a TaskFilterView and closes the sheet, while
 * reset clears only the ticks and flags.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.create.ProjectListActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

/**
 * Holds the filter in its own fields until Apply, so nothing reaches the host while rows are
 * toggled or reset.
 */
class FilterTasksFragment: BottomSheetDialogFragment() {

    private lateinit var toDoRelativeLayout: RelativeLayout
    private lateinit var inProgressRelativeLayout: RelativeLayout
    private lateinit var inReviewRelativeLayout: RelativeLayout
    private lateinit var doneRelativeLayout: RelativeLayout
    private lateinit var toDoTickImageView: ImageView
    private lateinit var inProgressTickImageView: ImageView
    private lateinit var inReviewTickImageView: ImageView
    private lateinit var doneTickImageView: ImageView
    private lateinit var viewModelSegments: TasksSegmentsViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private var isConnected: Boolean? = null

    /**
     * Slot order is to do, in progress, in review, done, matching the click handlers and the tick
     * list in setFilterAndStatus.
     */
    private var taskStatusArray = booleanArrayOf(false, false, false, false)
    private var statusList: List<String> = listOf("to_do", "in_review", "in_progress", "done")

    /**
     * Slot order is low, medium, high, highest, as used by the priority click handlers and both
     * tick lists.
     */
    private var taskPriorityArray = booleanArrayOf(false, false, false, false)
    private var taskPriorityList: List<String> = listOf("low", "medium", "high", "highest")

    private lateinit var lowRelativeLayout: RelativeLayout
    private lateinit var mediumRelativeLayout: RelativeLayout
    private lateinit var highRelativeLayout: RelativeLayout
    private lateinit var highestRelativeLayout: RelativeLayout
    private lateinit var lowTickImageView: ImageView
    private lateinit var mediumTickImageView: ImageView
    private lateinit var highTickImageView: ImageView
    private lateinit var highestTickImageView: ImageView

    /**
     * Stays null while no project is chosen, and onCreateView clears it when no name came with the
     * arguments.
     */
    private var projectId: Long? = null
    private var projectName: String? = null
    private lateinit var projectRelativeLayout: RelativeLayout
    private lateinit var projectNameTextView: TextView

    /**
     * Read from the arguments and passed back unchanged to the host on Apply, where the !! needs
     * it to be non-null.
     */
    private var fragmentTag: String? = ""

    private lateinit var applyFilterButton: Button
    private lateinit var resetFilterButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system re-creates has lost its caller, which alone hears its choice, so it
        // is removed before it shows; the caller's button opens it again.
        if (savedInstanceState != null) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_filter_tasks, container, false)
        viewModelSegments = ViewModelProviders.of(this).get(TasksSegmentsViewModel::class.java)
        // initViews must run before actionButtons and setFilterAndStatus, since both use the
        // lateinit views it assigns.
        initHelpers()
        initViews(view)
        actionButtons()

        // Without arguments the sheet opens with every flag false and no project.
        val args = arguments
        if (args != null) {
            // When arguments exist, both arrays must be present or the !! throws.
            taskStatusArray = args.getBooleanArray("status")!!
            taskPriorityArray = args.getBooleanArray("priority")!!
            fragmentTag = args.getString("fragment_tag")
            // Bundle.getLong gives 0 when "pId" is missing, which the null-name check below
            // undoes.
            projectId = args.getLong("pId")
            projectName = args.getString("pName")
            setFilterAndStatus(args.getBooleanArray("priority")!!, args.getBooleanArray("status")!!)
        }

        // A project only counts together with its name: with no "pName", where getLong may have
        // given 0, the id becomes null so Apply sends no project.
        if (projectName == null) {
            projectId = null
        }
        if (projectName != null) {
            projectNameTextView.text = projectName
        }
        return view
    }

    /**
     * Uses activity!!, so it must run while the fragment is attached, as it is during
     * onCreateView.
     */
    private fun initHelpers() {
        val context = activity!!.applicationContext
        isConnected = InternetConnection.checkConnection(context)
        viewModelSegments = ViewModelProviders.of(this).get(TasksSegmentsViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
    }

    private fun initViews(view: View) {
        toDoRelativeLayout = view.findViewById(R.id.to_do_relative_layout)
        inProgressRelativeLayout = view.findViewById(R.id.in_progress_relative_layout)
        inReviewRelativeLayout = view.findViewById(R.id.in_review_relative_layout)
        doneRelativeLayout = view.findViewById(R.id.done_relative_layout)

        toDoTickImageView = view.findViewById(R.id.todo_tick_image_view)
        inProgressTickImageView = view.findViewById(R.id.in_progress_tick_image_view)
        inReviewTickImageView = view.findViewById(R.id.in_review_tick_image_view)
        doneTickImageView = view.findViewById(R.id.done_tick_image_view)

        lowRelativeLayout = view.findViewById(R.id.low_relative_layout)
        mediumRelativeLayout = view.findViewById(R.id.medium_relative_layout)
        highRelativeLayout = view.findViewById(R.id.high_relative_layout)
        highestRelativeLayout = view.findViewById(R.id.highest_relative_layout)
        lowTickImageView = view.findViewById(R.id.low_tick_image_view)
        mediumTickImageView = view.findViewById(R.id.medium_tick_image_view)
        highTickImageView = view.findViewById(R.id.high_tick_image_view)
        highestTickImageView = view.findViewById(R.id.highest_tick_image_view)

        projectRelativeLayout = view.findViewById(R.id.project_list_relative_layout)
        projectNameTextView = view.findViewById(R.id.project_name_text_view)

        applyFilterButton = view.findViewById(R.id.apply_filter_button)
        resetFilterButton = view.findViewById(R.id.reset_filter_button)
    }

    /**
     * Wires every row and button once; the handlers read the array fields at click time, so the
     * arrays assigned later from the arguments are the ones they toggle.
     */
    private fun actionButtons() {
        toDoStatusAction()
        inProgressStatusAction()
        inReviewStatusAction()
        doneStatusAction()
        lowPriorityAction()
        mediumPriorityAction()
        highPriorityAction()
        highestPriorityAction()
        projectAction()
        applyFilterAction()
        resetFilterAction()
    }

    private fun toDoStatusAction() {
        toDoRelativeLayout.setOnClickListener {
            filterStatus(0, toDoTickImageView)
        }
    }

    private fun inProgressStatusAction() {
        inProgressRelativeLayout.setOnClickListener {
            filterStatus(1, inProgressTickImageView)
        }
    }

    private fun inReviewStatusAction() {
        inReviewRelativeLayout.setOnClickListener {
            filterStatus(2, inReviewTickImageView)
        }
    }

    private fun doneStatusAction() {
        doneRelativeLayout.setOnClickListener {
            filterStatus(3, doneTickImageView)
        }
    }

    /**
     * Flips one status slot, showing its tick when the slot becomes true and hiding it when it
     * becomes false; for example, slot 2 going from false to true shows the in review tick.
     */
    private fun filterStatus(position: Int, imageView: ImageView) {
        if (taskStatusArray[position] == true) {
            imageView.visibility = View.INVISIBLE
            taskStatusArray[position] = false
        } else {
            imageView.visibility = View.VISIBLE
            taskStatusArray[position] = true
        }
    }

    private fun lowPriorityAction() {
        lowRelativeLayout.setOnClickListener {
            taskPriorityStatus(0, lowTickImageView)
        }
    }

    private fun mediumPriorityAction() {
        mediumRelativeLayout.setOnClickListener {
            taskPriorityStatus(1, mediumTickImageView)
        }
    }

    private fun highPriorityAction() {
        highRelativeLayout.setOnClickListener {
            taskPriorityStatus(2, highTickImageView)
        }
    }

    private fun highestPriorityAction() {
        highestRelativeLayout.setOnClickListener {
            taskPriorityStatus(3, highestTickImageView)
        }
    }

    /**
     * Same toggle for priority slots; for example, tapping medium twice leaves slot 1 false and
     * its tick hidden.
     */
    private fun taskPriorityStatus(position: Int, imageView: ImageView) {
        if (taskPriorityArray[position] == true) {
            imageView.visibility = View.INVISIBLE
            taskPriorityArray[position] = false
        } else {
            imageView.visibility = View.VISIBLE
            taskPriorityArray[position] = true
        }
    }

    /**
     * Opens the project list with the filterAction flag under request code 1, which
     * onActivityResult matches.
     */
    private fun projectAction() {
        projectRelativeLayout.setOnClickListener {
            val context = activity!!.applicationContext
            val intent = Intent(context, ProjectListActivity::class.java)
            intent.putExtra("filterAction", true)
            startActivityForResult(intent, 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With no result Intent the current project stays as it was.
        if (data == null) {
            return
        }
        if (requestCode == 1) {
            // A result without "projectId" stores -99 here, and the name is taken as given, even
            // when null.
            projectId = data.getLongExtra("projectId", -99)
            projectName = data.getStringExtra("projectName")
            projectNameTextView.text = projectName
        }
    }

    private fun applyFilterAction() {
        applyFilterButton.setOnClickListener {
            // The host activity must implement TaskFilterView, or this cast throws on click.
            val listener = activity as TaskFilterView
            // The arrays passed are the same objects this sheet toggles, not copies.
            listener.filter(taskPriorityArray, taskStatusArray, fragmentTag!!,projectId,projectName)
            // Dismissal comes only after the host has received the filter.
            dialog!!.dismiss()
        }
    }

    private fun resetFilterAction() {
        resetFilterButton.setOnClickListener {
            resetFilterAndStatus()
        }
    }

    /**
     * Only turns ticks on, so ticks for false slots keep whatever visibility the layout gave them.
     * Each array needs at least four entries to match the four-entry tick lists, or the index
     * throws.
     */
    private fun setFilterAndStatus(priorityArray: BooleanArray, statusArray: BooleanArray) {
        taskPriorityArray = priorityArray
        taskStatusArray = statusArray
        val priorityImageViewArray = listOf(lowTickImageView, mediumTickImageView, highTickImageView, highestTickImageView)
        priorityImageViewArray.indices.forEach {
            if (priorityArray[it]) {
                priorityImageViewArray[it].visibility = View.VISIBLE
            }
        }
        val statusImageViewArray = listOf(toDoTickImageView, inProgressTickImageView, inReviewTickImageView, doneTickImageView)
        statusImageViewArray.indices.forEach {
            if (statusArray[it]) {
                statusImageViewArray[it].visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears all eight flags and hides every tick in place, so the same arrays stay shared with
     * the click handlers; the chosen project is kept, and nothing is sent until Apply.
     */
    private fun resetFilterAndStatus() {
        val priorityImageViewArray = listOf(lowTickImageView, mediumTickImageView, highTickImageView, highestTickImageView)
        priorityImageViewArray.indices.forEach {
            priorityImageViewArray[it].visibility = View.INVISIBLE
        }
        taskPriorityArray.indices.forEach {
            taskPriorityArray[it] = false
        }
        val statusImageViewArray = listOf(toDoTickImageView, inProgressTickImageView, inReviewTickImageView, doneTickImageView)
        statusImageViewArray.indices.forEach {
            statusImageViewArray[it].visibility = View.INVISIBLE
        }
        taskStatusArray.indices.forEach {
            taskStatusArray[it] = false
        }
    }
}
