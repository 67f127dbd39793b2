/*
 * Implements ICDataDog with empty bodies: init and instrumentHttpClient do nothing, so the builder
 * is left unchanged.
 */
package com.instacart.client.datadog

import android.app.Application
import com.instacart.client.core.logging.ICLogger
import okhttp3.OkHttpClient

class ICDataDogImpl : ICDataDog {

    override fun init(application: Application) {
    }

    override fun instrumentHttpClient(builder: OkHttpClient.Builder) {
    }

    override fun createLogger(): ICLogger? {
        // Always null, so callers of createLogger get no logger here.
        return null
    }
}
