/*
 * Writes a PrimaryItemResultList's typename, then hands the writer to the SearchItemResultListData
 * fragment's marshaller, which writes that fragment's fields into the same response object.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PrimaryItemResultListMarshaller(private val list: SearchQuery.PrimaryItemResultList) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.PrimaryItemResultList.RESPONSE_FIELDS[0],list.__typename)
      writer.writeFragment(list.fragments.searchItemResultListData.marshaller())
  }
}
