/*
 * Sends a GraphQL mutation that marks a placement as viewed, with a required id and an optional
 * retailerId, and reads back the server's __typename and id. The Apollo runtime asks the operation
 * for its variables, query document, name and request body. It then turns the response into Data
 * through responseFieldMapper. Data holds a nullable TrackPlacementViewed. Each nested type keeps
 * a RESPONSE_FIELDS array, and the mapper and the marshallers address fields by index in it, so
 * reordering an entry changes which field every index reads and writes.
 */
package com.instacart.client.dismissableplacementengagement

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
import okio.ByteString

class TrackPlacementViewedMutation(
  val id: String,
  val retailerId: Input<String>
) : Mutation<TrackPlacementViewedMutation.Data, TrackPlacementViewedMutation.Data, Operation.Variables>, ICApolloOperation<TrackPlacementViewedMutation.Data, TrackPlacementViewedMutation.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
	  // valueMap and marshaller must agree: both always include id, and include retailerId only
	  // when defined, so a defined Input whose value is null still adds the key with a null value.
	  override fun valueMap(): Map<String, Any?> = buildMap {
		  put("id", id)
		  // retailerId is only sent when it was explicitly set
		  if (retailerId.defined) {
			  put("retailerId", retailerId.value)
		  }
	  }

	  override fun marshaller(): InputFieldMarshaller {
		  return object: InputFieldMarshaller {
		    override fun marshal(writer: InputFieldWriter) {
		      // Both variables are written as the ID custom scalar, matching the ID! and ID types
		      // declared in QUERY_DOCUMENT.
		      writer.writeCustom("id", CustomType.ID, id)
					if (retailerId.defined) {
						writer.writeCustom("retailerId", CustomType.ID, retailerId.value)
		      }
		    }
		  }
	  }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fixed identifier handed to the runtime with the document; nothing here computes it from
   * QUERY_DOCUMENT, so editing the document leaves it unchanged.
   */
  override fun operationId(): String = "d5a45a796932bc613ef0a2e6bdff7d58b310f768c60f418010c1e45ab66efcfa"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Delegates to Apollo's composer, which builds the request body from this operation's name,
    // variables, document and identifier according to the two flags.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  /**
   * No conversion is needed because the parsed data type and the type returned to callers are the
   * same Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Reads the nullable object at Data.RESPONSE_FIELDS[0]; inside it __typename and id are
   * non-optional, so the !! throws if the server omits either.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
       Data(
        trackPlacementViewed = it.readObject<TrackPlacementViewed>(Data.RESPONSE_FIELDS[0]) { reader ->
				TrackPlacementViewed(
          __typename = reader.readString(TrackPlacementViewed.RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(TrackPlacementViewed.RESPONSE_FIELDS[1] as
              ResponseField.CustomTypeField)!!
        )
      }
     )
   }

  override fun toString(): String = "TrackPlacementViewedMutation(id=$id, retailerId=$retailerId)"

  /**
   * Equality uses only id and retailerId, so two instances built from the same inputs compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackPlacementViewedMutation) return false

    return id == other.id
      && retailerId == other.retailerId
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Standard 31-multiplier combination; retailerId contributes through Input's own hashCode.
    result = 31 * result + (retailerId.hashCode())
    return result
  }

  /**
   * Payload returned by the mutation; the explicit equals, hashCode and toString cover the same
   * two fields a data class would.
   */
  data class TrackPlacementViewed(
    val __typename: String,
    val id: String
  ) {
    /**
     * Writes fields in the same index order the mapper reads them, so written output can be read
     * back by responseFieldMapper.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is TrackPlacementViewed) return false

			if (__typename != other.__typename) return false
			if (id != other.id) return false

			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + id.hashCode()
			return result
		}

		override fun toString(): String = "TrackPlacementViewed(__typename=$__typename, id=$id)"

		companion object {
			@JvmField
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString(
							responseName = "__typename",
							fieldName = "__typename",
							arguments = emptyMap(),
							optional = false,
							conditions = emptyList()
					),
					ResponseField.forCustomType(
							responseName = "id",
							fieldName = "id",
							arguments = emptyMap(),
							optional = false,
							scalarType = CustomType.ID,
							conditions = emptyList()
					)
			)
		}
  }

  data class Data(
    val trackPlacementViewed: TrackPlacementViewed?
  ) : Operation.Data {
    /**
     * Writes trackPlacementViewed as a nested object, or null when absent; the inner marshaller
     * repeats TrackPlacementViewed.marshaller field by field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
        writer.writeObject(RESPONSE_FIELDS[0], trackPlacementViewed?.let { value ->
          ResponseFieldMarshaller {
            writer ->
            writer.writeString(TrackPlacementViewed.RESPONSE_FIELDS[0], value.__typename)
            writer.writeCustom(TrackPlacementViewed.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                value.id)
          }
        })
      }

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (trackPlacementViewed != other.trackPlacementViewed) return false

			return true
		}

		override fun hashCode(): Int {
			// A null payload hashes to 0.
			return trackPlacementViewed?.hashCode() ?: 0
		}

		override fun toString(): String = "Data(trackPlacementViewed=$trackPlacementViewed)"

		companion object {
			@JvmField
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject(
							responseName = "trackPlacementViewed",
							fieldName = "trackPlacementViewed",
							arguments = mapOf(
									"id" to mapOf(
											"kind" to "Variable",
											"variableName" to "id"
									),
									"retailerId" to mapOf(
											"kind" to "Variable",
											"variableName" to "retailerId"
									)
							),
							optional = true,
							conditions = emptyList()
					)
			)
		}
  }

	companion object {
		@JvmField
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
          |mutation TrackPlacementViewed(${'$'}id: ID!, ${'$'}retailerId: ID) {
          |  trackPlacementViewed(id: ${'$'}id, retailerId: ${'$'}retailerId) {
          |    __typename
          |    id
          |  }
          |}
        """.trimMargin()
		)

		/**
		 * Returns the same name as the mutation declared in QUERY_DOCUMENT.
		 */
		@JvmField
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "TrackPlacementViewed"
		}
	}
}
