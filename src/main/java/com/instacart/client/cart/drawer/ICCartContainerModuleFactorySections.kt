package com.instacart.client.cart.drawer

import com.instacart.client.api.modules.ICModules
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.sections.toSectionProvider

/**
 * Section providers of the cart container: each retailer's header, its cart items (with their
 * quantities), the items header, the empty-cart row, the row that moves another cart's items into
 * this one and the store's clippable coupon header. Modules of other types are not shown.
 */
fun ICCartContainerModuleFactory.createModuleSectionFactory(input: ICCartContainerSectionInput): ICModuleSectionProviders {
    val builder = ICModuleSectionProviders.Builder()
    builder.register(
        ICModules.TYPE_CART_RETAILER_HEADER,
        ICCartRetailerFormattedHeaderProvider(
            moduleDataService = moduleDataService,
            containerAnalyticsService = containerAnalyticsService,
            input = input,
            qualityGuaranteeFormula = qualityGuaranteeFormula
        )
    )
    builder.register(
        ICModules.TYPE_CART_ITEM,
        ICCartItemSectionProvider(
            input.updatedAt,
            input.controller,
            containerAnalyticsService,
            input.cartItemActionFactory,
            cartItemFormula,
            ICQuantityTypeFactory(input.itemFeatureFlags)
        )
    )
    builder.register(
        ICModules.TYPE_CART_ITEMS_HEADER,
        ICModuleSectionProvider { module -> ICModuleSection.fromSingleRow(ICCartItemsHeaderRenderFunction(module)) }
    )
    val emptyRenderFunction = ICCartEmptyModuleRenderFunction(this, input)
    builder.register(
        ICModules.TYPE_CART_EMPTY,
        ICModuleSectionProvider { module -> ICModuleSection.fromSingleRow(emptyRenderFunction(module)) }
    )
    val moveItemsRenderFunction = ICCartMoveItemsRenderFunction(this, input)
    builder.register(
        ICModules.TYPE_MOVE_ITEMS_DATA,
        ICModuleSectionProvider { module -> ICModuleSection.fromSingleRow(moveItemsRenderFunction(module)) }
    )
    builder.register(
        ICModules.TYPE_CART_CLIPPABLE_COUPON_HEADER,
        ICCartCouponHeaderModuleFormula(server, input.refreshCartContainer ?: {}).toSectionProvider()
    )
    return builder.build()
}
