/*
 * Defines a GraphQL query with no variables that fetches a fixed tree of string fields under
 * viewLayout.orderIssuesReturnItemSelection and maps the response into nested immutable data
 * classes. Each data class pairs a RESPONSE_FIELDS array with a marshaller that writes its fields
 * back by the same indices. responseFieldMapper reads those same indices to build the tree from
 * Data down to each ReturnReason. The companion holds the operation id, minified document and name
 * that the Apollo request path reaches through operationId, queryDocument, name and
 * composeRequestBody.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.Operation
import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Implements both the Apollo Query contract and ICApolloOperation over the same Data type, with
 * Any as the wrapped data type and plain Operation.Variables because nothing is passed in.
 */
class GetOrderIssuesReturnItemSelectionLayoutQuery : Query<GetOrderIssuesReturnItemSelectionLayoutQuery.Data, Any, Operation.Variables>,
  ICApolloOperation<GetOrderIssuesReturnItemSelectionLayoutQuery.Data, Any, Operation.Variables> {
  /**
   * Root of the response: a single required viewLayout object, written and read through
   * RESPONSE_FIELDS[0].
   */
  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], viewLayout.marshaller())
    }

    companion object {
      /**
       * Index order in every RESPONSE_FIELDS array is shared by the marshaller and
       * responseFieldMapper, so reordering an entry without updating both readers and writers
       * would pair values with the wrong field.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("viewLayout", "viewLayout", null, false, emptyList())
      )
    }
  }

  /**
   * Wrapper carrying its own __typename plus the one required orderIssuesReturnItemSelection
   * object.
   */
  data class ViewLayout(
    val __typename: String,
    val orderIssuesReturnItemSelection: OrderIssuesReturnItemSelection
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ViewLayout.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(ViewLayout.RESPONSE_FIELDS[1], orderIssuesReturnItemSelection.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("orderIssuesReturnItemSelection", "orderIssuesReturnItemSelection", null, false, emptyList())
      )
    }
  }

  /**
   * Three optional sections and one required list; a missing section stays null here instead of
   * failing the mapping.
   */
  data class OrderIssuesReturnItemSelection(
    val __typename: String,
    val page: Page?,
    val itemSelection: ItemSelection?,
    val returnReasonsPage: ReturnReasonsPage?,
    val returnReasons: List<ReturnReason>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[0], __typename)
      // A null page makes page?.marshaller() null, so writeObject records an explicit null,
      // matching the optional flag true in RESPONSE_FIELDS[1].
      writer.writeObject(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[1], page?.marshaller())
      writer.writeObject(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[2], itemSelection?.marshaller())
      writer.writeObject(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[3], returnReasonsPage?.marshaller())
      // returnReasons is non-null, so an empty list is written as an empty list; the value?. guard
      // only satisfies the nullable parameter type of the lambda.
      writer.writeList(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[4], returnReasons) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The fourth argument of each forX call is the optional flag: true only for page,
       * itemSelection and returnReasonsPage, which is why only those three use nullable Kotlin
       * types.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forObject("page", "page", null, true, emptyList()),
        ResponseField.forObject("itemSelection", "itemSelection", null, true, emptyList()),
        ResponseField.forObject("returnReasonsPage", "returnReasonsPage", null, true, emptyList()),
        ResponseField.forList("returnReasons", "returnReasons", null, false, emptyList())
      )
    }
  }

  /**
   * Required strings only; any null among them during reading throws from the mapper's !! rather
   * than producing a partial Page.
   */
  data class Page(
    val __typename: String,
    val titleString: String,
    val buttonTextString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Page.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Page.RESPONSE_FIELDS[1], titleString)
      writer.writeString(Page.RESPONSE_FIELDS[2], buttonTextString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("buttonTextString", "buttonTextString", null, false, emptyList())
      )
    }
  }

  /**
   * Seven required strings read and written by indices 0 to 6; adding a field means appending it
   * at the same position in the constructor, RESPONSE_FIELDS, marshaller and mapper.
   */
  data class ItemSelection(
    val __typename: String,
    val titleString: String,
    val returnedTitleString: String,
    val reasonNotSelectedTextString: String,
    val reasonSelectedTextString: String,
    val reasonSelectedActionTextString: String,
    val reasonNotSelectedActionTextString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ItemSelection.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ItemSelection.RESPONSE_FIELDS[1], titleString)
      writer.writeString(ItemSelection.RESPONSE_FIELDS[2], returnedTitleString)
      writer.writeString(ItemSelection.RESPONSE_FIELDS[3], reasonNotSelectedTextString)
      writer.writeString(ItemSelection.RESPONSE_FIELDS[4], reasonSelectedTextString)
      writer.writeString(ItemSelection.RESPONSE_FIELDS[5], reasonSelectedActionTextString)
      writer.writeString(ItemSelection.RESPONSE_FIELDS[6], reasonNotSelectedActionTextString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("returnedTitleString", "returnedTitleString", null, false, emptyList()),
        ResponseField.forString("reasonNotSelectedTextString", "reasonNotSelectedTextString", null, false, emptyList()),
        ResponseField.forString("reasonSelectedTextString", "reasonSelectedTextString", null, false, emptyList()),
        ResponseField.forString("reasonSelectedActionTextString", "reasonSelectedActionTextString", null, false, emptyList()),
        ResponseField.forString("reasonNotSelectedActionTextString", "reasonNotSelectedActionTextString", null, false, emptyList())
      )
    }
  }

  /**
   * Same shape as Page, three required strings, but read from RESPONSE_FIELDS[3] of
   * OrderIssuesReturnItemSelection.
   */
  data class ReturnReasonsPage(
    val __typename: String,
    val titleString: String,
    val buttonTextString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ReturnReasonsPage.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ReturnReasonsPage.RESPONSE_FIELDS[1], titleString)
      writer.writeString(ReturnReasonsPage.RESPONSE_FIELDS[2], buttonTextString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("titleString", "titleString", null, false, emptyList()),
        ResponseField.forString("buttonTextString", "buttonTextString", null, false, emptyList())
      )
    }
  }

  /**
   * One element of returnReasons; every element needs __typename, labelString and valueString, all
   * non-null.
   */
  data class ReturnReason(
    val __typename: String,
    val labelString: String,
    val valueString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ReturnReason.RESPONSE_FIELDS[0], __typename)
      writer.writeString(ReturnReason.RESPONSE_FIELDS[1], labelString)
      writer.writeString(ReturnReason.RESPONSE_FIELDS[2], valueString)
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("labelString", "labelString", null, false, emptyList()),
        ResponseField.forString("valueString", "valueString", null, false, emptyList())
      )
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(), so it is the identifier the request composer sees for
     * this operation.
     */
    const val OPERATION_ID: String = "bfcce7434210ca6a2ba7ca163fa2e645a530868216e9845c69da91ee865a862b"

    /**
     * trimMargin strips the leading | margins before minify compacts the text; the selections here
     * must stay in step with the RESPONSE_FIELDS arrays, since the mapper asks only for the fields
     * those arrays name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetOrderIssuesReturnItemSelectionLayout {
        |  viewLayout {
        |    __typename
        |    orderIssuesReturnItemSelection {
        |      __typename
        |      page {
        |        __typename
        |        titleString
        |        buttonTextString
        |      }
        |      itemSelection {
        |        __typename
        |        titleString
        |        returnedTitleString
        |        reasonNotSelectedTextString
        |        reasonSelectedTextString
        |        reasonSelectedActionTextString
        |        reasonNotSelectedActionTextString
        |      }
        |      returnReasonsPage {
        |        __typename
        |        titleString
        |        buttonTextString
        |      }
        |      returnReasons {
        |        __typename
        |        labelString
        |        valueString
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Matches the operation name declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetOrderIssuesReturnItemSelectionLayout"
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query declares no variables, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates entirely to Apollo's composer, passing this operation so its id, document and
   * variables are taken from the overrides above; withQueryDocument decides whether QUERY_DOCUMENT
   * is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Builds Data top-down in one pass; each nested readObject lambda gets a reader scoped to that
   * object, so field lookups resolve against the object being built, not the root.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      // The trailing !! on the viewLayout and orderIssuesReturnItemSelection reads means a null in
      // either throws NullPointerException instead of returning Data, while the three nullable
      // sections simply become null.
      return Data(
        responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
          ViewLayout(
            reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!,
            reader.readObject(ViewLayout.RESPONSE_FIELDS[1]) { reader ->
              OrderIssuesReturnItemSelection(
                reader.readString(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[0])!!,
                reader.readObject(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[1]) { reader ->
                  Page(
                    reader.readString(Page.RESPONSE_FIELDS[0])!!,
                    reader.readString(Page.RESPONSE_FIELDS[1])!!,
                    reader.readString(Page.RESPONSE_FIELDS[2])!!
                  )
                },
                reader.readObject(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[2]) { reader ->
                  ItemSelection(
                    reader.readString(ItemSelection.RESPONSE_FIELDS[0])!!,
                    reader.readString(ItemSelection.RESPONSE_FIELDS[1])!!,
                    reader.readString(ItemSelection.RESPONSE_FIELDS[2])!!,
                    reader.readString(ItemSelection.RESPONSE_FIELDS[3])!!,
                    reader.readString(ItemSelection.RESPONSE_FIELDS[4])!!,
                    reader.readString(ItemSelection.RESPONSE_FIELDS[5])!!,
                    reader.readString(ItemSelection.RESPONSE_FIELDS[6])!!
                  )
                },
                reader.readObject(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[3]) { reader ->
                  ReturnReasonsPage(
                    reader.readString(ReturnReasonsPage.RESPONSE_FIELDS[0])!!,
                    reader.readString(ReturnReasonsPage.RESPONSE_FIELDS[1])!!,
                    reader.readString(ReturnReasonsPage.RESPONSE_FIELDS[2])!!
                  )
                },
                reader.readList(OrderIssuesReturnItemSelection.RESPONSE_FIELDS[4]) { reader ->
                  reader.readObject {
                    // readObject takes no field here because the list element itself is the
                    // object. Afterwards !! on the list and map { it!! } force both the list and
                    // each entry non-null, so a null list or a null element throws, while an empty
                    // list yields an empty returnReasons.
                    ReturnReason(
                      it.readString(ReturnReason.RESPONSE_FIELDS[0])!!,
                      it.readString(ReturnReason.RESPONSE_FIELDS[1])!!,
                      it.readString(ReturnReason.RESPONSE_FIELDS[2])!!
                    )
                  }
                }!!.map { it!! }
              )
            }!!
          )
        }!!
      )
    }
  }

  /**
   * Data needs no wrapping, so the mapped value, or null, passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
}
