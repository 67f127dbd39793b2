/*
 * Builds a DeliveryQuery.QuickActions from a typename, an optional primary action read by
 * PrimaryActionReader, and two lists of secondary and more actions.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object QuickActionsReader : Function1<ResponseReader, DeliveryQuery.QuickActions> {
  /**
   * The primary action has no !!, so it may be null. Each list must be present and must hold no
   * null element, or the !! inside map throws. For example, a list of [a, null] fails on the
   * second item.
   */
  override fun invoke(reader: ResponseReader): DeliveryQuery.QuickActions = 
      DeliveryQuery.QuickActions(
      reader.readString(DeliveryQuery.QuickActions.RESPONSE_FIELDS[0])!!,
      reader.readObject(DeliveryQuery.QuickActions.RESPONSE_FIELDS[1]) { reader -> PrimaryActionReader(reader) },
      reader.readList(DeliveryQuery.QuickActions.RESPONSE_FIELDS[2]) { item -> item.readObject { DeliveryQuery.SecondaryAction(it) } }!!.map { it!! },
      reader.readList(DeliveryQuery.QuickActions.RESPONSE_FIELDS[3]) { item -> item.readObject { DeliveryQuery.MoreAction(it) } }!!
          .map { it!! }
    )
}
