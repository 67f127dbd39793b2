/*
 * Serialises DeliveryQuery.QuickActions: the type name, an optional primary action object, then
 * two lists. SecondaryActionsWriter and MoreActionsWriter write the items of those two lists.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class QuickActionsMarshaller(
    private val actions: DeliveryQuery.QuickActions
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter): Unit {
    val __responseFields = DeliveryQuery.QuickActions.RESPONSE_FIELDS
    writer.writeString(__responseFields[0], actions.__typename)
    // If primaryAction is null, no marshaller is built and null is passed to writeObject.
    writer.writeObject(
        __responseFields[1],
        actions.primaryAction?.let { primaryAction ->
          PrimaryActionMarshaller(primaryAction)
        }
    )
    // The list writers check for null themselves, so the lists are handed over as they are.
    writer.writeList(__responseFields[2], actions.secondaryActions, SecondaryActionsWriter)
    writer.writeList(__responseFields[3], actions.moreActions, MoreActionsWriter)
  }
}
