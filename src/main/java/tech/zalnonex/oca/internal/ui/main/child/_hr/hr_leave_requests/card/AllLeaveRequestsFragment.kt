/*
 * Shows one page of leave requests and lets the user open, approve or reject each one. The list
 * arrives from outside through onRefreshData, which rebuilds the adapter every time. The user's
 * position, read from the JSON-stored user info, becomes a TYPE_ code that controls how the
 * adapter draws rows and what the details screen is told. Row taps come back from the adapter as
 * an ACTION_ code, and clickItem maps that code to the details screen or to a confirm dialog. A
 * confirmed decision is posted through AllLeaveRequestsViewModel; on a non-null answer the parent
 * LeaveRequestsFragment is asked to load its items again.
 */
package tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.card

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.LeaveRequestsRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveApproveRejectPojo
import tech.zalnonex.oca.internal.pojo.hr.leave_requests.LeaveItemPojo
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.LeaveRequestsFragment
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_leave_requests.info.InfoLeaveRequestActivity
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class AllLeaveRequestsFragment() : Fragment(), LeaveRequestsRefreshListener {

    /**
     * Stores the user info as JSON under "myUserInfo"; the lazy field below calls
     * requireArguments, which throws if the fragment was built with the empty constructor and
     * given no arguments.
     */
    constructor(type: String, myUserInfo: EmployeesListPojo) : this() {
        arguments = Bundle().apply { putString("myUserInfo", Gson().toJson(myUserInfo)) }
    }

    // Kept in the arguments as JSON, so a fragment the system re-creates has it too.
    private val myUserInfo: EmployeesListPojo by lazy {
        Gson().fromJson(requireArguments().getString("myUserInfo"), EmployeesListPojo::class.java)
    }

    companion object {
        /**
         * Codes the adapter passes back with each tapped row; clickItem acts on these three only.
         */
        const val ACTION_APPROVE = 11
        const val ACTION_REJECT = 12
        const val ACTION_OPEN_INFO = 10
        /**
         * Set by checkPosition and passed to both the adapter and InfoLeaveRequestActivity.
         */
        const val TYPE_EXP = 0
        const val TYPE_DM = 1
        const val TYPE_HR = 2
        const val TYPE_DIR = 3
    }

    private var viewModel: AllLeaveRequestsViewModel? = null
    private lateinit var recyclerViewAdapter: LeaveRequestsRecyclerViewAdapter
    private lateinit var uiHelper: UiHelper
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyListImageView: ImageView

    private var isConnected: Boolean? = null
    private var sprefs: SharedPreferenceWrapper? = null
    /**
     * Stays -1 when the position matches none of the four cases in checkPosition, and that -1 is
     * then passed on unchanged.
     */
    private var positionType = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.vp_fragment_all_leave_requests, container, false)
        // Order matters: initViews must run before any onRefreshData call, because setupAdapter
        // uses the lateinit recyclerView and emptyListImageView. initHelpers must run before
        // recoverResponseCode, which receives viewModel and uiHelper.
        initViews(view)
        initHelpers()
        checkPosition(myUserInfo)
        val responseHelper = ResponseHelper()
        responseHelper.recoverResponseCode(viewModel, uiHelper, this)
        return view
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.leave_req_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
        emptyListImageView = view.findViewById(R.id.leaves_empty_list)
    }

    private fun initHelpers() {
        isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        viewModel = ViewModelProviders.of(this).get(AllLeaveRequestsViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.application)
        uiHelper = UiHelper(activity!!)
    }

    /**
     * A manager is split by department: one whose department id equals
     * Constants.ADMIN_HR_DEPARTMENT_ID gets TYPE_HR (2), and any other manager gets TYPE_DM (1).
     * Matching is exact, so "Manager" matches nothing.
     */
    private fun checkPosition(user: EmployeesListPojo) {
        when {
            user.position == "expert" -> {
                positionType = TYPE_EXP
            }
            user.position == "manager" && user.department?.id == Constants.ADMIN_HR_DEPARTMENT_ID -> {
                positionType = TYPE_HR
            }
            user.position == "manager" && user.department?.id != Constants.ADMIN_HR_DEPARTMENT_ID -> {
                positionType = TYPE_DM
            }
            user.position == "director" -> {
                positionType = TYPE_DIR
            }
        }
    }

    override fun onRefreshData(leaveItemsList: List<LeaveItemPojo>) {
        // Copied into a new ArrayList because the adapter takes an ArrayList, so the caller's list
        // is not handed to it.
        setupAdapter(ArrayList(leaveItemsList))
    }

    private fun setupAdapter(leaveItemsList: ArrayList<LeaveItemPojo>) {
        // A new adapter is built on every refresh, using the positionType and access token current
        // at that moment.
        recyclerViewAdapter =
            LeaveRequestsRecyclerViewAdapter(
                positionType,
                leaveItemsList,
                activity!!.applicationContext,
                sprefs!!.accessToken
            ) { leaveItemPojo: LeaveItemPojo, i: Int ->
                clickItem(leaveItemPojo, i)
            }
        recyclerView.adapter = recyclerViewAdapter
        // The empty-list image is the only cue when no requests come back; the recycler still
        // receives an empty adapter.
        if (leaveItemsList.isEmpty()) {
            emptyListImageView.visibility = View.VISIBLE
        } else {
            emptyListImageView.visibility = View.GONE
        }
    }

    private fun openLeaveRequestDetails(id: Long?) {
        val intent = Intent(activity!!.applicationContext, InfoLeaveRequestActivity::class.java)
        intent.putExtra("requestId", id)
        intent.putExtra("positionType", positionType)
        intent.putExtra("myUserId", myUserInfo.id)
        // positionType doubles as the request code and is also sent as an extra, alongside
        // requestId and myUserId.
        startActivityForResult(intent, positionType)
    }

    private fun clickItem(leaveItemPojo: LeaveItemPojo, i: Int) {
        // Any other code is ignored.
        when (i) {
            ACTION_OPEN_INFO -> {
                openLeaveRequestDetails(leaveItemPojo.id)
            }
            ACTION_APPROVE -> {
                approveRejectConfirmDialog(true, leaveItemPojo.id)
            }
            ACTION_REJECT -> {
                approveRejectConfirmDialog(false, leaveItemPojo.id)
            }
        }
    }

    private fun approveRejectConfirmDialog(isApproved: Boolean, leaveId: Long?) {
        // Does nothing when the fragment has no context, for example after it is detached.
        context?.let {
            val dialog = Dialog(it).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
                // Approve and reject share one layout; only the title text differs, and both let
                // the user type a note.
                setContentView(R.layout.dialog_leave_requests_reject)
            }
            val title = dialog.findViewById<TextView>(R.id._reject)
            val body = dialog.findViewById<EditText>(R.id.dialog_reject_edit_text)
            val yesBtn = dialog.findViewById<Button>(R.id.dialog_reject_confirm_button)
            val noBtn = dialog.findViewById<TextView>(R.id.dialog_reject_cancel_button)
            if (isApproved) {
                title.setText(R.string.leave_approve_dialog_title)
            } else {
                title.setText(R.string.leave_reject_dialog_title)
            }

            yesBtn.setOnClickListener {
                val note = body.text.toString()
                // The request starts before the dialog closes; the note may be empty here and is
                // replaced later.
                approveRejectLeave(leaveId, isApproved, note)
                dialog.dismiss()
            }

            noBtn.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }
    }

    private fun approveRejectLeave(leaveId: Long?, isApproved: Boolean, note: String?) {
        // A null leave id skips the request entirely without telling the user.
        leaveId?.let { leaId ->
            val token = sprefs!!.accessToken
            val requestLeavePojo = LeaveApproveRejectPojo().apply {
                authorized = myUserInfo.id
                is_approved = isApproved
                // An empty or null note is sent as "n/a", so a blank edit text yields note =
                // "n/a".
                if (note.isNullOrEmpty()) {
                    this.note = "n/a"
                } else {
                    this.note = note
                }
            }
            viewModel!!.approveRejectLeave(token, sprefs!!, leaId, requestLeavePojo).let { live ->
                live.observe(this) {
                    if (live.value != null) {
                        uiHelper.showToast("SUCCESS")
                        // The cast throws if this fragment is not hosted by a
                        // LeaveRequestsFragment, and that parent reloads the list.
                        val frag = parentFragment as LeaveRequestsFragment
                        frag.getLeaveItems()
                    }
                }
            }
        }
    }
}
