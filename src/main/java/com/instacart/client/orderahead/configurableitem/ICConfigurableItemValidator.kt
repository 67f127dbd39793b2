/*
 * Filters chosen option items against option rules. An item survives only if its section's option
 * has no required groups, or at least one required group is fully selected.
 */
package com.instacart.client.orderahead.configurableitem

import com.instacart.client.api.orderahead.ICOrderAheadConfigurableProductsOption
import com.instacart.client.orderahead.delegate.ICConfigurableItemOption

class ICConfigurableItemValidator {

  /**
   * Flattens every group's items into one list, so requirements are checked against all selections
   * together.
   */
  fun getValidSelections(selectedOptionItems: Map<String, List<ICConfigurableItemOption>>, options: List<ICOrderAheadConfigurableProductsOption>): List<ICConfigurableItemOption> {
    return getValidSelections(selectedOptionItems.values.flatten(), options)
  }

  fun optionMeetsRequirements(selectedOptions: List<ICConfigurableItemOption>, option: ICOrderAheadConfigurableProductsOption): Boolean {
    return when {
      option.requiredConfigurationOptions.isEmpty() -> {
        true
      }

      else -> {
        // Example: groups [[a,b],[c]] with selected ids {c} passes; {a} alone fails.
        option
            .requiredConfigurationOptions
            .any { validSelectionGroup ->
              selectedOptions
                  .map { it.optionItem.id }
                  .containsAll(validSelectionGroup)
            }
      }
    }
  }


  fun getValidSelections(selections: List<ICConfigurableItemOption>, options: List<ICOrderAheadConfigurableProductsOption>): List<ICConfigurableItemOption> {
    // Items whose sectionKey matches no option id are dropped.
    return selections
        .filter { selectedOption ->
          options
              .firstOrNull { candidate ->
                candidate.id == selectedOption.sectionKey
              }
              ?.let { optionMeetsRequirements(selections, it) } == true
        }
  }

}
