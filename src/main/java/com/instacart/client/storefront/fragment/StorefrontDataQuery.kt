/*
 * Maps one GraphQL response object, whose concrete type is unknown until read, into an immutable
 * Kotlin value, and writes that value back out in the same shape. The object's `__typename` picks
 * which of ten type-specific nested data classes gets filled. The companion's `invoke` reads the
 * name first, then tries each fragment in turn, and at most one of them comes back non-null.
 * `marshaller` then writes the name and lets whichever nested value is present write its own
 * fields. Both directions depend on the index positions in the `RESPONSE_FIELDS` arrays, so each
 * array's order is shared state that the reader and writer must agree on.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType
import com.instacart.client.graphql.core.type.DiscoveryDiscoverType

/**
 * Only `__typename` is always set. The ten `as…` properties behave like a tagged union: the ten
 * type conditions name ten distinct types, so a value built by `invoke` has at most one of them
 * non-null. If the name matches none of the ten, all ten are null.
 */
data class StorefrontDataQuery(
  val __typename: String,
  val asContentManagementDataQueriesCollectionHubProducts: AsContentManagementDataQueriesCollectionHubProducts?,
  val asContentManagementDataQueriesCollection: AsContentManagementDataQueriesCollection?,
  val asContentManagementDataQueriesCollectionSubjectProducts: AsContentManagementDataQueriesCollectionSubjectProducts?,
  val asContentManagementDataQueriesYourItemsCategory: AsContentManagementDataQueriesYourItemsCategory?,
  val asContentManagementDataQueriesProductCategories: AsContentManagementDataQueriesProductCategories?,
  val asContentManagementDataQueriesFeaturedProducts: AsContentManagementDataQueriesFeaturedProducts?,
  val asContentManagementDataQueriesFeaturedProductsCollection: AsContentManagementDataQueriesFeaturedProductsCollection?,
  val asContentManagementDataQueriesDiscoverItems: AsContentManagementDataQueriesDiscoverItems?,
  val asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases: AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases?,
  val asContentManagementDataQueriesFeaturedProductsPersonalizedCollection: AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection?
) {
  /**
   * Writes `__typename` through slot 0 of the outer array, then offers each branch to
   * `writeFragment` in the same order as slots 1–10. Absent branches pass null, so only the branch
   * that is present adds fields.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // `?.let` turns a missing branch into a null marshaller instead of calling `marshaller()` on
    // null. Every line below follows the same pattern for its own branch.
    writer.writeFragment(asContentManagementDataQueriesCollectionHubProducts?.let { asContentManagementDataQueriesCollectionHubProducts -> asContentManagementDataQueriesCollectionHubProducts.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesCollection?.let { asContentManagementDataQueriesCollection -> asContentManagementDataQueriesCollection.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesCollectionSubjectProducts?.let { asContentManagementDataQueriesCollectionSubjectProducts -> asContentManagementDataQueriesCollectionSubjectProducts.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesYourItemsCategory?.let { asContentManagementDataQueriesYourItemsCategory -> asContentManagementDataQueriesYourItemsCategory.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesProductCategories?.let { asContentManagementDataQueriesProductCategories -> asContentManagementDataQueriesProductCategories.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesFeaturedProducts?.let { asContentManagementDataQueriesFeaturedProducts -> asContentManagementDataQueriesFeaturedProducts.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesFeaturedProductsCollection?.let { asContentManagementDataQueriesFeaturedProductsCollection -> asContentManagementDataQueriesFeaturedProductsCollection.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesDiscoverItems?.let { asContentManagementDataQueriesDiscoverItems -> asContentManagementDataQueriesDiscoverItems.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases?.let { asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases -> asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases.marshaller() })
    writer.writeFragment(asContentManagementDataQueriesFeaturedProductsPersonalizedCollection?.let { asContentManagementDataQueriesFeaturedProductsPersonalizedCollection -> asContentManagementDataQueriesFeaturedProductsPersonalizedCollection.marshaller() })
  }

  /**
   * Branch for the `ContentManagementDataQueriesCollectionHubProducts` type. It carries only the
   * typename and an `id` of the GraphQL ID custom scalar, which Kotlin holds as a String.
   */
  data class AsContentManagementDataQueriesCollectionHubProducts(
    val __typename: String,
    val id: String
  ) {
    /**
     * The field order here is the order of this class's own `RESPONSE_FIELDS`, and the reader in
     * the outer `invoke` uses the same indices.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Slot 1 is declared with `forCustomType`, so the cast to `CustomTypeField` succeeds. If
      // that declaration becomes a plain string field, this cast throws at write time.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    /**
     * The flag after the null argument marks a field as optional. Here both fields are
     * non-optional, which matches the `!!` used when they are read.
     */
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )
    }
  }

  /**
   * Branch for the plain collection type. It is identified by a required `slug` string rather than
   * an ID.
   */
  data class AsContentManagementDataQueriesCollection(
    val __typename: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )
    }
  }

  /**
   * Branch that combines an ID, a required slug and an optional `pageSource`. `pageSource` is the
   * only field that may be null, and it is read without `!!`.
   */
  data class AsContentManagementDataQueriesCollectionSubjectProducts(
    val __typename: String,
    val id: String,
    val slug: String,
    val pageSource: String?
  ) {
    /**
     * The four writes follow slots 0–3 in order. A null `pageSource` is passed to `writeString` as
     * is, which its optional declaration in slot 3 allows.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], slug)
      writer.writeString(RESPONSE_FIELDS[3], pageSource)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("pageSource", "pageSource", null, true, null)
      )
    }
  }

  /**
   * Like the subject-products branch but without a slug: a typename, an ID, and an optional
   * `pageSource`.
   */
  data class AsContentManagementDataQueriesYourItemsCategory(
    val __typename: String,
    val id: String,
    val pageSource: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], pageSource)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("pageSource", "pageSource", null, true, null)
      )
    }
  }

  /**
   * `limit` is optional and may be null. `productCategoryIds` is required, and so is each of its
   * elements, because the reader unwraps both the list and every item.
   */
  data class AsContentManagementDataQueriesProductCategories(
    val __typename: String,
    val id: String,
    val limit: Int?,
    val productCategoryIds: List<Int>
  ) {
    /**
     * Writes four slots in order: a string, an ID custom scalar, a nullable int, then a list of
     * ints.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[2], limit)
      // The callback receives the list as nullable, so `?.forEach` guards against null, though the
      // property type here is non-null. Each id is written as one int item in list order, for
      // example [3, 7] becomes two items, 3 then 7.
      writer.writeList(RESPONSE_FIELDS[3], productCategoryIds) { value, listItemWriter -> value?.forEach { listItemWriter.writeInt(it) } }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("limit", "limit", null, true, null),
        ResponseField.forList("productCategoryIds", "productCategoryIds", null, false, null)
      )
    }
  }

  /**
   * Branch that carries a single required `query` string alongside the typename.
   */
  data class AsContentManagementDataQueriesFeaturedProducts(
    val __typename: String,
    val query: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], query)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("query", "query", null, false, null)
      )
    }
  }

  /**
   * Branch that points at a collection by its required `collectionSlug`.
   */
  data class AsContentManagementDataQueriesFeaturedProductsCollection(
    val __typename: String,
    val collectionSlug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], collectionSlug)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("collectionSlug", "collectionSlug", null, false, null)
      )
    }
  }

  /**
   * Holds `discoverType` as the generated `DiscoveryDiscoverType` enum rather than a raw string.
   * Converting to and from the wire string happens in `marshaller` and in the reader.
   */
  data class AsContentManagementDataQueriesDiscoverItems(
    val __typename: String,
    val discoverType: DiscoveryDiscoverType
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Enums go over the wire as their `rawValue` string. The reader turns that string back into
      // the enum with `safeValueOf`, so writing and then reading a value round-trips through its
      // raw string.
      writer.writeString(RESPONSE_FIELDS[1], discoverType.rawValue)
    }

    companion object {
      /**
       * Declared with `forEnum`, yet both the writer and the reader handle it through the string
       * methods.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("discoverType", "discoverType", null, false, null)
      )
    }
  }

  /**
   * Branch holding one required `operation` string.
   */
  data class AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases(
    val __typename: String,
    val operation: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], operation)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("operation", "operation", null, false, null)
      )
    }
  }

  /**
   * The largest branch: three required fields plus an optional `collectionName`, and a required
   * int `rank` that is unwrapped with `!!` on read.
   */
  data class AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection(
    val __typename: String,
    val collectionName: String?,
    val collectionSlug: String,
    val collectionType: String,
    val rank: Int
  ) {
    /**
     * Writes slots 0–4 in order. Only `collectionName` may be null, which matches slot 1 being the
     * only optional field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], collectionName)
      writer.writeString(RESPONSE_FIELDS[2], collectionSlug)
      writer.writeString(RESPONSE_FIELDS[3], collectionType)
      writer.writeInt(RESPONSE_FIELDS[4], rank)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("collectionName", "collectionName", null, true, null),
        ResponseField.forString("collectionSlug", "collectionSlug", null, false, null),
        ResponseField.forString("collectionType", "collectionType", null, false, null),
        ResponseField.forInt("rank", "rank", null, false, null)
      )
    }
  }

  /**
   * Holds the top-level field table and the reader that builds a `StorefrontDataQuery` from a
   * response.
   */
  companion object {
    /**
     * Slot 0 is the real typename field. Slots 1–10 are fragment entries that all use the response
     * name `__typename`, and each carries one type condition. Slot n (1–10) must line up with the
     * nth `readFragment` call in `invoke` and the nth `writeFragment` call in `marshaller`, so
     * reordering or inserting an entry means renumbering every index below.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesCollectionHubProducts"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesCollection"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesCollectionSubjectProducts"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesYourItemsCategory"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesProductCategories"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesFeaturedProducts"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesFeaturedProductsCollection"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesDiscoverItems"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases"))
      )),
      ResponseField.forFragment("__typename", "__typename", listOf(
        ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesFeaturedProductsPersonalizedCollection"))
      ))
    )

    /**
     * Reads the typename first, then tries all ten fragments in slot order. Apollo's reader
     * compares each type condition with the object's typename and returns null without running the
     * block when they differ. For example, typename `ContentManagementDataQueriesCollection` with
     * slug "produce" runs only the slot 2 block, giving `asContentManagementDataQueriesCollection`
     * = (typename, "produce") and nine nulls.
     */
    operator fun invoke(reader: ResponseReader): StorefrontDataQuery {
      // The typename is declared non-optional, so a missing one fails here with a
      // NullPointerException before any fragment is tried.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Inside each block the lambda's `reader` shadows the outer one and is used with the nested
      // class's own `RESPONSE_FIELDS`. Inside a block, indices refer to the nested table, not the
      // outer one.
      val asContentManagementDataQueriesCollectionHubProducts = reader.readFragment<AsContentManagementDataQueriesCollectionHubProducts>(RESPONSE_FIELDS[1]) { reader ->
        AsContentManagementDataQueriesCollectionHubProducts(
          __typename = reader.readString(AsContentManagementDataQueriesCollectionHubProducts.RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(AsContentManagementDataQueriesCollectionHubProducts.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
      }
      val asContentManagementDataQueriesCollection = reader.readFragment<AsContentManagementDataQueriesCollection>(RESPONSE_FIELDS[2]) { reader ->
        AsContentManagementDataQueriesCollection(
          __typename = reader.readString(AsContentManagementDataQueriesCollection.RESPONSE_FIELDS[0])!!,
          slug = reader.readString(AsContentManagementDataQueriesCollection.RESPONSE_FIELDS[1])!!
        )
      }
      // Required fields (`__typename`, `id`, `slug`) use `!!` and throw if absent. `pageSource` is
      // passed through as read, so null stays null.
      val asContentManagementDataQueriesCollectionSubjectProducts = reader.readFragment<AsContentManagementDataQueriesCollectionSubjectProducts>(RESPONSE_FIELDS[3]) { reader ->
        AsContentManagementDataQueriesCollectionSubjectProducts(
          __typename = reader.readString(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          slug = reader.readString(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[2])!!,
          pageSource = reader.readString(AsContentManagementDataQueriesCollectionSubjectProducts.RESPONSE_FIELDS[3])
        )
      }
      val asContentManagementDataQueriesYourItemsCategory = reader.readFragment<AsContentManagementDataQueriesYourItemsCategory>(RESPONSE_FIELDS[4]) { reader ->
        AsContentManagementDataQueriesYourItemsCategory(
          __typename = reader.readString(AsContentManagementDataQueriesYourItemsCategory.RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(AsContentManagementDataQueriesYourItemsCategory.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          pageSource = reader.readString(AsContentManagementDataQueriesYourItemsCategory.RESPONSE_FIELDS[2])
        )
      }
      // `limit` keeps the null from `readInt` when it is absent.
      val asContentManagementDataQueriesProductCategories = reader.readFragment<AsContentManagementDataQueriesProductCategories>(RESPONSE_FIELDS[5]) { reader ->
        AsContentManagementDataQueriesProductCategories(
          __typename = reader.readString(AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
          limit = reader.readInt(AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[2]),
          productCategoryIds = reader.readList<Int>(AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[3]) { it.readInt() }!!.map { it!! }
        )
      }
      val asContentManagementDataQueriesFeaturedProducts = reader.readFragment<AsContentManagementDataQueriesFeaturedProducts>(RESPONSE_FIELDS[6]) { reader ->
        AsContentManagementDataQueriesFeaturedProducts(
          __typename = reader.readString(AsContentManagementDataQueriesFeaturedProducts.RESPONSE_FIELDS[0])!!,
          query = reader.readString(AsContentManagementDataQueriesFeaturedProducts.RESPONSE_FIELDS[1])!!
        )
      }
      val asContentManagementDataQueriesFeaturedProductsCollection = reader.readFragment<AsContentManagementDataQueriesFeaturedProductsCollection>(RESPONSE_FIELDS[7]) { reader ->
        AsContentManagementDataQueriesFeaturedProductsCollection(
          __typename = reader.readString(AsContentManagementDataQueriesFeaturedProductsCollection.RESPONSE_FIELDS[0])!!,
          collectionSlug = reader.readString(AsContentManagementDataQueriesFeaturedProductsCollection.RESPONSE_FIELDS[1])!!
        )
      }
      // The raw string must be present (`!!`) before `safeValueOf` turns it into a
      // `DiscoveryDiscoverType`. It is the counterpart of writing `rawValue` in the nested
      // `marshaller`.
      val asContentManagementDataQueriesDiscoverItems = reader.readFragment<AsContentManagementDataQueriesDiscoverItems>(RESPONSE_FIELDS[8]) { reader ->
        AsContentManagementDataQueriesDiscoverItems(
          __typename = reader.readString(AsContentManagementDataQueriesDiscoverItems.RESPONSE_FIELDS[0])!!,
          discoverType = DiscoveryDiscoverType.safeValueOf(reader.readString(AsContentManagementDataQueriesDiscoverItems.RESPONSE_FIELDS[1])!!)
        )
      }
      val asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases = reader.readFragment<AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases>(RESPONSE_FIELDS[9]) { reader ->
        AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases(
          __typename = reader.readString(AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases.RESPONSE_FIELDS[0])!!,
          operation = reader.readString(AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases.RESPONSE_FIELDS[1])!!
        )
      }
      // `collectionName` may be null. The other four fields, including the int `rank`, are
      // unwrapped with `!!` and throw if missing.
      val asContentManagementDataQueriesFeaturedProductsPersonalizedCollection = reader.readFragment<AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection>(RESPONSE_FIELDS[10]) { reader ->
        AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection(
          __typename = reader.readString(AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[0])!!,
          collectionName = reader.readString(AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[1]),
          collectionSlug = reader.readString(AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[2])!!,
          collectionType = reader.readString(AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[3])!!,
          rank = reader.readInt(AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[4])!!
        )
      }
      // Builds the result from the ten read results. Branches whose type condition did not match
      // stay null, so the returned value has at most one non-null `as…` property.
      return StorefrontDataQuery(
        __typename = __typename,
        asContentManagementDataQueriesCollectionHubProducts = asContentManagementDataQueriesCollectionHubProducts,
        asContentManagementDataQueriesCollection = asContentManagementDataQueriesCollection,
        asContentManagementDataQueriesCollectionSubjectProducts = asContentManagementDataQueriesCollectionSubjectProducts,
        asContentManagementDataQueriesYourItemsCategory = asContentManagementDataQueriesYourItemsCategory,
        asContentManagementDataQueriesProductCategories = asContentManagementDataQueriesProductCategories,
        asContentManagementDataQueriesFeaturedProducts = asContentManagementDataQueriesFeaturedProducts,
        asContentManagementDataQueriesFeaturedProductsCollection = asContentManagementDataQueriesFeaturedProductsCollection,
        asContentManagementDataQueriesDiscoverItems = asContentManagementDataQueriesDiscoverItems,
        asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases = asContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases,
        asContentManagementDataQueriesFeaturedProductsPersonalizedCollection = asContentManagementDataQueriesFeaturedProductsPersonalizedCollection
      )
    }
  }
}
