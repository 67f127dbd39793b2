/*
 * Models one GraphQL response object that carries a __typename plus five optional typed views,
 * each holding the few fields read for one concrete type. Data comes in through the companion
 * invoke, which reads __typename and hands each fragment entry of RESPONSE_FIELDS to the matching
 * reader object. Data goes out through marshaller, which wraps this instance in
 * CardListDataQueryMarshaller. The outer class and every nested class keep a RESPONSE_FIELDS array
 * whose positions the readers and the marshaller index directly, so array order is shared by all
 * three sides. equals, hashCode and toString are written out by hand over every field.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CollectionsDepartmentImageMode
import com.instacart.client.graphql.core.type.CustomType

/**
 * All properties are vals set once by the constructor. Each As... property is null unless invoke
 * found the response's __typename satisfying that view's type condition. Each of the five
 * conditions names a different single type.
 */
class CardListDataQuery(
  val __typename: String,
  val asContentManagementDataQueriesPromotedTrendingSearches: AsContentManagementDataQueriesPromotedTrendingSearches?,
  val asContentManagementDataQueriesCollections: AsContentManagementDataQueriesCollections?,
  val asContentManagementDataQueriesUserRecipes: AsContentManagementDataQueriesUserRecipes?,
  val asContentManagementDataQueriesTrendingRecipes: AsContentManagementDataQueriesTrendingRecipes?,
  val asContentManagementDataQueriesStorefrontBanners: AsContentManagementDataQueriesStorefrontBanners?
) {
  /**
   * Returns a new marshaller on each call. It writes __typename and then the five views in the
   * order invoke reads them, so the two must change together.
   */
  fun marshaller(): ResponseFieldMarshaller = CardListDataQueryMarshaller(this)

  /**
   * Both properties are non-null because their RESPONSE_FIELDS entries are marked required and the
   * reader asserts each one with !!.
   */
  class AsContentManagementDataQueriesPromotedTrendingSearches(
    val __typename: String,
    val operation: String
  ) {
    // Checks identity first, then the class with is, which smart-casts other so the field
    // comparisons compile. Any differing field returns false.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementDataQueriesPromotedTrendingSearches) return false
      if (__typename != other.__typename) return false
      if (operation != other.operation) return false
      return true
    }

    // Uses a 31-multiplier hash over the same fields equals compares, so equal objects hash alike.
    // For example, __typename "a" (hash 97) and operation "b" (hash 98) give 31 * 97 + 98 = 3105.
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + operation.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementDataQueriesPromotedTrendingSearches(__typename=$__typename, operation=$operation)"
    }

    companion object {
      /**
       * Positions are fixed: index 0 is __typename and index 1 is operation, and both
       * PromotedTrendingSearchesReader and the marshaller look fields up by these indices. The
       * fourth argument, false, marks each field as required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("operation", "operation", null, false, null)
        )
    }
  }

  /**
   * Unlike the other views, both data fields here are nullable, matching the optional flag true in
   * this class's RESPONSE_FIELDS.
   */
  class AsContentManagementDataQueriesCollections(
    val __typename: String,
    val collectionTypes: List<String>?,
    val departmentImageMode: CollectionsDepartmentImageMode?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementDataQueriesCollections) return false
      if (__typename != other.__typename) return false
      if (collectionTypes != other.collectionTypes) return false
      if (departmentImageMode != other.departmentImageMode) return false
      return true
    }

    /**
     * A null property adds 0 in place of its hash. With both optional fields null, the result is
     * the hash of __typename times 31 times 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (collectionTypes?.hashCode() ?: 0)
      result = 31 * result + (departmentImageMode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "AsContentManagementDataQueriesCollections(__typename=$__typename, collectionTypes=$collectionTypes, departmentImageMode=$departmentImageMode)"
    }

    companion object {
      /**
       * Index 1 is a list of strings and index 2 is an enum read as its raw string.
       * CollectionsReader and the marshaller depend on this order.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("collectionTypes", "collectionTypes", null, true, null),
          ResponseField.forEnum("departmentImageMode", "departmentImageMode", null, true, null)
        )
    }
  }

  /**
   * Has the same shape and field order as the promoted trending searches view, but it is a
   * distinct class, so the two never compare equal even when they hold the same values.
   */
  class AsContentManagementDataQueriesUserRecipes(
    val __typename: String,
    val operation: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementDataQueriesUserRecipes) return false
      if (__typename != other.__typename) return false
      if (operation != other.operation) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + operation.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementDataQueriesUserRecipes(__typename=$__typename, operation=$operation)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("operation", "operation", null, false, null)
        )
    }
  }

  class AsContentManagementDataQueriesTrendingRecipes(
    val __typename: String,
    val operation: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementDataQueriesTrendingRecipes) return false
      if (__typename != other.__typename) return false
      if (operation != other.operation) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + operation.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementDataQueriesTrendingRecipes(__typename=$__typename, operation=$operation)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("operation", "operation", null, false, null)
        )
    }
  }

  /**
   * Holds a required id, declared with the ID custom scalar and kept as a String.
   */
  class AsContentManagementDataQueriesStorefrontBanners(
    val __typename: String,
    val id: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsContentManagementDataQueriesStorefrontBanners) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      return result
    }

    override fun toString(): String {
      return "AsContentManagementDataQueriesStorefrontBanners(__typename=$__typename, id=$id)"
    }

    companion object {
      /**
       * Index 1 is built with forCustomType so the entry is a CustomTypeField.
       * StorefrontBannersReader and the marshaller cast RESPONSE_FIELDS[1] to that type, so any
       * other builder here would make that cast fail at run time.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType(
              fieldName = "id",
              responseName = "id",
              arguments = emptyMap(),
              optional = false,
              conditions = emptyList(),
              scalarType = CustomType.ID
            )
        )
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CardListDataQuery) return false
    if (__typename != other.__typename) return false
    if (asContentManagementDataQueriesPromotedTrendingSearches != other.asContentManagementDataQueriesPromotedTrendingSearches) return false
    if (asContentManagementDataQueriesCollections != other.asContentManagementDataQueriesCollections) return false
    if (asContentManagementDataQueriesUserRecipes != other.asContentManagementDataQueriesUserRecipes) return false
    if (asContentManagementDataQueriesTrendingRecipes != other.asContentManagementDataQueriesTrendingRecipes) return false
    if (asContentManagementDataQueriesStorefrontBanners != other.asContentManagementDataQueriesStorefrontBanners) return false
    return true
  }

  /**
   * Folds the views in constructor order, with each null view contributing 0. An instance with no
   * views therefore hashes to the hash of __typename times 31 to the fifth power.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (asContentManagementDataQueriesPromotedTrendingSearches?.hashCode() ?:
        0)
    result = 31 * result + (asContentManagementDataQueriesCollections?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementDataQueriesUserRecipes?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementDataQueriesTrendingRecipes?.hashCode() ?: 0)
    result = 31 * result + (asContentManagementDataQueriesStorefrontBanners?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "CardListDataQuery(__typename=$__typename, asContentManagementDataQueriesPromotedTrendingSearches=$asContentManagementDataQueriesPromotedTrendingSearches, asContentManagementDataQueriesCollections=$asContentManagementDataQueriesCollections, asContentManagementDataQueriesUserRecipes=$asContentManagementDataQueriesUserRecipes, asContentManagementDataQueriesTrendingRecipes=$asContentManagementDataQueriesTrendingRecipes, asContentManagementDataQueriesStorefrontBanners=$asContentManagementDataQueriesStorefrontBanners)"
  }

  companion object {
    /**
     * Index 0 reads __typename as a plain string. Indices 1 to 5 are fragment entries that all
     * point at __typename, but each carries a type condition for one concrete type. invoke and the
     * marshaller use these positions, so moving an entry here means moving it in both.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesPromotedTrendingSearches"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesCollections"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesUserRecipes"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesTrendingRecipes"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("ContentManagementDataQueriesStorefrontBanners"))
          ))
      )

    /**
     * Reads __typename, then each typed view; a view whose type condition doesn't match stays null.
     */
    operator fun invoke(reader: ResponseReader): CardListDataQuery = CardListDataQuery(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readFragment<AsContentManagementDataQueriesPromotedTrendingSearches>(RESPONSE_FIELDS[1]) { PromotedTrendingSearchesReader(it) },
        reader.readFragment<AsContentManagementDataQueriesCollections>(RESPONSE_FIELDS[2]) { CollectionsReader(it) },
        reader.readFragment<AsContentManagementDataQueriesUserRecipes>(RESPONSE_FIELDS[3]) { UserRecipesReader(it) },
        reader.readFragment<AsContentManagementDataQueriesTrendingRecipes>(RESPONSE_FIELDS[4]) { TrendingRecipesReader(it) },
        reader.readFragment<AsContentManagementDataQueriesStorefrontBanners>(RESPONSE_FIELDS[5]) { StorefrontBannersReader(it) }
    )
  }
}
