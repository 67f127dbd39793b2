/*
 * Callback that calls refreshBundle on the held manager each time it runs.
 */
package com.instacart.client.core.user

internal class ICUserBundleManagerImplProcessFetchRequest1(val manager: ICUserBundleManagerImpl) : () -> Unit {
    override fun invoke() {
        manager.refreshBundle()
    }
}
