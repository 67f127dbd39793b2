/*
 * Builds an Apollo GraphQL query that fetches the ratings for one id at one retailer, and turns
 * the response into nested immutable classes. Apollo gets the variables, the minified document,
 * the operation id and the name from this object when it composes the request. Parsing starts at
 * Data.Mapper and goes down through ProductRatings to ProductRating and each ProductUnitRating,
 * and from there to ViewSection. Each nested class keeps a RESPONSE_FIELDS array, and its mapper
 * and marshaller both read that array by position. Each marshaller writes an instance back in the
 * same field order.
 */
package com.instacart.client.itemratingsandreviews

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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString
import java.util.LinkedHashMap

/**
 * Both arguments are required ID values, matching the non-null $id and $retailerId declared in
 * QUERY_DOCUMENT.
 */
class GetProductRatingsQuery(
	val id: String,
	val retailerId: String
) : Query<GetProductRatingsQuery.Data, GetProductRatingsQuery.Data, Operation.Variables>, ICApolloOperation<GetProductRatingsQuery.Data, GetProductRatingsQuery.Data, Operation.Variables> {
	/**
	 * Marked transient so Java serialization skips this anonymous object; it reads id and
	 * retailerId from the enclosing query each time it is called.
	 */
	@Transient
	val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
			// A LinkedHashMap keeps insertion order, so the map always lists id first and
			// retailerId second.
			val result = LinkedHashMap<String, Any?>()
			result["id"] = id
			result["retailerId"] = retailerId
			return result
		}

		// Both values are written as CustomType.ID, so the ID adapter in the ScalarTypeAdapters in
		// use decides how they are encoded.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller { writer ->
				writer.writeCustom("id", CustomType.ID, id)
				writer.writeCustom("retailerId", CustomType.ID, retailerId)
			}
		}
	}

	/**
	 * Passes this operation to the composer, which reads the name, variables, document and id
	 * through the methods below; the two flags are passed through unchanged.
	 */
	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
	}

	/**
	 * Constant for the class: every instance returns the same string, whatever id and retailerId
	 * hold.
	 */
	override fun operationId(): String = "ac7067c5401ad0d0dc561474bc3ba31dc44cb52c40ddca60f6da0f3a86f233aa"

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

	/**
	 * Data serves as both the raw and the wrapped type, so the parsed data is returned as is; null
	 * stays null.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun variables(): Operation.Variables {
        return variables
    }

	/**
	 * Entry point for parsing a response: each call returns a mapper that starts at Data.Mapper
	 * and builds the whole tree.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper {
            Data.Mapper.invoke(it)
        }
	}

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The aggregate rating: value must be present, while amount may be null.
	 */
	class ProductRating(
		val __typename: String,
		val value: Int,
		val amount: Int?
	) {
		/**
		 * Writes fields in RESPONSE_FIELDS order; a null amount is written as null because that
		 * field is declared optional.
		 */
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], value)
				writer.writeInt(RESPONSE_FIELDS[2], amount)
			}
		}

		class Mapper {
			companion object {
                /**
                 * The !! on __typename and value throws NullPointerException if the response lacks
                 * them; amount is read without !! because its field is optional.
                 */
                operator fun invoke(
					responseReader: ResponseReader
				): ProductRating {
					val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
					val value = responseReader.readInt(RESPONSE_FIELDS[1])!!
					val amount = responseReader.readInt(RESPONSE_FIELDS[2])
					return ProductRating(
                        __typename = __typename,
                        value = value,
                        amount = amount
                    )
				}
			}
		}

		companion object {
			/**
			 * The mapper and marshaller use indexes 0 to 2 by position, so reordering or inserting
			 * entries here breaks both unless they are updated together.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "value",
                    fieldName = "value",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "amount",
                    fieldName = "amount",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
		}

		/**
		 * Compares field by field; the nullable amount uses Kotlin's null-safe equality, so two
		 * null amounts count as equal.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ProductRating) return false
			val o = other

			if (__typename != o.__typename) return false
			if (value != o.value) return false
			if (amount != o.amount) return false

			return true
		}

		/**
		 * Standard 31-multiplier hash. For a __typename hash h, value 4 and a null amount: 31*h +
		 * 4, then 31*(31*h + 4) + 0 = 961*h + 124, with Int overflow wrapping silently.
		 */
		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + value
			result = 31 * result + (amount?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ProductRating(__typename=$__typename, value=$value, amount=$amount)"
		}
	}

	/**
	 * Display data nested under each unit rating; both fields are required.
	 */
	class ViewSection(
		val __typename: String,
		val amountString: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], amountString)
			}
		}

		class Mapper {
			companion object {
                operator fun invoke(
					responseReader: ResponseReader
				): ViewSection {
					// Either !! throws if the response has a null or missing string, because both
					// fields are declared non-optional.
					val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
					val amountString = responseReader.readString(RESPONSE_FIELDS[1])!!
					return ViewSection(
                        __typename = __typename,
                        amountString = amountString
                    )
				}
			}
		}

		companion object {
			/**
			 * Arguments and conditions are empty collections here, while the sibling classes pass
			 * null; either way the fields take no arguments.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField.forString(
                    responseName = "amountString",
                    fieldName = "amountString",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                )
            )
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ViewSection) return false
			val o = other

			if (__typename != o.__typename) return false
			if (amountString != o.amountString) return false

			return true
		}

		/**
		 * Same 31-multiplier scheme over the two non-null strings.
		 */
		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + amountString.hashCode()
			return result
		}

		override fun toString(): String {
			return "ViewSection(__typename=$__typename, amountString=$amountString)"
		}
	}

	/**
	 * A rating bucket: value is required, amount and percent may be null, and viewSection must
	 * hold a nested object.
	 */
	class ProductUnitRating(
		val __typename: String,
		val value: Int,
		val amount: Int?,
		val percent: Int?,
		val viewSection: ViewSection
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], value)
				writer.writeInt(RESPONSE_FIELDS[2], amount)
				writer.writeInt(RESPONSE_FIELDS[3], percent)
				// The nested object is written through ViewSection's own marshaller, so its fields
				// follow ViewSection.RESPONSE_FIELDS.
				writer.writeObject(RESPONSE_FIELDS[4], viewSection.marshaller())
			}
		}

		class Mapper {
			companion object {
                operator fun invoke(
					responseReader: ResponseReader
				): ProductUnitRating {
					val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
					val value = responseReader.readInt(RESPONSE_FIELDS[1])!!
					val amount = responseReader.readInt(RESPONSE_FIELDS[2])
					val percent = responseReader.readInt(RESPONSE_FIELDS[3])
					// readObject hands a sub-reader to ViewSection.Mapper; the trailing !! throws
					// if viewSection is null.
					val viewSection = responseReader.readObject(RESPONSE_FIELDS[4]) { ViewSection.Mapper.invoke(it) }!!
					return ProductUnitRating(
                        __typename = __typename,
                        value = value,
                        amount = amount,
                        percent = percent,
                        viewSection = viewSection
                    )
				}
			}
		}

		companion object {
			/**
			 * The order here sets index 4 as the nested object field that both the marshaller and
			 * the mapper use.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "value",
                    fieldName = "value",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "amount",
                    fieldName = "amount",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "percent",
                    fieldName = "percent",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "viewSection",
                    fieldName = "viewSection",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ProductUnitRating) return false
			val o = other

			if (__typename != o.__typename) return false
			if (value != o.value) return false
			if (amount != o.amount) return false
			if (percent != o.percent) return false
			// This delegates to ViewSection.equals, so nested content is compared by value, not by
			// reference.
			if (viewSection != o.viewSection) return false

			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + value
			result = 31 * result + (amount?.hashCode() ?: 0)
			result = 31 * result + (percent?.hashCode() ?: 0)
			// viewSection is non-null, so its hash is used without a null check.
			result = 31 * result + viewSection.hashCode()
			return result
		}

		override fun toString(): String {
			return "ProductUnitRating(__typename=$__typename, value=$value, amount=$amount, percent=$percent, viewSection=$viewSection)"
		}
	}

	/**
	 * Root payload: one aggregate rating plus a list of per-value unit ratings, all required.
	 */
	class ProductRatings(
		val __typename: String,
		val productRating: ProductRating,
		val productUnitRatings: List<ProductUnitRating>
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeObject(RESPONSE_FIELDS[1], productRating.marshaller())
				// The lambda receives the list back; each element goes through its own marshaller
				// as an object item. value?.forEach writes nothing if the list is null.
				writer.writeList(RESPONSE_FIELDS[2], productUnitRatings) { value, listItemWriter ->
					value?.forEach { listItemWriter.writeObject(it.marshaller()) }
				}
			}
		}

		class Mapper {
			companion object {
                operator fun invoke(
					responseReader: ResponseReader
				): ProductRatings {
					val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
					val productRating = responseReader.readObject(RESPONSE_FIELDS[1]) { ProductRating.Mapper.invoke(it) }!!
					// readList gives a list of nullable items: the outer !! rejects a missing list
					// and map { it!! } rejects any null element, which leaves a non-null List. An
					// empty list passes through as empty.
					val productUnitRatings = responseReader.readList(RESPONSE_FIELDS[2]) {
                        it.readObject { ProductUnitRating.Mapper.invoke(it) }
                    }!!.map {
                        it!!
                    }
					return ProductRatings(
                        __typename = __typename,
                        productRating = productRating,
                        productUnitRatings = productUnitRatings
                    )
				}
			}
		}

		companion object {
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "productRating",
                    fieldName = "productRating",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "productUnitRatings",
                    fieldName = "productUnitRatings",
                    arguments = null,
                    optional = false,
                    conditions = null
                )
            )
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ProductRatings) return false
			val o = other

			if (__typename != o.__typename) return false
			if (productRating != o.productRating) return false
			// List equality compares element by element in order through ProductUnitRating.equals,
			// so the same items in a different order are unequal.
			if (productUnitRatings != o.productUnitRatings) return false

			return true
		}

		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + productRating.hashCode()
			result = 31 * result + productUnitRatings.hashCode()
			return result
		}

		override fun toString(): String {
			return "ProductRatings(__typename=$__typename, productRating=$productRating, productUnitRatings=$productUnitRatings)"
		}
	}

	/**
	 * Top of the parsed tree; responseFieldMapper builds this through Data.Mapper.
	 */
	class Data(
		val productRatings: ProductRatings
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], productRatings.marshaller())
			}
		}

		class Mapper {
			companion object {
                operator fun invoke(
					responseReader: ResponseReader
				): GetProductRatingsQuery.Data {
					// The single root field; !! throws if productRatings is null, which matches
					// its non-optional declaration.
					val productRatings = responseReader.readObject(RESPONSE_FIELDS[0]) { ProductRatings.Mapper.invoke(it) }!!
					return Data(productRatings = productRatings)
				}
			}
		}

		companion object {
			/**
			 * The id and retailerId arguments refer to variables by name, and Apollo resolves them
			 * from valueMap. The variableName strings must stay equal to the keys written in
			 * valueMap.
			 */
			val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "productRatings",
                    fieldName = "productRatings",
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
                    optional = false,
                    conditions = emptyList()
                )
            )
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			val o = other

			if (productRatings != o.productRatings) return false

			return true
		}

		override fun hashCode(): Int {
			return productRatings.hashCode()
		}

		override fun toString(): String {
			return "Data(productRatings=$productRatings)"
		}
	}

	/**
	 * Two queries are equal when id and retailerId match; the variables object is not compared
	 * because it is derived from those two values.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetProductRatingsQuery) return false
		val o = other

		if (id != o.id) return false
		if (retailerId != o.retailerId) return false

		return true
	}

	/**
	 * Example: for id hash a and retailerId hash b the result is 31*a + b, with Int overflow
	 * wrapping.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + retailerId.hashCode()
		return result
	}

	override fun toString(): String {
		return "GetProductRatingsQuery(id=$id, retailerId=$retailerId)"
	}

	companion object {
		/**
		 * The \$ escapes stop Kotlin string templates, so the document keeps literal $id and
		 * $retailerId. Each selection set must list the same fields as the matching
		 * RESPONSE_FIELDS, or the mappers' !! reads fail. The minify call runs once, when the
		 * companion object is initialized.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"query GetProductRatings(\$id: ID!, \$retailerId: ID!) {\n" +
				"  productRatings(id: \$id, retailerId: \$retailerId) {\n" +
				"    __typename\n" +
				"    productRating {\n" +
				"      __typename\n" +
				"      value\n" +
				"      amount\n" +
				"    }\n" +
				"    productUnitRatings {\n" +
				"      __typename\n" +
				"      value\n" +
				"      amount\n" +
				"      percent\n" +
				"      viewSection {\n" +
				"        __typename\n" +
				"        amountString\n" +
				"      }\n" +
				"    }\n" +
				"  }\n" +
				"}"
		)

        /**
         * Returns the same name as the query declared in QUERY_DOCUMENT; name() hands this shared
         * instance to every query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetProductRatings"
            }
        }
	}
}
