/*
 * Reads one list element as a nested object and builds a Section3 from it through
 * Section3ObjectReader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object Section3Reader : Function1<ResponseReader.ListItemReader, ServiceOptionsQuery.Section3> {
  override fun invoke(listReader: ResponseReader.ListItemReader): ServiceOptionsQuery.Section3 = listReader.readObject { reader ->
    Section3ObjectReader.invoke(reader)
  }
}
