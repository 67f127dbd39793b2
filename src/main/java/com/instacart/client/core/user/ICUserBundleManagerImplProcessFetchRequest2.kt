/*
 * Callback that runs the held manager's refreshBundle each time it is invoked.
 */
package com.instacart.client.core.user

internal class ICUserBundleManagerImplProcessFetchRequest2(val manager: ICUserBundleManagerImpl) : () -> Unit {
    override fun invoke() {
        manager.refreshBundle()
    }
}
