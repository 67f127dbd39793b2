/*
 * Builds a ViewSection from a ResponseReader by reading its eight fields in RESPONSE_FIELDS order
 * and passing them to the constructor by position. Each nested object is parsed by its own reader,
 * called inside readObject. Only the typename and the map-wrapped custom field are forced non-null
 * here.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.EmptyState
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Filter
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Header
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Retailer
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.Subheader
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ViewSection
import com.instacart.client.categorysurface.CategorySurfaceLayoutQuery.ViewTrackingEvent

internal object ViewSectionReader : Function1<ResponseReader, ViewSection> {
  override fun invoke(reader: ResponseReader): ViewSection = reader.run {
    ViewSection(
        readString(ViewSection.RESPONSE_FIELDS[0])!!,
        readObject<Header>(ViewSection.RESPONSE_FIELDS[1]) { reader ->
          ViewSectionHeaderReader(reader)
        },
        readObject<Subheader>(ViewSection.RESPONSE_FIELDS[2]) { reader ->
          SubheaderReader(reader)
        },
        readObject<Filter>(ViewSection.RESPONSE_FIELDS[3]) { reader ->
          ViewSectionFilterReader(reader)
        },
        readObject<Retailer>(ViewSection.RESPONSE_FIELDS[4]) { reader ->
          ViewSectionRetailerReader(reader)
        },
        readObject<EmptyState>(ViewSection.RESPONSE_FIELDS[5]) { reader ->
          ViewSectionEmptyStateReader(reader)
        },
        readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[6] as
            ResponseField.CustomTypeField)!!,
        readObject<ViewTrackingEvent>(ViewSection.RESPONSE_FIELDS[7]) { reader ->
          ViewTrackingEventReader(reader)
        }
    )
  }
}
