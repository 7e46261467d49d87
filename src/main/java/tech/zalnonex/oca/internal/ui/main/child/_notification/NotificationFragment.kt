/*
 * Shows the user's notifications as a paged list with a shimmer placeholder, pull-to-refresh,
 * load-more on scroll, swipe-to-delete, tap-to-open and a menu to mark all as read or clear all.
 * Pages come from the view model as LiveData in getMyNotifications, which drops deleted items,
 * adds unread ones to unreadCountInt and appends the rest to the adapter through setupAdapter.
 * Every change to server state is sent as a NotificationPatchPojo through patchNotifications, and
 * checkPatchNotificationAction then brings the local count, list and host badge in line. The
 * fields page, isLoading, isLastPage, unreadCountInt and tryAgain are shared by all these paths,
 * so resets must happen together.
 */
package tech.zalnonex.oca.internal.ui.main.child._notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import tech.zalnonex.oca.internal.R
import tech.zalnonex.oca.internal.adapter.pagination_scroll_listener.PaginationScrollListener
import tech.zalnonex.oca.internal.adapter.recycler_view.NotificationsRecyclerViewAdapter
import tech.zalnonex.oca.internal.helper.UiHelper
import tech.zalnonex.oca.internal.pojo.notifications.NotificationItem
import tech.zalnonex.oca.internal.pojo.notifications.NotificationPatchPojo
import tech.zalnonex.oca.internal.ui.main.child._work.work_meetings.view.ViewMeetingActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_projects.view.ViewProjectActivity
import tech.zalnonex.oca.internal.ui.main.child._work.work_tasks.view.ViewTaskActivity
import tech.zalnonex.oca.internal.utils.InternetConnection
import tech.zalnonex.oca.internal.utils.NotificationsBadge
import tech.zalnonex.oca.internal.utils.ResponseHelper
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper
import tech.zalnonex.oca.internal.utils.SwipeToDeleteCallback

class NotificationFragment : Fragment() {

