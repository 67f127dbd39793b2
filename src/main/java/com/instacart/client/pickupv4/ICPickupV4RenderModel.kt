/*
 * Immutable model that a pickup screen renders: the retailer query content, the section render
 * models for list, carousel and map, the cart badge, the dialog required by ICHasDialog, and the
 * change-address callback.
 */
package com.instacart.client.pickupv4

import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.expresscreditback.ICExpressCreditBackRenderModel
import com.instacart.client.pickupv4.availableretailers.ICPickupV4AvailableRetailersRenderModel
import com.instacart.client.pickupv4.map.ICPickupV4MapRenderModel
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.pickupv4.stores.ICPickupV4CarouselRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

/**
 * As a data class its equality covers every field, and the onChangeAddressTapped lambda compares
 * by reference, so a new lambda instance makes two models unequal.
 */
data class ICPickupV4RenderModel(
    val content: UCT<ICPickupV4RetailersQueryFormula.Output>,
    val pickupNearText: String?,
    val state: ICPickupV4RenderModel.State,
    val availableRetailersRenderModel: ICPickupV4AvailableRetailersRenderModel,
    val carouselRenderModel: ICPickupV4CarouselRenderModel,
    val pickupMapRenderModel: ICPickupV4MapRenderModel,
    val cartBadgeRenderModel: ICCartBadgeRenderModel,
    val expressCreditBackRenderModel: ICExpressCreditBackRenderModel,
    override val dialogRenderModel: ICDialogRenderModel<*>,
    val onChangeAddressTapped: () -> Unit
) : ICHasDialog {
  /**
   * Which part of the screen is active; ICPickupV4RetailersLoadedTransition sets Sheet when
   * retailers arrive.
   */
  enum class State {
    None,
    Sheet,
    Carousel
  }
}
