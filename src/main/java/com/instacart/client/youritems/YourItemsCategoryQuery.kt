package com.instacart.client.youritems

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
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.youritems.fragment.YourItemsCategoryData
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * One Your Items category (by id, in the given order); same response shape as
 * YourItemsDefaultCategoryQuery.
 */
data class YourItemsCategoryQuery(
    val retailerInventorySessionToken: String,
    val id: Input<String>,
    val orderBy: Input<YourItemsOrderBy>,
    val pageViewId: Input<String>,
    val numberOfItems: Int
) : Query<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables>, ICApolloOperation<YourItemsCategoryQuery.Data, YourItemsCategoryQuery.Data, Operation.Variables> {
    override fun variables(): Operation.Variables {
        return variables
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val params = mutableMapOf<String, Any?>()
            params["retailerInventorySessionToken"] = retailerInventorySessionToken
            if (id.defined) {
                params["id"] = id.value
            }
            if (orderBy.defined) {
                params["orderBy"] = orderBy.value
            }
            if (pageViewId.defined) {
                params["pageViewId"] = pageViewId.value
            }
            params["numberOfItems"] = numberOfItems
            return params
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
                if (id.defined) {
                    it.writeCustom("id", CustomType.ID, id.value)
                }
                if (orderBy.defined) {
                    it.writeString("orderBy", orderBy.value?.rawValue)
                }
                if (pageViewId.defined) {
                    it.writeCustom("pageViewId", CustomType.ID, pageViewId.value)
                }
                it.writeInt("numberOfItems", numberOfItems)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                YourItemsCategory(
                    __typename = reader.readString(YourItemsCategory.RESPONSE_FIELDS[0])!!,
                    items = reader.readList(YourItemsCategory.RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject { reader ->
                            Item(
                                __typename = reader.readString(Item.RESPONSE_FIELDS[0])!!,
                                fragments = Item.Fragments(
                                    itemData = reader.readFragment<ItemData>(Item.Fragments.RESPONSE_FIELDS[0]) { reader ->
                                        ItemData(reader)
                                    }!!
                                )
                            )
                        }
                    }!!.map { it!! },
                    fragments = YourItemsCategory.Fragments(
                        yourItemsCategoryData = reader.readFragment<YourItemsCategoryData>(YourItemsCategory.Fragments.RESPONSE_FIELDS[0]) { reader ->
                            YourItemsCategoryData(reader)
                        }!!
                    )
                )
            }!!)
        }
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    data class Data(val yourItemsCategory: YourItemsCategory) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], yourItemsCategory.marshaller())
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "yourItemsCategory",
                    "yourItemsCategory",
                    mapOf(
                        "retailerInventorySessionToken" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "retailerInventorySessionToken"
                        ),
                        "id" to mapOf("kind" to "Variable", "variableName" to "id"),
                        "orderBy" to mapOf("kind" to "Variable", "variableName" to "orderBy"),
                        "pageViewId" to mapOf("kind" to "Variable", "variableName" to "pageViewId")
                    ),
                    false,
                    emptyList()
                )
            )
        }
    }

    data class YourItemsCategory(
        val __typename: String,
        val items: List<Item>,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(Companion.RESPONSE_FIELDS[0], __typename)
                writer.writeList(Companion.RESPONSE_FIELDS[1], items) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(ResponseFieldMarshaller { itemWriter ->
                            itemWriter.writeString(Item.RESPONSE_FIELDS[0], value.__typename)
                            itemWriter.writeFragment(value.fragments.itemData.marshaller())
                        })
                    }
                }
                writer.writeFragment(fragments.yourItemsCategoryData.marshaller())
            }
        }

        data class Fragments(val yourItemsCategoryData: YourItemsCategoryData) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "items",
                    "items",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "numberOfItems"
                        )
                    ),
                    false,
                    null
                )
            )
        }
    }

    data class Item(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(val itemData: ItemData) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    companion object {
        /**
         * The operation itself, followed by the same fragment definitions that
         * YourItemsDefaultCategoryQuery sends (both spread ItemData and YourItemsCategoryData).
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query YourItemsCategory(${'$'}retailerInventorySessionToken: String!, ${'$'}id: ID, ${'$'}orderBy: YourItemsOrderBy, ${'$'}pageViewId: ID, ${'$'}numberOfItems: Int!) {
          |  yourItemsCategory(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, id: ${'$'}id, orderBy: ${'$'}orderBy, pageViewId: ${'$'}pageViewId) {
          |    __typename
          |    items(first: ${'$'}numberOfItems) {
          |      __typename
          |      ...ItemData
          |    }
          |    ...YourItemsCategoryData
          |  }
          |}
        """.trimMargin()
        ) + " " + YourItemsDefaultCategoryQuery.QUERY_DOCUMENT.let { it.substring(it.indexOf("fragment ")) }

        /**
         * Persisted-query id: the SHA-256 of the document text, so it follows any change to it.
         */
        val OPERATION_ID: String = QUERY_DOCUMENT.encodeUtf8().sha256().hex()

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "YourItemsCategory"
            }
        }
    }
}
