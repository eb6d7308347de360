/*
 * Lists notifications in a RecyclerView, newest first, with pull-to-refresh. onCreate binds the
 * views and gives NotificationAdaptor a MutableLiveData that the activity owns. It then calls
 * loadNotifications, and each pull calls it again. Each load observes a Resource LiveData from the
 * view model. On SUCCESS the list is sorted with DateComparator and reversed, its dates are
 * converted for display, and it is stored in that LiveData before the adapter redraws. Back goes
 * to SplashActivity in a fresh task when the launching intent's "data" extra is true.
 */
package com.dalneren.gurdwarabanglasahib.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ActivityNotificationBinding
import app.ui.imageloading.DateComparator
import app.viewmodel.NotificationViewModel
import com.DALNEREN.GurdwaraBanglaSahib.R
import com.dalneren.gurdwarabanglasahib.adaptors.NotificationAdaptor
import com.dalneren.gurdwarabanglasahib.apis.Resource
import com.dalneren.gurdwarabanglasahib.apis.Status.ERROR
import com.dalneren.gurdwarabanglasahib.apis.Status.LOADING
import com.dalneren.gurdwarabanglasahib.apis.Status.SUCCESS
import com.dalneren.gurdwarabanglasahib.models.DalnerenNotification
import com.dalneren.gurdwarabanglasahib.util.Util
import com.dalneren.gurdwarabanglasahib.util.info
import com.dalneren.gurdwarabanglasahib.util.toastInfo
import java.util.ArrayList
import java.util.Collections

class NotificationActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * Stops the swipe spinner only if it is showing, so SUCCESS and ERROR can both call it
         * even when no pull was made.
         */
        private fun hideRefreshing(activity: NotificationActivity) {
            if (activity.swipeLayout.isRefreshing) {
                activity.swipeLayout.isRefreshing = false
            }
        }

        /**
         * This accessor and getRecyclerView let the companion reach the activity's private
         * lateinit views; calling them before onCreate assigns those views throws
         * UninitializedPropertyAccessException.
         */
        private fun getProgressBar(activity: NotificationActivity): ProgressBar {
            return activity.progressBar
        }

        private fun getRecyclerView(activity: NotificationActivity): RecyclerView {
            return activity.rv
        }
    }

    private lateinit var viewModel: NotificationViewModel
    private lateinit var swipeLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var rv: RecyclerView
    /**
     * Passed to the adaptor as a LiveData, not as a list, and replaced with a new list on each
     * successful load.
     */
    private val notifications: MutableLiveData<List<DalnerenNotification?>?> = MutableLiveData()
    private lateinit var adaptor: NotificationAdaptor
    private lateinit var binding: ActivityNotificationBinding

    override fun onBackPressed() {
        // If the launching intent has "data" set to true, back starts SplashActivity instead of
        // the normal back behaviour; when the extra is absent, the default false keeps the normal
        // path.
        if (intent.getBooleanExtra("data", false)) {
            Intent(this, SplashActivity::class.java).also {
                // With NEW_TASK, CLEAR_TASK removes every activity in the task before
                // SplashActivity starts, so this screen is not left beneath it.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(it)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // using databinding
        binding = DataBindingUtil.setContentView<ActivityNotificationBinding>(
            this,
            R.layout.activity_notification
        ) as ActivityNotificationBinding

        // initializing notification with empty yet modifiable arraylist
        notifications.value = ArrayList()

        // initializing viewmodel
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        // swipeLayout refreshes on pull
        swipeLayout = binding.swipeLayout
        progressBar = binding.progressBar
        rv = binding.rv

        // setting verticalLayoutManager for recyclerView
        rv.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )

        // adjusting adaptor for recyclerView
        adaptor = NotificationAdaptor(this, notifications)
        rv.adapter = adaptor

        // The first load runs at creation; the refresh listener below triggers every later one.
        loadNotifications()

        swipeLayout.setOnRefreshListener {
            loadNotifications()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadNotifications() {
        // The observer uses this activity as lifecycle owner, and the Resource status decides
        // whether the swipe spinner, the centre progress bar or the list is shown.
        viewModel.getNotifications(this)
            .observe(
                this,
                object : Observer<Resource<ArrayList<DalnerenNotification?>?>?> {

                    override fun onChanged(notificationListResource: Resource<ArrayList<DalnerenNotification?>?>?) {
                        if (notificationListResource != null) {
                            when (notificationListResource.status) {
                                SUCCESS -> {
                                    getRecyclerView(this@NotificationActivity).visibility = View.VISIBLE
                                    getProgressBar(this@NotificationActivity).visibility = View.GONE

                                    // On SUCCESS, data must be non-null, or this cast throws; the
                                    // elements are treated as non-null from here on.
                                    val receivedNotifications =
                                        notificationListResource.data as ArrayList<DalnerenNotification>

                                    // sorting notifications using comparator
                                    val comparator: Comparator<DalnerenNotification> = DateComparator()
                                    // DateComparator sorts in ascending order, and the reverse
                                    // below flips it. For an older record A and a newer record B,
                                    // sorting gives [A, B] and reversing gives [B, A], so the
                                    // newest is at the top.
                                    Collections.sort(receivedNotifications, comparator)

                                    // reversing the sorted order
                                    Collections.reverse(receivedNotifications)

                                    // Dates are converted for display after sorting, so
                                    // DateComparator compares the server's yyyy-MM-ddTHH:mm:ss
                                    // form, whose text order is the date order.
                                    receivedNotifications.forEach {
                                        // Converts each date in place; a null recordDate stays
                                        // null instead of being converted.
                                        it.apply { this.recordDate = this.recordDate?.let { it1 -> Util.getConvertedDate(it1) } }
                                    }

                                    // Setting received notifications as value of live data
                                    notifications.value = receivedNotifications
                                    // The swipe spinner is stopped only after the new list is
                                    // stored, so it stays visible for the whole reload.
                                    hideRefreshing(this@NotificationActivity)
                                    // The whole data set is reported as changed because the list
                                    // may be entirely new; the assertion depends on onCreate
                                    // having set the adapter.
                                    getRecyclerView(this@NotificationActivity).adapter!!.notifyDataSetChanged()
                                }
                                ERROR -> {
                                    hideRefreshing(this@NotificationActivity)
                                    // On error, the list shows whatever it held before, rather
                                    // than being cleared.
                                    getRecyclerView(this@NotificationActivity).visibility = View.VISIBLE
                                    getProgressBar(this@NotificationActivity).visibility = View.GONE
                                    notificationListResource.message?.let { toastInfo(it) }
                                    info(notificationListResource.message.toString())
                                }
                                LOADING -> {
                                    // During a pull, the swipe spinner already shows that loading
                                    // is under way. So the centre progress bar appears, and the
                                    // list is hidden, only for loads not started by a pull, such
                                    // as the first one.
                                    if (!swipeLayout.isRefreshing) {
                                        getProgressBar(this@NotificationActivity).visibility = View.VISIBLE
                                        getRecyclerView(this@NotificationActivity).visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            )
    }
}
