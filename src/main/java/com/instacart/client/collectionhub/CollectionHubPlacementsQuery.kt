package com.instacart.client.collectionhub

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
import okio.ByteString

data class CollectionHubPlacementsQuery(val postalCode: String) : Query<CollectionHubPlacementsQuery.Data, CollectionHubPlacementsQuery.Data, Operation.Variables>, ICApolloOperation<CollectionHubPlacementsQuery.Data, CollectionHubPlacementsQuery.Data, Operation.Variables> {
  override fun operationId(): String = "c9566e465237d9fc7900fdd8bda865e923495ccc24cdd16bef6cac02242be293"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersist,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["postalCode"] = postalCode
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("postalCode", postalCode)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CollectionHubPlacements"
    }

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CollectionHubPlacements(${'$'}postalCode: String!) {
        |  collectionHubPlacements(postalCode: ${'$'}postalCode) {
        |    __typename
        |    id
        |    title
        |    subTitle
        |    subTitleImageUrl
        |    viewSection {
        |      __typename
        |      badgeTypeVariant
        |    }
        |    dataQuery {
        |      __typename
        |      ... on ContentManagementDataQueriesCollection {
        |        retailerId
        |        slug
        |        priceFilter
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )
  }

  data class Data(val collectionHubPlacements: List<CollectionHubPlacement>) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], collectionHubPlacements) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("collectionHubPlacements", "collectionHubPlacements", mapOf<String, Any>(
            "postalCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "postalCode")), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Data {
        val collectionHubPlacements = reader.readList<CollectionHubPlacement>(RESPONSE_FIELDS[0]) { listItemReader ->
          listItemReader.readObject<CollectionHubPlacement> { CollectionHubPlacement(it) }
        }!!.filterNotNull()
        return Data(collectionHubPlacements)
      }
    }
  }

  data class CollectionHubPlacement(val __typename: String, val id: String?, val title: String, val subTitle: String?, val subTitleImageUrl: String?, val viewSection: ViewSection, val dataQuery: DataQuery) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], subTitle)
      writer.writeString(RESPONSE_FIELDS[4], subTitleImageUrl)
      writer.writeObject(RESPONSE_FIELDS[5], viewSection.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], dataQuery.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, emptyList()),
        ResponseField.forString("title", "title", null, false, emptyList()),
        ResponseField.forString("subTitle", "subTitle", null, true, emptyList()),
        ResponseField.forString("subTitleImageUrl", "subTitleImageUrl", null, true, emptyList()),
        ResponseField.forObject("viewSection", "viewSection", null, false, emptyList()),
        ResponseField.forObject("dataQuery", "dataQuery", null, false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): CollectionHubPlacement {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val title = reader.readString(RESPONSE_FIELDS[2])!!
        val subTitle = reader.readString(RESPONSE_FIELDS[3])
        val subTitleImageUrl = reader.readString(RESPONSE_FIELDS[4])
        val viewSection = reader.readObject<ViewSection>(RESPONSE_FIELDS[5]) { ViewSection(it) }!!
        val dataQuery = reader.readObject<DataQuery>(RESPONSE_FIELDS[6]) { DataQuery(it) }!!
        return CollectionHubPlacement(__typename, id, title, subTitle, subTitleImageUrl, viewSection, dataQuery)
      }
    }
  }

  data class ViewSection(val __typename: String, val badgeTypeVariant: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], badgeTypeVariant)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("badgeTypeVariant", "badgeTypeVariant", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): ViewSection {
        return ViewSection(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]))
      }
    }
  }

  data class DataQuery(val __typename: String, val asContentManagementDataQueriesCollection: AsContentManagementDataQueriesCollection?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asContentManagementDataQueriesCollection?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesCollection"))))
      )

      operator fun invoke(reader: ResponseReader): DataQuery {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asCollection = reader.readFragment<AsContentManagementDataQueriesCollection>(RESPONSE_FIELDS[1]) {
          AsContentManagementDataQueriesCollection(it)
        }
        return DataQuery(__typename, asCollection)
      }
    }
  }

  data class AsContentManagementDataQueriesCollection(val __typename: String, val retailerId: String?, val slug: String?, val priceFilter: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, retailerId)
      writer.writeString(RESPONSE_FIELDS[2], slug)
      writer.writeString(RESPONSE_FIELDS[3], priceFilter)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forCustomType("retailerId", "retailerId", null, true, CustomType.ID, emptyList()),
        ResponseField.forString("slug", "slug", null, true, emptyList()),
        ResponseField.forString("priceFilter", "priceFilter", null, true, emptyList())
      )

      operator fun invoke(reader: ResponseReader): AsContentManagementDataQueriesCollection {
        return AsContentManagementDataQueriesCollection(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          reader.readString(RESPONSE_FIELDS[2]),
          reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }
}
