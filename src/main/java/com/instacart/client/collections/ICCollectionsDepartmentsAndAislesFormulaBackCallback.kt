/*
 * Runs onExit on every back press and returns true to report the press as handled.
 */
package com.instacart.client.collections

import com.instacart.formula.android.BackCallback

class ICCollectionsDepartmentsAndAislesFormulaBackCallback(
    val onExit: () -> Unit
) : BackCallback {

    override fun onBackPressed(): Boolean {
        onExit()

        return true
    }
}
