package com.dalroza.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.ivdisplays.tsrds.utils.SharedPreferenceHelper

import java.util.Locale

/**
 * Applies the stored language in onCreate, so subclasses calling super.onCreate first get it
 * before inflating layouts.
 */
open class BaseActivity : AppCompatActivity() {

    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLanguage()
    }

    /**
     * Each call builds a new dialog, and hideProgressDialog dismisses only the latest one. Calling
     * hide before any show throws, because progressDialog is lateinit.
     */
    fun showProgress(message: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(message)
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    fun setLanguage(){

        var language = SharedPreferenceHelper(applicationContext).language

        val locale = Locale(language)
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.locale = locale
        resources.updateConfiguration(conf, dm)
    }
}
