/*
 * Shows a list of masjids fetched from the server in one of three modes, picked by the fragment
 * arguments: favourites, search results or all. The adapter is built before any request, and each
 * request's callback hands the result to it and toggles the progress bar, list and no-record
 * views. masjidList holds the last loaded list. The sort dialog reads it and gives the adapter a
 * reordered copy. Each time-based sort puts masjids that have the chosen time first, in time
 * order, and appends the rest in their loaded order.
 */
package com.dalroza.fragment

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.activity.MasjidDetailsActivity
import com.dalroza.adapter.MosqueListAdapter
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentMasjidListBinding
import com.dalroza.model.Masjid
import com.dalroza.model.MasjidListResponse
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MasjidListFragment : Fragment() {

    /**
     * Replaced by each successful response and read by every sort. The sorts build new lists with
     * sortedBy and never reorder this one, so any sort always starts again from the server order.
     */
    private var masjidList: ArrayList<Masjid> = ArrayList()
    /**
     * Assigned in onActivityCreated. All three fetch methods read user_id through it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    /**
     * Assigned in setUpRecyclerView. The network callbacks and every sort call it, which is why
     * onActivityCreated builds it before starting a fetch.
     */
    private lateinit var adapter: MosqueListAdapter
    /**
     * Set in onCreateView; the callbacks reach the progress bar, list and no-record views only
     * through it.
     */
    private lateinit var binding: FragmentMasjidListBinding

    companion object {

        /**
         * The type is expected to be "fav", "search" or "all". The query is read only in search
         * mode, but it is always stored.
         */
        fun newInstance(type: String,query: String): Fragment {
            val bundle = Bundle()
            bundle.putString("masjid_list_mode", type)
            bundle.putString("query", query)
            val mosqueListFragment = MasjidListFragment()
            mosqueListFragment.arguments = bundle
            return mosqueListFragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMasjidListBinding.inflate(inflater, container, false)
        // The filter can be tapped before any data arrives. The sorts then see an empty masjidList
        // and pass it to the adapter unchanged.
        binding.filter.setOnClickListener {
            sortByDialog()
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // context!! throws if the fragment is detached; here it is attached because
        // onActivityCreated is running.
        sharedPreferenceHelper = SharedPreferenceHelper(context!!)
        setUpRecyclerView()
        // The when has no else branch. A missing or unknown mode starts no request, and a "search"
        // mode with no query throws from the !!.
        when(arguments?.getString("masjid_list_mode")){
            "fav" -> {
                getFavList()
            }
            "search" -> search(arguments?.getString("query")!!)
            "all" -> getMasjidList()
        }
    }


    fun setUpRecyclerView() {
        // The adapter gets the mode string, and setUpRecyclerView throws if the arguments or the
        // mode are missing. Clicks come back with the item typed as Any.
        adapter = MosqueListAdapter(context!!,arguments?.getString("masjid_list_mode")!!,object :
                RecyclerItemClickListener {
            override fun onClick(position: Int, v: View, item: Any) {
                val masjid = item as Masjid
                when{
                    // A tap on the directions view opens navigation, and a tap anywhere else in
                    // the row opens the details screen.
                    v.id == R.id.directions ->{
                        // Uri.encode escapes spaces, commas and other reserved characters in the
                        // address so they cannot break the query string.
                        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?f=d&daddr=${Uri.encode(masjid.masjidAddress)}"));
                        // Setting an explicit component limits the intent to that one maps
                        // activity instead of letting the system offer a chooser.
                        navigation.setComponent(ComponentName("com.google.android.apps.maps","com.google.android.maps.MapsActivity"));
                        // resolveActivity returns null when that activity is not installed, and
                        // then the tap does nothing. Any exception from startActivity is swallowed
                        // as well.
                        if(navigation.resolveActivity(context?.packageManager) != null) {
                            try {
                                startActivity(navigation);
                            } catch (ex : Exception){
                            }
                        }
                    }
                    else ->{
                        val intent = Intent(context, MasjidDetailsActivity::class.java)
                        // Masjid is Serializable, which the details screen needs to receive it
                        // through the extra.
                        intent.putExtra("masjid_details", masjid)
                        startActivity(intent)
                    }
                }

            }
        })
        binding.mosqueList.adapter = adapter
    }

    fun getFavList() {
        // Uses the stored user id. The response arrives on the main thread, so the callbacks can
        // touch views directly.
        getRetrofitClient().fav(sharedPreferenceHelper.getString("user_id")).enqueue(object : Callback<MasjidListResponse>{
            override fun onResponse(call: Call<MasjidListResponse>, response: Response<MasjidListResponse>) {
                // Retrofit leaves body() null for non-2xx responses. In that case nothing changes,
                // and the progress bar stays as it was.
                if (response.body() != null){
                    Log.d("Rowan",response.body().toString())
                    // A false status means the server found nothing to show, so the empty-state
                    // view replaces the list.
                    if (response.body()!!.status){
                        binding.progressBar.visibility = View.GONE
                        binding.mosqueList.visibility = View.VISIBLE
                        // Entries without a masjidId are dropped, and masjidList keeps only the
                        // filtered list, so a later sort from the dialog does not bring them back.
                        masjidList = response.body()!!.masjidList
                        // For example, if three entries come back and one has a null masjidId, the
                        // adapter receives two.
                        val filterList = ArrayList<Masjid>()
                        for (masjid in masjidList){
                            if (masjid.masjidId != null){
                                filterList.add(masjid)
                            }
                        }
                        masjidList = filterList
                        // The label passed with each list is the one this fragment uses for its
                        // current mode or sort order.
                        adapter.setMasjidList(filterList,"Fav")
                    }
                    else {
                        binding.progressBar.visibility = View.GONE
                        binding.mosqueList.visibility = View.GONE
                        binding.noRecord.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(call: Call<MasjidListResponse>, t: Throwable) {
                // A failure is logged, and the progress bar gives way to the empty-state view.
                if (activity != null && isAdded){
                    Log.d("Rowan",t.message)
                    binding.progressBar.visibility = View.GONE
                    binding.noRecord.visibility = View.VISIBLE
                }
            }
        })
    }

    fun search(query: String) {
        // Sends the query together with the user id; the callbacks follow the same visibility
        // pattern as the other fetches.
        getRetrofitClient().search(sharedPreferenceHelper.getString("user_id"),query).enqueue(object : Callback<MasjidListResponse>{
            override fun onResponse(call: Call<MasjidListResponse>, response: Response<MasjidListResponse>) {
                if (response.body() != null){
                    // A response can come back after the user has left. Without this guard it
                    // would write to views the fragment no longer shows.
                    if (activity != null && isAdded) {
                        if (response.body()!!.status) {
                            binding.progressBar.visibility = View.GONE
                            binding.mosqueList.visibility = View.VISIBLE
                            masjidList = response.body()!!.masjidList
                            // masjidList is replaced before the adapter call, so a later sort
                            // works on these results.
                            adapter.setMasjidList(masjidList, "search")
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.mosqueList.visibility = View.GONE
                            binding.noRecord.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<MasjidListResponse>, t: Throwable) {
                if (activity != null && isAdded){
                    Log.d("Rowan",t.message)
                    binding.progressBar.visibility = View.GONE
                    binding.noRecord.visibility = View.VISIBLE
                }
            }
        })
    }

    fun getMasjidList(){
        // Loads every masjid for the user and labels the list "All"; otherwise it handles
        // responses the same way as search.
        getRetrofitClient().masjidList(sharedPreferenceHelper.getString("user_id")).enqueue(object : Callback<MasjidListResponse>{
            override fun onResponse(call: Call<MasjidListResponse>, response: Response<MasjidListResponse>) {
                if (response.body() != null){
                    if (activity != null && isAdded) {
                        if (response.body()!!.status) {
                            binding.progressBar.visibility = View.GONE
                            binding.mosqueList.visibility = View.VISIBLE
                            masjidList = response.body()!!.masjidList
                            adapter.setMasjidList(masjidList, "All")
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.mosqueList.visibility = View.GONE
                            binding.noRecord.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<MasjidListResponse>, t: Throwable) {
                if (activity != null && isAdded){
                    Log.d("Rowan",t.message)
                    binding.progressBar.visibility = View.GONE
                    binding.noRecord.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Builds a single-choice list of six sort options. The position passed to the click listener
     * indexes listItems, so the order of the adds and the when branches must stay in step.
     */
    fun sortByDialog(){
        val listItems: ArrayList<String> = ArrayList<String>()
        listItems.add(getString(R.string.sort_aplhabetically))
        listItems.add(getString(R.string.sort_by_jumah))
        listItems.add(getString(R.string.sort_by_fazir))
        listItems.add(getString(R.string.sort_by_zohar))
        listItems.add(getString(R.string.sort_by_asir))
        listItems.add(getString(R.string.sort_by_isha))
        val builder = AlertDialog.Builder(context!!)
        val stringArrayAdapter = ArrayAdapter<String>(context!!, R.layout.item_sort_select, R.id.text1,listItems)
        // -1 means no option starts checked. Each tap sorts at once, without waiting for OK.
        builder.setSingleChoiceItems(stringArrayAdapter, -1){dialog, position ->
            when(position){
                0 -> sortByAlphabetically()
                1 -> sortByZuma()
                2 -> sortByFazir()
                3 -> sortByDuhur()
                4 -> sortByAsir()
                5 -> sortByIsha()
                6 -> sortByIsha()
                7 -> sortBySunrise()
                8 -> sortByGuroobAaltab()
                9 -> sortByTuroobAaltab()
                10 -> sortByZawal()
            }
        }
        // Cancel only dismisses the dialog, so it does not undo a sort already applied by a tap.
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog: AlertDialog = builder.create()
        // window is non-null once create() has returned, so the !! here does not throw.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.white)
        dialog.show()
    }

    fun sortByAlphabetically() {
        // The sorted result is wrapped in a new ArrayList, so masjidList keeps its loaded order.
        adapter.setMasjidList(ArrayList(masjidList.sortedBy { it.masjidName }),"Alphabetically")
    }


    // Masjids with a time are sorted by it; those without one follow unsorted
    fun sortByZuma() {
        // For example, for A "01:15 PM", B "", C "11:30 AM" and D null, the time list is [A, C]
        // and the rest is [B, D]. The result is C, A, B, D.
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.zumaTime != null && !TextUtils.isEmpty(masjid.zumaTime))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        // When no masjid has a Jumah time, the loaded list is passed as is, with only the label
        // changed.
        if (filterList.size > 0) {
            // "hh:mm a" reads 12-hour times with an English AM/PM marker on every device locale,
            // so "01:15 PM" sorts after "11:30 AM". Comparing the raw strings would put it first.
            // Every non-empty time must match this pattern, or parse throws.
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            // parse returns a Date on the same default day, so only the time of day decides the
            // order. "12:05 AM" parses as 00:05 and comes before "01:00 AM". sortedBy is stable,
            // so equal times keep their loaded order.
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.zumaTime) } + nonFilterList) as ArrayList<Masjid>,"Jumah")
        }else{
            adapter.setMasjidList(masjidList,"Jumah")
        }
    }

    /**
     * Fajr times are sorted the same way as Jumah: entries with fazirTime go first by parsed time,
     * and the rest follow.
     */
    fun sortByFazir() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.fazirTime != null && !TextUtils.isEmpty(masjid.fazirTime))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            // Every non-empty fazirTime must match "hh:mm a", or parse throws while the list is
            // being sorted.
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.fazirTime) } + nonFilterList) as ArrayList<Masjid>,"Fajir")
        }else{
            adapter.setMasjidList(masjidList,"Fajir")
        }
    }

    /**
     * Sorts by duhurTime with the same split and parse, and labels the result "Zohar".
     */
    fun sortByDuhur() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.duhurTime != null && !TextUtils.isEmpty(masjid.duhurTime))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.duhurTime) } + nonFilterList) as ArrayList<Masjid>,"Zohar")
        }else{
            adapter.setMasjidList(masjidList,"Zohar")
        }
    }

    /**
     * Sorts by asirTime; entries with a null or empty asirTime keep their loaded order at the end.
     */
    fun sortByAsir() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.asirTime != null && !TextUtils.isEmpty(masjid.asirTime))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.asirTime) } + nonFilterList) as ArrayList<Masjid>,"Asir")
        }else{
            adapter.setMasjidList(masjidList,"Asir")
        }
    }

    /**
     * Sorts by maghribTime with the same split and 12-hour parse, and labels the result "Magrib".
     */
    fun sortByMaghrib() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.maghribTime != null && !TextUtils.isEmpty(masjid.maghribTime))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.maghribTime) } + nonFilterList) as ArrayList<Masjid>,"Magrib")
        }else{
            adapter.setMasjidList(masjidList,"Magrib")
        }
    }

    /**
     * Sorts by ishaTime; with no Isha times at all, the loaded order is shown.
     */
    fun sortByIsha() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.ishaTime != null && !TextUtils.isEmpty(masjid.ishaTime))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.ishaTime) } + nonFilterList) as ArrayList<Masjid>,"Isha")
        }else{
            adapter.setMasjidList(masjidList,"Isha")
        }
    }

    /**
     * Sorts by sunriseTime but labels the result "Subah Sadiq", the label this fragment passes for
     * that order.
     */
    fun sortBySunrise() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.sunriseTime != null && !TextUtils.isEmpty(masjid.sunriseTime))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.sunriseTime) } + nonFilterList) as ArrayList<Masjid>,"Subah Sadiq")
        }else{
            adapter.setMasjidList(masjidList,"Subah Sadiq")
        }
    }

    /**
     * Sorts by gurrobAaltab and passes the label "Guroob Aftab".
     */
    fun sortByGuroobAaltab() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.gurrobAaltab != null && !TextUtils.isEmpty(masjid.gurrobAaltab))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.gurrobAaltab) } + nonFilterList) as ArrayList<Masjid>,"Guroob Aftab")
        }else{
            adapter.setMasjidList(masjidList,"Guroob Aftab")
        }
    }

    /**
     * Sorts by turrobAaltab and passes the label "Tuloob Aftab".
     */
    fun sortByTuroobAaltab() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.turrobAaltab != null && !TextUtils.isEmpty(masjid.turrobAaltab))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.turrobAaltab) } + nonFilterList) as ArrayList<Masjid>,"Tuloob Aftab")
        }else{
            adapter.setMasjidList(masjidList,"Tuloob Aftab")
        }
    }

    /**
     * Sorts by zawal with the same rule; its values must also match "hh:mm a".
     */
    fun sortByZawal() {
        val filterList = ArrayList<Masjid>()
        val nonFilterList = ArrayList<Masjid>()
        for (masjid in masjidList){
            if (masjid.zawal != null && !TextUtils.isEmpty(masjid.zawal))
                filterList.add(masjid)
            else
                nonFilterList.add(masjid)
        }
        if (filterList.size > 0) {
            val format = SimpleDateFormat("hh:mm a", Locale.US)
            adapter.setMasjidList((filterList.sortedBy { format.parse(it.zawal) } + nonFilterList) as ArrayList<Masjid>,"Zawaal")
        }else{
            adapter.setMasjidList(masjidList,"Zawaal")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun setLocale() {
        // The language code is read from a new SharedPreferenceHelper, not the field, so this
        // works even before onActivityCreated has run.
        val languageCode = SharedPreferenceHelper(context!!).language
        val locale = Locale(languageCode)
        val resources = resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // Changing the shared Resources configuration affects later string lookups through these
        // resources. Views already inflated keep the text they were given.
        configuration.locale = locale
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
