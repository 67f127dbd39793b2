/*
 * Builds the container grid for order-ahead meal combo content by mapping two module types to
 * rows. A combo header module becomes a header render model followed by a one-pixel divider. An
 * items-list module is handled by a grid formula wrapping a carousel list provider, which is built
 * on each build call from the injected carousel factory, row factory and section decorator.
 */
package com.instacart.client.orderahead.sectionprovider

import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.orderahead.ICMealsComboHeaderData
import com.instacart.client.containeritem.modules.items.ICCondensedItemListSectionDecorator
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselFactory
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.modules.ICSimpleModuleProviderGridFormula
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.orderahead.delegate.ICConfigurableItemComboHeaderAdapterDelegate
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension

class ICConfigurableItemComboRowFactory(
  private val carouselFactory: ICItemCarouselFactory,
  private val generalRowFactory: ICGeneralRowFactory,
  private val condensedSectionDecorator: ICCondensedItemListSectionDecorator
) {
  fun build(itemFeatureFlags: ICItemFeatureFlags): ICContainerGrid {
    // The provider is created once, before the grid, so the items-list formula registered below
    // uses this single provider configured with the given feature flags.
    val moduleSectionProvider = carouselFactory.listProvider(itemFeatureFlags, generalRowFactory, condensedSectionDecorator)

    return ICContainerGrid {
      module<ICMealsComboHeaderData>(ICModules.TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER) {
        val headerSubtitle = it.data.subtitle
        // The badge is optional, so when it or its label is absent the discount is passed as null.
        val headerBadge = it.data.badge?.label
        listOf(
          ICConfigurableItemComboHeaderAdapterDelegate.RenderModel(
            subtitle = headerSubtitle,
            discount = headerBadge
          ),
          ICDivider(size = Dimension.Pixel(1))
        )
      }

      // Unlike module above, which maps each module to rows inline, type registers a whole grid
      // formula for this module type.
      type(ICModules.TYPE_ITEMS_LIST, ICSimpleModuleProviderGridFormula(moduleSectionProvider))
    }
  }
}
