/*
 * Maps the running build's application ID to the string resource holding its Google OAuth client
 * ID. A Configuration is returned only for the developer ID, or for the production ID when the
 * build is beta. Any other build, including a non-beta production build, reaches error and throws
 * IllegalStateException.
 */
package com.instacart.client.auth.oauth.google

import androidx.annotation.StringRes
import com.instacart.client.ICAppInfo
import com.instacart.client.starmarket.R

private typealias Configuration = ICGoogleOAuthConfiguration.Configuration

/**
 * Holds the google oauth public client identifier.
 */
class ICGoogleOAuthConfiguration {
  data class Configuration(
      @StringRes
      val googleClientIdStringRes: Int
  )
}

internal fun findGoogleOAuthConfiguration(appInfo: ICAppInfo): Configuration {
  val config = when {
    appInfo.applicationId == "com.instacart.client.developer" -> {
      Configuration(
          googleClientIdStringRes = R.string.ic__google_oauth_clientid_developer
      )
    }
    appInfo.applicationId == "com.instacart.client" && appInfo.isBeta -> {
      Configuration(
          googleClientIdStringRes = R.string.ic__google_oauth_clientid_production
      )
    }
    else -> {
      null
    }
  }
  return config ?: error("No OAuth configuration for this build")
}
