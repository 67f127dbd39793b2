package com.mivonix.beamsdk.internal.networking

import android.content.Context
import com.google.gson.Gson
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidCredentialException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidNonprofitException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidStoreException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidTransactionException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidUserException
import com.mivonix.beamsdk.internal.networking.models.ApiError
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the SDK. Every request carries the partner's api key, and an
 * error body that names the rejected request field fails the call with the matching Beam
 * exception. [defaultCentralBaseUrl] is the V2 base URL, which BeamManager.Builder sets per
 * environment; the base services use the v1 path beside it.
 */
internal class RetrofitAdapter(private val apiKey: String, context: Context) {

    lateinit var defaultCentralBaseUrl: String

    private val gson = Gson()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Api-Key $apiKey").build())
            }
            .addInterceptor(::mapApiError)
            .build()
    }

    fun <T> createService(serviceClass: Class<T>): T =
        retrofit(defaultCentralBaseUrl.toHttpUrl().resolve("../v1/").toString()).create(serviceClass)

    fun <T> createServiceV2(serviceClass: Class<T>): T = retrofit(defaultCentralBaseUrl).create(serviceClass)

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    private fun mapApiError(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val apiError = try {
            gson.fromJson(response.peekBody(MAX_ERROR_BODY).string(), ApiError::class.java)
        } catch (e: Exception) {
            null
        }
        val transactionErrors = listOfNotNull(apiError?.transaction, apiError?.promo, apiError?.timestamp,
            apiError?.nonprofitPosition, apiError?.cardMask, apiError?.bankMask).flatten()
        val error = when {
            apiError?.store != null -> BeamInvalidStoreException(apiError.store.joinToString())
            apiError?.user != null -> BeamInvalidUserException(apiError.user.joinToString())
            apiError?.birthdate != null -> BeamInvalidUserException(apiError.birthdate.joinToString())
            apiError?.nonprofit != null -> BeamInvalidNonprofitException(apiError.nonprofit.joinToString())
            transactionErrors.isNotEmpty() -> BeamInvalidTransactionException(transactionErrors.joinToString())
            response.code == 401 || response.code == 403 ->
                BeamInvalidCredentialException("The api key was refused, Beam SDK needs a valid ApiKey")
            else -> return response
        }
        response.close()
        throw error
    }

    private companion object {
        const val MAX_ERROR_BODY = 64L * 1024
    }
}
