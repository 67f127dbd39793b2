/*
 * Supplies the item-grid section provider for a logged-in configuration; the formula registers it
 * under the items-grid module type.
 */
package com.instacart.client.finishmycart

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.ICItemGridSectionProvider

interface ICFinishMyCartGridFactory {
    fun gridProvider(configuration: ICLoggedInAppConfiguration): ICItemGridSectionProvider
}
