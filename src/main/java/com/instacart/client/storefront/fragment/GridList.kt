/*
 * Models a GraphQL grid list fragment as immutable data that is built from a ResponseReader and
 * written back out through GridListMarshaller. RESPONSE_FIELDS sets the order and nullability of
 * each field, and both invoke and the marshaller look fields up in that array by position, so all
 * three must stay in step. The nested DataQuery and ViewSection objects are read inline using
 * their own field arrays, and DataQuery wraps a StorefrontDataQuery fragment.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

data class GridList(
  val __typename: String,
  val cta: String?,
  val dataQuery: DataQuery,
  val id: String?,
  val productLimit: Int?,
  val subTitle: String?,
  val title: String?,
  val disclaimer: String?,
  val viewSection: ViewSection
) {
  /**
   * Returns a new GridListMarshaller bound to this instance, and all serialization goes through
   * it.
   */
  fun marshaller(): ResponseFieldMarshaller = GridListMarshaller(this)

  companion object {
    // Indexes 0 to 8 are used by position in invoke and in GridListMarshaller, so inserting or
    // reordering an entry shifts every later read and write. The fourth argument marks whether the
    // field may be null.
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("cta", "cta", null, true, null),
      ResponseField.forObject("dataQuery", "dataQuery", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forInt("productLimit", "productLimit", null, true, null),
      ResponseField.forString("subTitle", "subTitle", null, true, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("disclaimer", "disclaimer", null, true, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null)
    )

    // Reads the fields in array order. The !! on __typename, dataQuery and viewSection throws if
    // the response lacks one of these non-nullable fields, while the optional fields simply stay
    // null.
    operator fun invoke(reader: ResponseReader): GridList {
      return GridList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          cta = reader.readString(RESPONSE_FIELDS[1]),
          dataQuery = reader.readObject<DataQuery>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
              val __typename = reader.readString(DataQuery.RESPONSE_FIELDS[0])!!
              // Reads the fragment through the single forFragment entry and hands the parsing to
              // StorefrontDataQuery. A null result throws.
              val storefrontDataQuery = reader.readFragment<StorefrontDataQuery>(DataQuery.Fragments.RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                    StorefrontDataQuery.invoke(reader)
                  }!!
              DataQuery(__typename, DataQuery.Fragments(storefrontDataQuery))
          }!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          productLimit = reader.readInt(RESPONSE_FIELDS[4]),
          subTitle = reader.readString(RESPONSE_FIELDS[5]),
          title = reader.readString(RESPONSE_FIELDS[6]),
          disclaimer = reader.readString(RESPONSE_FIELDS[7]),
          viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[8]) { reader: ResponseReader ->
              val __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!
              // The value goes through the CustomType.JSON adapter into an ICGraphQLMapWrapper,
              // and the call throws if it is absent.
              val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
              ViewSection(__typename, trackingProperties)
          }!!
      )
    }
  }

  data class DataQuery(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * Index 0 supplies the __typename that invoke reads and that dataQueryMarshaller writes.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    data class Fragments(
      val storefrontDataQuery: StorefrontDataQuery
    ) {
      companion object {
        /**
         * This is the entry passed to readFragment, while the fragment's own fields are defined by
         * StorefrontDataQuery.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }
  }

  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )
    }
  }
}
