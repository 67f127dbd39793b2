/*
 * Declares how store rows are built from retailer service data: the full row, an optional
 * secondary availability line, and a label color for a retailer badge.
 */
package com.instacart.client.retailers.ui

import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Image
import com.instacart.design.organisms.StoreRow

interface ICStoreRowFactory {

  /**
   * Strings are passed as functions, so an implementation can build only the ones it needs;
   * subtitleFactory defaults to null.
   */
  fun createStoreRow(
    retailer: ICRetailerServices,
    deliveryStringFactory: () -> String,
    pickupStringFactory: () -> String,
    subtitleFactory: (() -> String?)? = null,
    availability: StoreRow.ServiceAvailability?,
    logoImageFactory: (ImageModel?) -> Image?,
    onSelected: () -> Unit,
  ): StoreRow

  fun additionalServiceAvailability(
    eta: ICRetailerServiceInfo.ServiceEta?,
    prop: ICRetailerServices.DeliveryValueProp?
  ): StoreRow.ServiceAvailability?

  fun badgeColor(badge: AvailableRetailerServicesQuery.Badge): Color
}
