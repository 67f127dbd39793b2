/*
 * Points ICLog's hooks at Timber and plants a debug tree on debug or beta builds. Unless
 * skipLoggers is set, it builds an ICAggregateLogger from the Sentry tree (when sentryEnabled) and
 * from any Datadog logger, plants it, and keeps it in logger.
 */
package com.instacart.client.core.logging

import com.instacart.client.ICAppInfo
import com.instacart.client.datadog.ICDataDog
import com.instacart.client.logging.ICLog
import timber.log.Timber

class ICLoggingManager(
    val appInfo: ICAppInfo,
    val dataDog: ICDataDog,
    val sentryTree: ICSentryTree,
    val denylist: ICLoggingDenylist
) {
    /**
     * Stays null before initialize runs, and also when skipLoggers is true.
     */
    var logger: ICAggregateLogger? = null

    fun initialize(skipLoggers: Boolean) {
        // The arguments are reordered into Timber's (priority, throwable, message) order.
        ICLog.logging = { priority, message, throwable -> Timber.log(priority, throwable, message) }
        ICLog.tag = { tag ->
            Timber.tag(tag)
        }
        ICLog.isDebugLoggingEnabled = appInfo.isDebugBuildVariant

        if (appInfo.isDebugBuildVariant || appInfo.isBeta) {
            Timber.plant(ICTimberTree())
        }

        if (!skipLoggers) {
            val builder = ICAggregateLogger.Builder(denylist).apply {
                if (appInfo.sentryEnabled) {
                    addLogger(sentryTree)
                }
                // createLogger may return null, and in that case no Datadog backend is added.
                dataDog.createLogger()?.let { addLogger(it) }
            }
            logger = ICAggregateLogger(builder.loggers, builder.denylist)
                .also { Timber.plant(it) }
        }
    }
}
