/*
 * Lets a list of sub-groupings be parsed: each list element is opened as an object whose reader is
 * passed to ServiceOptionSubGroupingReader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ServiceOptionSubGrouping

object ServiceOptionSubGroupingListItemReader : Function1<ResponseReader.ListItemReader, ServiceOptionSubGrouping> {
  override fun invoke(reader: ResponseReader.ListItemReader): ServiceOptionSubGrouping {
    return reader.readObject<ServiceOptionSubGrouping> { reader ->
      ServiceOptionSubGroupingReader.invoke(reader)
    }
  }
}
