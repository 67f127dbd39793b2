/*
 * Reads one CategoryFilterList entry of a list: the item reader opens it as an object and hands
 * the field parsing to GlobalHomeCategoryFilterListReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalHomeCategoryFilterListsReader : (ResponseReader.ListItemReader) -> HomeLayoutQuery.CategoryFilterList {
    override fun invoke(listItemReader: ResponseReader.ListItemReader): HomeLayoutQuery.CategoryFilterList {
        return listItemReader.readObject<HomeLayoutQuery.CategoryFilterList> { reader ->
            GlobalHomeCategoryFilterListReader.invoke(
                reader
            )
        }
    }
}
