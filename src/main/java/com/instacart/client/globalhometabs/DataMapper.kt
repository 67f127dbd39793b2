/*
 * Maps the root of the response into Data. CurrentUserReader reads currentUser, which may stay
 * null, while ViewLayoutReader reads viewLayout and a missing value throws.
 * GlobalHomeLayoutQuery.responseFieldMapper creates a new instance on each call.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<GlobalHomeLayoutQuery.Data> {

  override fun map(responseReader: ResponseReader): GlobalHomeLayoutQuery.Data {
    return GlobalHomeLayoutQuery.Data(
        currentUser = responseReader.readObject(GlobalHomeLayoutQuery.Data.RESPONSE_FIELDS[0], CurrentUserReader),
        viewLayout = responseReader.readObject(GlobalHomeLayoutQuery.Data.RESPONSE_FIELDS[1], ViewLayoutReader)!!
    )
  }
}
