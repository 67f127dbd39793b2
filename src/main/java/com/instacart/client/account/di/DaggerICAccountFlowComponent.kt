package com.instacart.client.account.di

import com.instacart.client.account.ICAccountStateModel
import com.instacart.client.account.ebt.ICAccountSnapEbtFormula
import com.instacart.client.account.info.ICAccountMyInfoFormula
import com.instacart.client.account.loyalty.ICAccountLoyaltyFormula
import com.instacart.client.account.menu.ICAccountMenuFormula
import com.instacart.client.account.menu.ICAccountMenuViewFactory
import com.instacart.client.account.password.ICChangePasswordFormula
import com.instacart.client.account.personalinfo.ICPersonalInfoFormula
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.configuration.ICApiUrlInterface
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.toasts.ICToastManager

/**
 * The account flow's component: one account model and scope manager per flow, the formulas made
 * from ICAccountModule on each call.
 */
class DaggerICAccountFlowComponent private constructor(
    private val dependencies: ICAccountFlowDI.Dependencies,
) : ICAccountFlowComponent {

    class Factory {
        fun create(dependencies: ICAccountFlowDI.Dependencies): ICAccountFlowComponent =
            DaggerICAccountFlowComponent(dependencies)
    }

    private val accountModel: ICAccountStateModel by lazy { ICAccountModule.accountStateModel(dependencies) }
    private val scopeManager: ICAccountScopeManager by lazy { ICAccountScopeManager(accountModel) }

    override fun scopeManager(): ICAccountScopeManager = scopeManager

    override fun menuViewFactory(): ICAccountMenuViewFactory = ICAccountModule.menuViewFactory(dependencies)

    override fun menuFormula(): ICAccountMenuFormula = ICAccountModule.menuFormula(dependencies, accountModel)

    override fun myInfoRenderFormula(): ICAccountMyInfoFormula = ICAccountModule.myInfoFormula(dependencies, accountModel)

    override fun personalInfoFormula(): ICPersonalInfoFormula = ICAccountModule.personalInfoFormula(dependencies)

    override fun changePasswordFormula(): ICChangePasswordFormula = ICAccountModule.changePasswordFormula(dependencies)

    override fun loyaltyFormula(): ICAccountLoyaltyFormula = ICAccountModule.loyaltyFormula(dependencies, accountModel)

    override fun snapEbtFormula(): ICAccountSnapEbtFormula = ICAccountModule.snapEbtFormula(this)

    override fun analyticsInterface(): ICAnalyticsInterface = dependencies.analyticsInterface()

    override fun requestStore(): ICRequestStore = dependencies.requestStore()

    override fun toastManager(): ICToastManager = dependencies.toastManager()

    override fun apiServer(): ICApiServer = dependencies.apiServer()

    override fun resourceLocator(): ICResourceLocator = dependencies.resourceLocator()

    override fun apiUrlInterface(): ICApiUrlInterface = dependencies.apiUrlInterface()

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
