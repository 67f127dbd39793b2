/*
 * Wires four fragment contracts (order status, delivery details, totals and split tender) to
 * formulas that emit render models for those screens. createFlow binds each contract class to a
 * factory. When a screen for that contract is shown, the factory builds its formula from the
 * Dagger component inside Component and turns it into an Observable with an Input. Every Input
 * callback forwards to the host-supplied Component.input and passes the screen's own key, so the
 * host knows which screen asked to navigate or close. The totals screen opens split tender by
 * wrapping a new ICOrderStatusSplitTenderContract in Navigation.Contract, and that contract is
 * bound here as well.
 */
package com.instacart.client.orderstatus

import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.orderstatus.actions.ICActionHandler
import com.instacart.client.orderstatus.actions.ICManageOrderRenderModelGenerator
import com.instacart.client.orderstatus.actions.ICOverflowSheetRenderModelGenerator
import com.instacart.client.orderstatus.actions.ICQuickActionsRenderModelGenerator
import com.instacart.client.orderstatus.cancelation.ICCancelationConfirmationQueryFormula
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsContract
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsFormula
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsRenderModel
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsRenderModelGenerator
import com.instacart.client.orderstatus.deliverydetails.ICUpdateInstructionsUseCase
import com.instacart.client.orderstatus.map.ICMapRenderModelGenerator
import com.instacart.client.orderstatus.splittender.ICOrderStatusSplitTenderContract
import com.instacart.client.orderstatus.splittender.ICOrderStatusSplitTenderFormula
import com.instacart.client.orderstatus.splittender.ICOrderStatusSplitTenderRenderModel
import com.instacart.client.orderstatus.totals.ICTotalsContract
import com.instacart.client.orderstatus.totals.ICTotalsFormula
import com.instacart.client.orderstatus.totals.ICTotalsRenderModel
import com.instacart.client.orderstatus.totals.ICTotalsRenderModelGenerator
import com.instacart.client.orderstatus.totals.ICTotalsRouter
import com.instacart.client.orderstatus.totals.ICTotalsUseCase
import com.instacart.client.starmarket.R
import com.instacart.formula.android.DisposableScope
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.android.Flow
import com.instacart.formula.android.FlowFactory
import com.instacart.formula.android.FragmentContract
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.android.FragmentStoreBuilder
import com.instacart.formula.android.Integration
import com.instacart.formula.rxjava3.toObservable

import io.reactivex.rxjava3.core.Observable

/**
 * Dependencies appears only in the FlowFactory supertype; the factories below read everything they
 * need from Component.
 */