    private lateinit var viewModel: NotificationViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: NotificationsRecyclerViewAdapter
    /**
     * Both flags are read by the scroll listener's overrides; isLastPage becomes true once a
     * response has no next link, and isLoading is set by the listener and cleared when a page
     * response or the offline branch arrives.
     */
    var isLastPage = false
    var isLoading = false
    /**
     * Number of the next page to request: starts at 1, goes up by one after each page that has a
     * next link, and goes back to 1 on refresh or when the list becomes empty.
     */
    var page = 1
    private lateinit var uiHelper: UiHelper
    private lateinit var sprefs: SharedPreferenceWrapper
    private lateinit var notificationsEmpty: ImageView
    private lateinit var noInternetTextView: TextView
    private lateinit var loadingBar: ProgressBar
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var countLabel: TextView
    private lateinit var countTextView: TextView
    private lateinit var popUpMenu: ImageButton
    /**
     * Running unread total built up page by page, so it must be zeroed whenever the adapter is
     * cleared, or re-added pages would be counted twice.
     */
    private var unreadCountInt = 0
    /**
     * Retry counter shared by page loads and patches; it is reset to 0 on any non-null response
     * and stops retrying once it reaches 3.
     */
    private var tryAgain: Int = 0
    /**
     * Request code passed with every detail screen opened from a notification card.
     */
    private val REQUEST_OPEN_NOTY = 898

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the view for this fragment
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        // Order matters: helpers supply viewModel and uiHelper used below, initView binds the
        // views that the menu and shimmer need, and the adapter must exist before the first fetch
        // calls setupAdapter.
        initHelpers()
        initView(view)
        actionsMenu()
        handleBackPress()
        val responseHelper = ResponseHelper()
        responseHelper.recoverResponseCode(viewModel, uiHelper, this)
        initAdapter()
        getMyNotifications(page)
        return view
    }

    private fun initHelpers() {
        // The view model is scoped to this fragment, so the same instance is returned while the
        // fragment lives, including across configuration changes.
        viewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)
        sprefs = SharedPreferenceWrapper(activity!!.applicationContext)
        uiHelper = UiHelper(activity!!)
    }

    private fun initView(view: View) {
        countLabel = view.findViewById(R.id.notifications_number_label)
        countTextView = view.findViewById(R.id.notifications_number_text_view)
        noInternetTextView = view.findViewById(R.id.no_internet_text_view)
        notificationsEmpty = view.findViewById(R.id.notifications_empty)
        loadingBar = view.findViewById(R.id.loading_text_view)
        shimmer = view.findViewById(R.id.shimmer_view_container)
        recyclerView = view.findViewById(R.id.notifications_recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.notifications_swipe_layout)
        // A refresh restarts from page 1 with an empty adapter and a zero unread total, so the
        // first page is counted and shown once rather than appended to the old list.
        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            unreadCountInt = 0
            adapter.clearData()
            getMyNotifications(page)
        }
        popUpMenu = view.findViewById(R.id.popup_image_button)
        startShimmer()
    }

    private fun handleBackPress() {
        // Passing the fragment as lifecycle owner keeps this callback active only while the
        // fragment is started; back then closes the whole host activity instead of popping a back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Finish the host activity on back press
            this@NotificationFragment.activity?.finish()
        }
    }

    private fun actionsMenu() {
        // handle event clicks
        popUpMenu.setOnClickListener {
            // A new popup is built on every click, anchored to the menu button.
            val popup = PopupMenu(context, popUpMenu)
            popup.menuInflater.inflate(R.menu.notifications_actions_menu, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.read_all_notifications -> {
                        // The shimmer hides the list until the patch response arrives;
                        // patchNotifications stops it whether the patch succeeds or fails.
                        startShimmer()
                        val notificationsPatch = NotificationPatchPojo()
                        notificationsPatch.action_type = NotificationPatchPojo.ACTION_READ
                        notificationsPatch.for_all = true
                        patchNotifications(notificationsPatch)
                        true
                    }
                    R.id.clear_all_notifications -> {
                        // Clearing everything is only sent after the user confirms in the dialog.
                        confirmClearAllDialog()
                        true
                    }
                    else -> false
                }
            }
            popup.show()
        }
    }

    /**
     * Loads one page when online and wires its LiveData to append results; when offline it ends
     * all loading indicators and shows the no-internet text instead of the list.
     */
    fun getMyNotifications(pageNumber: Int) {
        val checkConnection = InternetConnection.checkConnection(activity!!.applicationContext)
        if (checkConnection) {
            // The check uses the page field, not the argument, so the shimmer and the isLastPage
            // reset only happen on a fresh or refreshed list.
            if (page == 1) {
                startShimmer()
                isLastPage = false
            }
            noInternetTextView.visibility = View.GONE
            val data = viewModel.myNotifications(
                pageNumber,
                sprefs.accessToken,
                sprefs.refreshToken,
                sprefs
            )
            if (data != null) {
                // A null value in the LiveData is treated as a failed request and sent to the
                // retry branch below.
                data.observe(this, Observer {
                    isLoading = false
                    val remoteData = data.value
                    val list = ArrayList<NotificationItem>()
                    if (remoteData != null) {
                        tryAgain = 0
                        // Example: a page of 5 results where 1 is deleted and 2 of the other 4 are
                        // unread adds 4 items to the list and 2 to unreadCountInt.
                        it.results.forEach { it ->
                            if (it.deleted != true) {
                                list.add(it)
                                if (it.is_read != true) {
                                    unreadCountInt += 1
                                }
                            }
                        }
                        setupAdapter(list)
                        isLoadingData(false)
                        stopShimmer()
                        // Advancing page only when next is present means the next scroll-triggered
                        // load asks for the following page; without it the same page would be
                        // fetched again.
                        if (it.next != null) {
                            isLastPage = false
                            page += 1
                        } else {
                            isLastPage = true
                        }
                    } else {
                        // The retry is issued before the counter goes up, and the response comes
                        // back later; with the counter at 0, 1 and 2 it retries, and at 3 it gives
                        // up, so one load can make up to four requests.
                        if (tryAgain != 3) {
                            getMyNotifications(pageNumber)
                            tryAgain += 1
                        } else {
                            stopShimmer()
                            isLoadingData(false)
                            uiHelper.showToast(getString(R.string.no_internet_connection))
                            noInternetTextView.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        }
                    }
                })
            }
        } else {
            // Clearing isLoading here lets the scroll listener try again later once the connection
            // returns.
            isLoading = false
            isLoadingData(false)
            stopShimmer()
            uiHelper.showToast(getString(R.string.no_internet_connection))
            noInternetTextView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    /**
     * Appends a page and decides the empty state from the adapter's whole list, so an empty later
     * page does not hide items loaded earlier.
     */
    private fun setupAdapter(list: List<NotificationItem>) {
        adapter.addData(list)
        if (adapter.list.isEmpty()) {
            isNotificationsEmpty(true)
        } else {
            // The non-empty branch also writes the unread number and its label.
            isNotificationsEmpty(false)
        }
        refreshNotificationBadge()
    }

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(activity!!.applicationContext)
        recyclerView.layoutManager = layoutManager
        addOnScrollListener(recyclerView, layoutManager)
        initSwipeHandler(recyclerView)
         // The adapter calls clickItem with the tapped notification.
         adapter = NotificationsRecyclerViewAdapter(activity!!.applicationContext, sprefs, ::clickItem)
         recyclerView.adapter = adapter
    }

    /**
     * Sends a read or delete patch and, on success, applies its effect locally; retries share
     * tryAgain with page loads.
     */
    private fun patchNotifications(notificationsPatch: NotificationPatchPojo) {
        val data = viewModel.patchNotifications(
            notificationsPatch,
            sprefs.accessToken,
            sprefs.refreshToken,
            sprefs
        )
        if (data != null) {
            data.observe(this, Observer {
                val remoteData = data.value
                if (remoteData != null) {
                    tryAgain = 0
                    checkPatchNotificationAction(notificationsPatch)
                } else {
                    if (tryAgain != 3) {
                        patchNotifications(notificationsPatch)
                        tryAgain += 1
                    } else {
                        uiHelper.showToast(getString(R.string.no_internet_connection))
                    }
                }
                // Runs on every response, success or final failure, so the loading bar and shimmer
                // never stay visible after a patch.
                isLoadingData(false)
                stopShimmer()
            })
        }
    }

    /**
     * Only three cases change local state: delete all, read all, and read of specific ids. A
     * delete patch whose for_all is not true matches no branch, and the swipe handler adjusts the
     * count and list itself.
     */
    private fun checkPatchNotificationAction(notificationsPatch: NotificationPatchPojo) {
        if (notificationsPatch.for_all == true && notificationsPatch.action_type == NotificationPatchPojo.ACTION_DELETE) {
            // Showing the empty state also clears the adapter and resets page to 1.
            isNotificationsEmpty(true)
            unreadCountInt = 0
            refreshNotificationBadge()
        } else if (
            notificationsPatch.for_all == true && notificationsPatch.action_type == NotificationPatchPojo.ACTION_READ
        ) {
            unreadCountInt = 0
            refreshNotificationBadge()
        } else if (
            notificationsPatch.for_all == false && notificationsPatch.action_type == NotificationPatchPojo.ACTION_READ
        ) {
            when {
                notificationsPatch.notifications.isNotEmpty() -> {
                    // Mark as read
                    adapter.markAsRead(notificationsPatch.notifications[0])
                    refreshNotificationBadge()
                    countUnreadNotifications()
                }
            }
        }
    }

    /**
     * Hooks pagination into the list: the listener reads isLastPage and isLoading from this
     * fragment and calls loadMoreItems to fetch more.
     */
    private fun addOnScrollListener(recyclerView: RecyclerView?, lm: LinearLayoutManager) {
        recyclerView?.let {
            recyclerView.addOnScrollListener(object : PaginationScrollListener(lm) {
                override fun loadMoreItems() {
                    // Setting isLoading before the request keeps the listener from starting
                    // another load of the same page.
                    this@NotificationFragment.isLoading = true
                    val notificationsFragment = this@NotificationFragment
                    // The bottom loading bar is for later pages only; page 1 already uses the
                    // shimmer.
                    if (notificationsFragment.page != 1) {
                        notificationsFragment.isLoadingData(true)
                    }
                    notificationsFragment.getMyNotifications(notificationsFragment.page)
                }

                override fun isLastPage(): Boolean {
                    return this@NotificationFragment.isLastPage
                }

                override fun isLoading(): Boolean {
                    return this@NotificationFragment.isLoading
                }
            })

        }
    }

    private fun confirmClearAllDialog() {
        // Needs a non-null context, so it is only called while the fragment is attached.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("Clear all notifications")
        builder.setMessage("Are you sure you want to clear all notifications?")
        builder.setPositiveButton("Yes") { _, _ ->
            val notificationsPatch = NotificationPatchPojo()
            // Same patch shape as read all, but with delete; on success
            // checkPatchNotificationAction shows the empty state and zeroes the badge.
            notificationsPatch.action_type = NotificationPatchPojo.ACTION_DELETE
            notificationsPatch.for_all = true
            patchNotifications(notificationsPatch)
        }
        builder.setNegativeButton("No") { dialog, _ ->
            run {
                dialog.dismiss()
            }
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    // Click on notification card event
    private fun clickItem(item: NotificationItem) {
        // Open the screen matching the notification's domain
        when (item.domain) {
            ("project") -> openProject(item.domainObjId)
            ("meeting") -> openMeeting(item.domainObjId)
            ("meetings") -> openMeeting(item.domainObjId)
            ("task") -> openTask(item.domainObjId)
            ("tasks") -> openTask(item.domainObjId)
            ("document") -> openDoc(item.domainObjId)
            ("default") -> return
            else -> {
            }
        }
        // Reached after opening a screen for any domain except "default", which returns early, so
        // unmatched domains are still marked read; item.id must be non-null here.
        val notificationsPatch = NotificationPatchPojo()
        notificationsPatch.action_type = NotificationPatchPojo.ACTION_READ
        notificationsPatch.notifications.add(item.id!!)
        patchNotifications(notificationsPatch)
    }

    /**
     * Each open method starts a detail screen with the notification's object id under its own
     * extra key and REQUEST_OPEN_NOTY as request code.
     */
    private fun openProject(id: Long?) {
        val viewProjectActivityIntent =
            Intent(this.activity!!.application, ViewProjectActivity::class.java)
        viewProjectActivityIntent.putExtra("projectId", id)
        startActivityForResult(viewProjectActivityIntent, REQUEST_OPEN_NOTY)
    }

    private fun openDoc(id: Long?) {
        // TODO open doc
    }

    private fun openTask(id: Long?) {
        val viewTaskActivityIntent =
            Intent(this.activity!!.application, ViewTaskActivity::class.java)
        viewTaskActivityIntent.putExtra("taskId", id)
        startActivityForResult(viewTaskActivityIntent, REQUEST_OPEN_NOTY)
    }

    private fun openMeeting(id: Long?) {
        val viewMeetingActivityIntent =
            Intent(this.activity!!.application, ViewMeetingActivity::class.java)
        viewMeetingActivityIntent.putExtra("meetingId", id)
        startActivityForResult(viewMeetingActivityIntent, REQUEST_OPEN_NOTY)
    }

    /**
     * The empty state clears the adapter and resets page, so the next load starts over at page 1;
     * the count views and menu are hidden since there is nothing to act on.
     */
    private fun isNotificationsEmpty(isEmpty:Boolean) {
        if (isEmpty) {
            page = 1
            adapter.clearData()
            notificationsEmpty.visibility = View.VISIBLE
            countLabel.visibility = View.INVISIBLE
            countTextView.visibility = View.INVISIBLE
            popUpMenu.visibility = View.INVISIBLE
        } else {
            setCountUnreadNotification()
            notificationsEmpty.visibility = View.GONE
            countLabel.visibility = View.VISIBLE
            countTextView.visibility = View.VISIBLE
            popUpMenu.visibility = View.VISIBLE

        }
    }

    /**
     * The label is singular only for exactly 1; 0 and larger numbers get the plural text.
     */
    private fun setCountUnreadNotification() {
        countTextView.text = unreadCountInt.toString()
        if (unreadCountInt == 1) {
            countLabel.text = " thing happened"
        } else {
            countLabel.text = " things happened"
        }
    }

    private fun refreshNotificationBadge() {
        countTextView.text = unreadCountInt.toString()
        // The host activity must implement NotificationsBadge, otherwise this cast throws.
        val listener = activity as NotificationsBadge
        listener.notifcationAction(unreadCountInt)
    }

    /**
     * Rebuilds the unread total from every item currently in the adapter, replacing the running
     * sum gathered during paging.
     */
    private fun countUnreadNotifications() {
        unreadCountInt = 0
        adapter.list.forEach {
            val isRead = it.is_read
            if (isRead != true) {
                unreadCountInt += 1
            }
        }
        refreshNotificationBadge()
    }

    /**
     * The shimmer and the list are never shown together; the empty image is also hidden while
     * loading.
     */
    private fun startShimmer() {
        shimmer.startShimmerAnimation()
        shimmer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        notificationsEmpty.visibility = View.GONE
    }

    private fun stopShimmer() {
        // Also ends the pull-to-refresh spinner, since every load path that finishes calls this.
        swipeRefreshLayout.isRefreshing = false
        shimmer.stopShimmerAnimation()
        shimmer.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Toggles only the bottom progress bar used for later pages.
     */
    fun isLoadingData(loading: Boolean) {
        if (loading) {
            loadingBar.visibility = View.VISIBLE
        } else {
            loadingBar.visibility = View.GONE
        }
    }

    /**
     * Swiping a card deletes that notification on the server and removes it from the list
     * immediately, without waiting for the response.
     */
    private fun initSwipeHandler(recyclerView: RecyclerView) {
        // SWiping handler
        val swipeHandler = object : SwipeToDeleteCallback(recyclerView.context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = recyclerView.adapter as NotificationsRecyclerViewAdapter
                val notificationsPatch = NotificationPatchPojo()
                // The item is read at this position before removeAt runs, since afterwards the
                // position would point to a different item or none.
                val position = viewHolder.adapterPosition
                val id = adapter.list[position].id
                if (id != null) {
                    notificationsPatch.notifications.add(id)
                }
                notificationsPatch.action_type = NotificationPatchPojo.ACTION_DELETE
                patchNotifications(notificationsPatch)
                // Refresh badge count unread notifications
                println("${adapter.list[position].title} ${adapter.list[position].is_read} $position ${adapter.list}")
                if (adapter.list[position].is_read != true) {
                    // The count never drops below zero; example: 2 unread, swiping an unread card
                    // gives 1 and the label " thing happened", while 3 gives 2 and " things
                    // happened".
                    if (unreadCountInt > 0)  {
                        unreadCountInt -= 1
                    }
                    if (unreadCountInt == 1) {
                        countLabel.text = " thing happened"
                    } else {
                        countLabel.text = " things happened"
                    }
                    refreshNotificationBadge()
                }
                adapter.removeAt(position)
                val adapterItemCount = adapter.itemCount
                // Removing the last card switches to the empty state, which also resets page to 1.
                if (adapterItemCount == 0) {
                    isNotificationsEmpty(true)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }
}
