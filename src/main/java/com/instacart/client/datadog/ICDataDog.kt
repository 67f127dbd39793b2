/*
 * Interface for initializing with the Application, instrumenting an OkHttp builder, and creating
 * an optional logger.
 */
package com.instacart.client.datadog

import android.app.Application
import com.instacart.client.core.logging.ICLogger
import okhttp3.OkHttpClient

interface ICDataDog {

    fun init(application: Application)
    fun instrumentHttpClient(builder: OkHttpClient.Builder)
    fun createLogger(): ICLogger?
}
