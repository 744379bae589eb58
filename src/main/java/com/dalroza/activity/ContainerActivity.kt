/*
 * Shows one screen in a single container, chosen by the SCREEN_TYPE string extra of the launching
 * intent. onCreate installs the toolbar as the action bar, matches the extra against the
 * BundleKeys constants, sets the matching title and passes a new fragment to addHomeFragment. Each
 * time the activity resumes, setLocale applies the language stored by SharedPreferenceHelper to
 * the activity's resources.
 */
package com.dalroza.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.Toolbar
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.fragment.AboutUsFragment
import com.dalroza.fragment.AddMasjidFragment
import com.dalroza.fragment.ContactUsFragment
import com.dalroza.fragment.HelpFragment
import com.dalroza.fragment.IslamicCalendarFragment
import com.dalroza.fragment.MasjidListFragment
import com.dalroza.fragment.MyMasjidFragment
import com.dalroza.fragment.RamdaanFragment
import com.dalroza.utils.BundleKeys
import com.dalroza.utils.addFragment
import java.util.Locale

class ContainerActivity: BaseActivity() {

    private lateinit var toolbar : Toolbar
    /**
     * Holds the visible screen title, because the built-in action bar title is hidden below.
     */
    private lateinit var toolbarTitle : AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The up arrow calls onBackPressed, so it behaves exactly like the back key.
        toolbar.setNavigationOnClickListener { view -> onBackPressed() }
        // The branches are checked in order and the first equal constant wins. The match is
        // case-sensitive. Kotlin's equals on a nullable String is null-safe, so a missing extra
        // matches nothing. In that case the title stays empty and no fragment is added.
        if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.MY_MASJID)){
            toolbarTitle.text = getString(R.string.my_masjid)
            addHomeFragment(MyMasjidFragment.newInstance())
        }
        else if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.FAV_MASJID)){
            toolbarTitle.text = getString(R.string.fav_masjid)
            // Only this screen passes arguments: the list is opened with "fav" and an empty second
            // value.
            addHomeFragment(MasjidListFragment.newInstance("fav",""))
        }
        else if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.ISLAMIC_CALENDAR)){
            toolbarTitle.text = getString(R.string.islamic_calendar)
            addHomeFragment(IslamicCalendarFragment.newInstance())
        }
        else if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.RAMDAAN_CALENDAR)){
            toolbarTitle.text = getString(R.string.ramdhan_calendar)
            addHomeFragment(RamdaanFragment.newInstance())
        }
        else if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.ADD_MASJID)){
            toolbarTitle.text = getString(R.string.add_masjid)
            addHomeFragment(AddMasjidFragment.newInstance())
        }
        else if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.CONTACT_US)){
            toolbarTitle.text = getString(R.string.contact_us)
            addHomeFragment(ContactUsFragment.newInstance())
        }
        else if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.HELP)){
            toolbarTitle.text = getString(R.string.help)
            addHomeFragment(HelpFragment.newInstance())
        }
        else if(intent.getStringExtra(BundleKeys.SCREEN_TYPE).equals(BundleKeys.ABOUT_US)){
            toolbarTitle.text = getString(R.string.about_us)
            addHomeFragment(AboutUsFragment.newInstance())
        }
    }
    
    /**
     * Hands the fragment to the shared addFragment helper, targeting the fragment_container view.
     * onCreate calls it at most once per screen type.
     */
    fun addHomeFragment(fragment: Fragment) { 
        addFragment(this, R.id.fragment_container, fragment)
    }

    override fun onBackPressed() {
           super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // setLocale runs after onCreate. Text already set, such as the toolbar title, is not
        // reloaded; only strings fetched afterwards use the stored language.
        setLocale()
    }

    /**
     * Builds a Locale from the stored language code and writes it into the resources
     * configuration. It then pushes that configuration back with the current display metrics.
     */
    fun setLocale(){
        val sharedPreferenceHelper = SharedPreferenceHelper(this)
        val myLocale = Locale(sharedPreferenceHelper.getLanguage())
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
    }

}
