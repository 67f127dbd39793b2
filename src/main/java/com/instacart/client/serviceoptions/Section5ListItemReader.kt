/*
 * Reads one element of a section list as a nested object and passes its fields to Section5Reader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object Section5ListItemReader : Function1<ResponseReader.ListItemReader, ServiceOptionsQuery.Section5> {
  override fun invoke(reader: ResponseReader.ListItemReader): ServiceOptionsQuery.Section5 {
    return reader.readObject<ServiceOptionsQuery.Section5>(Section5Reader)
  }
}
