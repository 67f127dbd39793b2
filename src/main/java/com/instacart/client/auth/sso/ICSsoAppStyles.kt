package com.instacart.client.auth.sso

import android.app.Activity
import com.instacart.client.components.ICDependencyProvider
import com.instacart.client.components.ICSingleValueDependencyProvider
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles

/**
 * A sign-on activity is styled with the app styles its starter put in the intent ("app styles");
 * without them it falls back to the local brand with no server styles.
 */
fun findAppStyleDependencyProvider(activity: Activity): ICDependencyProvider {
    val styles = activity.intent?.getParcelableExtra<ICAppStylingConfig>("app styles")
        ?: ICAppStylingConfig(ICAppStylingConfigProvider.settings.brandName, ICServerAppStyles.EMPTY)
    return ICSingleValueDependencyProvider(ICAppStylingConfig::class.java.name, styles)
}
