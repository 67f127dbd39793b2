/*
 * Adapts the message Section reader to list items, letting a list of sections be read one entry at
 * a time.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object MessageSectionItemReader : (ResponseReader.ListItemReader) -> ServiceOptionsQuery.Section {

  override fun invoke(reader: ResponseReader.ListItemReader): ServiceOptionsQuery.Section = reader.let { reader ->
    reader.readObject { reader -> MessageSectionReader(reader) }
  }
}
