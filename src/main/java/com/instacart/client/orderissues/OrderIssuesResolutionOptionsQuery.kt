/*
 * Builds one GraphQL query that asks for the resolution options of an order issue, and turns the
 * response into typed objects. A query instance holds three inputs: the issue variant, the order
 * id and the selected item ids. variables() exposes them both as a map and as a writer, and
 * composeRequestBody hands the whole operation to OperationRequestBodyComposer. The response comes
 * back through responseFieldMapper into Data, then OrderIssuesResolutionOption, then ViewSection,
 * reading each field by its index in that class's RESPONSE_FIELDS. Each class's marshaller writes
 * the same fields back in the same order, and queries compare equal when their three inputs match.
 */
package com.instacart.client.orderissues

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
import com.instacart.client.graphql.core.type.IssueVariant
import okio.ByteString

class OrderIssuesResolutionOptionsQuery(
	val issueVariant: IssueVariant,
	val orderId: String,
	val selectedItemIds: List<String>
) : Query<OrderIssuesResolutionOptionsQuery.Data, OrderIssuesResolutionOptionsQuery.Data, Operation.Variables>, ICApolloOperation<OrderIssuesResolutionOptionsQuery.Data, OrderIssuesResolutionOptionsQuery.Data, Operation.Variables> {
	/**
	 * The Transient annotation keeps this field out of Java serialization. The anonymous object is
	 * built once per query and reads the outer instance's properties each time it is called, so it
	 * always reflects the constructor arguments.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// The map keys must match the variable names declared in QUERY_DOCUMENT and referenced in
		// Data.RESPONSE_FIELDS; a renamed key leaves the matching query variable without a value.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["issueVariant"] = this@OrderIssuesResolutionOptionsQuery.issueVariant
			result["orderId"] = this@OrderIssuesResolutionOptionsQuery.orderId
			result["selectedItemIds"] = this@OrderIssuesResolutionOptionsQuery.selectedItemIds
			return result
		}

		// The enum is written as its rawValue string, not its Kotlin name. orderId and every list
		// entry are written as CustomType.ID, so the ScalarTypeAdapters in use decide their wire
		// form.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				writer.writeString("issueVariant", this@OrderIssuesResolutionOptionsQuery.issueVariant.rawValue)
				writer.writeCustom("orderId", CustomType.ID, this@OrderIssuesResolutionOptionsQuery.orderId)
				// The entries are written in list order; an empty selectedItemIds produces an
				// empty list rather than omitting the variable.
				writer.writeList("selectedItemIds") { listWriter ->
					this@OrderIssuesResolutionOptionsQuery.selectedItemIds.forEach { listItem ->
						listWriter.writeCustom(CustomType.ID, listItem)
					}
				}
			}
		}

	}

	/**
	 * The two flags decide whether the body carries the operation id for persisted queries and
	 * whether it includes the QUERY_DOCUMENT text.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
			scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(
				operation = this,
				autoPersistQueries = autoPersistQueries,
				withQueryDocument = withQueryDocument,
				scalarTypeAdapters = scalarTypeAdapters
		)
	}

	override fun name(): OperationName = OPERATION_NAME

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is both the raw and the wrapped data type of this operation, so it passes through
	 * unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Every read uses a fixed index into the companion RESPONSE_FIELDS arrays, so those arrays and
	 * this mapper must keep the same order. Each non-null assertion turns a missing required field
	 * into a NullPointerException, which fails the whole parse instead of yielding partial Data.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { reader ->
			val orderIssuesResolutionOptionsField = reader.readList<OrderIssuesResolutionOption>(Data.RESPONSE_FIELDS[0])  { item ->
				item.readObject { itemReader ->
					val __typename = itemReader.readString(OrderIssuesResolutionOption.RESPONSE_FIELDS[0])!!
					// readCustomType needs a CustomTypeField, and index 1 was built with
					// forCustomType, so the cast holds.
					val id = itemReader.readCustomType<String>(OrderIssuesResolutionOption.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
					// The nested lambda reads the viewSection object with its own reader against
					// ViewSection's field list.
					val viewSection = itemReader.readObject<ViewSection>(OrderIssuesResolutionOption.RESPONSE_FIELDS[2])  { viewSectionReader ->
						val __typename = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[0])!!
						val titleString = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[1])!!
						val descriptionString = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[2])!!
						val buttonTextString = viewSectionReader.readString(ViewSection.RESPONSE_FIELDS[3])!!
						ViewSection(
								__typename = __typename,
								titleString = titleString,
								descriptionString = descriptionString,
								buttonTextString = buttonTextString
						)
					}!!
					// This instance is the value the readObject lambda returns for the current
					// list element.
					OrderIssuesResolutionOption(
							__typename = __typename,
							id = id,
							viewSection = viewSection
					)
				}
			}!!.map { it!! }

			// An empty options list passes both checks above and gives Data with an empty list. A
			// null list fails the first assertion, and any null element fails the one inside map.
			Data(
					orderIssuesResolutionOptions = orderIssuesResolutionOptionsField
			)
		}
	}

	/**
	 * This returns the same cached variables object on every call.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * The check compares the three inputs. selectedItemIds uses List equality, so order matters:
	 * [a, b] and [b, a] are unequal queries.
	 */
	override fun equals(other: Any?): Boolean {
		if(this === other) return true
		if(other !is OrderIssuesResolutionOptionsQuery) return false
		if(issueVariant != other.issueVariant) return false
		if(orderId != other.orderId) return false
		if(selectedItemIds != other.selectedItemIds) return false
		return true
	}

	/**
	 * The hash folds the fields in the same order as equals, so equal queries hash alike: for
	 * example result = h(variant), then 31 * result + h(orderId), then 31 * that +
	 * h(selectedItemIds).
	 */
	override fun hashCode(): Int {
		var result = issueVariant.hashCode()
		result = 31 * result + orderId.hashCode()
		result = 31 * result + selectedItemIds.hashCode()
		return result
	}

	/**
	* Composed Request ID
	*/
	override fun operationId(): String = "19a75f7db4c5e575634ca4c4a0068694baeb524ff9d461dfd875bcc6c4c7bf28"

	/**
	 * The string lists the three inputs, matching the fields compared in equals.
	 */
	override fun toString(): String = "OrderIssuesResolutionOptionsQuery(issueVariant=$issueVariant, orderId=$orderId, selectedItemIds=$selectedItemIds)"

	/**
	 * Data is the response root and holds the non-null list read under the single field in
	 * RESPONSE_FIELDS.
	 */
	class Data(
		val orderIssuesResolutionOptions: List<OrderIssuesResolutionOption>
	) : Operation.Data {
		/**
		 * Each option is written as a nested object through its own marshaller, so serialising
		 * Data walks the same tree the mapper builds.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeList(RESPONSE_FIELDS[0], orderIssuesResolutionOptions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
		}

		/**
		 * Equality rests entirely on the options list, compared element by element in order.
		 */
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is Data) return false
			if(orderIssuesResolutionOptions != other.orderIssuesResolutionOptions) return false
			return true
		}

		override fun hashCode(): Int {
			val result = orderIssuesResolutionOptions.hashCode()
			return result
		}

		override fun toString(): String = "Data(orderIssuesResolutionOptions=$orderIssuesResolutionOptions)"

		companion object {
			/**
			 * Each argument is a Variable reference by name rather than a literal, so its value
			 * comes from valueMap when the query runs.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forList(
							responseName = "orderIssuesResolutionOptions",
							fieldName = "orderIssuesResolutionOptions",
							arguments = mapOf<String, Any>(
									"issueVariant" to mapOf<String, Any>(
											"kind" to "Variable",
											"variableName" to "issueVariant"
									),
									"orderId" to mapOf<String, Any>(
											"kind" to "Variable",
											"variableName" to "orderId"
									),
									"selectedItemIds" to mapOf<String, Any>(
											"kind" to "Variable",
											"variableName" to "selectedItemIds"
									)
							),
							optional = false,
							conditions = null
					)
			)
		}
	}

	/**
	 * One option carries its typename, an ID-scalar id and a required viewSection.
	 */
	class OrderIssuesResolutionOption(
		val __typename: String,
		val id: String,
		val viewSection: ViewSection
	) {
		/**
		 * The writes follow the RESPONSE_FIELDS indices 0 to 2 that responseFieldMapper reads, and
		 * the id goes through the same ID custom type.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@OrderIssuesResolutionOption.__typename)
			writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@OrderIssuesResolutionOption.id)
			writer.writeObject(RESPONSE_FIELDS[2], this@OrderIssuesResolutionOption.viewSection.marshaller())
		}

		/**
		 * The check compares typename, id and the nested ViewSection by value.
		 */
		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is OrderIssuesResolutionOption) return false
			if(__typename != other.__typename) return false
			if(id != other.id) return false
			if(viewSection != other.viewSection) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + id.hashCode()
			result = 31 * result + viewSection.hashCode()
			return result
		}

		override fun toString(): String = "OrderIssuesResolutionOption(__typename=$__typename, id=$id, viewSection=$viewSection)"

		companion object {
			/**
			 * All three fields are non-optional, which matches the non-null assertions in the
			 * mapper.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString(
							responseName = "__typename",
							fieldName = "__typename",
							arguments = null,
							optional = false,
							conditions = null
					), ResponseField.forCustomType(
							responseName = "id",
							fieldName = "id",
							arguments = null,
							optional = false,
							scalarType = CustomType.ID,
							conditions = null
					), ResponseField.forObject(
							responseName = "viewSection",
							fieldName = "viewSection",
							arguments = null,
							optional = false,
							conditions = null
					)
			)
		}
	}

	/**
	 * ViewSection holds four required strings shown for an option.
	 */
	class ViewSection(
		val __typename: String,
		val titleString: String,
		val descriptionString: String,
		val buttonTextString: String
	) {
		/**
		 * The writes follow indices 0 to 3, the order in which the mapper reads titleString,
		 * descriptionString and buttonTextString.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@ViewSection.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@ViewSection.titleString)
			writer.writeString(RESPONSE_FIELDS[2], this@ViewSection.descriptionString)
			writer.writeString(RESPONSE_FIELDS[3], this@ViewSection.buttonTextString)
		}

		override fun equals(other: Any?): Boolean {
			if(this === other) return true
			if(other !is ViewSection) return false
			if(__typename != other.__typename) return false
			if(titleString != other.titleString) return false
			if(descriptionString != other.descriptionString) return false
			if(buttonTextString != other.buttonTextString) return false
			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + titleString.hashCode()
			result = 31 * result + descriptionString.hashCode()
			result = 31 * result + buttonTextString.hashCode()
			return result
		}

		override fun toString(): String = "ViewSection(__typename=$__typename, titleString=$titleString, descriptionString=$descriptionString, buttonTextString=$buttonTextString)"

		companion object {
			/**
			 * Every field is a non-optional string, so the mapper asserts non-null on each read.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString(
							responseName = "__typename",
							fieldName = "__typename",
							arguments = null,
							optional = false,
							conditions = null
					), ResponseField.forString(
							responseName = "titleString",
							fieldName = "titleString",
							arguments = null,
							optional = false,
							conditions = null
					), ResponseField.forString(
							responseName = "descriptionString",
							fieldName = "descriptionString",
							arguments = null,
							optional = false,
							conditions = null
					), ResponseField.forString(
							responseName = "buttonTextString",
							fieldName = "buttonTextString",
							arguments = null,
							optional = false,
							conditions = null
					)
			)
		}
	}

	companion object {
		/**
		 * ${'$'} produces a literal dollar sign where a bare $ would start a Kotlin string
		 * template. trimMargin strips everything up to each '|', and minify then compacts the text
		 * that is sent as the query document.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"""
          |query OrderIssuesResolutionOptions(${'$'}issueVariant: IssueVariant!, ${'$'}orderId: ID!, ${'$'}selectedItemIds: [ID!]!) {
          |  orderIssuesResolutionOptions(issueVariant: ${'$'}issueVariant, orderId: ${'$'}orderId, selectedItemIds: ${'$'}selectedItemIds) {
          |    __typename
          |    id
          |    viewSection {
          |      __typename
          |      titleString
          |      descriptionString
          |      buttonTextString
          |    }
          |  }
          |}
        """.trimMargin()
		)

		/**
		 * The name returned here must match the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object: OperationName {
			override fun name(): String = "OrderIssuesResolutionOptions"
		}

	}
}
