/*
 * Reads each list element as an object and passes that object's reader to Banner.invoke, so banner
 * lists reuse the single-banner parsing.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Banner

object BannerListItemReader : Function1<ResponseReader.ListItemReader, Banner> {
  override fun invoke(reader: ResponseReader.ListItemReader): Banner = reader.readObject<Banner> { reader ->
   Banner.invoke(
       reader = reader)
  }
}
