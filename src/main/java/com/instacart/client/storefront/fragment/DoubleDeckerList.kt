/*
 * Maps one GraphQL response object to an immutable DoubleDeckerList tree and back again. The
 * companion invoke reads the fields through a ResponseReader by their RESPONSE_FIELDS index. It
 * opens nested readers for dataQuery and viewSection, and wraps dataQuery around a
 * StorefrontDataQuery fragment. marshaller() hands the instance to DoubleDeckerListMarshaller,
 * which writes through the same arrays by index, so both directions depend on those arrays.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.type.CustomType

/**
 * The nullable properties match the fields marked optional in RESPONSE_FIELDS. __typename,
 * dataQuery and viewSection are required, and invoke throws if the response lacks them.
 */
data class DoubleDeckerList(
  val __typename: String,
  val id: String?,
  val title: String?,
  val subTitle: String?,
  val cta: String?,
  val disclaimer: String?,
  val dataQuery: DataQuery,
  val viewSection: ViewSection
) {
  fun marshaller(): ResponseFieldMarshaller = DoubleDeckerListMarshaller(this)

  override fun toString(): String = "DoubleDeckerList(__typename=$__typename, id=$id, title=$title, subTitle=$subTitle, cta=$cta, disclaimer=$disclaimer, dataQuery=$dataQuery, viewSection=$viewSection)"

  data class DataQuery(
    val __typename: String,
    val fragments: Fragments
  ) {
    override fun toString(): String = "DataQuery(__typename=$__typename, fragments=$fragments)"

    data class Fragments(
      val storefrontDataQuery: StorefrontDataQuery
    ) {
      override fun toString(): String = "Fragments(storefrontDataQuery=$storefrontDataQuery)"

      companion object {
        /**
         * This single fragment entry is what invoke passes to readFragment when it reads the
         * StorefrontDataQuery fragment.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))
      }
    }

    companion object {
      /**
       * The reader and the marshaller use only index 0 of this array, which holds the DataQuery
       * typename.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null))
    }
  }

  data class ViewSection(
    val __typename: String,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    override fun toString(): String = "ViewSection(__typename=$__typename, trackingProperties=$trackingProperties)"

    companion object {
      /**
       * trackingProperties is a required JSON custom-type field, read into an ICGraphQLMapWrapper.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null))
    }
  }

  companion object {
    /**
     * invoke and DoubleDeckerListMarshaller both address these entries by index, 0 through 7, so
     * inserting or reordering one shifts every later field in both directions. The fourth argument
     * marks a field optional: it is true for id, title, subTitle, cta and disclaimer.
     */
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("subTitle", "subTitle", null, true, null),
      ResponseField.forString("cta", "cta", null, true, null),
      ResponseField.forString("disclaimer", "disclaimer", null, true, null),
      ResponseField.forObject("dataQuery", "dataQuery", null, false, null),
      ResponseField.forObject("viewSection", "viewSection", null, false, null))

    @JvmStatic
    operator fun invoke(reader: ResponseReader): DoubleDeckerList {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The cast is needed because readCustomType takes a CustomTypeField. The ID value comes back
      // typed as String and may be null.
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val title = reader.readString(RESPONSE_FIELDS[2])
      val subTitle = reader.readString(RESPONSE_FIELDS[3])
      val cta = reader.readString(RESPONSE_FIELDS[4])
      val disclaimer = reader.readString(RESPONSE_FIELDS[5])
      val dataQuery = reader.readObject<DataQuery>(RESPONSE_FIELDS[6]) { dataQueryReader ->
        val dataQueryTypename = dataQueryReader.readString(DataQuery.RESPONSE_FIELDS[0])!!
        // The data query is read as a StorefrontDataQuery fragment
        val storefrontDataQuery = dataQueryReader.readFragment<StorefrontDataQuery>(
          DataQuery.Fragments.RESPONSE_FIELDS[0]) { fragmentReader ->
          StorefrontDataQuery.invoke(fragmentReader)
        }!!
        DataQuery(dataQueryTypename, DataQuery.Fragments(storefrontDataQuery))
      }!!
      val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[7]) { viewSectionReader ->
        val viewSectionTypename = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!
        val trackingProperties = viewSectionReader.readCustomType<ICGraphQLMapWrapper>(
          ViewSection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        ViewSection(viewSectionTypename, trackingProperties)
      }!!
      return DoubleDeckerList(__typename, id, title, subTitle, cta, disclaimer, dataQuery, viewSection)
    }
  }
}
