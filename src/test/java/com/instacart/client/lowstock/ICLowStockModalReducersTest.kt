package com.instacart.client.lowstock

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.core.ICOption
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The low stock modal's rules: a chip toggles its trait once the container is there, saving
 * special instructions asks the shopper's choice with the typed text and traits, and a saved
 * "do not replace" skips the item follow-up.
 */
class ICLowStockModalReducersTest {
  private val reducers = ICLowStockModalReducers()
  private val container = ICComputedContainer(
    params = ICContainerParams(Unit, ICContainerKey("low_stock"), ICTrackingParams.EMPTY, null),
    rawContainer = ICContainer.EMPTY,
    currentStep = ""
  )
  private val item = ICV3Item(legacyId = ICLegacyItemId("items_1-2"), name = "Milk")
  private val organic = ICOption(value = "organic", label = "Organic")

  @Test
  fun chipTogglesTraitOnlyWithContainer() {
    val empty = ICLowStockModalState("low_stock")
    val ignored = reducers.onChipSelected(organic)(empty)
    assertEquals(empty, ignored.state)
    assertTrue(ignored.effects.isEmpty())

    val loaded = empty.copy(container = container)
    val selected = reducers.onChipSelected(organic)(loaded)
    assertEquals(setOf(organic), selected.state.selectedTraits)
    val toggled = selected.effects.single() as ICLowStockModalEffect.SuggestionToggled
    assertEquals("organic", toggled.suggestionValue)

    assertTrue(reducers.onChipSelected(organic)(selected.state).state.selectedTraits.isEmpty())
  }

  @Test
  fun saveSpecialInstructionsSendsShoppersChoice() {
    val state = ICLowStockModalState(
      containerPath = "low_stock",
      container = container,
      originalItem = item,
      selectedTraits = setOf(organic),
      specialInstructions = "any brand"
    )
    val effects = reducers.onSaveSpecialInstructions(item)(state).effects
    val save = effects.filterIsInstance<ICLowStockModalEffect.SaveSpecialInstructions>().single()
    assertEquals(
      ICReplacementPayload.ShoppersChoice.Cart(item.legacyId, "any brand", listOf("Organic")),
      save.replacementPayload
    )
    assertEquals(listOf("organic"), save.selectedSuggestionValues)
    assertEquals(item, effects.filterIsInstance<ICLowStockModalEffect.HandleItemWithReplacement>().single().item)
  }

  @Test
  fun doNotReplaceSkipsItemFollowUp() {
    val state = ICLowStockModalState("low_stock", originalItem = item)
    val doNotReplace = reducers.onReplacementSavedFromOutsideModal(
      ICReplacementPayload.DoNotReplace.Cart(item.legacyId)
    )(state).effects
    assertEquals(setOf(ICLowStockModalEffect.ReplacementSavedFromOutsideModal), doNotReplace)

    val chosen = reducers.onReplacementSavedFromOutsideModal(null)(state).effects
    assertEquals(2, chosen.size)
  }
}
