package com.instacart.client.express.account.member.delegatev3

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.account.member.ICExpressMemberAccountRelaunchBenefitsData

/**
 * Makes the relaunch benefits row's delegate; it is also the receiver for the relaunch binder
 * extension.
 */
class ICExpressMemberAccountRelaunchBenefitsAdapterDelegateFactory {
    fun createDelegate() = ICAdapterDelegate.builder<ICExpressMemberAccountRelaunchBenefitsData>().build(RelaunchBenefitsViewFactory(this))
}
