package com.instacart.library.network

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.network.ICApiHttpException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Creates Retrofit-backed delegates: the configuration's base URL, executor and JSON mapper, the
 * app's HTTP client with the managed headers put in front, and Rx calls whose HTTP errors carry
 * the message and body parsed from the error response.
 */
class ICRetrofitApiDelegateFactory(
    private val factory: ICHttpClientFactory,
    private val httpExceptionMessageParser: ICHttpExceptionMessageParser
) : ICApiDelegateFactory {

    override fun create(retrofitConfiguration: ILRetrofitConfiguration): ICApiDelegate {
        val headerManager = ICApiHeaderManager(retrofitConfiguration.headers)
        val callFactory = factory.createCallFactory {
            addInterceptorToFront(headerManager.interceptor())
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(retrofitConfiguration.baseUrl)
            .callFactory(callFactory)
            .callbackExecutor(retrofitConfiguration.executor)
            .addCallAdapterFactory(HttpErrorCallAdapterFactory(httpExceptionMessageParser))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            // String bodies (ICDynamicNetworkApi's raw responses) are read as text, not JSON
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(retrofitConfiguration.objectMapper))
            .build()
        return RetrofitApiDelegate(retrofit, headerManager)
    }

    private class RetrofitApiDelegate(
        private val retrofit: Retrofit,
        private val headerManager: ICApiHeaderManager
    ) : ICApiDelegate {
        override val headers: Map<String, List<String>>
            get() = headerManager.headers

        override fun <T : Any> apiFactory(apiClass: Class<T>): T = retrofit.create(apiClass)

        override fun <TYPE : Any> convertBody(clazz: Class<TYPE>, responseBody: ResponseBody?): TYPE? {
            if (responseBody == null) return null
            return retrofit.responseBodyConverter<TYPE>(clazz, arrayOf()).convert(responseBody)
        }

        override fun setAuthorizationToken(token: String) {
            headerManager.setAuthorizationToken(token)
        }

        override fun setAdvertiserId(areAdsEnabled: Boolean, advertiserDeviceId: String) {
            headerManager.setAdvertiserId(areAdsEnabled, advertiserDeviceId)
        }
    }

    /**
     * Wraps the Rx adapter that follows it, turning each [HttpException] into an [ICApiHttpException].
     */
    private class HttpErrorCallAdapterFactory(
        private val parser: ICHttpExceptionMessageParser
    ) : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val rawType = getRawType(returnType)
            if (rawType != Single::class.java && rawType != Observable::class.java &&
                rawType != Completable::class.java && rawType != Maybe::class.java
            ) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
            return object : CallAdapter<Any, Any> {
                override fun responseType(): Type = next.responseType()

                override fun adapt(call: Call<Any>): Any {
                    return when (val adapted = next.adapt(call)) {
                        is Single<*> -> adapted.onErrorResumeNext { Single.error(map(it)) }
                        is Observable<*> -> adapted.onErrorResumeNext { Observable.error(map(it)) }
                        is Completable -> adapted.onErrorResumeNext { Completable.error(map(it)) }
                        is Maybe<*> -> adapted.onErrorResumeNext { Maybe.error(map(it)) }
                        else -> adapted
                    }
                }
            }
        }

        private fun map(error: Throwable): Throwable {
            val response = (error as? HttpException)?.response()
            if (error is ICApiHttpException || response == null) return error
            return ICApiHttpException(
                errorText = parser.parseErrorMessage(error),
                response = response,
                errorBody = parser.parseErrorBody(error)
            )
        }
    }
}
