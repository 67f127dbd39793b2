/*
 * Selects the styles from the configuration's server app config, and gives null if the
 * configuration, the config or the styles are missing.
 */
package com.instacart.client.core.user

import com.instacart.client.api.config.ICAppStylesServerInfo

internal object ICUserBundleStylesSelector : (ICUserBundleState) -> ICAppStylesServerInfo? {
    override fun invoke(state: ICUserBundleState): ICAppStylesServerInfo? {
        return state.configuration?.serverAppConfig?.styles
    }
}
