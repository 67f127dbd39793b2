/*
 * Wraps the Header companion's invoke as a Function1, so CollectionDataReader can pass it as the
 * reader for the header fragment.
 */
package com.instacart.client.graphql.collections

internal object HeaderFragmentReader : Function1<com.apollographql.apollo.api.internal.ResponseReader, com.instacart.client.graphql.collections.fragment.Header> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): com.instacart.client.graphql.collections.fragment.Header {
    return com.instacart.client.graphql.collections.fragment.Header.Companion.invoke(reader)
  }
}
