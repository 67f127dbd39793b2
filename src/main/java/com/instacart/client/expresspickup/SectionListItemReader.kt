/*
 * Reads one element of a list of sections: it opens the item as an object and lets SectionReader
 * parse its fields.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.expresspickup.ExpressPickupQuery.Section

internal object SectionListItemReader : Function1<ResponseReader.ListItemReader, Section> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Section {
    return reader.readObject<Section> { reader ->
      SectionReader.invoke(reader)
    }
  }
}
