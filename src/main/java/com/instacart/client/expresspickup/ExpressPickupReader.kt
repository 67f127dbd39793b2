/*
 * Reads the top-level ExpressPickup from a response: its type name, then the view section, which
 * ViewSectionReader parses.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.expresspickup.ExpressPickupQuery.ExpressPickup
import com.instacart.client.expresspickup.ExpressPickupQuery.ViewSection

internal object ExpressPickupReader : Function1<ResponseReader, ExpressPickup> {
  override operator fun invoke(reader: ResponseReader): ExpressPickup {
    val __typename = reader.readString(ExpressPickup.RESPONSE_FIELDS[0])!!
    // Both fields are required. A null view section throws at the !! before the object is built.
    val viewSection = reader.readObject<ViewSection>(ExpressPickup.RESPONSE_FIELDS[1]) { reader ->
      ViewSectionReader.invoke(reader)
    }!!
    return ExpressPickup(__typename = __typename, viewSection = viewSection)
  }
}
