/*
 * Builds the app's Coil image loader with a short crossfade, RGB_565 allowed only on low-RAM
 * devices, bitmap pooling off, and ICMapperInterceptor registered so app image models reach the
 * network as HTTP URLs. The OkHttp client is derived from the injected base client with Coil's
 * default disk cache added, but only when the call factory handles its first request, so creating
 * the loader neither resolves the dagger lazy nor creates the cache.
 */
package com.instacart.library.network.images

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.util.CoilUtils
import coil.util.DebugLogger
import okhttp3.Call
import okhttp3.OkHttpClient

class ICImageLoaderFactory(
    private val context: Context,
    private val baseClient: dagger.Lazy<OkHttpClient>
) : ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader {
        return with(ImageLoader.Builder(context)) {
            crossfade(CROSSFADE_DURATION)
            allowRgb565(isLowRamDevice(context))
            bitmapPoolingEnabled(false)

            // newBuilder keeps the base client's settings and adds a disk cache for this client
            // only; both steps wait until the first call.
            val baseClientLazy = lazy {
                baseClient.get().newBuilder()
                    .cache(CoilUtils.createDefaultCache(context))
                    .build()
            }

            // The factory reads baseClientLazy.value on every call, so the first request builds
            // the client and later ones reuse it.
            callFactory(
                Call.Factory { request ->
                    baseClientLazy.value.newCall(request)
                }
            )

            if (DEBUG) {
                logger(DebugLogger())
            }

            componentRegistry {
                /**
                 * Map all (supported) image resources to http url string.
                 * This allows disk key matching between different coil mappers.
                 */
                add(ICMapperInterceptor())
            }

            build()
        }
    }

    /**
     * ActivityManager.isLowRamDevice exists from KitKat on, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun isLowRamDevice(context: Context): Boolean {
        val activityManager = context.requireSystemService<ActivityManager>()
        return activityManager.isLowRamDevice
    }

    /** Throws [IllegalStateException] when the system service is not available. */
    private inline fun <reified T : Any> Context.requireSystemService(): T {
        return checkNotNull(ContextCompat.getSystemService(this, T::class.java)) {
            "System service of type ${T::class.java} was not found."
        }
    }

    companion object {
        /** Enable coil logging. */
        private const val DEBUG = false
        /**
         * Crossfade length in milliseconds.
         */
        private const val CROSSFADE_DURATION = 100
    }
}
