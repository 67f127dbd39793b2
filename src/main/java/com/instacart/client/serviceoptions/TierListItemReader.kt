/*
 * Reads one Tier for each list element by opening the element as an object and delegating its
 * parsing to TierReader.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.serviceoptions.ServiceOptionsQuery.Tier

object TierListItemReader : Function1<ResponseReader.ListItemReader, Tier> {
  override fun invoke(reader: ResponseReader.ListItemReader): Tier {
    return reader.readObject<Tier> { reader ->
      TierReader.invoke(reader)
    }
  }
}
