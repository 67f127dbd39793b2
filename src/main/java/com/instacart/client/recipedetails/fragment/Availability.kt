/*
 * Converts a GraphQL availability object into an immutable Availability and back again. The
 * companion's invoke reads each field from a ResponseReader by its position in RESPONSE_FIELDS. It
 * builds the nested ViewSection with that class's own field list. marshaller() returns an
 * AvailabilityMarshaller, which writes the same entries back by the same indexes.
 */
package com.instacart.client.recipedetails.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

data class Availability(
  val __typename: String,
  val retailerId: String,
  val recipeAvailable: Boolean,
  val countMissingIngredients: Int,
  val sortPosition: Int?,
  val viewSection: ViewSection
) {
  data class ViewSection(
    val __typename: String,
    val missingIngredientsString: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forString("missingIngredientsString", "missingIngredientsString", emptyMap(), false, emptyList())
      )
    }
  }

  fun marshaller(): ResponseFieldMarshaller = AvailabilityMarshaller(this)

  companion object {
    // invoke and AvailabilityMarshaller both address these entries by index, so reordering or
    // inserting an entry shifts what every index reads and writes.
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("retailerId", "retailerId", null, false, CustomType.ID, null),
      ResponseField.forBoolean("recipeAvailable", "recipeAvailable", null, false, null),
      ResponseField.forInt("countMissingIngredients", "countMissingIngredients", null, false, null),
      ResponseField.forInt("sortPosition", "sortPosition", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    // Every read except sortPosition goes through !!, so a null for any required field throws a
    // NullPointerException instead of building a partial object.
    operator fun invoke(reader: ResponseReader): Availability {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val retailerId = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val recipeAvailable = reader.readBoolean(RESPONSE_FIELDS[2])!!
      val countMissingIngredients = reader.readInt(RESPONSE_FIELDS[3])!!
      val sortPosition = reader.readInt(RESPONSE_FIELDS[4])
      // The lambda gets a reader scoped to the nested object and reads the two entries of
      // ViewSection's own field list.
      val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[5]) { reader ->
        val __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!
        val missingIngredientsString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!
        ViewSection(__typename, missingIngredientsString)
      }!!
      return Availability(__typename, retailerId, recipeAvailable, countMissingIngredients, sortPosition, viewSection)
    }
  }
}
