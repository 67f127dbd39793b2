/*
 * Lets a list of service options be read one element at a time: each element is opened as an
 * object and parsed by ServiceOptionReader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.ServiceOption

object ServiceOptionListItemReader : Function1<ResponseReader.ListItemReader, ServiceOption> {
  override fun invoke(reader: ResponseReader.ListItemReader): ServiceOption {
    return reader.readObject<ServiceOption> { reader ->
      ServiceOptionReader.invoke(reader)
    }
  }
}
