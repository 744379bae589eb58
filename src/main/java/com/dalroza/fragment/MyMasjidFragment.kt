/*
 * Shows the namaz timings of the masjid whose id is stored under "my_masjid_id" in shared
 * preferences, along with a background from getImage, an auto-updating analog clock and the Hijri
 * and regular dates. Once the activity exists, onActivityCreated either shows a message when no id
 * is stored or calls masjidDetails, which fetches the masjid asynchronously through Retrofit. A
 * successful reply fills in the name and hands the timings to calculateNextNamaz and a
 * TimingListAdapter. Every other outcome hides the loader and shows the same message in
 * noTimeFound. binding is set in onCreateView and sharedPreferenceHelper in onActivityCreated, so
 * both must run before masjidDetails.
 */
package com.dalroza.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.activity.BaseActivity
import com.dalroza.adapter.TimingListAdapter
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentMyMasjidBinding
import com.dalroza.model.MasjidDetailsResponse
import com.dalroza.model.NamazTime
import com.dalroza.utils.compareTime
import com.dalroza.utils.getCurrentTime
import com.dalroza.utils.getDate
import com.dalroza.utils.getImage
import com.dalroza.utils.getNextDate
import com.dalroza.utils.getRemainingTime
import com.dalroza.utils.getRemainingTimeNextDay
import com.dalroza.utils.showHijriDate
import com.dalroza.utils.sortNamazListByTime
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyMasjidFragment : Fragment() {
    private lateinit var rootView: View
    private var baseActivity: BaseActivity? = null
    /**
     * Created in onActivityCreated, and masjidDetails reads the masjid id from it, so calling
     * masjidDetails earlier throws on the uninitialized lateinit.
     */
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    /**
     * Assigned in onCreateView; every later method and both network callbacks write to the views
     * through it.
     */
    private lateinit var binding: FragmentMyMasjidBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMyMasjidBinding.inflate(inflater, container, false)
        rootView = binding.root
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws if the fragment is not attached, and the helper has to exist before
        // the id check below.
        sharedPreferenceHelper = SharedPreferenceHelper(activity!!)
        binding.background.setBackgroundResource(getImage())

        binding.analogClock.setAutoUpdate(true)
        binding.analogClock.setScale(1.0f)
        // TextUtils.isEmpty treats null and empty alike, so in either case no request is sent and
        // the loader is hidden at once.
        if(TextUtils.isEmpty(sharedPreferenceHelper.getString("my_masjid_id"))) {
            binding.progressLoader.visibility = View.GONE
            binding.noTimeFound.setText(getString(R.string.u_havenot_added_any_masjid_as_fav))
            binding.noTimeFound.visibility = View.VISIBLE
        }else {
            masjidDetails()
        }
        // Both dates are set on either branch, whatever the request later returns.
        binding.hijriDate.setText(showHijriDate())
        binding.englishDate.setText(getDate())

    }

    fun masjidDetails() {
        val restAPI = getRetrofitClient()
        // The id is read again from preferences at call time rather than passed in.
        val call = restAPI.masjidDetails(sharedPreferenceHelper.getString("my_masjid_id"))
        call.enqueue(object : Callback<MasjidDetailsResponse> {
            override fun onResponse(
                call: Call<MasjidDetailsResponse>,
                response: Response<MasjidDetailsResponse>
            ) {
                // Retrofit gives a null body for unsuccessful HTTP codes, so those replies fall
                // through to the else-if below.
                if (response.body() != null) {
                    // The reply can arrive after the fragment is detached; without this check,
                    // getString and context!! would throw.
                    if (activity != null && isAdded) {
                        val masjidDetailsResponse: MasjidDetailsResponse = response.body()!!
                        // A false status means the server answered but refused; its message is
                        // shown as a toast before the shared no-timing text.
                        if (masjidDetailsResponse.status) {
                            binding.progressLoader.visibility = View.GONE
                            binding.masjidName.text = getString(R.string.namaz_time_at)+" "+response.body()!!.masjidDetails.masjidName
                            var namazTimeList : MutableList<NamazTime> = response.body()!!.namazTime.toMutableList()
                            // With an empty list, the loader is hidden and the no-timing text is
                            // shown, while rvTiming keeps whatever visibility it had.
                            if(namazTimeList.size>0) {
                                // Runs before the adapter is built. It filters into a list of its
                                // own, so the adapter still receives every entry, including Jumah
                                // on other days and blank times.
                                calculateNextNamaz(namazTimeList)
                                // Item clicks are ignored on this screen
                                binding.rvTiming.adapter = TimingListAdapter(context!!, namazTimeList, false, object : RecyclerItemClickListener {
                                    override fun onClick(position: Int, view: View, item: Any) {
                                    }
                                })
                                binding.rvTiming.visibility = View.VISIBLE
                            }else{
                                binding.progressLoader.visibility = View.GONE
                                binding.noTimeFound.setText(getString(R.string.u_havenot_added_any_masjid_as_fav))
                                binding.noTimeFound.visibility = View.VISIBLE
                            }
                        } else {
                            Toast.makeText(
                                context,
                                masjidDetailsResponse.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            binding.progressLoader.visibility = View.GONE
                            binding.noTimeFound.setText(getString(R.string.u_havenot_added_any_masjid_as_fav))
                            binding.noTimeFound.visibility = View.VISIBLE
                        }
                    }
                } else if (activity != null && isAdded) {
                    // A reply without a body gets the same message as a failure.
                    binding.progressLoader.visibility = View.GONE
                    binding.noTimeFound.setText(getString(R.string.u_havenot_added_any_masjid_as_fav))
                    binding.noTimeFound.visibility = View.VISIBLE
                }
            }

            // Network errors, and exceptions raised while building the request or reading the
            // reply, end here and get the same message.
            override fun onFailure(call: Call<MasjidDetailsResponse>, t: Throwable) {
                if (activity != null && isAdded) {
                    binding.progressLoader.visibility = View.GONE
                    binding.noTimeFound.setText(getString(R.string.u_havenot_added_any_masjid_as_fav))
                    binding.noTimeFound.visibility = View.VISIBLE
                }
            }

        })
    }

    /**
     * Filters the list for today, sorts it, and writes the next namaz name and the time left into
     * remaining and nextNamazName. If no entry qualifies, these views keep what they held.
     */
    fun calculateNextNamaz(namazTimeList : MutableList<NamazTime>){
        val finalNamazList : MutableList<NamazTime> = mutableListOf<NamazTime>()
        val cal = Calendar.getInstance()
        // The weekday comes from the device clock in the default time zone.
        val dayOfTheWeek: Int = cal.get(Calendar.DAY_OF_WEEK)
        // Jumah is only kept on Fridays
        if(dayOfTheWeek == Calendar.FRIDAY) {
            for (i in namazTimeList){
                if(!TextUtils.isEmpty(i.namazTime)){
                    finalNamazList.add(i)
                }
            }
        }else{
            for (i in namazTimeList){
                // Names are compared after lowercasing, so "JUMAH" or "jumah" are dropped too.
                // namazName!! throws on any entry with a null name, but only on days other than
                // Friday.
                if(i.namazName!!.toLowerCase() != "Jumah".toLowerCase() && !TextUtils.isEmpty(i.namazTime)){
                    finalNamazList.add(i)
                }
            }
        }
        // The size is read before sorting and used to index the sorted list, whose last entry is
        // taken as the day's latest time. With no time left to count to, no next namaz is shown.
        val listSize = finalNamazList.size
        if (listSize == 0) return
        val currentTime = getCurrentTime()
        val sortedArrayList = sortNamazListByTime(finalNamazList)
        val latestTime = sortedArrayList[listSize-1].namazTime

        // When compareTime(currentTime, latestTime) is false, the loop takes the first sorted
        // entry for which compareTime(entry, currentTime) holds. If none holds, nothing is
        // written.
        if(!compareTime(currentTime, latestTime)){
            for(namazTime in sortedArrayList){
                if(compareTime(namazTime.namazTime, currentTime)){
                    val remainingTime = getRemainingTime(namazTime.namazTime)
                    // This text joins the name, the namaz_after string and getRemainingTime's
                    // result with three spaces, while the next-day text below uses one.
                    binding.remaining.setText(namazTime.namazName+" "+getString(R.string.namaz_after)+"   "+remainingTime)
                    binding.nextNamazName.setText(namazTime.namazName)
                    break;
                }
            }
        }else{
            // Otherwise the countdown targets the first sorted entry on the next date:
            // getNextDate(1) and that entry's time are joined by a space and passed to
            // getRemainingTimeNextDay.
            val remainingTime = getRemainingTimeNextDay(getNextDate(1)+" "+sortedArrayList[0].namazTime)
            binding.remaining.setText(sortedArrayList[0].namazName+" "+getString(R.string.namaz_after)+" "+remainingTime)
            binding.nextNamazName.setText(sortedArrayList[0].namazName)
        }

    }

    companion object {
        /**
         * Passes an empty Bundle, so onCreate's arguments check always sees a non-null value.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = MyMasjidFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds its own helper from context!!, so it throws when detached. It then replaces the
     * locale in this fragment's Resources configuration with the saved language; views that are
     * already inflated keep their current text.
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
