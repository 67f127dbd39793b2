package com.instacart.client.authv4.resetpassword

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one errorTypes item; the value may be null, and the caller rejects nulls.
 */
internal object ErrorTypeReader : Function1<ResponseReader.ListItemReader, String> {
  /**
   * Invokes the function with the specified argument.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
