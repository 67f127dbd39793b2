package com.instacart.client.auth.core

import com.instacart.client.ICAppInfo

/**
 * Signed-out settings that depend on the build: the single sign-on redirect comes back to this
 * application id's own scheme, so each build variant gets its own redirects.
 */
class ICLoggedOutConfiguration(private val appInfo: ICAppInfo) {
    val ssoScheme: String
        get() = appInfo.applicationId

    // The provider name is appended to the host, e.g. "sso-pbi".
    val ssoHost: String = "sso-"
}
