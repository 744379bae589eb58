/*
 * Hosts the sign-up, login, password and OTP screens as fragments swapped in
 * R.id.fragment_container. The signup screen is added first, and the public methods let the
 * fragments move to the next screen. The replace methods don't add to the back stack.
 */
package com.dalroza.activity

import android.databinding.DataBindingUtil
import android.os.Bundle

import com.dalroza.R
import com.dalroza.databinding.ActivityAccountBinding
import com.dalroza.fragment.ChangePasswordFragment
import com.dalroza.fragment.ForgotPasswordFragment
import com.dalroza.fragment.LoginFragment
import com.dalroza.fragment.SignupFragment
import com.dalroza.fragment.VerifyOTPFragment
import com.dalroza.utils.addFragment

class AccountActivity : BaseActivity() {

    private lateinit var binding : ActivityAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated here because every fragment method places its screen into
        // R.id.fragment_container from this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account)

        addSignupFragment()
    }

    fun addLoginFragment(){
        addFragment(this,R.id.fragment_container, LoginFragment.newInstance())
    }
    fun addSignupFragment(){
        addFragment(this,R.id.fragment_container, SignupFragment.newInstance())
    }

    /**
     * Each replace method removes whatever fragment is in the container and tags the new one, so
     * findFragmentByTag can find it by that name.
     */
    fun replaceSignupFragment(){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,SignupFragment.newInstance(),"Signup Fragment")
            .commit()
    }

    fun replaceForgotPasswordFragment(){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,ForgotPasswordFragment.newInstance(),"Forgot Password Fragment")
            .commit()
    }
    fun replaceChangePasswordFragment(mobileNumber : String){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,ChangePasswordFragment.newInstance(mobileNumber),"Change Password Fragment")
            .commit()
    }
    /**
     * Both values reach the new fragment only through newInstance; the activity keeps neither.
     */
    fun replaceVerifyOTPFragment(mobileNumber : String,otp : String){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, VerifyOTPFragment.newInstance(mobileNumber,otp),"Verify OTP Fragment")
            .commit()
    }

    fun replaceLoginFragment(){
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container,LoginFragment.newInstance(),"Login Fragment")
            .commit()
    }

}
