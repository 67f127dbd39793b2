/*
 * Serializes a Sort as ten strings at RESPONSE_FIELDS indexes 0 to 9. These are the type name,
 * sort menu texts, the default sort variant and labels for four sort choices.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class SortMarshaller(
  private val sort: YourItemsLayoutQuery.Sort,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[0], sort.__typename)
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[1], sort.sortByString)
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[2], sort.itemsSingularString)
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[3], sort.itemsPluralString)
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[4], sort.closeString)
    // defaultSortVariant sits at index 5, between the menu texts and the option labels. Its
    // position comes from this index, not from the property name.
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[5], sort.defaultSortVariant)
    // Indexes 6 to 9 hold the four option labels in this order: least recently bought, most
    // frequently bought, most recently bought, most relevant.
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[6], sort.leastRecentlyBoughtLabelString)
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[7], sort.mostFrequentlyBoughtLabelString)
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[8], sort.mostRecentlyBoughtLabelString)
    writer.writeString(YourItemsLayoutQuery.Sort.RESPONSE_FIELDS[9], sort.mostRelevantLabelString)
  }
}
