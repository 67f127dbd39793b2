/*
 * Serialises a DeliveryQuery.OrderStatus into a ResponseWriter: it writes the type name, then five
 * nested objects. Each nested object is written by its own marshaller, which is built only when
 * that child is present.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class OrderStatusMarshaller(
    private val status: DeliveryQuery.OrderStatus
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter): Unit {
    val __responseFields = DeliveryQuery.OrderStatus.RESPONSE_FIELDS
    writer.writeString(__responseFields[0], status.__typename)
    // When a child such as general is null, let is skipped and writeObject gets null instead of a
    // marshaller; the same pattern repeats for actions, deliveryDetails, contextualPrompt and
    // totals at indexes two to five.
    writer.writeObject(
        __responseFields[1],
        status.general?.let { general ->
          GeneralMarshaller(general)
        }
    )
    writer.writeObject(
        __responseFields[2],
        status.actions?.let { actions ->
          ActionsMarshaller(actions)
        }
    )
    writer.writeObject(
        __responseFields[3],
        status.deliveryDetails?.let { deliveryDetails ->
          DeliveryDetailsMarshaller(deliveryDetails)
        }
    )
    writer.writeObject(
        __responseFields[4],
        status.contextualPrompt?.let { contextualPrompt ->
          ContextualPromptMarshaller(contextualPrompt)
        }
    )
    writer.writeObject(
        __responseFields[5],
        status.totals?.let { totals ->
          TotalsMarshaller(totals)
        }
    )
  }
}
