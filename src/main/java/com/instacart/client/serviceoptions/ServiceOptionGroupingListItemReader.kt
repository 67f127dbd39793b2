/*
 * Lets a list of groupings be parsed: each list element is opened as an object, and that object's
 * reader is handed to ServiceOptionGroupingReader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ServiceOptionGrouping

object ServiceOptionGroupingListItemReader : Function1<ResponseReader.ListItemReader, ServiceOptionGrouping> {
  override fun invoke(reader: ResponseReader.ListItemReader): ServiceOptionGrouping {
    return reader.readObject<ServiceOptionGrouping> { reader ->
      ServiceOptionGroupingReader.invoke(reader)
    }
  }
}
