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

    private lateinit var progresDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLanguage()
    }

    /**
     * Each call builds a new dialog, and hideProgressDialog dismisses only the latest one. Calling
     * hide before any show throws, because progresDialog is lateinit.
     */
    fun showProgress(message: String) {
        progresDialog = ProgressDialog(this)
        progresDialog.setMessage(message)
        progresDialog.setCancelable(false)
        progresDialog.show()
    }

    fun hideProgressDialog() {
        progresDialog.dismiss()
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
