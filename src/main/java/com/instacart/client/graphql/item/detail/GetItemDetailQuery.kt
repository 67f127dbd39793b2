/*
 * Defines a GraphQL query that fetches one item's detail sections by id and turns the response
 * into typed data. The query object gives the client its variables, operation id, minified
 * document and name, and builds the request body through OperationRequestBodyComposer. On a
 * response, Data.invoke reads the itemDetail object. ItemDetail then reads __typename and hands
 * the same reader to Fragments, which parses ProductAttributes. Data.marshaller writes this back
 * out in the same order: __typename first, then the fragment.
 */
package com.instacart.client.graphql.item.detail

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.item.detail.fragment.ProductAttributes
import okio.ByteString

class GetItemDetailQuery(val id: String) : Query<GetItemDetailQuery.Data, GetItemDetailQuery.Data, Operation.Variables>, ICApolloOperation<GetItemDetailQuery.Data, GetItemDetailQuery.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // The key matches the $id variable declared in QUERY_DOCUMENT, which the itemDetail
        // argument refers to.
        result["id"] = id
        return result
    }

  
    // The id is written as the ID custom scalar, so the adapter registered for CustomType.ID
    // decides how it is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer->
        writer.writeCustom("id", CustomType.ID, id)
    }
  }

  
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is returned unchanged because the raw and wrapped data types are the same class.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Equality, and hashCode below, depend only on id, so two queries for the same item compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetItemDetailQuery) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "GetItemDetailQuery(id=$id)"

   companion object {
    val OPERATION_ID: String =
       "1268d0024f13c8cb0b9c6af484d29408369488fd446ed4f7c5010e3f3db5c521"

    /**
     * The document is minified once when the class loads, and it carries the fragment definition
     * because itemDetail selects fields only through the ...ProductAttributes spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetItemDetail(${'$'}id: ID!) {\n" +
        "  itemDetail(id: ${'$'}id) {\n" +
        "    __typename\n" +
        "    ...ProductAttributes\n" +
        "  }\n" +
        "}\n" +
        "fragment ProductAttributes on ItemsItemDetail {\n" +
        "  __typename\n" +
        "  id\n" +
        "  viewSection {\n" +
        "    __typename\n" +
        "    detailSections {\n" +
        "      __typename\n" +
        "      headerString\n" +
        "      bodyString\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetItemDetail"
    }
  }

  data class Data(val itemDetail: ItemDetail) : Operation.Data {
     companion object {
      /**
       * The argument map binds itemDetail's id argument to the operation variable named id rather
       * than to a literal, and false marks the field as not optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("itemDetail",
            "itemDetail", mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                "kind" to "Variable", 
                "variableName" to "id"
              )
            ), false, emptyList())
      )

      /**
       * The !! makes a null itemDetail throw a NullPointerException instead of producing a Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<ItemDetail>(RESPONSE_FIELDS[0]) {
            reader->
            ItemDetail(reader.readString(ItemDetail.RESPONSE_FIELDS[0])!!,
            ItemDetail.Fragments.invoke(reader))
          }!!)
    }

    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeObject(RESPONSE_FIELDS[0], itemDetail.let { itemDetail ->
            ResponseFieldMarshaller { writer ->
              writer.writeString(ItemDetail.RESPONSE_FIELDS[0], itemDetail.__typename)
        // The fragment writes its own fields through its own marshaller, so this block only
        // forwards it.
        itemDetail.fragments.let { fragments ->
        fragments.productAttributes.let {
          productAttributes->
          writer.writeFragment(productAttributes.marshaller())
        
        }
        }
            }
          })
      
    }
  }

  data class ItemDetail(
    val __typename: String,
    val fragments: Fragments
  ) {
    companion object {
      /**
       * Only index 0 is used, for reading and writing __typename.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()), 
        ResponseField.forString("__typename", "__typename", null, false, emptyList())
      )
    }

    data class Fragments(val productAttributes: ProductAttributes) {
      companion object {
        /**
         * The fragment field has no type conditions, so ProductAttributes is parsed for every
         * itemDetail whatever its __typename.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // If the reader yields null for the fragment, !! throws and parsing of the whole
          // response fails.
          val productAttributes = reader.readFragment<ProductAttributes>(RESPONSE_FIELDS[0]) {
            reader->
            ProductAttributes(reader)
          }!!
          return Fragments(productAttributes = productAttributes)
        }
      }
    }
  }
}
