/*
 * Runs the login screen: it checks the mobile number and password typed into the bound layout,
 * sends them to the server through the Retrofit client, and on success stores the user's details
 * in shared preferences, reports the device token and opens MainActivity. Control flows from the
 * button listener through loginCheck to login, and on success to updateDeviceToken. performAction
 * runs only after onActivityCreated has created sharedPreferenceHelper, so every callback that
 * uses the helper finds it ready. The sign-up and forgot-password links pass control to the
 * hosting AccountActivity.
 */
package com.dalroza.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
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
import com.dalroza.activity.MainActivity
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentLoginBinding
import com.dalroza.model.BaseResponse
import com.dalroza.model.LoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginFragment : Fragment() {
    private lateinit var rootView: View
    private lateinit var binding: FragmentLoginBinding

    private lateinit var baseActivity: BaseActivity
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; binding keeps the view references that the listeners read later.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The helper needs a context, which exists only once the fragment is attached; the !!
        // throws if it is not.
        sharedPreferenceHelper = SharedPreferenceHelper(context!!)
        performAction()
    }

    fun performAction() {
        binding.buttonLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loginCheck()
            }
        })

        // The host must be an AccountActivity, or this cast throws ClassCastException when the
        // link is tapped.
        binding.llSignUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity as AccountActivity).replaceSignupFragment()
            }
        })

        binding.tvForgetPass.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity as AccountActivity).replaceForgotPasswordFragment()
            }
        })
    }

    /**
     * The checks run in order and stop at the first failure, so only one field shows an error at a
     * time. For example, mobile " 9876543210 " trims to 10 characters and passes, and then
     * password "abc" has 3 characters, so the password error is shown and no request is sent.
     */
    fun loginCheck() {
        if (binding.mobile?.text.toString().trim().length != 10) {
            binding.mobile?.setError(getString(R.string.enter_valid_number))
            binding.mobile?.requestFocus()
        } else if (binding.password?.text.toString().trim().length < 4) {
            binding.password?.setError(getString(R.string.password_atleast_four_chracter))
            binding.password?.requestFocus()
        } else {
            login(
                binding.mobile?.text.toString().trim(),
                binding.password?.text.toString().trim()
            )
        }
    }

    fun login(mobile: String, password: String) {
        if (activity != null) {
            // Keeping the activity in a field lets the async callbacks below use the same activity
            // that showed the progress dialog.
            baseActivity = activity as BaseActivity
            baseActivity.showProgress(getString(R.string.authenticating))
        }
        // enqueue sends the request off the main thread, and on Android Retrofit delivers
        // onResponse or onFailure back on the main thread, so the UI calls inside them are
        // allowed.
        getRetrofitClient().login(mobile, password)
            .enqueue(object : Callback<LoginResponse> {
                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    // Retrofit gives a null body for non-2xx or empty responses; the dialog is hidden
                    // on any reply, and a reply without a body says that something went wrong. The
                    // toasts and intent use baseActivity, which stays set when the reply comes after
                    // the user left this screen.
                    baseActivity.hideProgressDialog()
                    if (response.body() != null) {
                        // A false status means the server rejected the login, so only its message
                        // is shown and the user stays on this screen.
                        if (response.body()!!.status) {
                            sharedPreferenceHelper.saveBoolean(
                                "login_status",
                                true
                            )
                            sharedPreferenceHelper.saveString(
                                "name",
                                response.body()!!.userDetails.name
                            )
                            // updateDeviceToken reads "user_id" back from the helper, so this save
                            // must come before that call.
                            sharedPreferenceHelper.saveString(
                                "user_id",
                                response.body()!!.userDetails.id
                            )
                            sharedPreferenceHelper.saveString(
                                "phone",
                                response.body()!!.userDetails.phone
                            )
                            sharedPreferenceHelper.saveString(
                                "my_masjid_id",
                                response.body()!!.userDetails.myMasjidId
                            )
                            // The token report runs in the background and does not hold up the
                            // toast or the move to MainActivity.
                            updateDeviceToken()
                            Toast.makeText(baseActivity, response.body()!!.message, Toast.LENGTH_SHORT)
                                .show()

                            val intentMainActivity =
                                Intent(baseActivity, MainActivity::class.java)
                            // Finishing the host after starting MainActivity takes the login
                            // screen off the back stack. The safe calls skip both steps if the
                            // fragment has already been detached.
                            activity?.startActivity(intentMainActivity)
                            activity?.finish()
                        } else {
                            Toast.makeText(baseActivity, response.body()!!.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    baseActivity.hideProgressDialog()
                    Log.d("DevLog", t.message)
                    // A network or parsing failure gets the same generic message as a reply that
                    // has no body.
                    Toast.makeText(baseActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }

            })
    }

    // Sends the stored device token to the server, fetching one from Firebase if none is stored yet.
    fun updateDeviceToken() {
        var device_token = sharedPreferenceHelper.getString("device_token")
        val user_id = sharedPreferenceHelper.getString("user_id")
        // TextUtils.isEmpty is true for both null and "", so either case fetches a fresh token
        // from Firebase.
        if (TextUtils.isEmpty(device_token)) {
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object :
                OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    // If the token fetch fails, nothing is sent and the finished login is not
                    // affected.
                    if (task.isSuccessful) {
                        Log.d("FCMActivity", "Device token received")
                        // The token fetched here goes straight to the server and is not written
                        // back to "device_token" in this branch.
                        getRetrofitClient().updateDeviceToken(user_id, task.result!!.token)
                            .enqueue(object : Callback<BaseResponse> {
                                override fun onResponse(
                                    call: Call<BaseResponse>,
                                    response: Response<BaseResponse>
                                ) {
                                    if (response.body() != null) {
                                        Log.d("FCMActivity", response.body()?.message)
                                    }
                                }

                                // Failures are ignored because the login has already finished and
                                // this report is only a side step.
                                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                                }

                            })
                    }
                }
            })
        } else {
            // A stored token is sent as it is, without asking Firebase again.
            getRetrofitClient().updateDeviceToken(user_id, device_token)
                .enqueue(object : Callback<BaseResponse> {
                    override fun onResponse(
                        call: Call<BaseResponse>,
                        response: Response<BaseResponse>
                    ) {
                        if (response.body() != null) {
                            Log.d("FCMActivity", response.body()?.message)
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    }

                })

        }

    }

    companion object {
        /**
         * The arguments Bundle is empty, and nothing in this class reads it back.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val loginFragment = LoginFragment()
            loginFragment.arguments = args
            return loginFragment
        }
    }

}
