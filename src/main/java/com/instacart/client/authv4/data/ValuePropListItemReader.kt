/*
 * Adapts ValuePropReader to list parsing: each list element is read as an object, and its
 * sub-reader is passed to ValuePropReader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object ValuePropListItemReader : Function1<ResponseReader.ListItemReader,
    AuthenticateLayoutQuery.ValueProp> {

  override fun invoke(reader: ResponseReader.ListItemReader): AuthenticateLayoutQuery.ValueProp {
    return reader.readObject<AuthenticateLayoutQuery.ValueProp> { reader ->
      ValuePropReader(reader)
    }
  }
}
