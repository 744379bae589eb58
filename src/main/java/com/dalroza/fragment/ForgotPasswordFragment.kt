/*
 * First step of password recovery. A click checks the typed mobile number and makes a four-digit
 * code. It then asks the SMS gateway, through the Retrofit client, to send the code. On a reply
 * with a body, the number and code go to AccountActivity, which shows the code check. The progress
 * dialog is shown before the call and hidden in both callbacks, so it never stays up after a reply
 * or a failure.
 */
package com.dalroza.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dalroza.R
import com.dalroza.activity.AccountActivity
import com.dalroza.activity.BaseActivity
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.FragmentForgotPasswordBinding
import java.security.SecureRandom
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks for the mobile number, sends a fresh OTP to it by SMS and moves on to its check.
 */
class ForgotPasswordFragment : Fragment() {
    private lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var baseActivity: BaseActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        binding.buttonSendOtp.setOnClickListener { sendOtpCheck() }
        return binding.root
    }

    /**
     * The number is trimmed before it is measured, so one typed with spaces around it still counts
     * as its 10 characters; any other length leaves the error on the field and sends nothing.
     */
    fun sendOtpCheck() {
        val mobile = binding.mobile.text.toString().trim()
        if (mobile.length != 10) {
            binding.mobile.error = getString(R.string.enter_valid_number)
            binding.mobile.requestFocus()
        } else {
            // 1000 + nextInt(9000) gives 1000 to 9999, so the code always has four digits; for
            // example, nextInt returning 0 gives "1000".
            sendOtp(mobile, (1000 + SecureRandom().nextInt(9000)).toString())
        }
    }

    /**
     * The gateway's auth key, route and sender are the app's settings in res/values/settings.xml.
     */
    fun sendOtp(mobile: String, otp: String) {
        // The host must be a BaseActivity; the callbacks below reuse this reference to hide the
        // dialog.
        baseActivity = activity as BaseActivity
        baseActivity.showProgress(getString(R.string.please_wait))
        getRetrofitClient().sendOTP(getString(R.string.sms_auth_key), mobile, getString(R.string.otp_message, otp),
            getString(R.string.sms_route), getString(R.string.sms_sender)).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                baseActivity.hideProgressDialog()
                // Retrofit calls onResponse for any HTTP reply, error statuses included, so a 500
                // with no body ends in the same toast as a network failure.
                if (response.body() != null) {
                    (activity as AccountActivity).replaceVerifyOTPFragment(mobile, otp)
                } else {
                    Toast.makeText(context, getString(R.string.otp_not_sent), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                baseActivity.hideProgressDialog()
                Log.d("DevLog", t.message)
                Toast.makeText(context, getString(R.string.otp_not_sent), Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = ForgotPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
