/*
 * Adapts Apollo's response-field mapping to ServiceOptionsQuery.Data by handing the whole reader
 * to the Data companion's invoke.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<ServiceOptionsQuery.Data> {
  override fun map(responseReader: ResponseReader): ServiceOptionsQuery.Data =
      ServiceOptionsQuery.Data.invoke(responseReader)
}
