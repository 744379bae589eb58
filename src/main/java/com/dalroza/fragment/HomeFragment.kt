/*
 * Shows a home screen that fetches one day's prayer times, builds a list of six NamazTime entries,
 * shows them in a RecyclerView, and names the next prayer with the time left until it.
 * onCreateView inflates the binding. onActivityCreated then sets up the progress dialog, starts
 * the asynchronous request and fills the background, analog clock and both date labels. When the
 * response arrives, the callback runs calculateNextNamaz on the built list and swaps the progress
 * bar for the list. binding and progressDialog are lateinit, so getAwalWaqt and calculateNextNamaz
 * need onCreateView to have run first, and onFailure needs the dialog from onActivityCreated.
 */
package com.dalroza.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalroza.R
import com.dalroza.adapter.TimingListAdapter
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentHomeBinding
import com.dalroza.model.AwalWaqt
import com.dalroza.model.NamazTime
import com.dalroza.utils.compareTime
import com.dalroza.utils.getCurrentTime
import com.dalroza.utils.getDate
import com.dalroza.utils.getHour
import com.dalroza.utils.getImage
import com.dalroza.utils.getMinute
import com.dalroza.utils.getNextDate
import com.dalroza.utils.getRemainingTime
import com.dalroza.utils.getRemainingTimeNextDay
import com.dalroza.utils.showHijriDate
import com.dalroza.utils.sortNamazListByTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Class creates home page
 */
