/*
 * Defines the GraphQL mutation that records a rating for an order delivery and decodes the
 * server's reply. The three constructor values become the operation's variables. valueMap exposes
 * them as they are, while the marshaller writes the ID through the custom ID scalar and each enum
 * as its raw string. composeRequestBody passes this operation to Apollo's composer, which reads
 * the name, id, document and variables defined below. Parsing runs top-down: responseFieldMapper
 * calls Data.invoke, which reads createOrUpdateRating through CreateOrUpdateRating.invoke, and
 * each marshaller writes the same fields back in the same order.
 */
package com.instacart.client.ordersatisfaction

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.OrderIssuesFlowStep
import com.instacart.client.graphql.core.type.OrderIssuesRatingType
import com.instacart.client.graphql.core.type.OrderIssuesRatingValue
import okio.ByteString

/**
 * As a data class, equality and hashing cover only these three constructor values, so two
 * instances built from the same values are equal.
 */
data class RecordRatingMutation(
	val orderDeliveryId: String,
	val ratingType: OrderIssuesRatingType,
	val ratingValue: OrderIssuesRatingValue
) : Mutation<RecordRatingMutation.Data, RecordRatingMutation.Data, Operation.Variables>, ICApolloOperation<RecordRatingMutation.Data, RecordRatingMutation.Data, Operation.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Parsed data is returned unchanged, so callers receive Data itself as the operation's result.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun name(): OperationName = OPERATION_NAME

	override fun variables(): Operation.Variables = variables

	/**
	 * The two flags decide whether the body carries the full query text, the persisted-query id
	 * from operationId(), or both.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
	}

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		public override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["orderDeliveryId"] = orderDeliveryId
			result["ratingType"] = ratingType
			result["ratingValue"] = ratingValue
			return result
		}

		// The wire form differs from valueMap: enums are sent as rawValue strings, and the id goes
		// through CustomType.ID so a registered scalar adapter can control its encoding.
		public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer -> 
			writer.writeCustom("orderDeliveryId", CustomType.ID, orderDeliveryId)
			writer.writeString("ratingType", ratingType.rawValue)
			writer.writeString("ratingValue", ratingValue.rawValue)
		 }
	}

	data class Data(
		val createOrUpdateRating: CreateOrUpdateRating?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
			writer.writeObject(RESPONSE_FIELDS[0], this@Data.createOrUpdateRating?.marshaller()) }

		companion object {
			/**
			 * The argument map binds each field argument to the variable of the same name. The
			 * true marks the field as nullable, and the empty list means it has no conditions.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createOrUpdateRating","createOrUpdateRating", mapOf<String, Any>(
			  "orderDeliveryId" to mapOf<String, Any>(
			    "kind" to "Variable",
			    "variableName" to "orderDeliveryId"
			  ),
			  "ratingType" to mapOf<String, Any>(
			    "kind" to "Variable",
			    "variableName" to "ratingType"
			  ),
			  "ratingValue" to mapOf<String, Any>(
			    "kind" to "Variable",
			    "variableName" to "ratingValue"
			  )
			), true, listOf(
			  
			))
		 )

			operator fun invoke(responseReader: ResponseReader): Data = responseReader.run {
				val createOrUpdateRating = readObject<CreateOrUpdateRating>(RESPONSE_FIELDS[0]) { reader -> 
					CreateOrUpdateRating(reader)
				}

				Data(
					createOrUpdateRating = createOrUpdateRating)
			}
		}
	}

	data class CreateOrUpdateRating(
		val __typename: String,
		val success: Boolean,
		val flowSteps: List<OrderIssuesFlowStep>
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
			writer.writeString(RESPONSE_FIELDS[0], this@CreateOrUpdateRating.__typename)
			writer.writeBoolean(RESPONSE_FIELDS[1], this@CreateOrUpdateRating.success)
			// Each step is written as its rawValue string, in list order.
			writer.writeList(RESPONSE_FIELDS[2], this@CreateOrUpdateRating.flowSteps) { value, listItemWriter -> 
				value?.forEach { item -> listItemWriter.writeString(item.rawValue) }
			}
		}

		companion object {
			/**
			 * invoke and marshaller both index this array by position 0 to 2, so reordering the
			 * entries would swap which field is read as which. All three fields are declared
			 * non-nullable.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forBoolean("success", "success", null, false, null),
				ResponseField.forList("flowSteps", "flowSteps", null, false, null)
			)

			operator fun invoke(responseReader: ResponseReader): CreateOrUpdateRating = responseReader.run {
				// The !! operator turns a missing __typename or success into a
				// NullPointerException instead of supplying a default.
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val success = readBoolean(RESPONSE_FIELDS[1])!!
				// Each string is mapped through OrderIssuesFlowStep.safeValueOf. The outer !!
				// rejects a missing list, and map { it!! } rejects a null element, so flowSteps
				// never holds nulls.
				val flowSteps = readList<OrderIssuesFlowStep>(RESPONSE_FIELDS[2]) { reader -> 
					OrderIssuesFlowStep.safeValueOf(reader.readString())
				}!!.map { it!! }

				CreateOrUpdateRating(
					__typename = __typename,
					success = success,
					flowSteps = flowSteps
				)
			}
		}
	}

	companion object {
		const val OPERATION_ID: String = "59be10f2ff72005c7d4d6f9a12d3d631907fe27e6d0183bfd5078e4e8070f8de"

		/**
		 * The document is minified once, at class initialisation. The ${'$'} escapes emit literal
		 * GraphQL variable markers, which a Kotlin raw string would otherwise treat as templates.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
		  """
		  |mutation RecordRating(${'$'}orderDeliveryId: ID!, ${'$'}ratingType: OrderIssuesRatingType!, ${'$'}ratingValue: OrderIssuesRatingValue!) {
		  |  createOrUpdateRating(orderDeliveryId: ${'$'}orderDeliveryId, ratingType: ${'$'}ratingType, ratingValue: ${'$'}ratingValue) {
		  |    __typename
		  |    success
		  |    flowSteps
		  |  }
		  |}
		  """.trimMargin()
		)

		/**
		 * "RecordRating" must match the mutation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "RecordRating"
		}
	}
}
