/*
 * Builds RecipeDetailQuery.Data from an Apollo response by reading RESPONSE_FIELDS slots 0 and 1
 * with RecipeReader and ViewLayoutReader.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<RecipeDetailQuery.Data> {
  override fun map(responseReader: ResponseReader): RecipeDetailQuery.Data {
    // A null recipe is kept as null, but a null view layout fails the !! assertion and throws.
    return RecipeDetailQuery.Data(responseReader.readObject<RecipeDetailQuery.Recipe>(RecipeDetailQuery.Data.RESPONSE_FIELDS[0], RecipeReader), responseReader.readObject<RecipeDetailQuery.ViewLayout>(RecipeDetailQuery.Data.RESPONSE_FIELDS[1], ViewLayoutReader)!!)
  }
}
