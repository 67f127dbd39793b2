/*
 * Effects to carry out: refresh the bundle, or run a supplied action.
 */
package com.instacart.client.core.user

sealed class ICUserBundleEffect {

    object RefreshBundle: ICUserBundleEffect()

    class SideEffect(val action: () -> Unit): ICUserBundleEffect()
}
