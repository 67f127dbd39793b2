/*
 * Builds an Apollo GraphQL mutation that records the replacement choice for one order item and
 * parses the server's reply. Constructor values become request variables through the `variables`
 * object, which lists them in a map and also writes them with a marshaller; the two `Input` values
 * are sent only when defined. The response mapper reads one nullable `setReplacementChoiceV2`
 * object, and its `__typename` decides which fragment holds data: a success with notes and
 * replacements, or an error with a list of error type strings. `Data.marshaller` writes the same
 * tree back out using the same `RESPONSE_FIELDS` arrays, so each array's order must match the
 * index reads and writes, and `QUERY_DOCUMENT` must select the same fields.
 */
package com.instacart.client.replacementschoice

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.ReplacementsReplacement
import com.instacart.client.graphql.core.type.ReplacementsReplacementChoiceSource
import com.instacart.client.graphql.core.type.ReplacementsReplacementPolicy
import com.instacart.client.graphql.core.type.ReplacementsReplacementPreferenceSource
import okio.ByteString

/**
 * One immutable operation per request. The four `String` IDs and three enums are required, while
 * `orderItemLegacyItemId` and `replacements` are wrapped in `Input` so that "not sent" can be told
 * apart from a sent value.
 */
class SetReplacementChoiceMutation(
  val orderDeliveryId: String, 
  val orderItemId: String, 
  val orderItemProductId: String, 
  val orderItemLegacyItemId: Input<String>,
  val replacementPolicy: ReplacementsReplacementPolicy,
  val replacements: Input<List<ReplacementsReplacement>>,
  val choiceSource: ReplacementsReplacementChoiceSource,
  val preferenceSource: ReplacementsReplacementPreferenceSource
) : Mutation<SetReplacementChoiceMutation.Data, SetReplacementChoiceMutation.Data, Operation.Variables>, ICApolloOperation<SetReplacementChoiceMutation.Data, SetReplacementChoiceMutation.Data, Operation.Variables> {
  /**
   * A constant identifier that is the same for every instance, whatever the variable values are.
   */
  override fun operationId(): String = "d3acb70b631d0bdc341c000883713490c9f31224b1bda39ada442a2d6df88dd1"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * `Data` serves as both the raw and the wrapped data type, so nothing is converted here.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Reads fields by index into each `RESPONSE_FIELDS` array. Fields declared non-null there are
   * read with `!!`, so a null value in one of them throws here. `qty` and `qtyType` are passed
   * through as nullable. For a `__typename` of "SharedError", only the second `readFragment`
   * matches its type condition, which gives `AsSharedError` a value while
   * `asReplacementsSetReplacementChoiceResponse` stays null.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    val v = responseReader.readObject<SetReplacementChoiceV2>(Data.RESPONSE_FIELDS[0]) { reader -> SetReplacementChoiceV2(
      reader.readString(SetReplacementChoiceV2.RESPONSE_FIELDS[0])!!,
      reader.readFragment(SetReplacementChoiceV2.RESPONSE_FIELDS[1]) { reader -> AsReplacementsSetReplacementChoiceResponse(
        reader.readString(AsReplacementsSetReplacementChoiceResponse.RESPONSE_FIELDS[0])!!,
        reader.readString(AsReplacementsSetReplacementChoiceResponse.RESPONSE_FIELDS[1])!!,
        reader.readList(AsReplacementsSetReplacementChoiceResponse.RESPONSE_FIELDS[2]) { reader -> reader.readObject<Replacement> { reader -> Replacement(
          reader.readString(Replacement.RESPONSE_FIELDS[0])!!,
          reader.readCustomType<kotlin.String>(Replacement.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          reader.readCustomType<kotlin.String>(Replacement.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
          reader.readDouble(Replacement.RESPONSE_FIELDS[3]),
          reader.readString(Replacement.RESPONSE_FIELDS[4])
        )
      } }!!.map { it!! }
      )
     },
      reader.readFragment(SetReplacementChoiceV2.RESPONSE_FIELDS[2]) { reader -> AsSharedError(
        reader.readString(AsSharedError.RESPONSE_FIELDS[0])!!,
        reader.readList(AsSharedError.RESPONSE_FIELDS[1]) { reader -> reader.readString() }!!.map { it!! }
      )
     }
    )
     }
    // `v` is null when the server returns null for the field, which the field's nullable flag
    // allows.
    Data(v)
  }

  /**
   * Hands this operation and the caller's flags to the library composer, which takes the variables
   * and document from the methods above.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Two mutations are equal only when all eight constructor values match. The `Input` wrappers are
   * compared with their own `equals`, so whether a value was defined is part of the comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SetReplacementChoiceMutation

    if (orderDeliveryId != other.orderDeliveryId) return false
    if (orderItemId != other.orderItemId) return false
    if (orderItemProductId != other.orderItemProductId) return false
    if (orderItemLegacyItemId != other.orderItemLegacyItemId) return false
    if (replacementPolicy != other.replacementPolicy) return false
    if (replacements != other.replacements) return false
    if (choiceSource != other.choiceSource) return false
    if (preferenceSource != other.preferenceSource) return false

    return true
  }

  /**
   * Combines the same eight values as `equals` with the usual multiply-by-31 scheme, so equal
   * mutations get equal hashes.
   */
  override fun hashCode(): Int {
    var result = orderDeliveryId.hashCode()
    result = 31 * result + orderItemId.hashCode()
    result = 31 * result + orderItemProductId.hashCode()
    result = 31 * result + orderItemLegacyItemId.hashCode()
    result = 31 * result + replacementPolicy.hashCode()
    result = 31 * result + replacements.hashCode()
    result = 31 * result + choiceSource.hashCode()
    result = 31 * result + preferenceSource.hashCode()
    return result
  }

  override fun toString(): String {
    return "SetReplacementChoiceMutation(orderDeliveryId=$orderDeliveryId, orderItemId=$orderItemId, orderItemProductId=$orderItemProductId, orderItemLegacyItemId=$orderItemLegacyItemId, replacementPolicy=$replacementPolicy, replacements=$replacements, choiceSource=$choiceSource, preferenceSource=$preferenceSource)"
  }

  @Transient
  @JvmField
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["orderDeliveryId"] = orderDeliveryId
      result["orderItemId"] = orderItemId
      result["orderItemProductId"] = orderItemProductId
      // An undefined `Input` leaves the key out of the map entirely. A defined `Input` whose value
      // is null still adds the key, with null as its value.
      if (orderItemLegacyItemId.defined) {
        result["orderItemLegacyItemId"] = orderItemLegacyItemId.value
      }
      result["replacementPolicy"] = replacementPolicy
      if (replacements.defined) {
        result["replacements"] = replacements.value
      }
      result["choiceSource"] = choiceSource
      result["preferenceSource"] = preferenceSource
      return result
    }

    // The three required IDs and the optional legacy ID are written as the custom `ID` scalar. The
    // enums are written as their `rawValue` strings, and that order of writes matches the variable
    // list in `QUERY_DOCUMENT`.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("orderDeliveryId", CustomType.ID, orderDeliveryId)
      writer.writeCustom("orderItemId", CustomType.ID, orderItemId)
      writer.writeCustom("orderItemProductId", CustomType.ID, orderItemProductId)
      if (orderItemLegacyItemId.defined) {
        writer.writeCustom("orderItemLegacyItemId", CustomType.ID, orderItemLegacyItemId.value)
      }
      writer.writeString("replacementPolicy", replacementPolicy.rawValue)
      if (replacements.defined) {
        // If `replacements` is defined but holds null, the `let` yields null and a null list is
        // written. Otherwise each element writes itself through its own marshaller.
        writer.writeList("replacements", replacements.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { value ->
              listItemWriter.writeObject(value.marshaller())
            }
          }
        })
      }
      writer.writeString("choiceSource", choiceSource.rawValue)
      writer.writeString("preferenceSource", preferenceSource.rawValue)
    }
  }

  /**
   * Root of the parsed response, holding the single mutation field, which may be null.
   */
  data class Data(
    val setReplacementChoiceV2: SetReplacementChoiceV2?
  ) : Operation.Data {
    /**
     * Rebuilds the response shape from parsed values, for example when caching. A null
     * `setReplacementChoiceV2` writes a null object with no nested fields.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
      writer.writeObject(RESPONSE_FIELDS[0], setReplacementChoiceV2?.let { setReplacementChoiceV2 -> 
        ResponseFieldMarshaller invoke@ { writer_ -> 
          writer_.writeString(SetReplacementChoiceV2.RESPONSE_FIELDS[0], setReplacementChoiceV2.__typename)
          // Only the fragment that was parsed yields a marshaller here. The other `let` produces
          // null, so at most one branch adds its fields.
          writer_.writeFragment(setReplacementChoiceV2.asReplacementsSetReplacementChoiceResponse?.let { asReplacementsSetReplacementChoiceResponse-> 
            ResponseFieldMarshaller invoke@ { writer_ -> 
              writer_.writeString(AsReplacementsSetReplacementChoiceResponse.RESPONSE_FIELDS[0], asReplacementsSetReplacementChoiceResponse.__typename)
              writer_.writeString(AsReplacementsSetReplacementChoiceResponse.RESPONSE_FIELDS[1], asReplacementsSetReplacementChoiceResponse.notes)
              // The list callback gets the list itself as `value` and writes each `Replacement` as
              // a nested object, in the same order of fields that the mapper reads.
              writer_.writeList(AsReplacementsSetReplacementChoiceResponse.RESPONSE_FIELDS[2], asReplacementsSetReplacementChoiceResponse.replacements, { value, listItemWriter ->
                 value?.forEach { value -> 
                  listItemWriter.writeObject(
                    ResponseFieldMarshaller invoke@ { writer_ -> 
                      writer_.writeString(Replacement.RESPONSE_FIELDS[0], value.__typename)
                      writer_.writeCustom(Replacement.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, value.id)
                      writer_.writeCustom(Replacement.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, value.productId)
                      writer_.writeDouble(Replacement.RESPONSE_FIELDS[3], value.qty)
                      writer_.writeString(Replacement.RESPONSE_FIELDS[4], value.qtyType)
                    }
                  )
                } 
              })
            }
           })
          writer_.writeFragment(setReplacementChoiceV2.asSharedError?.let { asSharedError-> 
            ResponseFieldMarshaller invoke@ { writer_ -> 
              writer_.writeString(AsSharedError.RESPONSE_FIELDS[0], asSharedError.__typename)
              // Error types are written as plain strings, one list entry per element.
              writer_.writeList(AsSharedError.RESPONSE_FIELDS[1], asSharedError.errorTypes, { value, listItemWriter ->
                 value?.forEach { value -> 
                  listItemWriter.writeString(value)
                } 
              })
            }
           })
        }
       })
    }

    companion object {
      /**
       * Each argument of the mutation is bound to the variable of the same name, and `true` marks
       * the field as nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "setReplacementChoiceV2",
          "setReplacementChoiceV2",
          mapOf(
            "orderDeliveryId" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderDeliveryId"
            ),
            "orderItemId" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderItemId"
            ),
            "orderItemProductId" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderItemProductId"
            ),
            "orderItemLegacyItemId" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderItemLegacyItemId"
            ),
            "replacementPolicy" to mapOf(
              "kind" to "Variable",
              "variableName" to "replacementPolicy"
            ),
            "replacements" to mapOf(
              "kind" to "Variable",
              "variableName" to "replacements"
            ),
            "choiceSource" to mapOf(
              "kind" to "Variable",
              "variableName" to "choiceSource"
            ),
            "preferenceSource" to mapOf(
              "kind" to "Variable",
              "variableName" to "preferenceSource"
            )
          ),
          true,
          null
        )
      )
    }
  }

  /**
   * Exactly one of the two fragment properties is set after parsing when `__typename` matches one
   * of the conditions. If it matches neither, both stay null.
   */
  data class SetReplacementChoiceV2(
    val __typename: String,
    val asReplacementsSetReplacementChoiceResponse: AsReplacementsSetReplacementChoiceResponse?,
    val asSharedError: AsSharedError?
  ) {
    companion object {
      /**
       * All three entries share the `__typename` name. The two fragment entries differ only by
       * type condition, and indices 1 and 2 are what `responseFieldMapper` uses to pick them.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment(
          "__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ReplacementsSetReplacementChoiceResponse")))) ,
        ResponseField.forFragment(
          "__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("SharedError"))))
      )
    }
  }

  /**
   * Success branch. `notes` and `replacements` are required, so the mapper throws if either one is
   * missing.
   */
  data class AsReplacementsSetReplacementChoiceResponse(
    val __typename: String,
    val notes: String,
    val replacements: List<Replacement>
  ) {
    companion object {
      /**
       * Index 0 is `__typename`, index 1 is `notes` and index 2 is `replacements`, which is the
       * order the mapper and the marshaller index into.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("notes", "notes", null, false, null),
        ResponseField.forList("replacements", "replacements", null, false, null)
      )
    }
  }

  /**
   * One replacement entry. `id` and `productId` are non-null `ID` scalars read as `String`, while
   * quantity and its type may be absent.
   */
  data class Replacement(
    val __typename: String,
    val id: String,
    val productId: String,
    val qty: Double?,
    val qtyType: String?
  ) {
    companion object {
      /**
       * `id` and `productId` use `CustomType.ID`, which is why the mapper casts them to
       * `CustomTypeField`. `qty` and `qtyType` are flagged nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("productId", "productId", null, false, CustomType.ID, null),
        ResponseField.forDouble("qty", "qty", null, true, null),
        ResponseField.forString("qtyType", "qtyType", null, true, null)
      )
    }
  }

  /**
   * Error branch. `errorTypes` is required, and so are its elements, since the mapper applies `!!`
   * to each one.
   */
  data class AsSharedError(
    val __typename: String,
    val errorTypes: List<String>
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("errorTypes", "errorTypes", null, false, null)
      )
    }
  }

  companion object {
    /**
     * Name of the operation, matching the `mutation` name in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetReplacementChoice"
    }

    /**
     * `${'$'}` puts a literal dollar sign into the raw string. `trimMargin` removes the `|`
     * prefixes, and the minifier then compacts the text. Nullability marks must agree with the
     * class: `ID` and `[ReplacementsReplacement!]` have no `!`, so they match the two `Input`
     * parameters, while every other variable is required.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SetReplacementChoice(${'$'}orderDeliveryId: ID!, ${'$'}orderItemId: ID!, ${'$'}orderItemProductId: ID!, ${'$'}orderItemLegacyItemId: ID, ${'$'}replacementPolicy: ReplacementsReplacementPolicy!, ${'$'}replacements: [ReplacementsReplacement!], ${'$'}choiceSource: ReplacementsReplacementChoiceSource!, ${'$'}preferenceSource: ReplacementsReplacementPreferenceSource!) {
      |  setReplacementChoiceV2(orderDeliveryId: ${'$'}orderDeliveryId, orderItemId: ${'$'}orderItemId, orderItemProductId: ${'$'}orderItemProductId, orderItemLegacyItemId: ${'$'}orderItemLegacyItemId, replacementPolicy: ${'$'}replacementPolicy, replacements: ${'$'}replacements, choiceSource: ${'$'}choiceSource, preferenceSource: ${'$'}preferenceSource) {
      |    __typename
      |    ... on ReplacementsSetReplacementChoiceResponse {
      |      notes
      |      replacements {
      |        __typename
      |        id
      |        productId
      |        qty
      |        qtyType
      |      }
      |    }
      |    ... on SharedError {
      |      errorTypes
      |    }
      |  }
      |}
      """.trimMargin()
    )
  }
}
