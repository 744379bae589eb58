/*
 * Shows one notification's title, body and date, all read from the arguments Bundle that
 * newInstance fills. onCreateView inflates the binding, and onActivityCreated then copies the
 * three strings into it. The fragment must therefore be created through newInstance, or be given a
 * Bundle with the same keys.
 */
package com.dalroza.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.databinding.FragmentNotificationDetailsBinding
import com.dalroza.utils.changeDateFormat
import java.util.Locale

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NotificationDetailsFragment : Fragment() {
    /**
     * Set in onCreateView; onActivityCreated relies on that running first.
     */
    private lateinit var binding : FragmentNotificationDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentNotificationDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // arguments!! throws if the fragment was created without a Bundle. A missing title or body
        // key just leaves that view without text.
        binding.title.text = arguments!!.getString("notification_title")
        binding.body.text = arguments!!.getString("notification_details")
        // A null date also throws here. The stored string is passed through changeDateFormat
        // before display.
        binding.notificationDate.text = changeDateFormat(arguments!!.getString("notification_date")!!)

    }

    companion object {
        /**
         * These keys must match the ones read in onActivityCreated. The date is stored as given
         * and only reformatted at display time.
         */
        fun newInstance(title: String, body: String, date: String): Fragment {
            val args = Bundle()
            args.putString(
                "notification_title",
                title
            )
            args.putString(
                "notification_details",
                body
            )
            args.putString(
                "notification_date",
                date
            )
            val fragment = NotificationDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads the saved language through a new helper built from context!!, which throws when
     * detached, and writes it as the locale of this fragment's Resources configuration via
     * updateConfiguration.
     */
    fun setLocale() {
        val sharedPreferenceHelper: SharedPreferenceHelper = SharedPreferenceHelper(context!!)
        val lang: String = sharedPreferenceHelper.getLanguage()
        val locale = Locale(lang)
        val resources: Resources = resources
        val dm: DisplayMetrics = resources.getDisplayMetrics()
        val conf: Configuration = resources.getConfiguration()
        conf.locale = locale
        resources.updateConfiguration(conf, dm)
    }
}
