/*
 * Shows either one notification's details or a fetched list of the user's notifications. onCreate
 * binds the views into lateinit fields and sets up the toolbar, then picks a path from the
 * SCREEN_TYPE extra: the details path adds NotificationDetailsFragment straight from the intent's
 * extras, while any other value calls getNotifications. That request's callbacks hide the progress
 * bar and either hand the list to showNotifications or show the empty message, and a tap in the
 * list adds the same fragment type over the list into fragment_container. The lateinit views must
 * be assigned before the request starts, since the callbacks use them.
 */
package com.dalroza.activity

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.adapter.NotificationListAdapter
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.data.getRetrofitClient
import com.dalroza.fragment.NotificationDetailsFragment
import com.dalroza.model.Notification
import com.dalroza.model.NotificationListResponse
import com.dalroza.utils.BundleKeys
import com.dalroza.utils.NOTIFICATION_DATE
import com.dalroza.utils.NOTIFICATION_DETAILS
import com.dalroza.utils.NOTIFICATION_TITLE
import com.dalroza.utils.addFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * SCREEN_TYPE NOTIFICATION_LIST lists the user's notifications, and a tap shows one above the
 * list; NOTIFICATION_DETAILS, as a push notification's tap sends, shows the one in the extras.
 */
class NotificationListActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar
    private lateinit var notificationList: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var noRecord: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)
        toolbar = findViewById(R.id.toolbar)
        notificationList = findViewById(R.id.notification_list)
        progressBar = findViewById(R.id.progress_bar)
        noRecord = findViewById(R.id.no_record)
        findViewById<AppCompatTextView>(R.id.toolbar_title).text = getString(R.string.notifications)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The title comes from the toolbar_title view set above, so the action bar's own title is
        // turned off to keep it from showing as well.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // A missing SCREEN_TYPE extra reads as null, which differs from NOTIFICATION_DETAILS and
        // so takes the list path.
        if (intent.getStringExtra(BundleKeys.SCREEN_TYPE) == BundleKeys.NOTIFICATION_DETAILS) {
            // No request is made on this path, so the progress bar is hidden at once.
            progressBar.visibility = View.GONE
            addFragment(this, R.id.fragment_container, NotificationDetailsFragment.newInstance(
                intent.getStringExtra(NOTIFICATION_TITLE), intent.getStringExtra(NOTIFICATION_DETAILS),
                intent.getStringExtra(NOTIFICATION_DATE)))
        } else {
            getNotifications()
        }
    }

    fun getNotifications() {
        // Retrofit runs these callbacks on the main thread on Android, so they change views
        // directly; the user id comes from the stored "user_id" preference.
        getRetrofitClient().notifications(SharedPreferenceHelper(this).getString("user_id"))
            .enqueue(object : Callback<NotificationListResponse> {
                override fun onResponse(call: Call<NotificationListResponse>, response: Response<NotificationListResponse>) {
                    // A response without a parsed body, such as an error status, changes nothing
                    // here, so the progress bar stays shown; isFinishing skips view updates once
                    // the activity is closing.
                    if (response.body() != null && !isFinishing) {
                        progressBar.visibility = View.GONE
                        // A false status and an empty list both count as no records.
                        if (response.body()!!.status && response.body()!!.notification.isNotEmpty()) {
                            showNotifications(response.body()!!.notification)
                        } else {
                            noRecord.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFailure(call: Call<NotificationListResponse>, t: Throwable) {
                    Log.d("DevTag", t.message)
                    // Same guard as in onResponse: a closing activity's views are left alone.
                    if (!isFinishing) {
                        progressBar.visibility = View.GONE
                        noRecord.visibility = View.VISIBLE
                    }
                }
            })
    }

    fun showNotifications(notifications: List<Notification>) {
        notificationList.visibility = View.VISIBLE
        // The listener relies on the adapter passing the tapped Notification as item; the cast
        // below throws if it passes anything else.
        notificationList.adapter = NotificationListAdapter(this, notifications, object : RecyclerItemClickListener {
            override fun onClick(position: Int, view: View, item: Any) {
                val notification = item as Notification
                // Back removes the details and shows the list again.
                addFragment(this@NotificationListActivity, R.id.fragment_container, NotificationDetailsFragment.newInstance(
                    notification.notificationTitle, notification.notificationBody, notification.notificationDate), "details")
            }
        })
    }
}
