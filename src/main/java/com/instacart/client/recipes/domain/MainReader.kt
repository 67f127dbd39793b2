package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object MainReader : (ResponseReader) -> RecipeDetailQuery.Main {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.Main {
    val fields = RecipeDetailQuery.Main.RESPONSE_FIELDS
    // Each field is read by its index in RESPONSE_FIELDS, so reordering that array changes which
    // value lands where; nulls throw.
    return RecipeDetailQuery.Main(
        __typename = reader.readString(fields[0])!!,
        id = reader.readString(fields[1])!!,
        title = reader.readString(fields[2])!!,
        description = reader.readString(fields[3])!!,
        image_url_420x420 = reader.readString(fields[4])!!,
        image_url_original = reader.readString(fields[5])!!
    )
  }
}
