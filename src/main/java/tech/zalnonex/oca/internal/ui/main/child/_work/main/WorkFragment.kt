/*
 * Lists four fixed work sections in a RecyclerView and opens the matching child screen when one is
 * tapped. onCreateView inflates the layout, gets the view model and binds the views. It then
 * registers a back callback and builds the adapter, whose click lambda sends each tapped item to
 * clickItem. clickItem picks a fragment by the item's title. changeFragment then stacks that
 * fragment into the fragment_work container and reports it to the host activity. back removes a
 * fragment added this way.
 */
package tech.zalnonex.oca.internal.ui.main.child._work.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.WorkRecyclerViewAdapter
import tech.zalnonex.oca.internal.model.WorkModel
import tech.zalnonex.oca.internal.ui.main.child._work.work_documents.DocumentsFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.list.MeetingsFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.ProjectFragment
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.TasksFragment
import tech.zalnonex.oca.internal.ui.main.parent.NestedFragmentData

class WorkFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewModel: WorkViewModel
    private lateinit var adapterWork: WorkRecyclerViewAdapter
    /**
     * The titles here must match the strings in clickItem exactly; a row whose title has no
     * matching branch does nothing when tapped.
     */
    private val workList = listOf(
        WorkModel("Projects", R.drawable.ic_work_projects),
        WorkModel("Tasks", R.drawable.ic_work_tasks),
        WorkModel("Documents", R.drawable.ic_work_documents),
        WorkModel("Meetings", R.drawable.ic_work_meetings)
    )
    private lateinit var container: LinearLayout
    private lateinit var parent: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_work_parent, container, false)

        initHelpers()
        initViews(view!!)
        handleBackPress()
        setupAdapter()
        return view
    }

    private fun initHelpers() {
        viewModel = ViewModelProviders.of(this).get(WorkViewModel::class.java)
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.work_recycler_view)
        container = view.findViewById(R.id.fragment_work)
        parent = view.findViewById(R.id.parent)
    }

    private fun setupAdapter() {
        with(recyclerView) {
            // activity!! throws if the fragment is not attached; during onCreateView it is
            // attached.
            layoutManager = LinearLayoutManager(activity!!.applicationContext)
            adapter = WorkRecyclerViewAdapter(workList) { item -> clickItem(item) }.also {
                adapterWork = it
            }
        }
    }

    /**
     * The callback is registered disabled (false), so it does not catch back presses until
     * something enables it. It is bound to this fragment's lifecycle.
     */
    private fun handleBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            false
        ) {
            activity?.finish()
        }
    }

    private fun clickItem(item: WorkModel) {
        when (item.title) {
            "Projects" -> {
                changeFragment(ProjectFragment())
            }
            "Tasks" -> {
                changeFragment(TasksFragment())
            }
            "Documents" -> {
                changeFragment(DocumentsFragment())
            }
            "Meetings" -> {
                changeFragment(MeetingsFragment())
            }

        }
    }

    /**
     * Uses add rather than replace, so the list stays underneath and each tap stacks a new
     * instance. No back-stack entry is recorded, so these fragments go away only through back. The
     * activity's fragment manager must be able to find R.id.fragment_work, which is in this
     * fragment's layout.
     */
    private fun changeFragment(fr: Fragment) {

        activity?.supportFragmentManager!!
            .beginTransaction()
            .add(R.id.fragment_work, fr)
            .show(fr)
            .commit()

        (activity as NestedFragmentData).setNestedFragmentData(1, fr)
    }

    /**
     * Undoes changeFragment by removing the given fragment through the same activity-level
     * fragment manager.
     */
    fun back(fragment: Fragment) {
        activity?.supportFragmentManager!!
            .beginTransaction()
            .remove(fragment)
            .commit()

    }
}
