/*
 * Returns the given ICUserBundleState unchanged, as a selector over the whole state.
 */
package com.instacart.client.core.user

internal object ICUserBundleStateIdentitySelector : (ICUserBundleState) -> ICUserBundleState {
    override fun invoke(state: ICUserBundleState): ICUserBundleState {
        return state
    }
}
