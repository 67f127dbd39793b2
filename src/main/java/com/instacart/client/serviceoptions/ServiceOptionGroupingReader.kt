/*
 * Parses a ServiceOptionGrouping from an Apollo ResponseReader by reading four fields in
 * RESPONSE_FIELDS order and delegating the nested ViewSection1 to its companion.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ServiceOptionGrouping
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ViewSection1

object ServiceOptionGroupingReader : Function1<ResponseReader, ServiceOptionGrouping> {
  override fun invoke(reader: ResponseReader): ServiceOptionGrouping {
    // The boolean at index 1 and the list at index 2 may be null, but a list that is present must
    // hold no null strings, because map forces each one with !!.
    return ServiceOptionGrouping(
        reader.readString(ServiceOptionGrouping.RESPONSE_FIELDS[0])!!,
        reader.readBoolean(ServiceOptionGrouping.RESPONSE_FIELDS[1]),
        reader.readList<String>(ServiceOptionGrouping.RESPONSE_FIELDS[2]) { reader ->
          reader.readString()
        }?.map { it!! },
        reader.readObject<ViewSection1>(ServiceOptionGrouping.RESPONSE_FIELDS[3]) { reader ->
          ViewSection1.Companion.invoke(reader)
        }!!
    )
  }
}
