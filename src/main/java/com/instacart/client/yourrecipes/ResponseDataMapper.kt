package com.instacart.client.yourrecipes

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.yourrecipes.YourContentLayoutQuery.Data
import com.instacart.client.yourrecipes.YourContentLayoutQuery.ViewLayout

/* Provides a mapping from a ResponseReader to YourContentLayoutQuery.Data based on a set of ResponseFields */
class ResponseDataMapper : ResponseFieldMapper<YourContentLayoutQuery.Data> {
  /**
   * viewLayout is the only root field and is required. A null layout throws here, so callers never
   * get a Data without one.
   */
  override fun map(responseReader: ResponseReader): YourContentLayoutQuery.Data {
    val viewLayout: ViewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0],
        ViewLayoutReader::invoke)!!
    return Data(
        viewLayout
    )
  }
}
