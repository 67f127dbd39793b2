package com.instacart.client.graphql.collections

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
import com.instacart.client.apollo.ICApolloOperation
import com.instacart.client.graphql.collections.fragment.CollectionFields
import com.instacart.client.graphql.core.type.CustomType
import okio.ByteString

data class CollectionQuery(
  val retailerInventorySessionToken: String,
  val slug: String,
  val pageViewId: String
) : Query<CollectionQuery.Data, CollectionQuery.Data, Operation.Variables>, ICApolloOperation<CollectionQuery.Data, CollectionQuery.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization; variables() rebuilds nothing, so a deserialized instance
   * would have this field null even though the constructor values survive.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("retailerInventorySessionToken", retailerInventorySessionToken)
        it.writeString("slug", slug)
        // pageViewId is declared ID! in the query document, so it goes through the ID custom
        // scalar adapter rather than writeString.
        it.writeCustom("pageViewId", CustomType.ID, pageViewId)
      }
    }

    // Keys must match the $-variable names in QUERY_DOCUMENT and the "variableName" entries in
    // Data.RESPONSE_FIELDS, or the server and cache will not bind the arguments.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["retailerInventorySessionToken"] = retailerInventorySessionToken
      result["slug"] = slug
      result["pageViewId"] = pageViewId
      return result
    }
  }
  
  /**
   * Hash identifying this exact query text for persisted-query requests. It has to change whenever
   * QUERY_DOCUMENT changes, or the server may run a different stored query.
   */
  override fun operationId(): String = OPERATION_ID

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // The composer decides from the two flags whether to send the operation id, the full document,
    // or both, and encodes variables with the given scalar adapters.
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
   * Any required field or list element that comes back null fails the parse with a
   * NullPointerException from the !! asserts instead of yielding partial data. Only
   * parentCollection may be absent, matching its optional flag in Collection.RESPONSE_FIELDS.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
    Data(
        collection = responseReader.readObject<Collection>(Data.RESPONSE_FIELDS[0]) { reader ->
          Collection(
            __typename = reader.readString(Collection.RESPONSE_FIELDS[0])!!,
            parentCollection = reader.readObject<ParentCollection>(Collection.RESPONSE_FIELDS[1]) { reader_ ->
              ParentCollection(
                __typename = reader_.readString(ParentCollection.RESPONSE_FIELDS[0])!!,
                childCollections = reader_.readList<ChildCollection>(ParentCollection.RESPONSE_FIELDS[1]) { reader__ ->
                  reader__.readObject<ChildCollection> { reader___ ->
                    ChildCollection(
                      __typename = reader___.readString(ChildCollection.RESPONSE_FIELDS[0])!!,
                      fragments =
                          ChildCollection.Fragments(
                            collectionFields = reader___.readFragment(ChildCollection.Fragments.RESPONSE_FIELDS[0]) { reader____ ->
                              CollectionFields.invoke(reader____)
                            }!!
                          )
                    )
                  }
                }!!.map { it!! },
                fragments = ParentCollection.Fragments(
                    collectionFields = reader_.readFragment(ParentCollection.Fragments.RESPONSE_FIELDS[0]) { reader__ ->
                      CollectionFields.invoke(reader__)
                    }!!
                )
              )
            },
            childCollections = reader.readList<ChildCollection1>(Collection.RESPONSE_FIELDS[2]) { reader_ ->
              reader_.readObject<ChildCollection1> { reader__ ->
                ChildCollection1(
                  __typename = reader__.readString(ChildCollection1.RESPONSE_FIELDS[0])!!,
                  fragments =
                      ChildCollection1.Fragments(
                        collectionFields = reader__.readFragment(ChildCollection1.Fragments.RESPONSE_FIELDS[0]) { reader___ ->
                          CollectionFields.invoke(reader___)
                        }!!
                      )
                )
              }
            }!!.map { it!! },
            fragments = Collection.Fragments(
                collectionFields = reader.readFragment(Collection.Fragments.RESPONSE_FIELDS[0]) { reader_ ->
                  CollectionFields.invoke(reader_)
                }!!
            )
          )
        }!!
    )
  }

  /**
   * Returns the same instance each call; its values are read from this data class's properties at
   * marshal time.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The response Data is already the type callers expect, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val collection: Collection
  ) : Operation.Data {
    /**
     * Writes fields in the same order and indices the mapper reads them, so cached data
     * round-trips into an equal Data.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], ResponseFieldMarshaller { writer_ ->
        writer_.writeString(Collection.RESPONSE_FIELDS[0], collection.__typename)
        val parentCollection = collection.parentCollection
        // A null parentCollection is written as an explicit null object so the serialized shape
        // still matches the nullable field declared in RESPONSE_FIELDS.
        writer_.writeObject(Collection.RESPONSE_FIELDS[1], if (parentCollection == null) null else ResponseFieldMarshaller { writer__ ->
          writer__.writeString(ParentCollection.RESPONSE_FIELDS[0], parentCollection.__typename)
          // childCollections is non-null in the model; the null check on values only satisfies the
          // writeList callback signature.
          writer__.writeList(ParentCollection.RESPONSE_FIELDS[1], parentCollection.childCollections) { values, writer___ ->
            values?.forEach { value ->
              writer___.writeObject(ResponseFieldMarshaller { writer____ ->
                writer____.writeString(ChildCollection.RESPONSE_FIELDS[0], value.__typename)
                writer____.writeFragment(value.fragments.collectionFields.marshaller())
              })
            }
          }
          writer__.writeFragment(parentCollection.fragments.collectionFields.marshaller())
        })
        writer_.writeList(Collection.RESPONSE_FIELDS[2], collection.childCollections) { values, writer__ ->
          values?.forEach { value ->
            writer__.writeObject(ResponseFieldMarshaller { writer___ ->
              writer___.writeString(ChildCollection1.RESPONSE_FIELDS[0], value.__typename)
              writer___.writeFragment(value.fragments.collectionFields.marshaller())
            })
          }
        }
        writer_.writeFragment(collection.fragments.collectionFields.marshaller())
      })
    }

    companion object {
      /**
       * The argument map refers to variables by name, so the cache key for "collection" varies
       * with token, slug and pageViewId. Two queries that differ only in pageViewId are cached
       * separately.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
              "collection",
              "collection",
              mapOf<String, Any>("retailerInventorySessionToken" to mapOf<String, Any>("kind" to "Variable", "variableName"
                  to "retailerInventorySessionToken"), "slug" to mapOf<String, Any>("kind" to "Variable", "variableName" to "slug"),
                  "pageViewId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "pageViewId")),
              false,
              emptyList()
            )
      )
    }
  }

  /**
   * Top-level collection. ChildCollection1 holds its direct children, while ChildCollection holds
   * the parent's children (siblings, including possibly itself).
   */
  data class Collection(
    val __typename: String,
    val parentCollection: ParentCollection?,
    val childCollections: List<ChildCollection1>,
    val fragments: Fragments
  ) {
    data class Fragments(
      val collectionFields: CollectionFields
    ) {
      companion object {
        /**
         * The fragment entry reuses the "__typename" name because readFragment looks up the type
         * name to decide whether the fragment applies. Non-optional with no conditions means
         * CollectionFields is always read.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      /**
       * Index order must match the reads in responseFieldMapper and the writes in Data.marshaller:
       * 0 is __typename, 1 is parentCollection, 2 is childCollections. Inserting a field before
       * index 2 silently shifts those lookups.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          ),
          ResponseField.forObject(
            "parentCollection",
            "parentCollection",
            null,
            true,
            null
          ),
          ResponseField.forList(
            "childCollections",
            "childCollections",
            null,
            false,
            null
          ),
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          )
      )
    }
  }

  /**
   * Only one level of ancestry is fetched; this type has no parentCollection of its own.
   */
  data class ParentCollection(
    val __typename: String,
    val childCollections: List<ChildCollection>,
    val fragments: Fragments
  ) {
    data class Fragments(
      val collectionFields: CollectionFields
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is childCollections, as read by responseFieldMapper. The
       * trailing __typename entry is not read by index in this file.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          ),
          ResponseField.forList(
            "childCollections",
            "childCollections",
            null,
            false,
            null
          ),
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          )
      )
    }
  }

  data class ChildCollection(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val collectionFields: CollectionFields
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          ),
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          )
      )
    }
  }

  /**
   * Same shape as ChildCollection but kept as a separate type because it sits at a different path
   * in the response.
   */
  data class ChildCollection1(
    val __typename: String,
    val fragments: Fragments
  ) {
    data class Fragments(
      val collectionFields: CollectionFields
    ) {
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          ),
          ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
          )
      )
    }
  }

  companion object {
    val OPERATION_ID: String =
        "9956fda26ed7579cff2e12d353240df1ef0fe2ad7f59853b34f9fd6c0edafb86"
    /**
     * Minifying strips whitespace before sending. Every fragment used, including nested Header,
     * HeroBanner and ImageModel, must be defined in this same string or the server rejects the
     * document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
       |query Collection(${'$'}retailerInventorySessionToken: String!, ${'$'}slug: String!, ${'$'}pageViewId: ID!) {
       |  collection(retailerInventorySessionToken: ${'$'}retailerInventorySessionToken, slug: ${'$'}slug, pageViewId: ${'$'}pageViewId) {
       |    __typename
       |    ...collectionFields
       |    parentCollection {
       |      __typename
       |      ...collectionFields
       |      childCollections {
       |        __typename
       |        ...collectionFields
       |      }
       |    }
       |    childCollections {
       |      __typename
       |      ...collectionFields
       |    }
       |  }
       |}
       |fragment collectionFields on CollectionsCollection {
       |  __typename
       |  id
       |  parentId
       |  name
       |  slug
       |  subjects {
       |    __typename
       |    id
       |    name
       |    viewSection {
       |      __typename
       |      trackingProperties
       |    }
       |  }
       |  ...Header
       |  ...HeroBanner
       |  viewSection {
       |    __typename
       |    trackingProperties
       |    headerVariant
       |  }
       |}
       |fragment Header on CollectionsCollection {
       |  __typename
       |  header {
       |    __typename
       |    viewSection {
       |      __typename
       |      mobileHeaderImage {
       |        __typename
       |        ...ImageModel
       |      }
       |    }
       |  }
       |}
       |fragment HeroBanner on CollectionsCollection {
       |  __typename
       |  heroBanner {
       |    __typename
       |    ctaRelativeUrl
       |    campaignSlug
       |    viewSection {
       |      __typename
       |      firstPixelTrackingEventName
       |      viewableTrackingEventName
       |      clickTrackingEventName
       |      viewTrackingEventName
       |      loadTrackingEventName
       |      trackingProperties
       |      mobileHeaderImage {
       |        __typename
       |        ...ImageModel
       |      }
       |      disclaimerLabelString
       |      trackedCreativeTrackingEventName
       |      beginToRenderCreativeTrackingEventName
       |    }
       |  }
       |}
       |fragment ImageModel on Image {
       |  __typename
       |  altText
       |  height
       |  width
       |  templateUrl
       |  url
       |}
       """.trimMargin()
        )
    /**
     * Must equal the operation name after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Collection"
    }
  }
}
