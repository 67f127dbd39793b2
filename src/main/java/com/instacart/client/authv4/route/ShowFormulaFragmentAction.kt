/*
 * Creates a formula fragment for the contract and passes it, with its tag, to the push strategy.
 * It does this only when no fragment holds that tag, or when the fragment holding it is being
 * removed. Otherwise it does nothing.
 */
package com.instacart.client.authv4.route

import androidx.fragment.app.Fragment
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.FormulaFragment
import com.instacart.formula.android.FragmentKey

internal class ShowFormulaFragmentAction(
    private val contract: FragmentKey,
    private val pushStrategy: (Fragment, String) -> Unit
) : (ICAuthV4Activity) -> Unit {
    override fun invoke(activity: ICAuthV4Activity) {
        val existing = activity.supportFragmentManager.findFragmentByTag(contract.tag)
        if (existing == null || existing.isRemoving) {
            val fragment = FormulaFragment.newInstance(key = contract)
            pushStrategy(
                fragment,
                contract.tag
            )
        }
    }
}