class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and read by every later method, including the network callbacks that run
     * after the request completes.
     */
    private lateinit var binding: FragmentHomeBinding

    /**
     * Built as non-cancelable in onActivityCreated; in this class only onFailure dismisses it.
     */
    private lateinit var progressDialog: ProgressDialog

    companion object {
        /**
         * Returns the fragment with an empty argument Bundle.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding =
            FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(getString(R.string.please_wait))
        // The request runs asynchronously, so the lines below fill the static views while it is
        // still pending.
        getAwalWaqt()
        binding.background.setBackgroundResource(getImage())
        binding.analogClock.setAutoUpdate(true)
        binding.analogClock.setScale(1F)
        binding.hijriDate.text = showHijriDate()
        binding.englishDate.text = getDate()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sorts the list with sortNamazListByTime and compares the current time with the last sorted
     * entry to decide whether the next prayer is today or tomorrow. The list must not be empty,
     * since data[size - 1] would throw. size comes from the unsorted input, so the sorted list is
     * assumed to keep the same length. If no entry passes the check inside the loop, neither text
     * view is updated.
     */
    fun calculateNextNamaz(namazTime : List<NamazTime>) {
        val size = namazTime.size
        val data = sortNamazListByTime(namazTime)
        val currentTime = getCurrentTime()
        // The else branch is taken when compareTime(currentTime, last entry) is true.
        if (!compareTime(currentTime, data[size - 1].namazTime)) {
            // Next prayer is still today: pick the first one after the current time
            for (e in data) {
                if (compareTime(e.namazTime, currentTime)) {
                    // Text is the prayer name, the namaz_after string and the remaining time from
                    // getRemainingTime, joined by spaces.
                    binding.remaining.text = "${e.namazName} "+ getString(R.string.namaz_after) +" ${getRemainingTime(e.namazTime)}"
                    binding.nextNamazName.text = e.namazName
                    break
                }
            }
        } else {
            // All prayers of today are over: the first prayer of the next day is next
            binding.remaining.text = "${data[0].namazName} "+ getString(R.string.namaz_after) +" ${getRemainingTimeNextDay("${getNextDate(1)} ${data[0].namazTime}")}"
            // Tomorrow's countdown is built by prefixing getNextDate(1) and a space to the
            // earliest entry's time before passing it to getRemainingTimeNextDay.
            binding.nextNamazName.text = data[0].namazName
        }
    }

    /***
     * Get prayers timing for home page
     */
    fun getAwalWaqt() {
        binding.rvTiming.visibility = View.GONE
        binding.progressbar.visibility = View.VISIBLE
        // Both callbacks check activity and isAdded before touching views, because the fragment
        // may have been detached by the time the call finishes.
        getRetrofitClient().getAwalWaqt().enqueue(object : Callback<AwalWaqt?> {
            override fun onResponse(call: Call<AwalWaqt?>, response: Response<AwalWaqt?>) {
                // Needs a non-null body with at least one entry and an attached fragment;
                // otherwise the branch below runs.
                if (response.body() != null && response.body()!!.awalWaqtList.isNotEmpty() && activity != null && isAdded) {
                    // Only the first entry of awalWaqtList is read.
                    val fajir = response.body()!!.awalWaqtList[0].fajir
                    val sunrise = response.body()!!.awalWaqtList[0].sunrise
                    val zohor = response.body()!!.awalWaqtList[0].zohor
                    val asir = response.body()!!.awalWaqtList[0].asir
                    val magrib = response.body()!!.awalWaqtList[0].maghrib
                    val isha = response.body()!!.awalWaqtList[0].isha
                    // The entries are added as Fajir, Zohar, Asir, Magrib, Isha, then Tuloob
                    // Aftab. calculateNextNamaz sorts its own copy, while the adapter receives
                    // this order. Each entry also stores hour and minute strings from getHour and
                    // getMinute.
                    val list: ArrayList<NamazTime> = ArrayList()
                    val fajirNamaz = NamazTime()
                    fajirNamaz.namazName = "Fajir"
                    fajirNamaz.namazTime = fajir
                    fajirNamaz.namazHour = getHour(fajir).toString()
                    fajirNamaz.namazMin = getMinute(fajir).toString()

                    val zoharNamaz = NamazTime()
                    zoharNamaz.namazName = "Zohar"
                    zoharNamaz.namazTime = zohor
                    zoharNamaz.namazHour = getHour(zohor).toString()
                    zoharNamaz.namazMin = getMinute(zohor).toString()

                    val asirNamaz = NamazTime()
                    asirNamaz.namazName = "Asir"
                    asirNamaz.namazTime = asir
                    asirNamaz.namazHour = getHour(asir).toString()
                    asirNamaz.namazMin = getMinute(asir).toString()

                    val magribNamaz = NamazTime()
                    magribNamaz.namazName = "Magrib"
                    magribNamaz.namazTime = magrib
                    magribNamaz.namazHour = getHour(magrib).toString()
                    magribNamaz.namazMin = getMinute(magrib).toString()

                    val ishaNamaz = NamazTime()
                    ishaNamaz.namazName = "Isha"
                    ishaNamaz.namazTime = isha
                    ishaNamaz.namazHour = getHour(isha).toString()
                    ishaNamaz.namazMin = getMinute(isha).toString()

                    val sunriseNamaz = NamazTime()
                    sunriseNamaz.namazName = "Tuloob Aftab"
                    sunriseNamaz.namazTime = sunrise
                    sunriseNamaz.namazHour = getHour(sunrise).toString()
                    sunriseNamaz.namazMin = getMinute(sunrise).toString()

                    list.add(fajirNamaz)
                    list.add(zoharNamaz)
                    list.add(asirNamaz)
                    list.add(magribNamaz)
                    list.add(ishaNamaz)
                    list.add(sunriseNamaz)
                    // Runs before the adapter is set, so the next-prayer texts are filled even if
                    // the list is still hidden.
                    calculateNextNamaz(list)
                    // context!! relies on the isAdded check above. The click listener has an empty
                    // body, so tapping a row does nothing.
                    binding.rvTiming.adapter = TimingListAdapter(context!!, list, true, object :
                        RecyclerItemClickListener {
                        override fun onClick(position: Int, view: View, item: Any) {
                        }
                    })
                    // The list and progress bar are swapped back only when times arrive; on failure,
                    // a null body or no times the progress bar goes and the user is told.
                    binding.rvTiming.visibility = View.VISIBLE
                    binding.progressbar.visibility = View.GONE
                } else if (activity != null && isAdded) {
                    // Reached when the body is null or holds no entries while the fragment is
                    // still attached.
                    binding.progressbar.visibility = View.GONE
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }

            // Only acts while attached; the list stays hidden.
            override fun onFailure(call: Call<AwalWaqt?>, t: Throwable) {
                if (activity != null && isAdded) {
                    progressDialog.dismiss()
                    binding.progressbar.visibility = View.GONE
                    Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
