/*
 * Turns a GraphQL response reader into the query's Data object by reading its single category
 * surface field.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<CategorySurfaceLayoutQuery.Data> {
    override fun map(responseReader: ResponseReader): CategorySurfaceLayoutQuery.Data {
        // The !! makes a null category surface throw instead of producing Data.
        return CategorySurfaceLayoutQuery.Data(
            responseReader.readObject(CategorySurfaceLayoutQuery.Data.RESPONSE_FIELDS[0]) { surfaceReader ->
                CategorySurfaceLayoutQuery.CategorySurface.invoke(surfaceReader)
            }!!
        )
    }
}
