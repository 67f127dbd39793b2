/*
 * Selects the configuration from an ICUserBundleState, and returns null when the state has none.
 */
package com.instacart.client.core.user

import com.instacart.client.configuration.ICLoggedInAppConfiguration

internal object ICUserBundleConfigurationSelector : (ICUserBundleState) -> ICLoggedInAppConfiguration? {
    override fun invoke(state: ICUserBundleState): ICLoggedInAppConfiguration? {
        return state.configuration
    }
}
