/*
 * Hosts the main screen: a toolbar with search and an options menu, a side drawer, a bottom bar
 * and an ad banner, all around one fragment container. The bottom bar and the drawer either swap
 * fragments into that container or start other activities, passing a screen type extra to
 * ContainerActivity so that one activity can show several screens. A stored login_status flag
 * decides which drawer items need an account, and it is read again on every resume to show either
 * the login or the logout item. Language changes go through setLocale, which saves the choice,
 * updates the resource configuration and restarts this activity.
 */
package com.dalroza.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.SearchView
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.databinding.ActivityMainBinding
import com.dalroza.fragment.HomeFragment
import com.dalroza.fragment.MasjidListFragment
import com.dalroza.fragment.MoreFragment
import com.dalroza.fragment.QuiblaCompassFragment
import com.dalroza.fragment.RamdaanFragment
import com.dalroza.utils.BundleKeys
import com.dalroza.utils.replaceFragment
import com.dalroza.utils.replaceFragmentWithoutBackStack
import com.dalroza.utils.showToast
import java.util.Locale
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Created in onCreate and created again in every onResume, so later reads use a fresh helper.
     */
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    /**
     * Assigned from the search item's action view when the options menu is built.
     */
    private lateinit var searchView: SearchView
    /**
     * Set to true only for the bottom bar's menu_nearby item; every other bottom item sets it back
     * to false.
     */
    private var nearByMasjidSelected: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later view access goes through this binding, so it must be set before the ad,
        // drawer and fragment setup below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        sharedPreferenceHelper = SharedPreferenceHelper(this)

        val adRequest = AdRequest.Builder()
                .build()

        // The listener overrides nothing, so ad load events get the default no-op handling.
        binding.adView.adListener = object : AdListener() {}
        binding.adView.loadAd(adRequest)

        // The drawer and bottom bar are wired before the first fragment is placed in the
        // container.
        setUpNavigationDrawer()
        addHomeFragment()

        // Apply the saved language once after coming from the splash screen
        if (sharedPreferenceHelper.getBoolean("from_splash")) {
            // The flag is cleared before setLocale runs. setLocale starts a new MainActivity and
            // finishes this one, so the new instance reads false here and does not restart again.
            sharedPreferenceHelper.saveBoolean("from_splash", false)
            setLocale(sharedPreferenceHelper.getLanguage())
        }
    }

    /**
     * Connects the toolbar to the drawer and attaches the bottom bar's listener, which maps each
     * bottom item to a fragment in fragment_container.
     */
    fun setUpNavigationDrawer() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayShowTitleEnabled(false)

        val mDrawerToggle = object : ActionBarDrawerToggle(
                this@MainActivity,
                binding.drawerLayout,
                binding.toolbar,
                R.string.open,
                R.string.close) {}

        binding.drawerLayout.addDrawerListener(mDrawerToggle)
        mDrawerToggle.syncState()
        // With the toggle's own indicator off, the toolbar shows the custom menu icon, and opening
        // the drawer is done by the click listener set below.
        mDrawerToggle.isDrawerIndicatorEnabled = false
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_drawer_menu)
        binding.navigationView.setNavigationItemSelectedListener(this)
        mDrawerToggle.setHomeAsUpIndicator(upArrow)
        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(Gravity.START) }
        // This runs before the bottom listener is attached, so it only marks Home as selected and
        // swaps no fragment; onCreate's addHomeFragment shows the matching content.
        binding.bottomView.selectedItemId = R.id.menu_home
        // Returning true from this listener marks the tapped item as selected. Home uses the
        // no-back-stack replace, while the other tabs use replaceFragment, some with a tag.
        binding.bottomView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu_nearby -> {
                    nearByMasjidSelected = true
                    // The menu_nearby tab shows RamdaanFragment, tagged with the Ramadan calendar
                    // title string.
                    replaceFragment(this, R.id.fragment_container, RamdaanFragment.newInstance(), getString(R.string.ramdhan_calendar))
                    binding.bottomView.visibility = View.VISIBLE
                }
                R.id.menu_home -> {
                    nearByMasjidSelected = false
                    addHomeFragment()
                    binding.bottomView.visibility = View.VISIBLE
                }
                R.id.menu_search -> {
                    nearByMasjidSelected = false
                    replaceFragment(this, R.id.fragment_container, MasjidListFragment.newInstance("all", ""))
                    binding.bottomView.visibility = View.VISIBLE
                }
                R.id.menu_compass -> {
                    nearByMasjidSelected = false
                    replaceFragment(this, R.id.fragment_container, QuiblaCompassFragment.newInstance(), "Quibla Compass")
                    binding.bottomView.visibility = View.VISIBLE
                }
                R.id.menu_more -> {
                    nearByMasjidSelected = false
                    replaceFragment(this, R.id.fragment_container, MoreFragment.newInstance(), "More")
                    binding.bottomView.visibility = View.VISIBLE
                }
            }
            true
        }
    }

    /**
     * Handles drawer taps. Most branches close the drawer first. Items that need an account check
     * login_status and otherwise show a toast and open AccountActivity.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.drawer_about_us -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent(this, ContainerActivity::class.java)
                intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.ABOUT_US)
                startActivity(intent)
            }
            R.id.drawer_add_new_masjid -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Gate shared by add masjid, favourites and my masjid: only a stored true
                // login_status opens the ContainerActivity screen.
                if (sharedPreferenceHelper.getBoolean("login_status"))
                {
                    val intent = Intent(this, ContainerActivity::class.java)
                    intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.ADD_MASJID)
                    startActivity(intent)
                }
                else
                {
                    showToast(this)
                    startActivity(Intent(this, AccountActivity::class.java))
                }

            }
            R.id.drawer_all_masjid -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                replaceFragmentWithoutBackStack(this, R.id.fragment_container, MasjidListFragment.newInstance("all", ""))
                // Setting the bottom selection after the replace also runs the bottom bar's
                // listener for menu_search, so the bar and the content stay in step.
                binding.bottomView.selectedItemId = R.id.menu_search
            }
            R.id.drawer_contact_us -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent(this, ContainerActivity::class.java)
                intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.CONTACT_US)
                startActivity(intent)
            }
            R.id.drawer_fav -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                if (sharedPreferenceHelper.getBoolean("login_status"))
                {
                    val intent = Intent(this, ContainerActivity::class.java)
                    intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.FAV_MASJID)
                    startActivity(intent)
                }
                else
                {
                    showToast(this)
                    startActivity(Intent(this, AccountActivity::class.java))
                }
            }
            R.id.drawer_feedback -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // ACTION_SENDTO with a mailto URI is answered only by email apps, and the chooser
                // lets the user pick one.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@support-desk.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "NamazKhabri Feedback")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(intent, "Send Via"))
            }
            R.id.drawer_help -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent(this, ContainerActivity::class.java)
                intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.HELP)
                startActivity(intent)
            }
            R.id.drawer_home -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                replaceFragment(this, R.id.fragment_container, HomeFragment.newInstance(), getString(R.string.home))
                binding.bottomView.visibility = View.VISIBLE
                // Keeps the bottom bar's selection in line with the drawer's choice of Home.
                binding.bottomView.selectedItemId = R.id.menu_home
            }
            R.id.drawer_login -> {
                // Stored preferences are cleared before the account screen is opened.
                sharedPreferenceHelper.clear()
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent(this, AccountActivity::class.java)
                startActivity(intent)
            }
            R.id.drawer_logout -> {
                sharedPreferenceHelper.clear()
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                Toast.makeText(this, getString(R.string.logout_sucessful), Toast.LENGTH_SHORT).show()
                // The drawer items are switched at once here. Otherwise they would only change on
                // the next onResume.
                showHideLogout(false)
                showHideLogin(true)

            }
            R.id.drawer_my_masjid -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                if (sharedPreferenceHelper.getBoolean("login_status"))
                {
                    val intent = Intent(this, ContainerActivity::class.java)
                    intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.MY_MASJID)
                    startActivity(intent)
                }
                else
                {
                    showToast(this)
                    startActivity(Intent(this, AccountActivity::class.java))
                }
            }
            R.id.drawer_near_by_masjid -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // A geo URI at 0,0 with a q= term asks the maps app to search for that term around
                // the user's own position; setPackage limits the intent to that one app, and
                // without it the user is told so.
                val gmmIntentUri = Uri.parse("geo:0,0?q=masjid")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                try {
                    startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "No application can handle this request.", Toast.LENGTH_LONG).show()
                }

            }
            R.id.drawer_qibla_compass -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                replaceFragment(this, R.id.fragment_container, QuiblaCompassFragment.newInstance(), getString(R.string.qibla_compass))
                binding.bottomView.selectedItemId = R.id.menu_compass
            }
            R.id.drawer_ramdhan_calendar -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                val intent = Intent(this, ContainerActivity::class.java)
                intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.RAMDAAN_CALENDAR)
                startActivity(intent)
            }
            R.id.drawer_rate -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // The market scheme opens the installed store app. If nothing handles it, the
                // catch opens the store's web page for the same package name instead.
                val uri = Uri.parse("market://details?id=" + this.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)))
                }

            }
            R.id.drawer_term_condition -> {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                // Only ActivityNotFoundException is caught, which is raised when no browser can
                // open the URI.
                try {
                    val uri = Uri.parse("https://terms-site.example/home")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "No application can handle this request."
                            + " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show()
                    e.printStackTrace()
                }

            }
        }
        // Returning false tells the NavigationView not to show the tapped item as checked.
        return false
    }

    /**
     * Builds the toolbar menu and hooks its search action view to this activity's query callbacks.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)

        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView
        }

        searchView.let {
            it.queryHint = getString(R.string.search_hint)
            it.setOnQueryTextListener(this)
        }
        // Returns the superclass result so the menu is still displayed.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Language items restart the activity through setLocale. The notification, share and rate
     * items start other activities.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.urdu ->
            {
                // Each language item passes a language code to setLocale, which saves it and
                // restarts this screen in that language.
                setLocale("ur")
            }
            R.id.english ->
            {
                setLocale("en")
            }
            R.id.hindi ->
            {
                setLocale("hi")
            }
            R.id.menu_notification -> {
                val intent = Intent(this, NotificationListActivity::class.java)
                // NotificationListActivity gets the same SCREEN_TYPE extra key that
                // ContainerActivity screens use.
                intent.putExtra(BundleKeys.SCREEN_TYPE, BundleKeys.NOTIFICATION_LIST)
                startActivity(intent)
            }
            R.id.menu_share -> {
                try {
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_SUBJECT, "Namaz Khabri")
                    var sAux = "\nMasjid Committee ke zariye, Bhopal mai \"Shahar Qazi\" ke hantho, Bhopal ki masajidon mai hone wali Namaz ke waqt ko janne ke liye, ek Mobile App launch ki gai hai.\n\nYeh app aapko sheher ki sabhi masjidon ke namaz ka waqt batayegi.\n\nSabhi bhaiyon se guzarish hai ki is App ko dusron tak pahunchaye, aur Share kare.\nTaki zyada se zyada logo ko app ke zariye Namaz ke awkat ka ilm ho sake, or masjid me jamat se namaz ada kar sake!...\nKhaas Mah e Ramzan ke liye Masajid committee ki janib sehri aur iftar ka sahi waqt batane ke liye alarm bhi is app mein moujud hai.\n\nDownload Namaz Khabri application from\n\n"
                    // The store link uses a fixed package id string, unlike the rate items, which
                    // read packageName.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.dalroza" + "\n\n"
                    i.putExtra(Intent.EXTRA_TEXT, sAux)
                    // Any exception while building or starting the share chooser is caught and
                    // dropped, so the menu tap simply does nothing.
                    startActivity(Intent.createChooser(i, "Share Via"))
                } catch (e: Exception) {
                }

            }
            R.id.menu_rate_us -> {
                // Same store-app-then-web flow as the drawer's rate item.
                val uri = Uri.parse("market://details?id=" + this.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                // To count with Play market backstack, After pressing back button,
                // to taken back to our application, we need to add following flags to intent.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)))
                }

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows HomeFragment without adding a back stack entry. It is used both at start-up and by the
     * Home tab.
     */
    fun addHomeFragment() {
        replaceFragmentWithoutBackStack(this, R.id.fragment_container, HomeFragment.newInstance())
    }

    /**
     * Blank or whitespace-only queries are ignored. Otherwise the untrimmed text is passed on, so
     * "  abc " is searched as "  abc ".
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query.toString().trim().length > 0) {
            replaceFragmentWithoutBackStack(this, R.id.fragment_container, MasjidListFragment.newInstance("search", query.toString()))
        }
        return true
    }

    /**
     * Runs on every edit, so typing "ab" replaces the container twice, first with a search for "a"
     * and then for "ab". Clearing the box shows no new fragment.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText.toString().trim().length > 0) {
            replaceFragmentWithoutBackStack(this, R.id.fragment_container, MasjidListFragment.newInstance("search", newText.toString()))
        }
        // Returning true marks the change as handled by this listener.
        return true
    }

    /**
     * super.onBackPressed is never called, so Back always asks for confirmation instead of popping
     * fragments or closing the screen.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.do_u_want_to_exit))



        // Declared lateinit because the click listener is built before the dialog exists. It is
        // assigned before show, so any click sees it set.
        lateinit var dialog: AlertDialog
        val dialogClickListener = DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE ->
                {
                    // finishAffinity closes every activity in this task, and System.exit then ends
                    // the process.
                    finishAffinity()
                    System.exit(0)
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }
        builder.setPositiveButton(getString(R.string.yes), dialogClickListener)
        builder.setNegativeButton(getString(R.string.cancel), dialogClickListener)
        dialog = builder.create()
        dialog.show()

    }

    override fun onResume() {
        super.onResume()
        // Login state may have changed in another activity while this one was paused, so the flag
        // is read again on every return.
        sharedPreferenceHelper = SharedPreferenceHelper(this)
        if (sharedPreferenceHelper.getBoolean("login_status"))
        {
            showHideLogout(true)
            showHideLogin(false)
        }
        else
        {
            showHideLogout(false)
            showHideLogin(true)
        }
    }

    /**
     * Switches the app language. Example: "ur" is saved, becomes Locale("ur") in the resource
     * configuration, and the screen reloads so its strings come from the matching resources.
     */
    fun setLocale(lang: String) {
        // The saved code is what onCreate reapplies after the splash screen.
        SharedPreferenceHelper(this).saveLang(lang)
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        // This changes the configuration of this Resources object, so strings loaded from it
        // afterwards use the new locale.
        res.updateConfiguration(conf, dm)
        // A new MainActivity is started and this one finished, so all views are inflated again
        // with the new language.
        val refresh = Intent(this, MainActivity::class.java)
        startActivity(refresh)
        finish()
    }

    /**
     * Shows or hides the login item in the drawer menu. It is always called with the opposite
     * value to showHideLogout.
     */
    fun showHideLogin(status: Boolean)
    {
        binding.navigationView.menu.findItem(R.id.drawer_login).setVisible(status)
    }
    fun showHideLogout(status: Boolean)
    {
        binding.navigationView.menu.findItem(R.id.drawer_logout).setVisible(status)
    }

}
