/*
 * Second step of password recovery. newInstance stores the mobile number and the sent code under
 * MOBILE_NUMBER and OTP, and a click compares the trimmed entry with that code. A match asks
 * AccountActivity to show the change-password step for the stored number; anything else, an empty
 * field included, sets an error on the field and stays on this screen.
 */
package com.dalroza.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalroza.R
import com.dalroza.activity.AccountActivity
import com.dalroza.databinding.FragmentVerifyOtpBinding
import com.dalroza.utils.MOBILE_NUMBER
import com.dalroza.utils.OTP

/**
 * Checks the OTP typed against the one sent; the right one opens the new-password screen.
 */
class VerifyOTPFragment : Fragment() {
    private lateinit var binding: FragmentVerifyOtpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVerifyOtpBinding.inflate(inflater, container, false)
        binding.buttonVerify.setOnClickListener { verifyOtp() }
        return binding.root
    }

    fun verifyOtp() {
        // The arguments must come from newInstance; without them the !! throws.
        if (binding.otp.text.toString().trim() != arguments!!.getString(OTP)) {
            binding.otp.error = getString(R.string.enter_valid_otp)
            binding.otp.requestFocus()
        } else {
            (activity as AccountActivity).replaceChangePasswordFragment(arguments!!.getString(MOBILE_NUMBER)!!)
        }
    }

    companion object {
        fun newInstance(mobileNumber: String, otp: String): Fragment {
            val args = Bundle()
            args.putString(MOBILE_NUMBER, mobileNumber)
            args.putString(OTP, otp)
            val fragment = VerifyOTPFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
