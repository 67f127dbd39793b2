/*
 * Fetches a list of collections for one retailer inventory session through a GraphQL query, and
 * holds the typed models for its result. A caller builds the query from a session token and two
 * optional inputs. `variables` turns those inputs into a value map and a request-body marshaller,
 * and it leaves out any input that is not defined. `responseFieldMapper` reads the response field
 * by field into `Data`, `Collection`, `ViewSection` and `PrimaryImage`, and `ImageModel` fills the
 * image fields. Each model's marshaller writes the same fields back by index into its
 * `RESPONSE_FIELDS` array, so readers, writers and arrays must change together.
 */
package com.instacart.client.departments

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.CollectionsDepartmentImageMode
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

/**
 * The query's inputs: the session token is always sent, while `collectionTypes` and
 * `departmentImageMode` are sent only when their `Input` is defined.
 */
data class SimpleCardCollectionsQuery(
  val retailerInventorySessionToken: String,
  val collectionTypes: Input<List<String>>,
  val departmentImageMode: Input<CollectionsDepartmentImageMode>
) : Query<SimpleCardCollectionsQuery.Data, SimpleCardCollectionsQuery.Data, Operation.Variables>, ICApolloOperation<SimpleCardCollectionsQuery.Data, SimpleCardCollectionsQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The document text must name every field that `responseFieldMapper` reads, and the
     * `ImageModel` fragment is appended because the query body spreads it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query SimpleCardCollections(\$retailerInventorySessionToken: String!, \$collectionTypes: [String!], \$departmentImageMode: CollectionsDepartmentImageMode) {\n" +
          "  collections(retailerInventorySessionToken: \$retailerInventorySessionToken, collectionTypes: \$collectionTypes, departmentImageMode: \$departmentImageMode) {\n" +
  "    __typename\n" +
  "    id\n" +
  "    name\n" +
  "    slug\n" +
  "    legacyId\n" +
  "    legacyPath\n" +
          "    collectionType\n" +
  "    viewSection {\n" +
  "      __typename\n" +
  "      primaryImage {\n" +
  "        __typename\n" +
          "        ...ImageModel\n" +
  "      }\n" +
  "      trackingProperties\n" +
  "    }\n" +
  "  }\n" +
  "}\n" +
  "fragment ImageModel on Image {\n" +
  "  __typename\n" +
  "  altText\n" +
  "  height\n" +
  "  width\n" +
  "  templateUrl\n" +
  "  url\n" +
  "}"
    )

    /**
     * This name has to match the operation name declared in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SimpleCardCollections"
    }
  }

  override fun operationId(): String = "7ebb29671628a803c1ccca4a1594ab69ae295a33403e0f6cc6d106eca63db93e"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      // An undefined `Input` leaves the key out entirely, while a defined `Input` holding null
      // puts the key in with a null value, so the server can tell "omitted" from "explicit null".
      if (collectionTypes.defined) {
        result["collectionTypes"] = collectionTypes.value
      }

      if (departmentImageMode.defined) {
        result["departmentImageMode"] = departmentImageMode.value
      }

      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        if (collectionTypes.defined) {
          // A defined but null list is written as null. Otherwise each string is written in order,
          // so `Input.optional(listOf("a", "b"))` becomes `["a","b"]`.
          writer.writeList("collectionTypes", if (collectionTypes.value != null) InputFieldWriter.ListWriter { listItemWriter ->
            collectionTypes.value!!.forEach { listItemWriter.writeString(it) }
          } else null)
        }

        if (departmentImageMode.defined) {
          // The enum goes over the wire as its `rawValue`, or as null when the defined value is
          // null.
          writer.writeString("departmentImageMode", departmentImageMode.value?.rawValue)
        }

      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Building the request body is left to Apollo's composer, which uses this operation's id,
   * document and variables as the flags ask.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Reads the non-null `collections` list and turns each item into a `Collection`. The `!!`
   * assertions match fields declared non-nullable, so a null list, list item, `__typename`, `id`,
   * `viewSection` or `trackingProperties` throws a `NullPointerException`. The indexes line up
   * with `RESPONSE_FIELDS`: `[1]` is `id` and `[4]` is `legacyId`, and both are read as `String`
   * through the ID custom type.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper{ responseReader: ResponseReader ->
      Data(responseReader.readList(Data.RESPONSE_FIELDS[0]) { listItemReader: ResponseReader.ListItemReader -> listItemReader.readObject<Collection> { reader: ResponseReader ->
          Collection(
              reader.readString(Collection.RESPONSE_FIELDS[0])!!, 
              reader.readCustomType<String>(Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, 
              reader.readString(Collection.RESPONSE_FIELDS[2]), 
              reader.readString(Collection.RESPONSE_FIELDS[3]), 
              reader.readCustomType<String>(Collection.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField), 
              reader.readString(Collection.RESPONSE_FIELDS[5]), 
              reader.readString(Collection.RESPONSE_FIELDS[6]),
              reader.readObject<ViewSection>(Collection.RESPONSE_FIELDS[7]) { reader ->
            ViewSection(
              reader.readString(ViewSection.RESPONSE_FIELDS[0])!!,
              reader.readObject<PrimaryImage>(ViewSection.RESPONSE_FIELDS[1]) { reader ->
        PrimaryImage(
              reader.readString(PrimaryImage.RESPONSE_FIELDS[0])!!,

              PrimaryImage.Fragments(
        
                reader.readFragment<ImageModel>(PrimaryImage.Fragments.RESPONSE_FIELDS[0]) { reader ->
                  ImageModel(reader)
                }!!
              )
      )
      },
              reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
            )
          }!!
    )
        }
      }!!.map { it!! })
    }
  }

  /**
   * The parsed data is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val collections: List<Collection>
  ) : Operation.Data {
    /**
     * Writes the collections list, delegating each item to `Collection.marshaller`. The null-safe
     * `forEach` writes nothing when the list value is null.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(Data.RESPONSE_FIELDS[0], collections) { value, listItemWriter ->
          value?.forEach { collection -> listItemWriter.writeObject(collection.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Each argument points at an operation variable by name, so the field's arguments are
       * resolved from whatever variables this query instance carries.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        mapOf(
          Pair<String, Map<String, Any>>("retailerInventorySessionToken", mapOf(
              "kind" to "Variable",
              "variableName" to "retailerInventorySessionToken"
            )),
          Pair<String, Map<String, Any>>("collectionTypes", mapOf(
              "kind" to "Variable",
              "variableName" to "collectionTypes"
            )),
          Pair<String, Map<String, Any>>("departmentImageMode", mapOf(
              "kind" to "Variable",
              "variableName" to "departmentImageMode"
            ))
        ).let { argumentMap ->
          ResponseField.forList("collections", "collections", argumentMap, false, null)
        }
      )
    }
  }

  /**
   * One collection entry. Only `__typename`, `id` and `viewSection` are required, and the other
   * fields may be null.
   */
  data class Collection(
    val __typename: String,
    val id: String,
    val name: String?,
    val slug: String?,
    val legacyId: String?,
    val legacyPath: String?,
              val collectionType: String?,
            val viewSection: ViewSection
        ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(Collection.RESPONSE_FIELDS[0], __typename)
        // `id` and `legacyId` go through the ID custom-type adapter rather than `writeString`.
        writer.writeCustom(Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(Collection.RESPONSE_FIELDS[2], name)
        writer.writeString(Collection.RESPONSE_FIELDS[3], slug)
        writer.writeCustom(Collection.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, legacyId)
        writer.writeString(Collection.RESPONSE_FIELDS[5], legacyPath)
                  writer.writeString(Collection.RESPONSE_FIELDS[6], collectionType)
          writer.writeObject(Collection.RESPONSE_FIELDS[7], viewSection.marshaller())
      }
    }

    companion object {
      /**
       * The order is fixed: both the mapper and `marshaller` look fields up by position in this
       * array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("slug", "slug", null, true, null),
        ResponseField.forCustomType("legacyId", "legacyId", null, true, CustomType.ID, null),
        ResponseField.forString("legacyPath", "legacyPath", null, true, null),
                    ResponseField.forString("collectionType", "collectionType", null, true, null),
            ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * The display section of a collection. `primaryImage` is optional, but `trackingProperties` is
   * required.
   */
  data class ViewSection(
    val __typename: String,
    val primaryImage: PrimaryImage?,
    val trackingProperties: ICGraphQLMapWrapper
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(ViewSection.RESPONSE_FIELDS[0], __typename)
        // A null `primaryImage` passes a null marshaller, so the field is written as null.
        writer.writeObject(ViewSection.RESPONSE_FIELDS[1], primaryImage?.marshaller())
        // The mapper reads this field as `ICGraphQLMapWrapper`, so the adapter registered for
        // `CustomType.JSON` must produce that type.
        writer.writeCustom(ViewSection.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, trackingProperties)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("primaryImage", "primaryImage", null, true, null),
        ResponseField.forCustomType("trackingProperties", "trackingProperties", null, false, CustomType.JSON, null)
      )
    }
  }

  data class PrimaryImage(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(PrimaryImage.RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into this same writer, alongside `__typename`, and not
        // as a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

          /**
           * Groups the fragments spread on the image. Here that is only `ImageModel`, which is
           * read from the same object's fields.
           */
          data class Fragments(
      val imageModel: ImageModel
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(imageModel.marshaller())
        }
      }

      companion object {
        /**
         * A fragment entry keyed on `__typename` with no type conditions, so the mapper always
         * reads `ImageModel` and asserts that it is present.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )
      }
    }

    companion object {
      /**
       * The mapper and `marshaller` use only index 0 of this array.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }
  }
}
