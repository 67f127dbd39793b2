/*
 * Adapts the single-object Section2 reader to list items, so a list of Section2 objects is read
 * one entry at a time.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object GroupingMessageLine2SectionItemReader : (ResponseReader.ListItemReader) -> ServiceOptionsQuery.Section2 {

  override fun invoke(reader: ResponseReader.ListItemReader): ServiceOptionsQuery.Section2 = reader.let { reader ->
    reader.readObject { reader -> GroupingMessageLine2SectionReader(reader) }
  }
}
