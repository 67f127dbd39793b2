/*
 * Pops back stack entries one at a time, synchronously on the main thread, until only the bottom
 * entry stays.
 */
package com.instacart.client.authv4.route

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.core.ensureMainThread
import com.instacart.client.logging.ICLog

internal object PopToRootFragmentAction : (ICAuthV4Activity) -> Unit {
    override fun invoke(activity: ICAuthV4Activity) {
        val fragmentManagerHelper = activity.fragmentManagerHelper
        ensureMainThread()
        ICLog.i("[Navigation] pop to root fragment")
        // Pops every back stack entry except the bottom one
        var remaining = activity.supportFragmentManager.backStackEntryCount - 1
        // With 3 entries, remaining starts at 2, and two pops leave one entry. With 0 or 1
        // entries, nothing is popped.
        while (remaining >= 1) {
            remaining--
            activity.supportFragmentManager.popBackStackImmediate()
        }
    }
}
