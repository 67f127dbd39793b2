/*
 * Builds a ViewSection1 from a response reader by reading six fields in index order.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the viewSection object of ItemDetailQuery.ItemDetail.
internal object ItemDetailViewSectionReader : Function1<ResponseReader, ItemDetailQuery.ViewSection1> {
    override fun invoke(reader: ResponseReader): ItemDetailQuery.ViewSection1 {
        val fields = ItemDetailQuery.ViewSection1.RESPONSE_FIELDS
        val typename = reader.readString(fields[0])!!
        // The carousel and Prop65 sections are optional and stay null when absent.
        val carouselSection = reader.readObject(fields[1], CarouselSectionReader)
        val prop65WarningSection = reader.readObject(fields[2], Prop65WarningSectionReader)
        // The list itself is forced non-null, and each element is read as a nested object through
        // the DetailSection reader.
        val detailSectionList = reader.readList<ItemDetailQuery.DetailSection>(fields[3]) { item -> item.readObject { ItemDetailQuery.DetailSection(it) } }!!
        // Copying into a new list sized to the input lets the !! on each element throw on any null
        // entry, producing a list with non-null elements.
        val detailSections = ArrayList<ItemDetailQuery.DetailSection>(detailSectionList.size)
        for (detailSection in detailSectionList) {
            detailSections.add(detailSection!!)
        }
        // The detailImages list follows the same pattern: a non-null list, and each entry is
        // forced non-null while it is copied.
        val detailImageList = reader.readList<ItemDetailQuery.DetailImage>(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[4]) { item -> item.readObject { DetailImageReader(it) } }!!
        val detailImages = ArrayList<ItemDetailQuery.DetailImage>(detailImageList.size)
        for (detailImage in detailImageList) {
            detailImages.add(detailImage!!)
        }
        // The trailing string at index 5 is read last, after both lists, so reads run in the same
        // order as the field indices.
        return ItemDetailQuery.ViewSection1(typename, carouselSection, prop65WarningSection, detailSections, detailImages, reader.readString(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[5])!!)
    }
}
