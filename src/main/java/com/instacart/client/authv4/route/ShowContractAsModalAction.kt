package com.instacart.client.authv4.route

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.formula.android.FragmentKey

internal class ShowContractAsModalAction(
    private val router: ICAuthFragmentRouter,
    private val contract: FragmentKey,
    private val animations: IntArray,
) : (ICAuthV4Activity) -> Unit {
    /**
     * Like ShowContractAction but always pushes as a modal, with no check for an existing copy
     * here.
     */
    override fun invoke(activity: ICAuthV4Activity) {
        val show = ShowFormulaFragmentAction(
            contract = contract,
            pushStrategy = ShowContractAsModalPusher(
                activity = activity,
                animations = animations
            )
        )
        router.activityStore.send { show(it) }
    }
}
