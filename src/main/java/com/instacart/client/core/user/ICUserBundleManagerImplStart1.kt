package com.instacart.client.core.user

/**
 * Identity selector: the whole state is used as is.
 */
internal object ICUserBundleManagerImplStart1 : (ICUserBundleState) -> ICUserBundleState {
    override fun invoke(state: ICUserBundleState): ICUserBundleState {
        return state
    }
}
