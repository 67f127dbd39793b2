/*
 * Backend that forwards Timber logs to Sentry. Each Android priority is mapped to a SentryLevel.
 * WARNING and above become captured events, and INFO and above become breadcrumbs, so a warning
 * produces both. The environment tag is fixed at initialize from the server URL and the build
 * flags.
 */
package com.instacart.client.core.logging

import android.content.Context
import android.util.Log
import com.instacart.client.ICAppInfo
import com.instacart.client.configuration.ICApiUrlInterface
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message
import io.sentry.protocol.User

class ICSentryTree(
        val appInfo: ICAppInfo,
        val apiUrlService: ICApiUrlInterface,
        val application: Context) : ICLogger {

    override val name = "Sentry"
    /**
     * Read once at construction, so later changes to appInfo do not affect isEnabled.
     */
    private val enabled = appInfo.sentryEnabled

    override fun identify(userId: String) {
        val user = User().also {
            it.id = userId
        }
        // Attaches the user id to later Sentry events.
        Sentry.setUser(user)
    }

    override fun initialize() {
        SentryAndroid.init(application) {
            // The project's DSN goes here; empty keeps Sentry off (a placeholder DSN made init throw).
            it.dsn = ""
            // A production URL on a release build gives "production", and any debug build gives
            // "staging". Beta builds then add a prefix, for example "beta.production".
            var env =
                if (apiUrlService.isProductionServerUrl() && !appInfo.isDebugBuildVariant) {
                    "production"
                } else {
                    "staging"
                }
            if (appInfo.isBeta) {
                env = "beta.$env"
            }
            it.environment = env
        }
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // Every tag and priority is accepted here; level filtering happens inside log through the
        // two thresholds.
        return true
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // VERBOSE and any unknown priority map to DEBUG, which falls below both thresholds, so
        // such calls send nothing.
        val sentryLevel = when (priority) {
            Log.DEBUG -> SentryLevel.DEBUG
            Log.INFO -> SentryLevel.INFO
            Log.WARN -> SentryLevel.WARNING
            Log.ERROR -> SentryLevel.ERROR
            Log.ASSERT -> SentryLevel.FATAL
            else -> SentryLevel.DEBUG
        }

        // This compares enum ordinals, which relies on SentryLevel's declaration order rising with
        // severity. For example, Log.INFO maps to INFO, which fails this check but passes the
        // breadcrumb check.
        if (sentryLevel.ordinal >= MIN_EVENT_LEVEL.ordinal) {
            val event = SentryEvent().apply {
                level = sentryLevel
                throwable?.let { this@apply.throwable = it }
                this@apply.message = Message().also {
                    it.formatted = message
                }
                if (tag != null) {
                    setTag("TimberTag", tag)
                }
                logger = "Timber"
            }
            Sentry.captureEvent(event)
        }

        if (sentryLevel.ordinal >= MIN_BREADCRUMB_LEVEL.ordinal) {
            val breadcrumb = Breadcrumb().apply {
                level = sentryLevel
                category = "Timber"
                this@apply.message = message
            }
            Sentry.addBreadcrumb(breadcrumb)
        }
    }

    companion object {
        val MIN_EVENT_LEVEL = SentryLevel.WARNING
        val MIN_BREADCRUMB_LEVEL = SentryLevel.INFO
    }
}
