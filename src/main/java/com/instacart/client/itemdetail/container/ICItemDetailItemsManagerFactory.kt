/*
 * Builds the ICItemManagerFactory that item-detail screens use, created for a given logged-in app
 * configuration.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.core.ICItemManagerFactory

interface ICItemDetailItemsManagerFactory {
    fun itemsManagerFactory(configuration: ICLoggedInAppConfiguration): ICItemManagerFactory
}
