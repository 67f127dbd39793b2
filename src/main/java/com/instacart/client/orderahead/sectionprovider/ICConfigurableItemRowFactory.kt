/*
 * Builds the container grid for a configurable order-ahead item, forwarding the caller's selection
 * state and callbacks into the configurable-item grid formula. Each build call captures the given
 * maps, sets and lambdas in the Input created for each matching module, so a new grid must be
 * built whenever that state changes. A product-attributes section is registered only when a module
 * formula is supplied.
 */
package com.instacart.client.orderahead.sectionprovider

import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICContainerGrid
import com.instacart.client.modules.items.details.ICProductAttributeModuleFormula
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.orderahead.delegate.ICConfigurableItemOption

class ICConfigurableItemRowFactory(
  private val configurableItemModule: ICConfigurableItemModuleGridFormula
) {
  fun build(
    selectedOptionItems: Map<String, List<ICConfigurableItemOption>>,
    expandedSections: Set<String>,
    onHeaderSelected: (String) -> Unit,
    onOptionSelected: (ICConfigurableItemOption) -> Unit,
    invalidOptions: Set<String>,
    moduleFormula: ICProductAttributeModuleFormula?,
    itemDetailsIdsEnabled: Boolean
  ): ICContainerGrid {
    return ICContainerGrid.Builder().apply {
      // The lambda runs for each module of this type and pairs that module with the selection
      // state captured from build's arguments, passing itemDetailsIdsEnabled through as
      // isIdsEnabled.
      custom(ICModules.TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE, configurableItemModule) {
        ICConfigurableItemModuleGridFormula.Input(
          module = it.module,
          selectedOptionItems = selectedOptionItems,
          expandedSections = expandedSections,
          onHeaderSelected = onHeaderSelected,
          onOptionSelected = onOptionSelected,
          invalidOptions = invalidOptions,
          isIdsEnabled = itemDetailsIdsEnabled
        )
      }

      // When moduleFormula is null, no formula is registered for product attribute modules in this
      // grid. When it is present, its input asks for those modules as a card.
      if (moduleFormula != null) custom(ICModules.TYPE_PRODUCT_ATTRIBUTES, moduleFormula) {
        ICModuleFormula.CustomModuleInput(
          module = it.module,
          input = ICProductAttributeModuleFormula.Input(
            asCard = true
          )
        )
      }
    }.build()
  }
}
