/*
 * Firebase service that turns data messages into local notifications and keeps the server's device
 * token in step. onMessageReceived shows a notification only while the stored login flag is set
 * and the payload has title, message and date. onNewToken saves the token to shared preferences
 * first, and updateDeviceToken then reads it back from there. The token is sent only when a user
 * id is stored.
 */
package com.dalroza.notification

import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.data.getRetrofitClient
import com.dalroza.model.BaseResponse
import com.dalroza.utils.DEVICE_TOKEN
import com.dalroza.utils.LOGIN_STATUS
import com.dalroza.utils.USER_ID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PushNotificationListener : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        Log.d("Alex", "Notification Came")
        // When the login flag is not set, messages are dropped and not queued.
        if (SharedPreferenceHelper(this@PushNotificationListener).getBoolean(LOGIN_STATUS)) {
            // The data payload must carry title, message and date. If any is missing, the message
            // is skipped.
            val title = message?.data?.get("title") ?: return
            val msg = message.data["message"] ?: return
            val date = message.data["date"] ?: return

            showNotification(this@PushNotificationListener, title, msg, date)
        }
    }

    override fun onNewToken(token: String?) {

        super.onNewToken(token)
        Log.d("Alex", "New token received")

        val sharedPreference = SharedPreferenceHelper(applicationContext)
        // A null token throws here, before anything is saved or sent.
        sharedPreference.saveString(DEVICE_TOKEN, token!!)

        updateDeviceToken()
    }

    fun updateDeviceToken() {
        val sharedPreference = SharedPreferenceHelper(applicationContext)
        val deviceToken = sharedPreference.getString(DEVICE_TOKEN)
        val userId = sharedPreference.getString(USER_ID)

        // With no stored user id the token stays only in preferences. Both callbacks are empty, so
        // the server's reply is never read.
        if (userId != null && !TextUtils.isEmpty(userId)) {
            getRetrofitClient().updateDeviceToken(userId, deviceToken).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    
                }
            })
        }
    }

}
