/*
 * Collects a masjid's name, address, landmark, contact number and description, checks them, and
 * sends them to the server under the stored user id. onCreateView inflates the layout, then
 * onActivityCreated builds the preference helper and wires the create button, so the helper exists
 * before any submit can run. On submit, the first field that fails its check gets an error and
 * nothing is sent. Otherwise the host activity shows a progress dialog while a Retrofit call runs,
 * and the callback hides it and toasts the result.
 */
package com.dalroza.fragment

import android.Manifest
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.activity.BaseActivity
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentAddMasjidBinding
import com.dalroza.model.BaseResponse

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMasjidFragment: Fragment(), View.OnClickListener{


    /**
     * Set in onCreateView; every field read and error goes through it, so nothing may touch it
     * earlier.
     */
    private lateinit var binding: FragmentAddMasjidBinding
    private lateinit var rootView: View
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    private lateinit var baseActivity: BaseActivity


    private val PLACE_AUTOCOMPLETE_REQUEST_CODE = 1
    private var latitude = 0.0
    private var longitude = 0.0
    private val permission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val PERMISSION_REQUEST_CODE = 100

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddMasjidBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // addMasjid reads user_id from this helper and is only reachable through the listener set
        // just after, so the order here matters.
        sharedPreferenceHelper = SharedPreferenceHelper(context!!)
        performAction()
    }

    fun performAction() {
        binding.llCreate.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already in the menu when it is built for this fragment.
        menu!!.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.llCreate -> {
                addMasjid()
            }
        }
    }

    fun addMasjid() {
        // Checks run in order and stop at the first failure. For example, "  Ali " trims to "Ali",
        // length 3, so the name is rejected and the later fields are not checked.
        if (binding.name.text.toString().trim().length < 4){
            binding.name.error = getString(R.string.enter_valid_name)
            binding.name.requestFocus()
        }
        else if (binding.address.text.toString().trim().length < 4) {
            binding.address.error = getString(R.string.enter_valid_address)
            Toast.makeText(context!!, getString(R.string.enter_valid_address), Toast.LENGTH_SHORT).show()
        }
        else if (binding.landmark.text.toString().trim().length < 4){
            binding.landmark.error = getString(R.string.enter_valid_landmark)
            binding.landmark.requestFocus()
        }
        else if (binding.contactNo.text.toString().trim().length != 10){
            binding.contactNo.error = getString(R.string.enter_valid_number)
            binding.contactNo.requestFocus()
        }
        else {
            // The progress dialog is shown only when the fragment is attached to its activity.
            if (activity != null){
                baseActivity = activity as BaseActivity
                baseActivity.showProgress(getString(R.string.please_wait))
            }
            // The values are trimmed again as they are sent. The description has no check and may
            // be empty. Retrofit runs the call off the main thread and delivers the callback on
            // it.
            getRetrofitClient().addMasjid(sharedPreferenceHelper.getString("user_id"),
                binding.name.text.toString().trim(), binding.address.text.toString().trim(),
                binding.landmark.text.toString().trim(), binding.contactNo.text.toString().trim(),
                binding.description.text.toString().trim()).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // The dialog is hidden on any reply. The toasts use baseActivity, which stays set
                    // when the reply comes after the user left this screen.
                    baseActivity.hideProgressDialog()
                    // Retrofit leaves body() null for non-2xx replies, putting that content in
                    // errorBody, so those land in the generic error toast.
                    if (response.body() != null){
                        if (response.body()!!.status){
                            // Only these three fields are cleared after success. The contact
                            // number and description keep their text.
                            binding.name.setText("")
                            binding.address.setText("")
                            binding.landmark.setText("")
                            Toast.makeText(baseActivity, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        }
                        else {
                            Toast.makeText(baseActivity, response.body()!!.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    baseActivity.hideProgressDialog()
                    Log.d("DevTag", t.message)
                    Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun setLocale(){
        // The language is read from preferences on each call. updateConfiguration changes the
        // shared Resources, so later getString calls use that locale.
        val lang = SharedPreferenceHelper(context!!).language
        val locale = Locale(lang)
        val resources: Resources = resources
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, displayMetrics)
    }

    companion object {
        /**
         * Returns a fresh fragment with an empty argument bundle attached.
         */
        fun newInstance() : Fragment {
            val bundle = Bundle()
            val fragment = AddMasjidFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
