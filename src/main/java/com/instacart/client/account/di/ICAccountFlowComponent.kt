/*
 * Declares the Dagger component that builds the account flow's objects at activity scope from
 * ICAccountModule and the host's ICAccountFlowDI.Dependencies. It exposes the scope manager
 * through WithScope, plus the menu view factory and the menu, info, personal info, password,
 * loyalty and SNAP EBT formulas. Because it also extends ICAccountSnapEbtDI.Dependencies, the
 * component itself can be handed to SNAP EBT code as its dependency source.
 */
package com.instacart.client.account.di

import com.instacart.client.account.ebt.ICAccountSnapEbtDI
import com.instacart.client.account.ebt.ICAccountSnapEbtFormula
import com.instacart.client.account.info.ICAccountMyInfoFormula
import com.instacart.client.account.loyalty.ICAccountLoyaltyFormula
import com.instacart.client.account.menu.ICAccountMenuFormula
import com.instacart.client.account.menu.ICAccountMenuViewFactory
import com.instacart.client.account.password.ICChangePasswordFormula
import com.instacart.client.account.personalinfo.ICPersonalInfoFormula
import com.instacart.client.core.WithScope
import com.instacart.client.di.scopes.ActivityScope

import dagger.Component

@ActivityScope
@Component(
    modules = [ICAccountModule::class],
    dependencies = [ICAccountFlowDI.Dependencies::class]
)
interface ICAccountFlowComponent : WithScope<ICAccountScopeManager>, ICAccountSnapEbtDI.Dependencies {
    fun menuViewFactory(): ICAccountMenuViewFactory

    fun menuFormula(): ICAccountMenuFormula

    fun myInfoRenderFormula(): ICAccountMyInfoFormula

    fun personalInfoFormula(): ICPersonalInfoFormula

    fun changePasswordFormula(): ICChangePasswordFormula

    fun loyaltyFormula(): ICAccountLoyaltyFormula

    fun snapEbtFormula(): ICAccountSnapEbtFormula
}
