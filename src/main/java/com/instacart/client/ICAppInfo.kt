/*
 * Holds the app's build settings as one immutable value: identifiers and version strings, debug,
 * beta, test and feature flags, staging credentials and a network read timeout in seconds. Being a
 * data class, it compares and copies by all of these fields.
 */
package com.instacart.client

data class ICAppInfo(
    val applicationId: String,
    val versionCode: Int,
    val internalVersion: String,
    val internalFullVersion: String,
    val displayVersion: String,
    val flavor: String,
    val analyticsProduction: Boolean,
    val isBeta: Boolean,
    val hasDebugDrawer: Boolean,
    val isPbi: Boolean,
    val areDevOptionsEnabled: Boolean,
    val isDebugBuildVariant: Boolean,
    val isAppUnderTests: Boolean,
    val isNetworkLoggingEnabled: Boolean,
    val sentryEnabled: Boolean,
    val googlePayEnabled: Boolean,
    val enableRewrites: Boolean,
    val enableFacebookFlipper: Boolean,
    val disableRequestCaching: Boolean,
    val isContactListUploadAllowed: Boolean,
    val stagingUsername: String,
    val stagingPassword: String,
    val networkReadTimeoutSeconds: Long,
)
