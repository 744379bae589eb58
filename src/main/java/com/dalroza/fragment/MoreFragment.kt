/*
 * Shows a menu screen whose rows each open another screen or leave the app through a system
 * intent. onCreateView inflates the layout, creates the preferences helper and sends every row's
 * clicks to onClick, so it must run before any click arrives. onClick chooses a target by view id.
 * Favourite, own and add rows first read a stored login flag and open AccountActivity when it is
 * false. The other in-app rows open their screen directly, passing a screen-type extra.
 */
package com.dalroza.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.ContainerActivity
import com.dalroza.activity.MainActivity
import com.dalroza.activity.NotificationListActivity
import com.dalroza.databinding.FragmentMoreBinding
import com.dalroza.utils.BundleKeys
import java.util.Locale

class MoreFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    private lateinit var binding: FragmentMoreBinding


    companion object {
        fun newInstance(): Fragment {
            // The Bundle is empty, so arguments is non-null but carries no keys.
            val args = Bundle()
            val fragment = MoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        // context!! throws if the fragment is detached; during onCreateView it is attached.
        sharedPreferenceHelper = SharedPreferenceHelper(context!!)
        binding.moreFavMasjid.setOnClickListener(this)
        binding.moreMyMasjid.setOnClickListener(this)
        binding.moreIslamicClaendar.setOnClickListener(this)
        binding.moreRamdaanCalendar.setOnClickListener(this)
        binding.moreAddMasjid.setOnClickListener(this)
        binding.moreHelp.setOnClickListener(this)
        binding.moreNotification.setOnClickListener(this)
        binding.moreShare.setOnClickListener(this)
        binding.moreRateUs.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(v: View?) {
        // This fragment is only hosted by MainActivity; fails fast otherwise.
        val mainActivity = activity as MainActivity
        // A null view gives a null id, so no branch matches and the click does nothing.
        when (v?.id) {
            R.id.more_fav_masjid -> {
                // A signed-out user lands on AccountActivity, and nothing here reopens the
                // requested screen after login.
                if (sharedPreferenceHelper.getBoolean("login_status")) {
                    startActivity(Intent(activity, ContainerActivity::class.java).apply {
                        putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.FAV_MASJID)
                    })
                } else {
                    startActivity(Intent(activity, AccountActivity::class.java))
                }
            }
            R.id.more_my_masjid -> {
                if (sharedPreferenceHelper.getBoolean("login_status")) {
                    startActivity(Intent(activity, ContainerActivity::class.java).apply {
                        putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.MY_MASJID)
                    })
                } else {
                    startActivity(Intent(activity, AccountActivity::class.java))
                }
            }
            // The calendar and help rows skip the login check.
            R.id.more_islamic_claendar -> startActivity(Intent(activity, ContainerActivity::class.java).apply {
                putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.ISLAMIC_CALENDAR)
            })

            R.id.more_ramdaan_calendar -> startActivity(Intent(activity, ContainerActivity::class.java).apply {
                putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.RAMDAAN_CALENDAR)
            })

            R.id.more_add_masjid -> {
                if (sharedPreferenceHelper.getBoolean("login_status")) {
                    startActivity(Intent(activity, ContainerActivity::class.java).apply {
                        putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.ADD_MASJID)
                    })
                } else {
                    startActivity(Intent(activity, AccountActivity::class.java))
                }
            }

            R.id.more_help -> {
                startActivity(Intent(activity, ContainerActivity::class.java).apply {
                    putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.HELP)
                })
            }
            // Notifications use their own activity but still receive the screen-type extra.
            R.id.more_notification ->
                startActivity(Intent(activity, NotificationListActivity::class.java).apply {
                    putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.NOTIFICATION_LIST)
                })
            R.id.more_share -> {
                // Any exception while building or showing the chooser is caught and ignored, so
                // the tap then has no visible effect.
                try {
                    val mIntent = Intent(Intent.ACTION_SEND)
                    mIntent.type = "text/plain"
                    mIntent.putExtra(Intent.EXTRA_SUBJECT, "Namaz Khabri")
                    // The store link uses a fixed package string, whereas the rate branch reads
                    // context.packageName.
                    mIntent.putExtra(Intent.EXTRA_TEXT, "\nDownload Namaz Khabri application from\n\n" + "https://play.google.com/store/apps/details?id=" + "com.dalroza" + "\n\n")
                    startActivity(Intent.createChooser(mIntent, "Share Via"))
                } catch (e: Exception) {
                }

            }
            R.id.more_rate_us -> {
                val uri = Uri.parse("market://details?id=" + context?.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen off the back stack. MULTIPLE_TASK with
                // NEW_DOCUMENT opens it in a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context?.packageName)))
                }
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onResume() {
        super.onResume()
    }



    /**
     * Only resources loaded after this call use the new locale, so views already inflated keep
     * their old text.
     */
    fun setLocale() {
        // A local helper is built instead of the field, so this works even before onCreateView,
        // but it still needs an attached context.
        val sharedPreferenceHelper = SharedPreferenceHelper(context!!)
        val appLocale: Locale
        // The stored language string becomes the Locale's language code as given.
        appLocale = Locale(sharedPreferenceHelper.getLanguage())
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = appLocale
        res.updateConfiguration(conf, dm)
    }

}