abstract class ICOrderStatusFlow<Dependencies : Any> :
  FlowFactory<Dependencies, ICOrderStatusFlow.Component> {

  /**
   * Host callbacks shared by every screen in this flow; navigate and closeScreen take the
   * FragmentKey of the requesting screen, while showToast needs no key.
   */
  data class Input(
    val navigate: (Navigation, FragmentKey) -> Unit,
    val closeScreen: (FragmentKey) -> Unit,
    val showToast: (CharSequence) -> Unit
  )

  /**
   * Each factory below casts component to the generated DaggerICOrderStatusDI_Component, so any
   * other implementation of ICOrderStatusDI.Component makes screen creation fail with
   * ClassCastException.
   */
  data class Component(
    val component: ICOrderStatusDI.Component,
    val input: Input
  )

  /**
   * Destinations a screen can ask the host to open through Input.navigate; Contract carries any
   * fragment contract, which is how totals opens the split tender screen.
   */
  sealed class Navigation {
    data class Contract(val contract: FragmentContract<*>) : Navigation()
    data class ItemsScreen(val orderId: String, val deliveryId: String) : Navigation()
    data class OrderIssues(val orderId: String) : Navigation()
    data class RateOrder(val orderId: String, val newFlow: Boolean) : Navigation()
    data class ChangeTip(val orderId: String) : Navigation()
    data class OrderCancelation(val orderUuid: String) : Navigation()
    data class Receipt(val receiptUrl: String) : Navigation()
    data class Reschedule(val orderId: String, val deliveryId: String) : Navigation()
    data class AddItems(val payload: ICOrderAddToOrderPayload) : Navigation()
    data class NewReturn(val deliveryId: String) : Navigation()
    data class ExistingReturn(val deliveryId: String) : Navigation()
    data class Url(val url: String) : Navigation()
    data class RedirectToOrderStatusV2(val orderId: String) : Navigation()
    data class OrderChanges(
      val deliveryId: String,
      val obfuscatedId: ICObfuscatedDeliveryId,
      val v4: Boolean
    ) : Navigation()

    data class OrderChangesChat(
      val deliveryId: String,
      val obfuscatedId: ICObfuscatedDeliveryId,
      val orderChangesV4: Boolean
    ) : Navigation()

    /**
     * These carry no data, so they are singletons and compare by identity.
     */
    object CharitySelection : Navigation()
    object CharityImpact : Navigation()
  }

  companion object {
    // Nothing needs to be released when the scope is disposed.
    fun createComponent(component: Component): DisposableScope<Component> {
      return DisposableScope(component) { }
    }
  }

  /**
   * Each bind maps a contract class to the factory that builds its screen's state stream; a
   * contract class that is not bound here has no factory in this flow.
   */
  override fun createFlow(): Flow<Component> {
    val builder = FragmentStoreBuilder<Component>()
    builder.bind(ICOrderStatusContract::class, OrderStatusFormula())
    builder.bind(ICDeliveryDetailsContract::class, DeliveryDetailsFormula())
    builder.bind(ICTotalsContract::class, TotalsFormula())
    builder.bind(ICOrderStatusSplitTenderContract::class, OrderStatusSplitTenderFormula())
    return Flow(builder.build())
  }

  /**
   * Unlike the other three factories, this one returns a Feature, which pairs the state Observable
   * with ICOrderStatusViewFactory instead of relying on Integration.
   */
  inner class OrderStatusFormula : FeatureFactory<Component, ICOrderStatusContract> {
    override fun initialize(
      dependencies: Component,
      key: ICOrderStatusContract
    ): Feature<*> {
      // The lambdas capture key, so a close or navigate request from this screen always reports
      // this contract to the host.
      val input = ICOrderStatusFormula.Input(
          orderId = key.orderId,
          deliveryId = key.deliveryId,
          appeasementCoupon = key.appeasementCoupon,
          onClose = { dependencies.input.closeScreen(key) },
          onNavigate = { nav -> dependencies.input.navigate(nav, key) }
      )
      // Dependencies are read straight from the generated Dagger component.
      val component = dependencies.component as DaggerICOrderStatusDI_Component
      // The cast above throws ClassCastException unless the DI component is the generated Dagger
      // class, whose providers are read directly here.
      val deps = component.dependencies
      // ICTotalsRouter is built twice, once inside ICActionHandler and once as totalsRouter; both
      // instances wrap the same orderStatusAnalytics() call result. The query formula and the
      // update relay come from providers on the DI component, and the delivery details screen uses
      // the same providers.
      return Feature(
        ICOrderStatusFormula(
          renderModelGenerator = ICOrderStatusRenderModelGenerator(
            resources = deps.resourceLocator(),
            rowsGenerator = ICRowsRenderModelGenerator(
              resources = deps.resourceLocator(),
              quickActionsGenerator = ICQuickActionsRenderModelGenerator(
                resources = deps.resourceLocator()
              )
            ),
            mapGenerator = ICMapRenderModelGenerator(),
            manageOrderGenerator = ICManageOrderRenderModelGenerator(),
            overflowSheetGenerator = ICOverflowSheetRenderModelGenerator(deps.toastManager()),
            dialogFactory = deps.dialogRenderModelFactory()
          ),
          analytics = deps.orderStatusAnalytics(),
          resources = deps.resourceLocator(),
          dataFormula = component.iCOrderStatusQueryFormulaProvider.get(),
          manualTriggerRelay = component.iCOrderUpdateRelayProvider.get(),
          host = deps.orderStatusHost(),
          receiptUseCase = ICReceiptLinkUseCase(deps.apiUrlInterface()),
          latencyAnalytics = deps.performanceAnalyticsService(),
          toastManager = deps.toastManager(),
          actionHandler = ICActionHandler(deps.orderStatusAnalytics(), ICTotalsRouter(deps.orderStatusAnalytics())),
          pathMetricsFormula = deps.timeToInteractiveFormula(),
          totalsRouter = ICTotalsRouter(deps.orderStatusAnalytics()),
          cancelationConfirmationFormula = ICCancelationConfirmationQueryFormula(deps.apolloApi()),
          appeasementBannerFormula = deps.orderAppeasementBannerFormula(),
          visibilityUseCase = deps.orderStatusVisibleUseCase(),
          giftOrderDetailsFormula = deps.giftOrderDetailsFormula(),
          schedulers = deps.appSchedulers()
        ).toObservable(input),
        ICOrderStatusViewFactory(dependencies.component)
      )
    }
  }

  /**
   * Builds the delivery details stream. Its reschedule callback becomes Navigation.Reschedule
   * tagged with this screen's key, so the host handles it like any other navigation request.
   */
  inner class DeliveryDetailsFormula : Integration<Component, ICDeliveryDetailsContract, ICDeliveryDetailsRenderModel>() {
    override fun create(
      component: Component,
      key: ICDeliveryDetailsContract
    ): Observable<ICDeliveryDetailsRenderModel> {
      // Same cast as in OrderStatusFormula, with the same ClassCastException if the component is
      // of another type.
      val diComponent = component.component as DaggerICOrderStatusDI_Component
      return ICDeliveryDetailsFormula(
        resources = diComponent.dependencies.resourceLocator(),
        renderModelGenerator = ICDeliveryDetailsRenderModelGenerator(
          resources = diComponent.dependencies.resourceLocator()
        ),
        updateUseCase = ICUpdateInstructionsUseCase(
          apiServer = diComponent.dependencies.apiServer(),
          orderRepo = diComponent.dependencies.orderV2Repo(),
          manualTriggerRelay = diComponent.iCOrderUpdateRelayProvider.get()
        ),
        dataFormula = diComponent.iCOrderStatusQueryFormulaProvider.get(),
        analytics = diComponent.dependencies.orderStatusAnalytics()
      ).toObservable(
          ICDeliveryDetailsFormula.Input(
              orderId = key.orderId,
              deliveryId = key.deliveryId,
              onShowToast = { message -> component.input.showToast(message) },
              onNavigateToReschedule = { orderId, deliveryId ->
                component.input.navigate(
                    ICOrderStatusFlow.Navigation.Reschedule(
                        orderId = orderId,
                        deliveryId = deliveryId
                    ), key
                )
              },
              onClose = { component.input.closeScreen(key) }
          )
      )
    }
  }

  /**
   * Builds the totals stream. Its only navigation is to the split tender screen, reached through a
   * generic Navigation.Contract.
   */
  inner class TotalsFormula : Integration<Component, ICTotalsContract, ICTotalsRenderModel>() {
    override fun create(
      component: Component,
      key: ICTotalsContract
    ): Observable<ICTotalsRenderModel> {
      val diComponent = component.component as DaggerICOrderStatusDI_Component
      return ICTotalsFormula(
          renderModelGenerator = ICTotalsRenderModelGenerator(
              resourceLocator = diComponent.dependencies.resourceLocator()
          ),
          totalsUseCase = ICTotalsUseCase(
              apolloApi = diComponent.dependencies.apolloApi(),
              userBundleManager = diComponent.dependencies.userBundleManager()
          ),
          analytics = diComponent.dependencies.orderStatusAnalytics()
      ).toObservable(
          ICTotalsFormula.Input(
              orderId = key.orderId,
              deliveryId = key.deliveryId,
              onShowToast = { message -> component.input.showToast(message) },
              onNavigateToSplitTenderScreen = { url, title ->
                component.input.navigate(
                    ICOrderStatusFlow.Navigation.Contract(
                        contract = ICOrderStatusSplitTenderContract(
                            title = title,
                            url = url,
                            tag = "delivery split tender",
                            layoutId = R.layout.ic__orderstatus_splittender_screen
                        )
                    ),
                    key
                )
              },
              onClose = { component.input.closeScreen(key) }
          )
      )
    }
  }

  /**
   * Needs nothing from the DI component: title and url come straight from the contract key, and
   * only closeScreen is used from the host input.
   */
  inner class OrderStatusSplitTenderFormula : Integration<Component, ICOrderStatusSplitTenderContract, ICOrderStatusSplitTenderRenderModel>() {
    override fun create(
      component: Component,
      key: ICOrderStatusSplitTenderContract
    ): Observable<ICOrderStatusSplitTenderRenderModel> {
      // A new formula is built on each create call, since its constructor takes no arguments.
      return ICOrderStatusSplitTenderFormula().toObservable(
          ICOrderStatusSplitTenderFormula.Input(
              title = key.title,
              url = key.url,
              onClose = { component.input.closeScreen(key) }
          )
      )
    }
  }
}
