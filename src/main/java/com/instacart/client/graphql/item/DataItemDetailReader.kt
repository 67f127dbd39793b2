/*
 * Builds an ItemDetail from the itemDetail part of a response, handing the nested itemEbt and
 * viewSection objects to their own reader objects.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

// Reads the itemDetail object of ItemDetailQuery.Data.
internal object DataItemDetailReader : Function1<ResponseReader, ItemDetailQuery.ItemDetail> {
    override fun invoke(reader: ResponseReader): ItemDetailQuery.ItemDetail {
        val fields = ItemDetailQuery.ItemDetail.RESPONSE_FIELDS
        // Fields are read by index and passed to the constructor by position; indices 0, 1, 2 and
        // 4 are forced with !!, so a null there throws, while itemEbt at index 3 may be null.
        return ItemDetailQuery.ItemDetail(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readString(fields[2])!!,
            reader.readObject(fields[3], ItemDetailItemEbtReader),
            reader.readObject(fields[4], ItemDetailViewSectionReader)!!
        )
    }
}
