/*
 * Runs a signup screen that checks the mobile, name and password fields and registers the user
 * through the Retrofit client. After a successful signup it logs in with the same credentials and
 * stores the returned user details in shared preferences. It then sends a device token to the
 * server and finishes the host activity. Control moves from the signup button through
 * checkForSignUp, signUp, login and updateDeviceToken, each step starting from the previous step's
 * asynchronous callback. The preference helper is created in onActivityCreated, and baseActivity
 * is set in signUp and login; the callbacks read both.
 */
package com.dalroza.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.BaseActivity
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentSignupBinding
import com.dalroza.model.BaseResponse
import com.dalroza.model.LoginResponse
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignupFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignupBinding
    private lateinit var rootView: View
    /**
     * Created in onActivityCreated, which must run before the login callback or updateDeviceToken
     * reads it.
     */
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    /**
     * Assigned only in signUp and login while an activity is attached; the network callbacks read
     * it unconditionally.
     */
    private lateinit var baseActivity: BaseActivity
    override

    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentSignupBinding.inflate(inflater, container, false);
        rootView = binding.root
        return rootView
    }

    /**
     * The view exists by this point, so binding is ready when performAction attaches the
     * listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // context!! throws if the fragment is not attached to a context.
        sharedPreferenceHelper = SharedPreferenceHelper(context!!)
        performAction();
    }


    fun performAction() {
        // The cast assumes the host is an AccountActivity; any other host throws
        // ClassCastException on tap.
        binding.login.setOnClickListener {
            (activity as AccountActivity).replaceLoginFragment()
        }

        binding.buttonSignup.setOnClickListener {
            checkForSignUp()
        }

    }


    /**
     * Fields are checked in order: mobile, then name, then password. Only the first failing field
     * gets an error and focus. The checks count characters after trim and do not inspect them. For
     * example, " 12345abcde " trims to 10 characters and passes the mobile check. A name needs at
     * least 3 characters and a password at least 4.
     */
    fun checkForSignUp() {
        var mobile: String = binding.mobile.text.toString();
        if (mobile.trim().length != 10) {
            binding.mobile.error = getString(R.string.enter_valid_number);
            binding.mobile.requestFocus();
        } else {
            var name: String = binding.name.text.toString();
            if (name.trim().length < 3) {
                binding.name.error = getString(R.string.enter_valid_name);
                binding.name.requestFocus();
            } else {
                var password: String = binding.password.text.toString();
                if (password.trim().length < 4) {
                    binding.password.error = getString(R.string.password_atleast_four_chracter);
                    binding.password.requestFocus();
                } else {
                    // The values are re-read and trimmed, so a typed password " abcd " is sent as
                    // "abcd".
                    signUp(binding.name.text.toString().trim(), binding.mobile.text.toString().trim(), binding.password.text.toString().trim());
                }
            }

        }
    }


    fun signUp(name: String, mobile: String, password: String) {
        if (activity != null) {
            baseActivity = activity as BaseActivity
            baseActivity.showProgress(getString(R.string.please_wait))
        }
        // enqueue does not block. The reply reaches onResponse or onFailure later, so nothing
        // after this call may rely on the signup result.
        getRetrofitClient().signUp(name, mobile, password).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // The dialog is hidden on any reply, and a reply without a body says that
                // something went wrong. The toasts use baseActivity, which stays set when the reply
                // comes after the user left this screen.
                baseActivity.hideProgressDialog()
                if (response.body() != null) {
                    // The server's status flag decides the branch. Either way the server's own
                    // message is shown.
                    if (response.body()!!.status) {
                        Toast.makeText(
                            baseActivity,
                            response.body()!!.message,
                            Toast.LENGTH_SHORT
                        ).show()

                        // Sign in right away with the credentials just registered
                        login(mobile, password)


                    } else {
                        Toast.makeText(
                            baseActivity,
                            response.body()!!.message,
                            Toast.LENGTH_SHORT
                        ).show();
                    }


                } else {
                    Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
            }

            // Reached on a network or conversion error rather than on an error reply. The dialog
            // is still hidden, and the user sees the generic error text.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                baseActivity.hideProgressDialog()
                Log.d("SignupDebug", t.message)
                Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }


        })
    }

    /**
     * Shows an "authenticating" progress dialog, posts the credentials, and on success persists
     * the session before closing the host activity.
     */
    fun login(mobile: String, password: String) {
        if (activity != null) {
            baseActivity = activity as BaseActivity
            baseActivity.showProgress(getString(R.string.authenticating))
        }
        getRetrofitClient().login(mobile, password).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                baseActivity.hideProgressDialog()
                if (response.body() != null) {
                    if (response.body()!!.status) {

                        // The values are written under literal keys, so any code that reads them
                        // must use the same strings.
                        sharedPreferenceHelper.saveBoolean("login_status", true)
                        sharedPreferenceHelper.saveString("name", response.body()!!.userDetails.name)

                        sharedPreferenceHelper.saveString("user_id", response.body()!!.userDetails.id)
                        sharedPreferenceHelper.saveString("phone", response.body()!!.userDetails.phone)
                        sharedPreferenceHelper.saveString("my_masjid_id", response.body()!!.userDetails.myMasjidId)
                        // This must follow the saves above, because updateDeviceToken reads
                        // "user_id" back from preferences.
                        updateDeviceToken()

                        // The host closes right away. The token upload started above continues on
                        // its own, and its result is only logged.
                        activity?.finish()

                    } else {
                        Toast.makeText(
                            baseActivity,
                            response.body()!!.message,
                            Toast.LENGTH_SHORT
                        ).show();
                    }


                } else {
                    Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }


            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                baseActivity.hideProgressDialog()
                Log.d("SignupDebug", t.message)
                Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }


        })


    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Reads the stored language, builds a Locale from it, and applies it to this fragment's
     * Resources through updateConfiguration with the current display metrics.
     */
    fun setLocale() {
        var language: String = SharedPreferenceHelper(context!!).language;
        var myLocale = Locale(language);
        var res: Resources = resources;
        var dm: DisplayMetrics = res.displayMetrics
        var conf: Configuration = res.configuration

        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);


    }

    /**
     * Uses the token stored under "device_token" when it is non-empty. Otherwise it asks Firebase
     * for an instance ID token. A fetched token is sent but not written to preferences here. Send
     * failures and unsuccessful fetches produce no message.
     */
    fun updateDeviceToken() {
        var device_token = sharedPreferenceHelper.getString("device_token")

        var user_id = sharedPreferenceHelper.getString("user_id")
        // Without a stored token, fetch one from Firebase before sending it
        if (TextUtils.isEmpty(device_token)) {
            FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                        override fun onComplete(task: Task<InstanceIdResult>) {
                            // When the fetch is not successful, no update request is made.
                            if (task.isSuccessful) {
                                getRetrofitClient().updateDeviceToken(user_id, task.result!!.token).enqueue(object : Callback<BaseResponse> {
                                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                                        if (response.body() != null) {
                                            Log.d("FCMActivity", response.body()?.message);
                                        }
                                    }

                                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {

                                    }
                                })
                            }
                        }
                    })


        } else {
            // TextUtils.isEmpty is true for null as well as length 0, so the token is non-null on
            // this branch and the !! cannot throw.
            getRetrofitClient().updateDeviceToken(user_id, device_token!!).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (response.body() != null) {

                        Log.d("FCMActivity", response.body()?.message);

                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {

                }
            })
        }


    }

    companion object {

        /**
         * Builds the fragment with an empty arguments bundle; no values are passed in.
         */
        fun newInstance(): Fragment {
            val fragment = SignupFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

    }
}
