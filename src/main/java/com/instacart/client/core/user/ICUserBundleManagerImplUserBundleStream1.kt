/*
 * Maps an ICUserBundleState to its configuration's bundle, and yields null while no configuration
 * is present.
 */
package com.instacart.client.core.user

import com.instacart.client.api.user.ICV3Bundle

internal object ICUserBundleManagerImplUserBundleStream1 : (ICUserBundleState) -> ICV3Bundle? {
    override fun invoke(state: ICUserBundleState): ICV3Bundle? {
        return state.configuration?.bundle
    }
}
