/*
 * Reads a YourItems value field by field from RESPONSE_FIELDS indexes 0 to 8. Each of the six
 * nested objects is handed to the reader object for its type, so this reader only decides which
 * index feeds which property and which values may be null. The two values pageViewId and
 * trackingProperties are custom scalars read through readCustomType.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object YourItemsReader : (ResponseReader) -> YourItemsLayoutQuery.YourItems {

  override fun invoke(reader: ResponseReader): YourItemsLayoutQuery.YourItems {
    // Only __typename, pageViewId and trackingProperties carry !!, so a missing one throws
    // NullPointerException; the six nested objects stay null when absent. Indexes 5 and 6 are cast
    // to CustomTypeField, so a different field kind there throws ClassCastException.
    return YourItemsLayoutQuery.YourItems(
        __typename = reader.readString(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[0])!!,
        header = reader
            .readObject<YourItemsLayoutQuery.Header>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[1]) { reader ->
              HeaderReader.invoke(reader)
            },
        alternateBrands = reader
            .readObject<YourItemsLayoutQuery.AlternateBrands>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[2]) { reader ->
              AlternateBrandsReader.invoke(reader)
            },
        itemCard = reader
            .readObject<YourItemsLayoutQuery.ItemCard>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[3]) { reader ->
              ItemCardReader.invoke(reader)
            },
        sort = reader
            .readObject<YourItemsLayoutQuery.Sort>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[4]) { reader ->
              SortReader.invoke(reader)
            },
        pageViewId = reader.readCustomType<kotlin.String>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
        trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!,
        tracking = reader
            .readObject<YourItemsLayoutQuery.Tracking>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[7]) { reader ->
              TrackingReader.invoke(reader)
            },
        outOfStockAlternates = reader
            .readObject<YourItemsLayoutQuery.OutOfStockAlternates>(YourItemsLayoutQuery.YourItems.RESPONSE_FIELDS[8]) { reader ->
              OutOfStockAlternatesReader.invoke(reader)
            }
    )
  }
}
