/*
 * Builds, for a container, a map from wind down module type to a section provider, wiring in the
 * input's retailer and store chooser callbacks and the repo's dismiss action.
 */
package com.instacart.client.winddown

import androidx.collection.ArrayMap

import com.instacart.client.api.modules.ICModules
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.core.func.into
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICModuleSectionProviders

internal class ICWindDownSectionProvidersFactory(
    private val formula: ICWindDownFormula,
    private val input: ICWindDownFormula.Input,
) : (ICComputedContainer<*>) -> ICModuleSectionProviders {
  /**
   * The container argument is never read; the providers come from the row factory's get() calls.
   */
  override fun invoke(ignored: ICComputedContainer<*>): ICModuleSectionProviders {
      val onRetailerSelected = input.onRetailerSelected
      val onScreenDismissIntent = formula.windDownRepo::dismissWindDown
      val rowFactory = formula.rowFactory
      val onStoreChooserIntent = ICWindDownIntent.StoreChooserIntent.into(input.onStoreChooserIntent)
      // Keys are module type strings; a module whose type has no entry gets no provider from this
      // map.
      val map = ArrayMap<String, ICModuleSectionProvider<*>>()
      map[ICModules.TYPE_WIND_DOWN_HEADER.type] = rowFactory.headerSectionProvider.get()
      map[ICModules.TYPE_WIND_DOWN_SAMPLE_ITEMS.type] = rowFactory.yourItemsSectionProvider.get().apply {
          this.onRetailerSelected = onRetailerSelected
      }
      map[ICModules.TYPE_WIND_DOWN_DEPARTMENTS.type] = rowFactory.departmentsSectionProvider.get().apply {
          this.onRetailerSelected = onRetailerSelected
      }
      // Only this provider gets the store chooser and dismiss actions; its retailer click reuses
      // the callback given to the item and department sections.
      map[ICModules.TYPE_WIND_DOWN_RETAILER_SELECTION.type] = rowFactory.retailerSelectionSectionProvider.get().apply {
          this.onRetailerClickIntent = onRetailerSelected
          this.onStoreChooserIntent = onStoreChooserIntent
          this.onScreenDismissIntent = onScreenDismissIntent
      }
      return ICModuleSectionProviders(map)
  }
}
