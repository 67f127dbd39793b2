/*
 * Singleton error callback that logs only the throwable through ICLog.e and ignores the
 * FragmentKey it receives.
 */
package com.instacart.client

import com.instacart.client.logging.ICLog
import com.instacart.formula.android.FragmentKey

internal object ICApplicationErrorLogger : (FragmentKey, Throwable) -> Unit {
    override fun invoke(contract: FragmentKey, error: Throwable) {
        ICLog.e(error)
    }
}
