/*
 * Defines a GraphQL query that fetches a collection slug looked up by slug and type, along with
 * the header label of the view layout's collection slug for an optional hub category, and parses
 * the response into nested immutable objects. The caller builds the query with its arguments, and
 * the variables object exposes them both as a map and as a marshaller. The request body is built
 * by OperationRequestBodyComposer. On response, responseFieldMapper calls Data(responseReader),
 * which descends through each nested type's companion invoke. Every nested type reads and writes
 * by index into its own RESPONSE_FIELDS array, so the reading order, the writing order and the
 * array order must stay in step.
 */
package com.instacart.client.graphql.collections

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
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICApolloOperation
import okio.ByteString

/**
 * slug and type map to the non-null String! variables in the document. collectionHubCategory is an
 * Input, so leaving it out can be told apart from passing null. equals and hashCode use all three
 * values, so two instances built with the same arguments compare equal.
 */
class DynamicCollectionSlugQuery(val slug: String, val type: String, val collectionHubCategory: Input<String>
) : Query<DynamicCollectionSlugQuery.Data, DynamicCollectionSlugQuery.Data, Operation.Variables>, ICApolloOperation<DynamicCollectionSlugQuery.Data, DynamicCollectionSlugQuery.Data, Operation.Variables> {
    /**
     * Returns the same constant for every instance, whatever the variables hold.
     */
    override fun operationId(): String = "4bc9f1f256ed0f1de2ec4af62ba98038d62d3b425b83e6b7435038e586573a10"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the data unchanged, which is why Data fills both the raw and the wrapped type
     * parameters.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call returns a new mapper that hands the top-level reader to Data.invoke, which parses
     * the whole tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Every flag and the adapters are passed through untouched; this class adds nothing to the
        // body.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Marked transient so Java serialization skips the field. The object reads the outer
     * properties on every call instead of keeping copies of them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        
        // Builds a fresh map on each call. With slug "a", type "b" and an undefined category the
        // result is {slug=a, type=b}. A category that is defined but holds null yields {slug=a,
        // type=b, collectionHubCategory=null}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            result["type"] = type
            // The key is added only when the Input is defined, so an undefined category is left
            // out rather than sent as null.
            if (this@DynamicCollectionSlugQuery.collectionHubCategory.defined) {
                result["collectionHubCategory"] = collectionHubCategory.value
            }
            return result
        }

        // Writes the same keys under the same condition as valueMap. The key names must match the
        // variable names declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("slug", slug)
                writer.writeString("type", type)
                if (this@DynamicCollectionSlugQuery.collectionHubCategory.defined) {
                    writer.writeString("collectionHubCategory", collectionHubCategory.value)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicCollectionSlugQuery) return false
        if (slug != other.slug) return false
        if (type != other.type) return false
        // Compares the Input wrappers themselves, so the result depends on Input's own equals.
        if (collectionHubCategory != other.collectionHubCategory) return false
        return true
    }

    /**
     * Combines the three hashes as (31 * slug + type) * 31 + category. With hashes 1, 2 and 3 this
     * gives 31 * 1 + 2 = 33, then 33 * 31 + 3 = 1026. Overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        val hash_slug = slug.hashCode()
        val hash_type = type.hashCode()
        val hash_collectionHubCategory = collectionHubCategory.hashCode()
        var result = hash_slug
        result = 31 * result + hash_type
        result = 31 * result + hash_collectionHubCategory
        return result
    }

    override fun toString(): String =
        "DynamicCollectionSlugQuery(slug=$slug, type=$type, collectionHubCategory=$collectionHubCategory)"

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DynamicCollectionSlugQuery"
        }

        /**
         * Minified once, when the companion is initialised. ${'$'} yields a literal dollar sign
         * inside the raw string. The document has two roots: dynamicCollectionSlug takes slug and
         * type, and viewLayout.dynamicCollectionSlug takes only collectionHubCategory, which is
         * declared nullable.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            |query DynamicCollectionSlugQuery(${'$'}slug: String!, ${'$'}type: String!, ${'$'}collectionHubCategory: String) {
            |  dynamicCollectionSlug(collectionSlug: ${'$'}slug, type: ${'$'}type) {
            |    __typename
            |    slug
            |  }
            |  viewLayout {
            |    __typename
            |    dynamicCollectionSlug(collectionHubCategory: ${'$'}collectionHubCategory) {
            |      __typename
            |      header {
            |        __typename
            |        labelString
            |      }
            |    }
            |  }
            |}
            """.trimMargin("|"))
    }

    /**
     * dynamicCollectionSlug is nullable to match its optional response field. viewLayout is
     * required, matching the false optional flag on its field.
     */
    class Data(val dynamicCollectionSlug: DynamicCollectionSlug?, val viewLayout: ViewLayout) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], dynamicCollectionSlug?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[1], viewLayout.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (dynamicCollectionSlug != other.dynamicCollectionSlug) return false
            if (viewLayout != other.viewLayout) return false
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a null reference returns 0, so an absent slug object still
            // hashes.
            val hash = dynamicCollectionSlug.hashCode()
            val hash_viewLayout = viewLayout.hashCode()
            var result = hash
            result = 31 * result + hash_viewLayout
            return result
        }

        override fun toString(): String =
            "Data(dynamicCollectionSlug=$dynamicCollectionSlug, viewLayout=$viewLayout)"

        companion object {
            @get:JvmStatic
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("dynamicCollectionSlug", "dynamicCollectionSlug", mapOf<String, Any>("collectionSlug" to mapOf<String, Any>("kind" to "Variable", "variableName" to "slug"), "type" to mapOf<String, Any>("kind" to "Variable", "variableName" to "type")), true, emptyList<ResponseField.Condition>()),
                ResponseField.forObject("viewLayout", "viewLayout", null, false, emptyList<ResponseField.Condition>())
            )
            /**
             * Reads the fields in array order. viewLayout!! throws NullPointerException if the
             * reader returns null for this required field.
             */
            operator fun invoke(responseReader: ResponseReader): Data {
                return responseReader.run {
                    var dynamicCollectionSlug: DynamicCollectionSlug? = null
                    var viewLayout: ViewLayout? = null
                    // The lambda receives a nested reader positioned on the object. readObject
                    // yields null when the field is null in the response.
                    dynamicCollectionSlug = readObject<DynamicCollectionSlug>(RESPONSE_FIELDS[0]) { reader ->
                        DynamicCollectionSlug(reader)
                    }
                    viewLayout = readObject<ViewLayout>(RESPONSE_FIELDS[1]) { reader ->
                        ViewLayout(reader)
                    }
                    Data(dynamicCollectionSlug, viewLayout!!)
                }
            }
        }
    }

    /**
     * The root-level lookup result. __typename is required, while slug may be null, matching the
     * optional flag on its response field.
     */
    class DynamicCollectionSlug(val __typename: String, val slug: String?) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], slug)
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DynamicCollectionSlug) return false
            if (__typename != other.__typename) return false
            if (slug != other.slug) return false
            return true
        }


        override fun hashCode(): Int {
            val hash_typename = __typename.hashCode()
            // A null slug hashes to 0.
            val hash_slug = slug.hashCode()
            var result = hash_typename
            result = 31 * result + hash_slug
            return result
        }

        override fun toString(): String =
            "DynamicCollectionSlug(__typename=$__typename, slug=$slug)"

        companion object {
            @get:JvmStatic
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList<ResponseField.Condition>()),
                ResponseField.forString("slug", "slug", null, true, emptyList<ResponseField.Condition>())
            )
            operator fun invoke(responseReader: ResponseReader): DynamicCollectionSlug {
                return responseReader.run {
                    var __typename: String? = null
                    var slug: String? = null
                    __typename = readString(RESPONSE_FIELDS[0])
                    slug = readString(RESPONSE_FIELDS[1])
                    // __typename!! throws if the response lacks the type name. A null slug passes
                    // through as is.
                    DynamicCollectionSlug(__typename!!, slug)
                }
            }
        }
    }

    /**
     * Holds DynamicCollectionSlug1 rather than DynamicCollectionSlug because this selection asks
     * for header instead of slug.
     */
    class ViewLayout(val __typename: String, val dynamicCollectionSlug: DynamicCollectionSlug1) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], dynamicCollectionSlug.marshaller())
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewLayout) return false
            if (__typename != other.__typename) return false
            if (dynamicCollectionSlug != other.dynamicCollectionSlug) return false
            return true
        }


        override fun hashCode(): Int {
            val hash_typename = __typename.hashCode()
            val hash_dynamicCollectionSlug = dynamicCollectionSlug.hashCode()
            var result = hash_typename
            result = 31 * result + hash_dynamicCollectionSlug
            return result
        }

        override fun toString(): String =
            "ViewLayout(__typename=$__typename, dynamicCollectionSlug=$dynamicCollectionSlug)"

        companion object {
            @get:JvmStatic
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList<ResponseField.Condition>()),
                ResponseField.forObject("dynamicCollectionSlug", "dynamicCollectionSlug", mapOf<String, Any>("collectionHubCategory" to mapOf<String, Any>("kind" to "Variable", "variableName" to "collectionHubCategory")), false, emptyList<ResponseField.Condition>())
            )
            operator fun invoke(responseReader: ResponseReader): ViewLayout {
                return responseReader.run {
                    var __typename: String? = null
                    var dynamicCollectionSlug: DynamicCollectionSlug1? = null
                    __typename = readString(RESPONSE_FIELDS[0])
                    dynamicCollectionSlug = readObject<DynamicCollectionSlug1>(RESPONSE_FIELDS[1]) { reader ->
                        DynamicCollectionSlug1(reader)
                    }
                    // Both fields are asserted non-null, so a missing nested slug object fails the
                    // whole parse with NullPointerException.
                    ViewLayout(__typename!!, dynamicCollectionSlug!!)
                }
            }
        }
    }

    /**
     * header is nullable, matching the true optional flag on its response field.
     */
    class DynamicCollectionSlug1(val __typename: String, val header: Header?) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null header writes a null object for index 1.
                writer.writeObject(RESPONSE_FIELDS[1], header?.marshaller())
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DynamicCollectionSlug1) return false
            if (__typename != other.__typename) return false
            if (header != other.header) return false
            return true
        }


        override fun hashCode(): Int {
            val hash_typename = __typename.hashCode()
            // A null header contributes 0 to the hash.
            val hash_header = header.hashCode()
            var result = hash_typename
            result = 31 * result + hash_header
            return result
        }

        override fun toString(): String =
            "DynamicCollectionSlug1(__typename=$__typename, header=$header)"

        companion object {
            @get:JvmStatic
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList<ResponseField.Condition>()),
                ResponseField.forObject("header", "header", null, true, emptyList<ResponseField.Condition>())
            )
            operator fun invoke(responseReader: ResponseReader): DynamicCollectionSlug1 {
                return responseReader.run {
                    var __typename: String? = null
                    var header: Header? = null
                    __typename = readString(RESPONSE_FIELDS[0])
                    // Header.invoke runs only when the field is present; otherwise header stays
                    // null.
                    header = readObject<Header>(RESPONSE_FIELDS[1]) { reader ->
                        Header(reader)
                    }
                    DynamicCollectionSlug1(__typename!!, header)
                }
            }
        }
    }

    /**
     * Both fields are non-null, matching the false optional flags in RESPONSE_FIELDS.
     */
    class Header(val __typename: String, val labelString: String) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], labelString)
            }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false
            if (__typename != other.__typename) return false
            if (labelString != other.labelString) return false
            return true
        }


        override fun hashCode(): Int {
            val hash_typename = __typename.hashCode()
            val hash_labelString = labelString.hashCode()
            var result = hash_typename
            result = 31 * result + hash_labelString
            return result
        }

        override fun toString(): String =
            "Header(__typename=$__typename, labelString=$labelString)"

        companion object {
            @get:JvmStatic
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, emptyList<ResponseField.Condition>()),
                ResponseField.forString("labelString", "labelString", null, false, emptyList<ResponseField.Condition>())
            )
            operator fun invoke(responseReader: ResponseReader): Header {
                return responseReader.run {
                    var __typename: String? = null
                    var labelString: String? = null
                    __typename = readString(RESPONSE_FIELDS[0])
                    labelString = readString(RESPONSE_FIELDS[1])
                    // labelString!! throws NullPointerException if the response carries null for
                    // it, so the entire Data parse fails rather than yielding a partial header.
                    Header(__typename!!, labelString!!)
                }
            }
        }
    }
}
