/*
 * Takes a new password twice, checks it on the device, and sends it to the server through the
 * Retrofit client together with the mobile number from the fragment arguments. newInstance stores
 * that number under MOBILE_NUMBER and changePasswordCheck reads it back, so the fragment must be
 * built through newInstance or otherwise given that argument. The request is enqueued, and its
 * callback hides the progress dialog shown through the hosting BaseActivity. On a true status, the
 * callback hands control to AccountActivity.
 */
package com.dalroza.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalroza.R
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.BaseActivity
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentChangePasswordBinding
import com.dalroza.model.BaseResponse
import com.dalroza.utils.MOBILE_NUMBER
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves a new password for the verified mobile number, then shows the login screen.
 */
class ChangePasswordFragment : Fragment() {
    /**
     * Set in onCreateView; the click handler that reads it can only fire after the view exists.
     */
    private lateinit var binding: FragmentChangePasswordBinding
    /**
     * Assigned on each changePassword call so the callback can hide the same dialog it showed.
     */
    private lateinit var baseActivity: BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        binding.buttonChangePassword.setOnClickListener { changePasswordCheck() }
        return binding.root
    }

    fun changePasswordCheck() {
        val password = binding.password.text.toString().trim()
        // A trimmed length under 4 is rejected. For example, " abc " trims to 3 characters, the
        // error is shown on the password field, and no request is sent.
        if (password.length < 4) {
            binding.password.error = getString(R.string.password_atleast_four_chracter)
            binding.password.requestFocus()
        } else if (binding.confirmPassword.text.toString().trim() != password) {
            // Reached only when the trimmed confirmation differs from the trimmed password, so
            // "abcd " and "abcd" count as a match.
            binding.confirmPassword.error = getString(R.string.password_not_match)
            binding.confirmPassword.requestFocus()
        } else {
            // Each !! throws if the arguments or the MOBILE_NUMBER entry are missing. The trimmed
            // password is the one sent.
            changePassword(arguments!!.getString(MOBILE_NUMBER)!!, password)
        }
    }

    /**
     * The token is Base64 of {"mobile": ..., "password": ...}, which update_password decodes.
     */
    fun changePassword(mobile: String, password: String) {
        val token = Base64.encodeToString(Gson().toJson(mapOf("mobile" to mobile, "password" to password)).toByteArray(), Base64.NO_WRAP)
        // The host must be a BaseActivity, or this cast throws before anything is shown.
        baseActivity = activity as BaseActivity
        baseActivity.showProgress(getString(R.string.please_wait))
        getRetrofitClient().changePassword(token).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // Everything below runs only when Retrofit parsed a body. Non-2xx responses give a
                // null body and skip this block.
                if (response.body() != null) {
                    baseActivity.hideProgressDialog()
                    Toast.makeText(context, response.body()!!.message, Toast.LENGTH_SHORT).show()
                    // The server message is shown for both outcomes. Only a true status moves on,
                    // and the cast requires the host to be an AccountActivity.
                    if (response.body()!!.status) {
                        (activity as AccountActivity).replaceLoginFragment()
                    }
                }
            }

            // Network or conversion failures arrive here: the dialog is hidden and the error is
            // only logged, with nothing shown to the user.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                baseActivity.hideProgressDialog()
                Log.d("DevLog", t.message)
            }
        })
    }

    companion object {
        /**
         * Stores the number under MOBILE_NUMBER, the key changePasswordCheck reads, so it survives
         * fragment recreation inside the arguments Bundle.
         */
        fun newInstance(mobileNumber: String): Fragment {
            val args = Bundle()
            args.putString(MOBILE_NUMBER, mobileNumber)
            val fragment = ChangePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
