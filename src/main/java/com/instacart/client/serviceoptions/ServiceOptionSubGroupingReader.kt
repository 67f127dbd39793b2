/*
 * Parses a ServiceOptionSubGrouping from an Apollo ResponseReader by reading a required string, an
 * optional list of strings and a required ViewSection2, in RESPONSE_FIELDS order.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ServiceOptionSubGrouping
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ViewSection2

object ServiceOptionSubGroupingReader : Function1<ResponseReader, ServiceOptionSubGrouping> {
  override fun invoke(reader: ResponseReader): ServiceOptionSubGrouping {
    // A null list stays null, but a list that contains a null string throws at the !! inside map.
    return ServiceOptionSubGrouping(
        reader.readString(ServiceOptionSubGrouping.RESPONSE_FIELDS[0])!!,
        reader.readList<String>(ServiceOptionSubGrouping.RESPONSE_FIELDS[1]) { reader ->
          reader.readString()
        }?.map { it!! },
        reader.readObject<ViewSection2>(ServiceOptionSubGrouping.RESPONSE_FIELDS[2]) { reader ->
          ViewSection2.Companion.invoke(reader)
        }!!
    )
  }
}
