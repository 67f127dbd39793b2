/*
 * Defines a GraphQL query that fetches the category summaries for one retailer inventory session
 * token, and maps its response to and from typed Kotlin objects. The token flows into the
 * variables object, which feeds the request body built by composeRequestBody. The response is read
 * by responseFieldMapper into Data, a list of YourItemsCategorySummary, and each summary's
 * ViewSection. The mapper and Data.marshaller both reach fields by their position in each class's
 * RESPONSE_FIELDS array. Reordering an array without updating both sides would read or write the
 * wrong field.
 */
package com.instacart.client.youritems

import com.instacart.client.apollo.ICApolloOperation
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
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * Equality and hashing of the query depend only on the token, so two instances built with the same
 * token compare equal.
 */
class YourItemsCategoriesQuery(val retailerInventorySessionToken: String) : 
    Query<YourItemsCategoriesQuery.Data, YourItemsCategoriesQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsCategoriesQuery.Data, YourItemsCategoriesQuery.Data, Operation.Variables> {

  
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Passes this operation to the shared composer, which draws on variables(), queryDocument()
    // and operationId(); both flags are forwarded unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries,
        withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Marks the backing field transient, so Java serialization leaves the variables object out.
   */
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call holding exactly one entry, keyed by the variable name used in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same token under the same key as valueMap, so the map form and the marshalled
      // form of the variables agree.
      return InputFieldMarshaller {
        writer -> 
                    writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
          
        }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName {
    return OPERATION_NAME 
   	}

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Reads the list at Data.RESPONSE_FIELDS[0], then each element as an object whose fields are
    // read by index. Every read ends in !!, so a null list, a null element, or a null __typename,
    // id, viewSection or nameString throws NullPointerException and fails the whole parse. For
    // example, a list of two summaries whose second viewSection is null throws rather than
    // returning one item.
    return ResponseFieldMapper {
      responseReader -> Data(
        
                yourItemsCategorySummaries = responseReader.readList(Data.RESPONSE_FIELDS[0]) { reader0 ->
          reader0.readObject<YourItemsCategorySummary> { reader1 -> YourItemsCategorySummary(
          __typename = reader1.readString(YourItemsCategorySummary.RESPONSE_FIELDS[0])!!,
          id = reader1.readCustomType<kotlin.String>(YourItemsCategorySummary.RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField)!!,
          viewSection = reader1.readObject<ViewSection>(YourItemsCategorySummary.RESPONSE_FIELDS[2])
          { reader2 -> ViewSection(
          __typename = reader2.readString(ViewSection.RESPONSE_FIELDS[0])!!,
          nameString = reader2.readString(ViewSection.RESPONSE_FIELDS[1])!!
        )
         }!!
        )
         }
        }!!.map { it!! }
       
        
      )

    }

   	}

  override fun operationId(): String = OPERATION_ID

  /**
   * Compares only retailerInventorySessionToken, matching hashCode, which hashes just that string.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is YourItemsCategoriesQuery) {
      return false
    }
    if(retailerInventorySessionToken != other.retailerInventorySessionToken) return false
    
    
    return true
  }

  override fun hashCode(): Int {
    return retailerInventorySessionToken.hashCode()
  }

  override fun toString(): String {
    return "YourItemsCategoriesQuery(retailerInventorySessionToken=$retailerInventorySessionToken)"
  }

  /**
   * One entry of the result list; its RESPONSE_FIELDS order (__typename, id, viewSection) is the
   * order the mapper and marshaller index into.
   */
  class YourItemsCategorySummary(
    val __typename: String,
    val id: String,
    val viewSection: ViewSection
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is YourItemsCategorySummary) {
        return false
      }
      if(__typename != other.__typename) return false
      
      if(id != other.id) return false
      
      if(viewSection != other.viewSection) return false
      
      return true
    }

    override fun hashCode(): Int {
      // Combines the field hashes in declaration order with the usual multiplier of 31, so it
      // stays consistent with equals.
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + viewSection.hashCode()
      
      
      return result
    }

    override fun toString(): String {
      return "YourItemsCategorySummary(__typename=$__typename, id=$id, viewSection=$viewSection)"
    }

    companion object {
      /**
       * All three fields are declared non-optional, which matches the !! assertions in the mapper.
       */
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
        ),
        ResponseField.forCustomType(
          "id",
          "id",
          null,
          false,
          CustomType.ID,
          null
        ),
        ResponseField.forObject(
          "viewSection",
          "viewSection",
          null,
          false,
          null
        )
      )
    }
  }

  /**
   * Nested object of a summary, holding only the type name and nameString, both required.
   */
  class ViewSection(
    val __typename: String,
    val nameString: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) {
        return false
      }
      if(__typename != other.__typename) return false
      
      if(nameString != other.nameString) return false
      
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + nameString.hashCode()
      
      
      return result
    }

    override fun toString(): String {
      return "ViewSection(__typename=$__typename, nameString=$nameString)"
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("nameString", "nameString", null, false, null)
      )
    }
  }

  /**
   * Root of the response, with the single list field yourItemsCategorySummaries.
   */
  class Data(
    
    val yourItemsCategorySummaries: List<YourItemsCategorySummary>
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // Mirrors responseFieldMapper: it writes the list, then each item's __typename, id and
      // viewSection at the same indices the mapper reads. id goes through writeCustom so the
      // scalar adapter for CustomType.ID handles it.
      return ResponseFieldMarshaller {
        writer ->
        
        writer.writeList(RESPONSE_FIELDS[0], yourItemsCategorySummaries) {
          listItem, listItemWriter ->
          listItem?.forEach{ item -> listItemWriter.writeObject(ResponseFieldMarshaller { itemWriter ->
            itemWriter.writeString(YourItemsCategorySummary.RESPONSE_FIELDS[0], item.__typename)
            itemWriter.writeCustom(YourItemsCategorySummary.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, item.id)
            itemWriter.writeObject(YourItemsCategorySummary.RESPONSE_FIELDS[2], ResponseFieldMarshaller { viewSectionWriter ->
                            viewSectionWriter.writeString(ViewSection.RESPONSE_FIELDS[0],
                                item.viewSection.__typename)
                            viewSectionWriter.writeString(ViewSection.RESPONSE_FIELDS[1],
                                item.viewSection.nameString)
                          })
           })
          }
          
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) {
        return false
      }
      if(yourItemsCategorySummaries != other.yourItemsCategorySummaries) return false
      
      return true
    }

    override fun hashCode(): Int {
      var result = yourItemsCategorySummaries.hashCode()
      
      
      return result
    }

    override fun toString(): String {
      return "Data(yourItemsCategorySummaries=$yourItemsCategorySummaries)"
    }

    companion object {
      /**
       * Describes the field argument as a reference to the operation variable named
       * retailerInventorySessionToken, not a literal, so its value is resolved from the query's
       * variables.
       */
      private val variableMap: Map<String, Any> = mapOf(
        "kind" to "Variable",
        "variableName" to "retailerInventorySessionToken"
      )
      private val argumentsMap: Map<String, Any> = mapOf(
        "retailerInventorySessionToken" to variableMap
      )
      val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forList("yourItemsCategorySummaries", "yourItemsCategorySummaries", argumentsMap, false, null)
      )
    }
  }

  companion object {
    /**
     * Fixed identifier returned unchanged by operationId().
     */
    val OPERATION_ID: String = "a8a5179acd42f6541061f525afa28f1dca5ea07c6eedea69a6b2a732bb6117b9"
    /**
     * Minified once when the companion object is initialized; ${'$'} puts a literal dollar sign
     * into the raw string so the GraphQL variable syntax survives Kotlin string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        query YourItemsCategories(${'$'}retailerInventorySessionToken: String!) {
          yourItemsCategorySummaries(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken) {
            __typename
            id
            viewSection {
              __typename
              nameString
            }
          }
        }
        """.trimIndent()
        )

      /**
       * Returns the same name as the one declared in QUERY_DOCUMENT.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "YourItemsCategories"
      
    }
  }
}
