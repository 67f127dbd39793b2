/*
 * Lists the one-off outputs of the low-stock modal: approving or handling a replacement, saving
 * special instructions, toggling a suggestion, opening other options, closing, and reacting to a
 * replacement saved elsewhere. Four of the seven carry a container, and two of those allow it to
 * be null.
 */
package com.instacart.client.lowstock

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.containers.ICComputedContainer

sealed class ICLowStockModalEffect {
  class ApproveReplacement(val replacementPayload: ICReplacementPayload?, val container: ICComputedContainer<*>, val replacementItem: ICV3Item) : ICLowStockModalEffect()
  class HandleItemWithReplacement(val item: ICV3Item) : ICLowStockModalEffect()
  /**
   * Both replacementPayload and selectedSuggestionValues may be null.
   */
  class SaveSpecialInstructions(val container: ICComputedContainer<*>, val replacementPayload: ICReplacementPayload?, val selectedSuggestionValues: List<String>?) : ICLowStockModalEffect()
  class SuggestionToggled(val container: ICComputedContainer<*>?, val suggestionValue: String) : ICLowStockModalEffect()
  class OtherOptions(val container: ICComputedContainer<*>?, val action: ICAction) : ICLowStockModalEffect()
  /**
   * Data-free effects are objects, so one shared instance serves every emission.
   */
  object CloseModal : ICLowStockModalEffect()
  object ReplacementSavedFromOutsideModal : ICLowStockModalEffect()
}
