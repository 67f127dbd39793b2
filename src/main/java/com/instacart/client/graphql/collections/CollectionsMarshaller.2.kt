/*
 * Serializes a Collections response object into an Apollo ResponseWriter by writing its thirteen
 * response fields in declared order. Scalar and custom fields are written directly. Nested objects
 * are handed to per-type marshallers, which are built only when the value is non-null. Lists are
 * written item by item through each element's own marshaller().
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.Collections

class CollectionsMarshaller(
  private val collections: Collections
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // The indices below must follow the order of Collections.RESPONSE_FIELDS; when a nested value
    // is null, null is passed in place of a marshaller.
    val fields = Collections.RESPONSE_FIELDS
    writer.writeString(fields[0], collections.__typename)
    // The cast to CustomTypeField lets the writer treat trackingProperties as a custom scalar.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, collections.trackingProperties)
    writer.writeObject(fields[2], collections.filters?.let { collectionsFilters -> FiltersMarshaller(collectionsFilters) })
    writer.writeObject(fields[3], collections.header?.let { header -> HeaderMarshaller(header) })
    writer.writeObject(fields[4], collections.sortByCta?.let { sortByCta -> SortByCtaMarshaller(sortByCta) })
    // If the list is null, the ?. skips forEach and no items are written.
    writer.writeList(fields[5], collections.sortOptionLists) { sortOptionLists, listItemWriter ->
      sortOptionLists?.forEach { sortOptionList -> listItemWriter.writeObject(sortOptionList.marshaller()) }
    }
    writer.writeObject(fields[6], collections.aisleNavigation?.let { aisleNavigation -> AisleNavigationMarshaller(aisleNavigation) })
    writer.writeObject(fields[7], collections.subjectNavigation?.let { subjectNavigation -> SubjectNavigationMarshaller(subjectNavigation) })
    writer.writeObject(fields[8], collections.itemList?.let { itemList -> ItemListMarshaller(itemList) })
    writer.writeObject(fields[9], collections.itemGrid?.let { itemGrid -> ItemGridMarshaller(itemGrid) })
    writer.writeList(fields[10], collections.itemTags) { itemTags, listItemWriter ->
      itemTags?.forEach { itemTag -> listItemWriter.writeObject(itemTag.marshaller()) }
    }
    writer.writeObject(fields[11], collections.navCollectionFeaturedProductsList?.let { navCollectionFeaturedProductsList -> NavCollectionFeaturedProductsListMarshaller(navCollectionFeaturedProductsList) })
    writer.writeObject(fields[12], collections.buyItAgain?.let { buyItAgain -> BuyItAgainMarshaller(buyItAgain) })
  }
}
