/*
 * Defines a parameterless GraphQL query that fetches one optional flash sale placement, together
 * with the Kotlin models that hold its reply. When parsing, responseFieldMapper walks the
 * RESPONSE_FIELDS arrays of Data, FlashSalePlacement and DataQuery by index to read each value.
 * marshaller walks the same arrays in the same order to write a Data back out. Each array's order
 * must therefore match the constructor arguments used in both directions. The companion object
 * supplies the fixed id, name and minified document that the request body composer sends.
 */
package com.instacart.client.flashsale

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.ByteString

class FlashSalePlacementQuery() : Query<FlashSalePlacementQuery.Data, FlashSalePlacementQuery.Data, Operation.Variables>, ICApolloOperation<FlashSalePlacementQuery.Data, FlashSalePlacementQuery.Data, Operation.Variables> {
  /**
   * Returns the constant id rather than computing one, so it stays the same for every instance of
   * this query.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands this operation to Apollo's composer, which reads operationId, queryDocument, name and
   * variables from it; the flags decide whether the id, the document text or both go into the
   * body.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Reads the reply by position: index 0 of Data, indices 0–6 of FlashSalePlacement and 0–1 of
   * DataQuery. A null placement yields Data(null). A missing __typename, dataQuery or slug inside
   * a present placement throws at the !! instead of producing a partial model, while the five
   * optional strings simply come back null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(flashSalePlacement = it.readObject<FlashSalePlacement>(Data.RESPONSE_FIELDS[0]) { reader ->
      FlashSalePlacement(
          `__typename` = reader.`readString`(FlashSalePlacement.RESPONSE_FIELDS[0])!!,
          title = reader.`readString`(FlashSalePlacement.RESPONSE_FIELDS[1]),
          titleColorHex = reader.`readString`(FlashSalePlacement.RESPONSE_FIELDS[2]),
          subTitle = reader.`readString`(FlashSalePlacement.RESPONSE_FIELDS[3]),
          subTitleColorHex = reader.`readString`(FlashSalePlacement.RESPONSE_FIELDS[4]),
          backgroundColorHex = reader.`readString`(FlashSalePlacement.RESPONSE_FIELDS[5]),
          dataQuery = reader.readObject<DataQuery>(FlashSalePlacement.RESPONSE_FIELDS[6]) { dataQueryReader ->
            DataQuery(
                `__typename` = dataQueryReader.`readString`(DataQuery.RESPONSE_FIELDS[0])!!,
                slug = dataQueryReader.`readString`(DataQuery.RESPONSE_FIELDS[1])!!
            )
          }!!
      )
    })
  }

  /**
   * The query takes no arguments, so the shared empty variables object is returned and nothing
   * about the request varies between instances.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data is already the view type of this query, so it passes through unchanged, and null stays
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val flashSalePlacement: FlashSalePlacement?
  ) : Operation.Data {
    /**
     * Mirrors responseFieldMapper field for field: when flashSalePlacement is null, only a null
     * object is written under index 0; otherwise every nested string is written, including nulls,
     * at the same indices the mapper reads.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(Data.RESPONSE_FIELDS[0], flashSalePlacement?.let { flashSalePlacement ->
        ResponseFieldMarshaller {
          it.writeString(FlashSalePlacement.RESPONSE_FIELDS[0], flashSalePlacement.`__typename`)
          it.writeString(FlashSalePlacement.RESPONSE_FIELDS[1], flashSalePlacement.title)
          it.writeString(FlashSalePlacement.RESPONSE_FIELDS[2], flashSalePlacement.titleColorHex)
          it.writeString(FlashSalePlacement.RESPONSE_FIELDS[3], flashSalePlacement.subTitle)
          it.writeString(FlashSalePlacement.RESPONSE_FIELDS[4],
              flashSalePlacement.subTitleColorHex)
          it.writeString(FlashSalePlacement.RESPONSE_FIELDS[5],
              flashSalePlacement.backgroundColorHex)
          // dataQuery is non-null in the model, so let always builds a nested marshaller here and
          // never writes a null object.
          it.writeObject(FlashSalePlacement.RESPONSE_FIELDS[6], flashSalePlacement.dataQuery.let {
              dataQuery -> ResponseFieldMarshaller {
                  it.writeString(DataQuery.RESPONSE_FIELDS[0], dataQuery.`__typename`)
                  it.writeString(DataQuery.RESPONSE_FIELDS[1], dataQuery.slug)
                }
            })
        }
      })
    }

    companion object {
      /**
       * The single entry marks flashSalePlacement as optional (the true flag) and as having no
       * arguments or conditions, which matches the nullable property.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("flashSalePlacement",
          "flashSalePlacement", null, true, emptyList()))
    }
  }

  data class FlashSalePlacement(
    val `__typename`: String,
    val title: String?,
    val titleColorHex: String?,
    val subTitle: String?,
    val subTitleColorHex: String?,
    val backgroundColorHex: String?,
    val dataQuery: DataQuery
  ) {
    companion object {
      /**
       * The optional flags line up with the property types: __typename and dataQuery are false and
       * non-null, while the other five are true and nullable.
       */
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("titleColorHex", "titleColorHex", null, true, null),
          ResponseField.forString("subTitle", "subTitle", null, true, null),
          ResponseField.forString("subTitleColorHex", "subTitleColorHex", null, true, null),
          ResponseField.forString("backgroundColorHex", "backgroundColorHex", null, true, null),
          ResponseField.forObject("dataQuery", "dataQuery", null, false, null))
    }
  }

  data class DataQuery(
    val `__typename`: String,
    val slug: String
  ) {
    companion object {
      @JvmField
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null))
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3d69ab34803e4254cff6f683ceb245903c6955d276c9d938a4c5e4f95bca151c"

    /**
     * trimMargin first removes the leading whitespace and bars, then minify compacts the text, so
     * the layout here does not affect what is sent.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query FlashSalePlacementQuery {
          |  flashSalePlacement {
          |    __typename
          |    ... on ContentManagementItemListsColoredItemList {
          |      title
          |      titleColorHex
          |      subTitle
          |      subTitleColorHex
          |      backgroundColorHex
          |      dataQuery {
          |        __typename
          |        slug
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Created once as a singleton object, so name() returns the same instance for every query.
     */
    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FlashSalePlacementQuery"
    }
  }
}
