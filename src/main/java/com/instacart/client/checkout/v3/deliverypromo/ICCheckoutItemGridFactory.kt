/*
 * Contract for building an item grid section provider from the logged-in app configuration.
 */
package com.instacart.client.checkout.v3.deliverypromo

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.ICItemGridSectionProvider

interface ICCheckoutItemGridFactory {
  fun gridProvider(appConfiguration: ICLoggedInAppConfiguration): ICItemGridSectionProvider
}
