/*
 * Declares the app's HTTP endpoints for Retrofit, which builds each request from the annotations.
 * Form-encoded POSTs put each @Field in the body, GETs put each @Query in the URL, and the upload
 * sends separate multipart sections. getRetrofitClient resolves relative paths such as user/login
 * against its base URL and maps response bodies to the model types with a lenient Gson converter.
 * A method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.dalroza.data

import com.dalroza.model.AwalWaqt
import com.dalroza.model.BaseResponse
import com.dalroza.model.LoginResponse
import com.dalroza.model.MasjidDetailsResponse
import com.dalroza.model.MasjidListResponse
import com.dalroza.model.NotificationListResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RestAPI
{

    // Every endpoint sends the standard no-cache directive, which makes HTTP caches revalidate
    // with the server instead of reusing a stored response.
    @Headers("Cache-control: no-cache")
    @POST("user/login")
    @FormUrlEncoded
    fun login(@Field("user_name") mobile : String, @Field("password") password: String) : Call<LoginResponse>


    @Headers("Cache-control: no-cache")
    @POST("user/signUp")
    @FormUrlEncoded
    fun signUp(@Field("name") name : String, @Field("mobile") mobile: String, @Field("password") password : String) : Call<BaseResponse>

    @Headers("Cache-control: no-cache")
    @POST("user/masjidlist")
    @FormUrlEncoded
    fun masjidList(@Field("user_id") userId : String): Call<MasjidListResponse>

    @Headers("Cache-control: no-cache")
    @POST("user/masjidDetails")
    @FormUrlEncoded
    fun masjidDetails(@Field("masjid_id") userId : String): Call<MasjidDetailsResponse>


    @Headers("Cache-control: no-cache")
    @POST("user/removeMyMasjid")
    @FormUrlEncoded
    fun removeMyMasjid(@Field("user_id") userId : String): Call<BaseResponse>

    @Headers("Cache-control: no-cache")
    @POST("user/addMyMasjid")
    @FormUrlEncoded
    fun addMyMasjid(@Field("user_id") userId : String, @Field("masjid_id") masjidId : String): Call<BaseResponse>

    @Headers("Cache-control: no-cache")
    @POST("user/search")
    @FormUrlEncoded
    fun search(@Field("user_id") userId : String, @Field("query") query: String): Call<MasjidListResponse>

    @Headers("Cache-control: no-cache")
    @POST("user/favourite")
    @FormUrlEncoded
    fun fav(@Field("user_id") userId : String): Call<MasjidListResponse>


    @POST("user/removeFav")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    fun removeFav(@Field("user_id") userId : String, @Field("masjid_id") masjidId: String): Call<BaseResponse>

    @POST("user/markFav")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    fun markFav(@Field("user_id") userId : String, @Field("masjid_id") masjidId: String): Call<BaseResponse>

    @FormUrlEncoded
    @POST("user/addMasjid")
    @Headers("Cache-control: no-cache")
    fun addMasjid(@Field("user_id") userId : String, @Field("name") name: String, @Field("address") address: String,
                  @Field("landmark") landmark: String, @Field("contact_no") contactNo : String, @Field("description") info: String): Call<BaseResponse>

    // An absolute URL in @GET replaces the base URL for this call alone. The five @Query values
    // are URL-encoded and appended as authkey, mobiles, message, route and sender, and the body is
    // read back as a String.
    @GET("https://api.msg91.com/api/sendhttp.php")
    @Headers("Cache-control: no-cache")
    abstract fun sendOTP(@Query("authkey") authKEY: String, @Query("mobiles") mobiles: String, @Query("message") message: String, @Query("route") route: String
                         , @Query("sender") sender: String): Call<String>

    // Unlike the form POSTs, the token travels in the query string of a GET, so it becomes part of
    // the request URL.
    @GET("user/update_password")
    @Headers("Cache-control: no-cache")
    abstract fun changePassword(@Query("token") token: String): Call<BaseResponse>

    @POST("user/updateDeviceToken")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    abstract fun updateDeviceToken(@Field("user_id") userId: String, @Field("device_token") deviceToken: String) : Call<BaseResponse>

    // The path and query are fixed in the annotation and the method takes no arguments, so each
    // call fetches the same daily resource. With stub.server set, its host is still rewritten like
    // every other request.
    @GET("https://muslimsalat.com/bhopal/daily.json?key=YOUR_MUSLIMSALAT_API_KEY")
    @Headers("Cache-control: no-cache")
    abstract fun  getAwalWaqt() : Call<AwalWaqt>

    @POST("user/requestToBecomeAdmin")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    abstract fun requestToAdmin(@Field("masjid_id") masjidId: String, @Field("user_id") userId: String, @Field("masjid_name") masjidName: String, @Field("user_name") userName : String,
                                @Field("contact_no") contactNo: String) : Call<BaseResponse>

    // Only the eight keys matter to the server, so the Kotlin argument order is free as long as
    // callers match it.
    @POST("user/requestForNamazTime")
    @FormUrlEncoded
    @Headers("Cache-control: no-cache")
    abstract fun requestToUpdateNamazTime(@Field("masjid_id") masjidId: String, @Field("masjid_name") masjidName: String, @Field("namaz_name") namazName : String, @Field("namaz_time") namazTime: String,
                                          @Field("contact_number") contactNo: String, @Field("user_id") userId: String, @Field("user_name") userName: String, @Field("old_time") oldTime: String) : Call<BaseResponse>

    @POST("user/notifications")
    @Headers("Cache-control: no-cache")
    @FormUrlEncoded
    abstract fun notifications(@Field("user_id") userId: String) : Call<NotificationListResponse>


    // Multipart sends each argument as its own section. img is a ready MultipartBody.Part that
    // already carries its form name, so its @Part has no name, while each RequestBody takes the
    // name in its annotation.
    @Multipart
    @POST("user/request_update_namaz_iamge")
    @Headers("Cache-control: no-cache")
    abstract fun upload(@Part img: MultipartBody.Part, @Part("masjid_id") masjidId: RequestBody, @Part("masjid_name") masjidName: RequestBody, @Part("requested_user_name") requestedUserName: RequestBody,
                        @Part("contact_number") contactNumber: RequestBody, @Part("created_by") createdBy : RequestBody): Call<BaseResponse>

}
