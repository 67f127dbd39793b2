package com.instacart.client.account

import com.instacart.client.account.di.ICAccountFlowComponent
import com.instacart.client.account.di.ICAccountFlowDI
import com.instacart.client.account.ebt.ICAccountSnapEbtContract
import com.instacart.client.account.info.ICAccountMyInfoFormula
import com.instacart.client.account.info.ICMyInfoContract
import com.instacart.client.account.loyalty.ICAccountLoyaltyCardFeatureFactory
import com.instacart.client.account.loyalty.ICAccountLoyaltyCardFragmentKey
import com.instacart.client.account.loyalty.addcard.ICAddLoyaltyCardScreenOverlayRouterFactory
import com.instacart.client.account.menu.ICAccountMenuFeatureFactory
import com.instacart.client.account.menu.ICAccountMenuFragmentKey
import com.instacart.client.account.password.ICAccountChangePasswordContract
import com.instacart.client.account.password.ICChangePasswordFormula
import com.instacart.client.account.personalinfo.ICPersonalInfoContract
import com.instacart.client.account.personalinfo.ICPersonalInfoFormula
import com.instacart.client.core.accessibility.ICAccessibilityMessage
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.rxjava3.toObservable

/**
 * The account screens (menu, personal info, password, loyalty cards, SNAP/EBT settings): they share one
 * [ICAccountFlowComponent], created when the first of them opens and disposed with the last.
 */
class ICAccountFlowFactory : FlowFactory<ICAccountFlowFactory.Dependencies, ICAccountFlowFactory.Component> {

  interface Dependencies : ICAccountFlowDI.Dependencies {
    fun accountFlowCallbacks(): Callbacks

    fun addLoyaltyCardScreenOverlayRouterFactory(): ICAddLoyaltyCardScreenOverlayRouterFactory
  }

  /**
   * What the account screens ask of the host: navigation, messages and logging out.
   */
  class Callbacks(
    val onAccessibilityMessage: (ICAccessibilityMessage) -> Unit,
    val onShowSnackbar: (String) -> Unit,
    val onOpenUrl: (String) -> Unit,
    val onClose: (FragmentKey) -> Unit,
    val onLogout: () -> Unit,
    val onNavigateToSection: (ICAccountAction) -> Unit,
    val onNavigateToContract: (FragmentKey) -> Unit,
    val onShowSelectCountry: () -> Unit,
    val onNavigateToAddressManagement: () -> Unit,
  )

  class Component(
    val flowComponent: ICAccountFlowComponent,
    val callbacks: Callbacks,
    val dependencies: Dependencies,
  )

  override fun createComponent(dependencies: Dependencies): DisposableScope<Component> {
    val scope = ICAccountFlowDI.createComponent(dependencies)
    return DisposableScope(Component(scope.component, dependencies.accountFlowCallbacks(), dependencies)) {
      scope.dispose()
    }
  }

  override fun createFlow(): Flow<Component> {
    val bindings = FragmentStoreBuilder<Component>().apply {
      bind(ICAccountMenuFragmentKey::class, ICAccountMenuFeatureFactory())
      bind(ICAccountLoyaltyCardFragmentKey::class, ICAccountLoyaltyCardFeatureFactory())
      bind(ICPersonalInfoContract::class) { component, _ ->
        component.flowComponent.personalInfoFormula().toObservable(ICPersonalInfoFormula.Input)
      }
      bind(ICMyInfoContract::class) { component, _ ->
        component.flowComponent.myInfoRenderFormula().toObservable(
          ICAccountMyInfoFormula.Input(
            onChangePasswordSelected = { component.callbacks.onNavigateToContract(ICAccountChangePasswordContract()) }
          )
        )
      }
      bind(ICAccountSnapEbtContract::class) { component, _ ->
        component.flowComponent.snapEbtFormula().toObservable()
      }
      bind(ICAccountChangePasswordContract::class) { component, contract ->
        component.flowComponent.changePasswordFormula().toObservable(
          ICChangePasswordFormula.Input(
            onAccessibilityMessage = { component.callbacks.onAccessibilityMessage(ICAccessibilityMessage(contract.tag, it)) }
          )
        )
      }
    }.build()
    return Flow(bindings)
  }
}
