/*
 * Shows a contract screen. If a fragment with the key's tag already exists, it pops back to that
 * fragment. Otherwise it sends a follow-up action through the router's store, and that action
 * pushes a new fragment with the given animations.
 */
package com.instacart.client.authv4.route

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.FragmentKey

internal class ShowContractAction(
    private val contract: FragmentKey,
    private val router: ICAuthFragmentRouter,
    private val animation: IntArray,
) : (ICAuthV4Activity) -> Unit {
    override fun invoke(activity: ICAuthV4Activity) {
        if (activity.supportFragmentManager.findFragmentByTag(contract.tag) != null) {
            activity.fragmentManagerHelper.popFragmentsUntil(contract.tag, false)
        } else {
            val show = ShowFormulaFragmentAction(
                contract = contract,
                pushStrategy = ShowContractPusher(activity, animation)
            )
            router.activityStore.send { show(it) }
        }
    }
}
