/*
 * Builds the order changes screen's formula from main component dependencies and returns its
 * render output as an Observable. The formula gets a row factory of header, chat prompt, status
 * banner, item list and change item formulas. Its Input turns user actions into main router
 * routes, or into a toast through the effect relay. The contract key supplies the delivery id and
 * sandbox flag.
 */
package com.instacart.client.main.integrations

import android.net.Uri
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.deeplink.getQueryParameters
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.orderchanges.changes.ICChangeItemFormula
import com.instacart.client.orderchanges.chatprompt.ICChatPromptFormula
import com.instacart.client.orderchanges.header.ICHeaderFormula
import com.instacart.client.orderchanges.itemlist.ICItemListFormula
import com.instacart.client.orderchanges.shoppeditem.ICShoppedItemRenderModelGenerator
import com.instacart.client.orderchanges.statusbanner.ICStatusBannerFormula
import com.instacart.client.orderchanges.v3.ICOrderChangesRowFactory
import com.instacart.client.orderchanges.v3.ICOrderChangesV3Contract
import com.instacart.client.orderchanges.v3.ICOrderChangesV3Formula
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import com.instacart.formula.android.Integration
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable

class ICOrderChangesV3Integration : Integration<ICMainComponent, ICOrderChangesV3Contract, Any>() {
  override fun create(dependencies: ICMainComponent, key: ICOrderChangesV3Contract): Observable<out Any> {
    val component = dependencies as ICMainComponent
    // Each call to create builds a fresh formula tree. The item list and change item formulas get
    // separate ICShoppedItemRenderModelGenerator instances built from the same resource locator.
    val formula = ICOrderChangesV3Formula(
      containerFormula = component.loggedInContainerFormula(),
      rowFactory = ICOrderChangesRowFactory(
        headerFormula = ICHeaderFormula(),
        chatPromptFormula = ICChatPromptFormula(component.resourceLocator()),
        statusBanner = ICStatusBannerFormula(),
        itemListFormula = ICItemListFormula(
          shoppedItemRenderModelGenerator = ICShoppedItemRenderModelGenerator(component.resourceLocator())
        ),
        changeItemFormula = ICChangeItemFormula(
          appContext = component.context(),
          shoppedItemRenderModelGenerator = ICShoppedItemRenderModelGenerator(component.resourceLocator())
        )
      ),
      dataDependencies = component.dataDependenciesFirebase(),
      sendRequest = component.sendRequestUseCase(),
      resources = component.resourceLocator(),
      analytics = component.analyticsTrack()
    )

    // The router and relay are looked up once here and captured by every callback below.
    val mainRouter = component.mainRouter()
    val effectRelay = component.effectRelay()
    // The chat callback opens the chat-only order changes destination, using the UUID the formula
    // passes in and the key's ids and sandbox flag.
    val input = ICOrderChangesV3Formula.Input(
      obfuscatedDeliveryId = key.obfuscatedDeliveryId,
      onShowChat = { orderDeliveryUuidV3 ->
        val route = ICAppRoute.OrderChanges(
          deliveryId = orderDeliveryUuidV3,
          obfuscatedDeliveryId = key.obfuscatedDeliveryId,
          route = "Order Status",
          destination = ICOrderChangesDestination.ONLY_CHAT,
          isSandboxMode = key.isSandboxMode
        )
        mainRouter.routeTo(route)
      },
      onNavigateToContainer = {
        val route = if (it.path.contains("next_gen/choose_replacement/")) {
          // A substring match anywhere in the path picks this route. For example, a path ending in
          // "choose_replacement/1?order_id=42" yields order id "42". A path without order_id logs
          // an error and passes an empty id.
          ICAppRoute.ChooseReplacement(it.path, Uri.parse(it.path).getQueryParameters()["order_id"] ?: run {
            ICLog.e("missing order id query param from path")
            ""
          })
        } else {
          ICAppRoute.BrowseContainer(title = it.title, path = it.path, config = ICBrowseContainerScreenConfig.DEFAULT)
        }
        mainRouter.routeTo(route)
      },
      onNavigateToItemContainer = {
        mainRouter.routeTo(ICAppRoute.ItemContainer(it.container.path))
      },
      onShowErrorToast = { message ->
        effectRelay.showAndroidToast(message.toString())
      }
    )

    return formula.toObservable(input)
  }
}
