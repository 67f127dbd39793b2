/*
 * Tracks an analytics event when the app's dark-mode state differs from the last recorded one,
 * keeping that state in private shared preferences so an unchanged theme is not reported again on
 * later launches. start subscribes to the dark-mode stream and hands each value to onAppTheme;
 * stream errors are only logged.
 */
package com.instacart.client.apptheme

import android.content.Context
import androidx.core.content.edit
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class ICAppThemeAnalyticsReporter(
    context: Context,
    private val darkModeEventProducer: ICIsAppInDarkModeEventProducer,
    private val analyticsService: ICAnalyticsService
) : WithLifecycle {
    private val prefs = context.getSharedPreferences("app_theme_analytics", Context.MODE_PRIVATE)

    override fun start(): Disposable {
        return darkModeEventProducer.isAppInDarkModeEvents().subscribeBy(
            onError = ::onError,
            onNext = ::onAppTheme
        )
    }

    private fun onAppTheme(isDarkMode: Boolean) {
        // The contains check tells "never recorded" apart from a stored false, which getBoolean
        // alone would hide behind its default.
        val wasAppInDarkMode = if (prefs.contains("is_app_in_dark_mode")) {
            prefs.getBoolean("is_app_in_dark_mode", false)
        } else {
            null
        }

        // A first value, or a change such as stored false then true, tracks apptheme.dark and
        // stores true; an equal value does nothing.
        if (wasAppInDarkMode == null || wasAppInDarkMode != isDarkMode) {
            val themeName = if (isDarkMode) "dark" else "light"
            analyticsService.track("apptheme.$themeName")
            // The androidx edit extension applies asynchronously by default.
            prefs.edit {
                putBoolean("is_app_in_dark_mode", isDarkMode)
            }
        }
    }

    private fun onError(throwable: Throwable) {
        ICLog.e("Error when listening to the App Theme events stream: $throwable")
    }
}
