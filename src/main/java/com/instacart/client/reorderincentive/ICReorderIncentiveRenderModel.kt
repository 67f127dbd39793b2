/*
 * Holds the incentive data and tap callbacks; a system back press runs onBackTap and is always
 * reported as handled.
 */
package com.instacart.client.reorderincentive

import com.instacart.formula.android.BackCallback

data class ICReorderIncentiveRenderModel(
    val rawData: ICReorderIncentiveData,
    val onCtaTap: () -> Unit,
    val onBackTap: () -> Unit,
) : BackCallback {
    override fun onBackPressed(): Boolean {
        onBackTap()
        return true
    }
}
