/*
 * Builds a HomeLayoutQuery.ExpressMenuItem from a response, reading its typename and title string
 * and handing the nested icon object to IconImage's own parser.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.ExpressMenuItem

internal object ExpressMenuItemReader :
        Function1<ResponseReader, ExpressMenuItem> {
    /**
     * All three fields are asserted non-null, so an absent icon object or string throws
     * NullPointerException instead of producing a partial menu item.
     */
    override fun invoke(reader: ResponseReader): ExpressMenuItem = ExpressMenuItem(
            __typename = reader.readString(ExpressMenuItem.RESPONSE_FIELDS[0])!!,
            iconImage =
                    reader.readObject<com.instacart.client.home.HomeLayoutQuery.IconImage>(ExpressMenuItem.RESPONSE_FIELDS[1]) { imageReader ->
                        com.instacart.client.home.HomeLayoutQuery.IconImage.invoke(imageReader)
                    }
                            !!,
            titleString = reader.readString(ExpressMenuItem.RESPONSE_FIELDS[2])!!
    )
}
