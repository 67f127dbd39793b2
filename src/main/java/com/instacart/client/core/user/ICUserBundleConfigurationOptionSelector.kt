/*
 * Selects the configuration from an ICUserBundleState as an arrow Option, so a null configuration
 * becomes None and a present one becomes Some.
 */
package com.instacart.client.core.user

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.configuration.ICLoggedInAppConfiguration

internal object ICUserBundleConfigurationOptionSelector : (ICUserBundleState) -> Option<ICLoggedInAppConfiguration> {
    override fun invoke(state: ICUserBundleState): Option<ICLoggedInAppConfiguration> {
        return state.configuration.toOption()
    }
}
