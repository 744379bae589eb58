package com.dalroza.data

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun getRetrofitClient(): RestAPI {

    val gson = GsonBuilder()
        .setLenient()
        .create()
    val retrofit = Retrofit.Builder()
        .baseUrl("https://api.example/backoffice/Api/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(getOkHttpClient())
        .build()

    return retrofit.create(RestAPI::class.java)
}

fun getOkHttpClient(): OkHttpClient {

    val interceptor = HttpLoggingInterceptor()
    // Requests carry passwords, OTP auth keys and tokens, so nothing is logged
    interceptor.level = HttpLoggingInterceptor.Level.NONE
    val builder = OkHttpClient.Builder().addInterceptor(interceptor)
    // The setting stub.server (a system property, host:port) sends every request to that server,
    // path and query kept; unset, the requests go where RestAPI names.
    val stubServer = System.getProperty("stub.server")
    if (!stubServer.isNullOrEmpty()) {
        builder.addInterceptor { chain ->
            val url = chain.request().url().newBuilder().scheme("http")
                .host(stubServer.substringBefore(':')).port(stubServer.substringAfter(':').toInt()).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }
    builder.connectTimeout(600, TimeUnit.SECONDS)
        .readTimeout(600, TimeUnit.SECONDS)
        .writeTimeout(600, TimeUnit.SECONDS)
    return builder.build()
}
