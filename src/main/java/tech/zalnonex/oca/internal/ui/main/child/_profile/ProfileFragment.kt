/*
 * Shows the signed-in employee's profile, with avatar, name and position, above a fixed four-entry
 * menu. Each menu entry opens ProfileDetailActivity with the employee id and an action string.
 * onCreateView sets up helpers, views, the adapter and listeners in a fixed order. getMyPosition
 * then fills the header from the view model's personal information, or from a token-authorised
 * LiveData request that is retried up to three times on a null result. Signing out clears the
 * stored tokens and auth flag, deletes a cached dashboard file and returns to LoginActivity.
 */
package tech.zalnonex.oca.internal.ui.main.child._profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import de.hdodenhof.circleimageview.CircleImageView
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.recycler_view.WorkRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.JsonToStorageSaver
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.model.WorkModel
import tech.zalnonex.oca.internal.pojo.hr.employees.EmployeesListPojo
import tech.zalnonex.oca.internal.ui.authorization.change_password.ChangePasswordAccountActivity
import tech.zalnonex.oca.internal.ui.authorization.login.LoginActivity
import tech.zalnonex.oca.internal.ui.main.child._hr.hr_employees.info_employee.InfoEmployeeViewModel
import tech.zalnonex.oca.internal.ui.main.parent.MainModelView
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class ProfileFragment : Fragment() {

    private var isConnected: Boolean? = null
    private lateinit var uiHelper: UiHelper

    private var sprefs: SharedPreferenceWrapper? = null
    private var viewModel: InfoEmployeeViewModel? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapterWork: WorkRecyclerViewAdapter
    /**
     * Titles here must match the strings in clickItem exactly, because clickItem dispatches on the
     * title; an entry whose title is not matched does nothing when tapped.
     */
    private val profileList = listOf(
        WorkModel("Basic information", R.drawable.ic_profile_basic_information),
        WorkModel("Contact information", R.drawable.ic_profile_contact_information),
        WorkModel("Documents", R.drawable.ic_work_documents),
        WorkModel("Allowances", R.drawable.ic_hr_meetings)
    )

    // view
    private lateinit var signOutButton: Button
    private lateinit var changePasswordButton: Button
    private lateinit var personImageCircleImageView: CircleImageView
    private lateinit var peronNameTextView: TextView
    private lateinit var peronPositionTextView: TextView

    /**
     * Supplies the id that every menu entry passes to ProfileDetailActivity; the network observer
     * replaces it whenever it receives a non-null model.
     */
    private var profileModel = EmployeesListPojo()

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var constraintLayout: ConstraintLayout

    // shimmer layout
    private lateinit var shimmer: ShimmerFrameLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        // Order matters: getMyPosition needs viewModel and sprefs from initHelpers and
        // swipeRefreshLayout from initViews, and setupAdapter needs recyclerView to be bound.
        initHelpers()
        initViews(view)
        getMyPosition()
        setupAdapter()
        // The cast requires InfoEmployeeViewModel to be a MainModelView, otherwise it throws
        // ClassCastException while the view is being created.
        ResponseHelper().recoverResponseCode(viewModel as MainModelView, uiHelper, this)
        actionButtons()
        handleBackPress();
        return view
    }

    private fun initHelpers() {
        this.isConnected = InternetConnection.checkConnection(activity!!.applicationContext)
        // Scoped to this fragment, so the same instance is returned when the view is recreated,
        // including after configuration changes.
        viewModel = ViewModelProviders.of(this).get(InfoEmployeeViewModel::class.java)
        this.sprefs = SharedPreferenceWrapper(this.activity!!.applicationContext)
        uiHelper = UiHelper(activity!!)
    }

    private fun initViews(view: View?) {
        view?.let {
            recyclerView = it.findViewById(R.id.recycler_view)
            signOutButton = it.findViewById(R.id.sign_out_button)
            personImageCircleImageView = it.findViewById(R.id.employee_icon_image_view)
            peronNameTextView = it.findViewById(R.id.employee_name_text_view)
            peronPositionTextView = it.findViewById(R.id.employee_rank_text_view)
            changePasswordButton = it.findViewById(R.id.change_password_button)
            shimmer = it.findViewById(R.id.shimmer_view_container)

            swipeRefreshLayout = it.findViewById(R.id.profile_swipe_layout)
            // A pull-to-refresh reruns the whole load; if the view model already has personal
            // information, it only redraws that data and makes no request.
            swipeRefreshLayout.setOnRefreshListener {
                getMyPosition()
            }

            constraintLayout = it.findViewById(R.id.constraintLayout)
        }
    }

    private fun handleBackPress() {
        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed; while it is active, back finishes the whole activity instead of popping the
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish()
        }
    }

    /**
     * Returns the LiveData observed on the request path, or null when existing personal
     * information was used.
     */
    private fun getMyPosition(): LiveData<EmployeesListPojo>? {
        // check if personal information api already have any data
        // if it empty then make api call
        val data: LiveData<EmployeesListPojo>?

        if (viewModel?.personalInformation() == null) {
            data = viewModel!!.myPosition(sprefs!!.accessToken, sprefs!!.refreshToken, sprefs!!)
            data?.observe(this, Observer {
                // Reads data.value instead of the observer argument; during dispatch both hold the
                // same value.
                val model = data.value
                when {
                    model != null -> {
                        tryAgain = 0
                        this.profileModel = model
                        setUpDataToViews(model)
                    }
                    // Worked case: null results while tryAgain is 0, 1 and 2 each start a new
                    // request and raise the counter, and a fourth null shows the no-internet
                    // toast. Any non-null result resets the counter to 0.
                    tryAgain != 3 -> {
                        getMyPosition()
                        tryAgain++
                    }
                    else -> {
                        uiHelper.showToast(getString(R.string.no_internet_connection))
                    }
                }
                // Placed after the when so the refresh spinner stops on success, on retry and on
                // failure alike.
                swipeRefreshLayout.isRefreshing = false
            })
        } else {
            Log.v("_profile_personal_data", "not empty")
            val personalEmp = viewModel?.personalInformation()
            setUpDataToViews(personalEmp!!)
            swipeRefreshLayout.isRefreshing = false
            data = null
        }

        return data
    }

    private fun setUpDataToViews(it: EmployeesListPojo) {
        if (it.avatar != null) {
            val options = RequestOptions().centerCrop()
            // The access token is sent as the Authorization header with no scheme prefix added, so
            // the avatar URL can be protected the same way as the API.
            val glideUrl = GlideUrl(
                it.avatar, LazyHeaders.Builder()
                    .addHeader("Authorization", sprefs!!.accessToken)
                    .build()
            )
            Glide.with(activity!!.applicationContext)
                .load(glideUrl)
                .apply(options)
                .into(personImageCircleImageView)
        } else {
            personImageCircleImageView.setImageResource(R.mipmap.ic_empty_employee_icon)
        }
        // A null name part is rendered as the text "null" by the string template.
        peronNameTextView.text = "${it.firstName} ${it.lastName}"

        if (it.department != null) {
            // Example: department "Sales" with jobTitle "Manager" shows "Sales / Manager"; without
            // a department the label falls back to position.toString().
            peronPositionTextView.text = "${it.department?.name} / ${it.jobTitle}"
        } else {
            peronPositionTextView.text = it.position.toString()
        }
    }

    private fun setupAdapter() {
        recyclerView.layoutManager =
            LinearLayoutManager(this.activity!!.applicationContext)
        adapterWork =
            WorkRecyclerViewAdapter(profileList) { clickItem(it) }
        recyclerView.adapter = adapterWork
    }

    private fun clickItem(item: WorkModel) {
        // Matching is done on display titles, so renaming an entry in profileList without changing
        // it here makes that entry inert.
        when (item.title) {
            "Documents" -> openDocumentsInformation()
            "Contact information" -> openContactInformation()
            "Basic information" -> openBasicInformation()
            "Allowances" -> openAllowancesInformation()

        }
    }

    /**
     * All four open* methods start the same activity and differ only in the value of the "action"
     * extra.
     */
    private fun openBasicInformation() {
        val intent = Intent(activity!!.applicationContext, ProfileDetailActivity::class.java)
        intent.putExtra("id", profileModel.id)
        intent.putExtra("action", "basic")
        startActivity(intent)
    }

    private fun openContactInformation() {
        val intent = Intent(activity!!.applicationContext, ProfileDetailActivity::class.java)
        intent.putExtra("id", profileModel.id)
        intent.putExtra("action", "contact")
        startActivity(intent)
    }

    private fun openDocumentsInformation() {
        val intent = Intent(activity!!.applicationContext, ProfileDetailActivity::class.java)
        intent.putExtra("id", profileModel.id)
        intent.putExtra("action", "documents")
        startActivity(intent)
    }

    private fun openAllowancesInformation() {
        val intent = Intent(activity!!.applicationContext, ProfileDetailActivity::class.java)
        intent.putExtra("id", profileModel.id)
        intent.putExtra("action", "allowances")
        startActivity(intent)
    }

    private fun actionButtons() {
        signOut()
        changePassword()
    }

    private fun signOut() {
        signOutButton.setOnClickListener {
            // Credentials and the auth flag are wiped before navigating, so the login screen
            // starts from a signed-out state.
            sprefs!!.accessToken = ""
            sprefs!!.refreshToken = ""
            sprefs!!.setIsAuth(isAuth = false)

            clearLocalCache()

            // view!! holds here because the listener can only fire while the view exists.
            val intent = Intent(this.view!!.context, LoginActivity::class.java)
            // Drop activities above the login screen; this one is finished below
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity!!.finish()
        }
    }

    private fun clearLocalCache() {
        // The existence check keeps delete from being called on a file that was never written.
        if (JsonToStorageSaver.localFileExists(context, "dashboard_stats.json")) {
            JsonToStorageSaver.delete(context, "dashboard_stats.json")
        }
    }

    private fun changePassword() {
        changePasswordButton.setOnClickListener {
            val intent = Intent(activity?.applicationContext, ChangePasswordAccountActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Counts consecutive null results from the position request; getMyPosition resets it to 0 on
     * success.
     */
    private var tryAgain = 0

    /**
     * Swaps the shimmer placeholder with the real content: true starts the animation and hides
     * both the refresh layout and constraintLayout, and false reverses that and also stops any
     * refresh spinner.
     */
    private fun showHideLoading(isShown: Boolean) {
        if (isShown) {
            shimmer.startShimmerAnimation()
            shimmer.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            constraintLayout.visibility = View.GONE
        } else if (!isShown) {
            shimmer.stopShimmerAnimation()
            shimmer.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.visibility = View.VISIBLE
            constraintLayout.visibility = View.VISIBLE
        }
    }
}
