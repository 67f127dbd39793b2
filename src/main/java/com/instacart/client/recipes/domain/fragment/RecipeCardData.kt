/*
 * Converts a recipe card GraphQL fragment between Apollo response records and typed Kotlin
 * objects, in both directions. The companion `invoke` pulls fields from a `ResponseReader` into
 * nested data classes, and `marshaller` writes the same shape back out through a writer. Both
 * directions look up each field by its position in the companion `RESPONSE_FIELDS` arrays, so
 * those arrays act as the shared schema for reading and writing. The two image objects hand
 * everything except `__typename` to `ImageModel`'s own reader and marshaller.
 */
package com.instacart.client.recipes.domain.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CustomType

/**
 * Nullable properties match fields declared nullable in `RESPONSE_FIELDS`, while `id`,
 * `__typename` and `viewSection` must be present. `invoke` enforces the required ones with `!!`.
 */
data class RecipeCardData(
  val __typename: String,
  val id: String,
  val name: String?,
  val attributes: List<String>?,
  val totalTimeMinutes: Long?,
  val recipeSource: RecipeSource?,
  val viewSection: ViewSection
) {

  /**
   * Writes fields in the order of `RESPONSE_FIELDS` (indices 0 through 6), mirroring `invoke`. A
   * nullable nested object becomes a null marshaller, so `writeObject` records that field as
   * absent.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The `as ResponseField.CustomTypeField` casts only hold while these indices point at
      // entries built with `forCustomType`. For example, index 1 is `id` (`CustomType.ID`); moving
      // a `forString` entry into that slot would make the cast throw `ClassCastException`.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // A null `attributes` list passes through as null, because `forEach` is behind a safe call.
      // Each element is written as a plain string.
      writer.writeList(RESPONSE_FIELDS[3], attributes) { list, listItemWriter ->
        list?.forEach {
          listItemWriter.writeString(it)
        }
      }
      // `totalTimeMinutes` is a `Long` written under `CustomType.BIGINT`, so the custom type
      // adapter registered for BIGINT decides how it is serialized.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, totalTimeMinutes)
      writer.writeObject(RESPONSE_FIELDS[5], recipeSource?.let { recipeSource ->
        ResponseFieldMarshaller { writer ->
          writer.writeString(RecipeSource.RESPONSE_FIELDS[0], recipeSource.__typename)
          writer.writeString(RecipeSource.RESPONSE_FIELDS[1], recipeSource.name)
        }
      })
      // `viewSection` is non-null, so a marshaller is always produced here; `let` only scopes the
      // name for the nested writes.
      writer.writeObject(RESPONSE_FIELDS[6], viewSection.let { viewSection ->
        ResponseFieldMarshaller { writer ->
          writer.writeString(ViewSection.RESPONSE_FIELDS[0], viewSection.__typename)
          writer.writeObject(ViewSection.RESPONSE_FIELDS[1], viewSection.primaryImage?.let { primaryImage ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(PrimaryImage.RESPONSE_FIELDS[0], primaryImage.__typename)
              val fragments = primaryImage.fragments
              // The image's remaining fields come from `ImageModel`'s marshaller, written as a
              // fragment into the same object.
              fragments.imageModel.marshaller().let(writer::writeFragment)
            }
          })
          writer.writeObject(ViewSection.RESPONSE_FIELDS[2], viewSection.brandLogoImage?.let { brandLogoImage ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(BrandLogoImage.RESPONSE_FIELDS[0], brandLogoImage.__typename)
              val fragments = brandLogoImage.fragments
              fragments.imageModel.marshaller().let(writer::writeFragment)
            }
          })
          // `trackingProperties` is written as JSON through the custom type adapter and has no
          // null branch, because the property is non-null.
          writer.writeCustom(ViewSection.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, viewSection.trackingProperties)
        }
      })
    }
  }

  /**
   * Source of the recipe; both `invoke` and `marshaller` use its own `RESPONSE_FIELDS`, where only
   * `name` (index 1) is nullable.
   */
  data class RecipeSource(
    val __typename: String,
    val name: String?
  ) {

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("name", "name", mapOf(), true, listOf())
      )
    }
  }

  /**
   * Holds the main card image. Only `RESPONSE_FIELDS[0]` is read or written directly; the image
   * details arrive through `Fragments.imageModel`.
   */
  data class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )
    }

    /**
     * Wraps the `ImageModel` fragment that the reader and marshaller use for the image's remaining
     * fields.
     */
    data class Fragments(
      val imageModel: ImageModel
    ) {

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )
      }
    }
  }

  data class BrandLogoImage(
    val __typename: String,
    val fragments: Fragments
  ) {

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf()),
        ResponseField.forString("__typename", "__typename", mapOf(), false, listOf())
      )
    }

    data class Fragments(
      val imageModel: ImageModel
    ) {

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", listOf())
        )
      }
    }
  }

  /**
   * Groups the display-related data; both images are optional, but `trackingProperties` is
   * required and is read with `!!`.
   */
  data class ViewSection(
    val __typename: String,
    val primaryImage: PrimaryImage?,
    val brandLogoImage: BrandLogoImage?,
    val trackingProperties: ICGraphQLMapWrapper
  ) {

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("primaryImage", "primaryImage", null, true, null),
        ResponseField.forObject("brandLogoImage", "brandLogoImage", null, true, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )
    }
  }

  companion object {
    /**
     * Positions here are load-bearing: `invoke` and `marshaller` both use the literal indices 0–6,
     * so any insert or reorder must be matched in both methods.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forList("attributes", "attributes", null, true, null),
      ResponseField.forCustomType("totalTimeMinutes", "totalTimeMinutes", null, true, CustomType.BIGINT, null),
      ResponseField.forObject("recipeSource", "recipeSource", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    /**
     * Builds a `RecipeCardData` from one response record. If a required field is missing, the `!!`
     * throws `NullPointerException` instead of producing a partial object. In `attributes`, each
     * element is read as nullable and then `map { it!! }` makes any null element throw, so a list
     * like ["vegan", null] fails while a null list stays null. A missing `viewSection`, a missing
     * image fragment inside a present image object, or missing `trackingProperties` also throws.
     */
    operator fun invoke(reader: ResponseReader): RecipeCardData {
      return RecipeCardData(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        name = reader.readString(RESPONSE_FIELDS[2]),
        attributes = reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        }?.map { it!! },
        totalTimeMinutes = reader.readCustomType<Long>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        recipeSource = reader.readObject<RecipeSource>(RESPONSE_FIELDS[5]) { reader ->
          RecipeSource(
            __typename = reader.readString(RecipeSource.RESPONSE_FIELDS[0])!!,
            name = reader.readString(RecipeSource.RESPONSE_FIELDS[1])
          )
        },
        viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[6]) { reader ->
          ViewSection(
            __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
            primaryImage = reader.readObject<PrimaryImage>(ViewSection.RESPONSE_FIELDS[1]) { reader ->
              PrimaryImage(
                __typename = reader.readString(PrimaryImage.RESPONSE_FIELDS[0])!!,
                fragments = PrimaryImage.Fragments(
                  imageModel = reader.readFragment<ImageModel>(PrimaryImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                    ImageModel.invoke(reader)
                  }!!
                )
              )
            },
            brandLogoImage = reader.readObject<BrandLogoImage>(ViewSection.RESPONSE_FIELDS[2]) { reader ->
              BrandLogoImage(
                __typename = reader.readString(BrandLogoImage.RESPONSE_FIELDS[0])!!,
                fragments = BrandLogoImage.Fragments(
                  imageModel = reader.readFragment<ImageModel>(BrandLogoImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                    ImageModel.invoke(reader)
                  }!!
                )
              )
            },
            trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          )
        }!!
      )
    }
  }
}
