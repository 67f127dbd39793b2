/*
 * Turns one GraphQL response object into a HomeLayoutQuery.CategoryForwardModule by reading the
 * fields listed in RESPONSE_FIELDS and delegating each element of the nested list to
 * CategoryForwardCategoryListsReader.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object CategoryForwardModuleReader : Function1<ResponseReader, HomeLayoutQuery.CategoryForwardModule> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.CategoryForwardModule {
        // The list read fails if the list is absent or if any element is null, because of the two
        // non-null assertions; an empty list passes through unchanged.
        return HomeLayoutQuery.CategoryForwardModule(
            reader.readString(HomeLayoutQuery.CategoryForwardModule.RESPONSE_FIELDS[0])!!,
            reader.readList<HomeLayoutQuery.CategoryForwardCategoryList>(
                HomeLayoutQuery.CategoryForwardModule.RESPONSE_FIELDS[1],
                CategoryForwardCategoryListsReader
            )!!.map { it!! },
            reader.readString(HomeLayoutQuery.CategoryForwardModule.RESPONSE_FIELDS[2])!!
        )
    }
}
