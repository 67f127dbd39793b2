package com.instacart.client.cart.drawer

import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.globalhometabs.ICGlobalHomeLayout
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the global home layout to whether the shop top bar should use its condensed form: the
 * layout's consolidated-header-nav variant hint, false when the layout carries no hints.
 */
class ShopTopBarStoreMapper : Function<ICGlobalHomeLayout, Boolean> {
  override fun apply(layout: ICGlobalHomeLayout): Boolean {
    return layout.hints?.shopConsolidatedHeaderNavVariant?.asVariantBoolean() == true
  }
}
