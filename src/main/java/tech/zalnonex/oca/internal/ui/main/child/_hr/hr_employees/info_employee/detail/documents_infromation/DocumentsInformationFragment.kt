/*
 * Shows one employee's documents and education records in two vertical lists, and opens an
 * attachment screen when a row is tapped. The employee record is stored as JSON in the fragment
 * arguments and parsed on first read during onCreateView. That record decides which list gets an
 * adapter, and whether the empty holder shows. onCreateView has to set things up in order: helpers
 * first, because they supply the stored access token; then the view lookups; then the data
 * binding. A tap sends the item's files and an "action" extra to AttachmentActivity.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.detail.documents_infromation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.DocumentsRecyclerViewAdapter
import tech.zalnonex.oca.internal.adapter.recycler_view.EducationRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.DocumentsItem
import tech.zalnonex.oca.internal.pojo.hr.employees.EducationsItem
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.employees.Files
import tech.zalnonex.oca.internal.ui.selectable.attachment.AttachmentActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class DocumentsInformationFragment() : Fragment() {

    /**
     * Puts the record under the "detail" key that mDetail reads back; the no-argument constructor
     * is the one the system calls when it re-creates the fragment.
     */
    constructor(detail: EmployeesListPojo) : this() {
        arguments = Bundle().apply { putString("detail", Gson().toJson(detail)) }
    }

    // Kept in the arguments as JSON, so a fragment the system re-creates has it too.
    private val mDetail: EmployeesListPojo by lazy {
        // requireArguments throws IllegalStateException if no arguments bundle was ever set.
        Gson().fromJson(requireArguments().getString("detail"), EmployeesListPojo::class.java)
    }
    private var uiHelper: UiHelper? = null
    /**
     * Set once in initHelpers, so it holds the connection state from when the view was created.
     */
    private var isConnected: Boolean? = null
    private var sprefs: SharedPreferenceWrapper? = null
    private lateinit var emptyHolder: LinearLayout
    lateinit var documentsRecyclerView: RecyclerView
    lateinit var educationsRecyclerView: RecyclerView
    private lateinit var viewModel: DocumentsInformationViewModel

    /**
     * The adapters stay null unless their list has items, and setDetailData uses that null to
     * decide whether the empty holder shows.
     */
    private var educationAdapter: EducationRecyclerViewAdapter? = null
    private var documentsAdapter: DocumentsRecyclerViewAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view =
            inflater.inflate(R.layout.vp_hr_employees_documents_information, container, false)
        // Must come before setDetailData, because the adapter setup reads sprefs and would throw
        // on a null sprefs.
        initHelpers()
        initViews(view)
        setDetailData(mDetail)
        return view
    }

    private fun initHelpers() {
        // activity!! throws if the fragment is not attached, but onCreateView runs only while it
        // is attached.
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // Scoped to this fragment, so the same ViewModel instance comes back across configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(DocumentsInformationViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View) {
        documentsRecyclerView = view.findViewById(R.id.documents_recycler_view)
        educationsRecyclerView = view.findViewById(R.id.educations_recycler_view)
        emptyHolder = view.findViewById(R.id.empty)
    }

    // Each list is shown when it has items; the empty holder shows only when both are empty
    private fun setDetailData(mDetail: EmployeesListPojo) {
        // For example, three documents and zero educations fills the documents list and hides the
        // empty holder.
        if (mDetail.documents != null && mDetail.documents.isNotEmpty()) {
            setupDocumentsAdapter(mDetail.documents)
        }
        if (mDetail.educations != null && mDetail.educations.isNotEmpty()) {
            setupEducationAdapter(mDetail.educations)
        }
        // Both adapters are null only when both lists are null or empty.
        emptyHolder.visibility =
            if (documentsAdapter == null && educationAdapter == null) View.VISIBLE else View.GONE
    }


    private fun setupDocumentsAdapter(list: List<DocumentsItem>) {

        // The token is read from shared preferences each time an adapter is built and handed to
        // the adapter.
        val token = sprefs!!.accessToken
        documentsRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
        documentsAdapter =
            DocumentsRecyclerViewAdapter(
                list,
                activity!!.applicationContext,
                token,
                ::clickDocumentsItem
            )
        documentsRecyclerView.adapter = documentsAdapter
    }

    private fun setupEducationAdapter(list: List<EducationsItem>) {

        val token = sprefs!!.accessToken
        educationsRecyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
        educationAdapter =
            EducationRecyclerViewAdapter(
                list,
                activity!!.applicationContext,
                token,
                ::clickEducationsItem
            )
        educationsRecyclerView.adapter = educationAdapter
    }

    private fun clickDocumentsItem(item: DocumentsItem) {
        val bundle = Bundle()
        val intent = Intent(activity!!.applicationContext, AttachmentActivity::class.java)
        // The files must be an ArrayList of Parcelable items, because putParcelableArrayList
        // accepts only that type.
        val filesList:ArrayList<Files> = item.files
        bundle.putParcelableArrayList("files", filesList)
        intent.putExtras(bundle)
        // AttachmentActivity receives this action string alongside the "files" list.
        intent.putExtra("action", "documents")
        startActivity(intent)
    }

    private fun clickEducationsItem(item: EducationsItem) {
        val bundle = Bundle()
        val intent = Intent(activity!!.applicationContext, AttachmentActivity::class.java)
        val filesList:ArrayList<Files> = item.files
        bundle.putParcelableArrayList("files", filesList)
        intent.putExtras(bundle)
        // Sends the same "documents" action as a document tap, so the attachment screen gets the
        // same extras from either list.
        intent.putExtra("action", "documents")
        startActivity(intent)
    }
}
