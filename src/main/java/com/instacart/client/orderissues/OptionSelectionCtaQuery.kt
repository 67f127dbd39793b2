/*
 * Defines a GraphQL query that sends an issue variant and an optional selected option, and reads
 * back one nullable object with a type name, a page variant and an issue variant. The variables
 * object turns the constructor values into both a map and a marshaller, and writes selectedOption
 * only when its Input is defined. The response mapper and Data.marshaller both read and write
 * fields by index into the companion RESPONSE_FIELDS arrays, so the two sides must keep that
 * order. composeRequestBody hands this whole operation, with its name, document and variables, to
 * OperationRequestBodyComposer.
 */
package com.instacart.client.orderissues

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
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
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.OrderIssuesSelectedOptionVariant
import com.instacart.client.graphql.core.type.PageVariant
import okio.ByteString

/**
 * issueVariant is always sent, while selectedOption uses Input so that leaving it out can be told
 * apart from sending it as null.
 */
data class OptionSelectionCtaQuery(
  val issueVariant: IssueVariant, 
  val selectedOption: Input<OrderIssuesSelectedOptionVariant>
) : Query<OptionSelectionCtaQuery.Data, OptionSelectionCtaQuery.Data, Operation.Variables>, ICApolloOperation<OptionSelectionCtaQuery.Data, OptionSelectionCtaQuery.Data, Operation.Variables>
{
  override fun operationId(): String
  {
    return "e416758bac7c94611fec7f999c4e5ee332e2d7edafbf59d1596614a85b8852d3"
  }

  override fun queryDocument(): String
  {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables
  {
    return variables
  }

  /**
   * Returns the parsed Data unchanged, so the typed result is exactly what responseFieldMapper
   * built.
   */
  override fun wrapData(data: Data?): Data?
  {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data>
  {
    return ResponseFieldMapper {
      // Index 0 of Data.RESPONSE_FIELDS is the nullable optionSelectionCta object; its inner reads
      // use indexes 0, 1 and 2 of OptionSelectionCta.RESPONSE_FIELDS, and each !! throws if the
      // server sends null for one of those non-null fields.
      Data(it.readObject<OptionSelectionCta>(Data.RESPONSE_FIELDS[0]) { reader ->
        OptionSelectionCta(
          reader.readString(OptionSelectionCta.RESPONSE_FIELDS[0])!!,
          PageVariant.safeValueOf(reader.readString(OptionSelectionCta.RESPONSE_FIELDS[1])!!),
          IssueVariant.safeValueOf(reader.readString(OptionSelectionCta.RESPONSE_FIELDS[2])!!)
        )
      }
      )
    }
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString
  {
    return OperationRequestBodyComposer.compose(
      operation = this, 
      autoPersistQueries = autoPersistQueries, 
      withQueryDocument = withQueryDocument, 
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun name(): OperationName
  {
    return OPERATION_NAME
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    
    override fun valueMap(): Map<String, Any?>
    {
      val result = mutableMapOf<String, Any?>()
      result["issueVariant"] = this@OptionSelectionCtaQuery.issueVariant
      // An absent selectedOption leaves its key out of the map, so the map holds only
      // issueVariant; a defined Input holding null adds the key with a null value.
      if (this@OptionSelectionCtaQuery.selectedOption.defined) {
        result["selectedOption"] = this@OptionSelectionCtaQuery.selectedOption.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller
    {
      return InputFieldMarshaller {
        // Enum values go on the wire as their rawValue strings.
        it.writeString("issueVariant", this@OptionSelectionCtaQuery.issueVariant.rawValue)
        if (this@OptionSelectionCtaQuery.selectedOption.defined) {
          // A defined but empty selectedOption writes a null string rather than leaving the field
          // out.
          it.writeString("selectedOption", this@OptionSelectionCtaQuery.selectedOption.value?.rawValue)
        }
      }
    }
  }

  data class Data(
      val optionSelectionCta: OptionSelectionCta?
  ) : Operation.Data {
    
    override fun marshaller(): ResponseFieldMarshaller
    {
      // Writes the same three fields in the same index order the mapper reads; a null
      // optionSelectionCta writes a null object.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS[0], this.optionSelectionCta?.let { cta ->
          ResponseFieldMarshaller {
            it.writeString(OptionSelectionCta.RESPONSE_FIELDS[0], cta.__typename)
            it.writeString(OptionSelectionCta.RESPONSE_FIELDS[1], cta.pageVariant.rawValue)
            it.writeString(OptionSelectionCta.RESPONSE_FIELDS[2], cta.issueVariant.rawValue)
          }
        }
        )
      }
    }

    companion object {
       /**
        * The argument map binds the field's issueVariant and selectedOption arguments to the query
        * variables of the same names, and the true flag marks the object as optional.
        */
       val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            "optionSelectionCta", 
            "optionSelectionCta", 
            mapOf<String, Any>("issueVariant" to mapOf(
                "kind" to "Variable", 
                "variableName" to "issueVariant"
              ), "selectedOption" to mapOf(
                "kind" to "Variable", 
                "variableName" to "selectedOption"
              )), 
            true, 
            null
          )
      )
    }
  }

  data class OptionSelectionCta(
      val __typename: String, 
      val pageVariant: PageVariant, 
      val issueVariant: IssueVariant
  ) {
    companion object {
       /**
        * All three fields are non-null, and their order sets the indexes used by both the mapper
        * and the marshaller.
        */
       val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename", 
            "__typename", 
            null, 
            false, 
            null
          ), 
          ResponseField.forEnum(
            "pageVariant", 
            "pageVariant", 
            null, 
            false, 
            null
          ), 
          ResponseField.forEnum(
            "issueVariant", 
            "issueVariant", 
            null, 
            false, 
            null
          )
      )
    }
  }

  companion object {
     /**
      * The $ signs are escaped with ${'$'} so that Kotlin does not treat them as templates; the
      * variable names in the document must match the keys written by valueMap and the marshaller.
      */
     val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query OptionSelectionCta(${'$'}issueVariant: IssueVariant!, ${'$'}selectedOption: OrderIssuesSelectedOptionVariant) {\n  optionSelectionCta(issueVariant: ${'$'}issueVariant, selectedOption: ${'$'}selectedOption) {\n    __typename\n    pageVariant\n    issueVariant\n  }\n}")

     /**
      * Returned by name() and passed along with the operation when the request body is composed.
      */
     val OPERATION_NAME: OperationName = object : OperationName {
      
      override fun name(): String
      {
        return "OptionSelectionCta"
      }
  }

  }
}
