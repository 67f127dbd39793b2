/*
 * Defines the GlobalHomeLayout GraphQL query and the immutable response tree it yields. Data holds
 * an optional CurrentUser and a required ViewLayout, which nests a GlobalNav with a list of
 * TabList and optional Hints. Each class keeps a RESPONSE_FIELDS array that the separate reader
 * objects and marshallers index by number, so the entry order, the constructor fields and the
 * query document must stay in step. Parsing starts at responseFieldMapper and walks down through
 * the readers. Data.marshaller walks the same tree to write it back out. The query takes no
 * variables.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.apollo.ICApolloOperation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.ByteString

/**
 * Implements both Apollo's Query and ICApolloOperation with Data as both the raw and the wrapped
 * type, so callers receive the parsed Data directly.
 */
class GlobalHomeLayoutQuery : Query<GlobalHomeLayoutQuery.Data, GlobalHomeLayoutQuery.Data, Operation.Variables>, ICApolloOperation<GlobalHomeLayoutQuery.Data, GlobalHomeLayoutQuery.Data, Operation.Variables> {

  /**
   * Returns the fixed constant below; nothing here derives it from QUERY_DOCUMENT at call time.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is an identity mapping, because the raw and wrapped types are both Data; a null from the
   * mapper passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The document declares no variables, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Creates a fresh DataMapper on each call; DataMapper has no fields, so every instance behaves
   * the same.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return DataMapper()
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Delegates body building to Apollo's OperationRequestBodyComposer, passing this query along
    // with the two flags and the scalar adapters unchanged.
    return OperationRequestBodyComposer.compose(this@GlobalHomeLayoutQuery, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  companion object {

    /**
     * Fixed identifier returned by operationId(); nothing in this class computes it from
     * QUERY_DOCUMENT or checks it against that document.
     */
    const val OPERATION_ID: String = "a9a477e25e891e80f6342d8d73fa460dc776d044311a0d5046d8465803f00e20"

    /**
     * The raw text is run through trimIndent and then minified once, when the companion is
     * initialised. A field selected here is read only if it also has a RESPONSE_FIELDS entry, a
     * constructor parameter, a reader line and a marshaller line below.
     */
    @JvmField
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
      query GlobalHomeLayout {
        currentUser {
          __typename
          viewSection {
            __typename
            newUserLaunchStorefrontVariant
          }
        }
        viewLayout {
          __typename
          globalNav {
            __typename
            tabLists {
              __typename
              labelString
              iconVariant
            }
            hints {
              __typename
              searchHintString
              shopConsolidatedHeaderNavVariant
              storeFloatingTabV1Variant
              autofocusSearchbarVariant
              inspirationContentFeedVariant
              storefrontHeaderVisualRefreshVariant
              storefrontTransitionVisualRefreshVariant
            }
          }
        }
      }
    """.trimIndent()
    )

    /**
     * Its name() matches the operation name declared in QUERY_DOCUMENT.
     */
    @JvmField
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GlobalHomeLayout"
      }
    }
  }

  /**
   * Root of the response. currentUser is nullable because its RESPONSE_FIELDS entry is optional,
   * while viewLayout is required.
   */
  class Data(
    val currentUser: CurrentUser?,
    val viewLayout: ViewLayout
  ) : Operation.Data {

    /**
     * Returns a new anonymous marshaller on each call. It writes currentUser and then viewLayout,
     * in RESPONSE_FIELDS order, and ViewLayoutMarshaller recurses down the rest of the tree.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // A null currentUser is passed to writeObject as null rather than skipped, so the field
          // keeps its position in the write sequence.
          writer.writeObject(RESPONSE_FIELDS[0], if (currentUser == null) null else {
            CurrentUserMarshaller(currentUser!!)
          })
          writer.writeObject(RESPONSE_FIELDS[1], ViewLayoutMarshaller(viewLayout))
        }
      }
    }

    /**
     * Value equality over both fields, so a null currentUser equals only another null currentUser.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (currentUser != other.currentUser) return false
      if (viewLayout != other.viewLayout) return false
      return true
    }

    /**
     * Uses the usual multiplier of 31 over the same fields that equals compares. When currentUser
     * is null the seed is 0, so the result is 31 * 0 + viewLayout.hashCode(), which is just the
     * layout's hash.
     */
    override fun hashCode(): Int {
      var result = currentUser?.hashCode() ?: 0
      result = 31 * result + viewLayout.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(currentUser=$currentUser, viewLayout=$viewLayout)"
    }

    companion object {

      /**
       * Index 0 is currentUser (optional, true) and index 1 is viewLayout (required, false);
       * DataMapper and the marshaller above read these by position.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("currentUser", "currentUser", null, true, null),
        ResponseField.forObject("viewLayout", "viewLayout", null, false, null)
      )
    }
  }

  /**
   * Holds the currentUser selection: its GraphQL __typename and a required ViewSection.
   */
  class CurrentUser(
    val __typename: String,
    val viewSection: ViewSection
  ) {

    /**
     * Equal only when both the typename and the viewSection are equal; the viewSection check
     * relies on ViewSection.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentUser) return false

      if (__typename != other.__typename) return false
      return viewSection == other.viewSection
    }

    /**
     * For a typename hash t and a section hash s the result is 31 * t + s, with Int arithmetic
     * wrapping silently on overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + viewSection.hashCode()
      return result
    }

    override fun toString(): String {
      return "CurrentUser(__typename=$__typename, viewSection=$viewSection)"
    }

    companion object {

      /**
       * The order is fixed, with [0] as the typename string and [1] as the viewSection object;
       * CurrentUserReader and CurrentUserMarshaller index these by number.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("viewSection", "viewSection", null, false, null)
      )
    }
  }

  /**
   * Holds the viewLayout selection: a typename plus a required GlobalNav.
   */
  class ViewLayout(
    val __typename: String,
    val globalNav: GlobalNav
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewLayout) return false

      if (__typename != other.__typename) return false
      return globalNav == other.globalNav
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + globalNav.hashCode()
      return result
    }

    override fun toString(): String {
      return "ViewLayout(__typename=$__typename, globalNav=$globalNav)"
    }

    companion object {

      /**
       * [0] is the typename and [1] is globalNav; both are non-optional, so ViewLayoutReader
       * asserts each one with !!.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("globalNav", "globalNav", null, false, null)
      )
    }
  }

  /**
   * tabLists is a non-null list of non-null TabList. hints may be null, which matches its optional
   * RESPONSE_FIELDS entry.
   */
  class GlobalNav(
    val __typename: String,
    val tabLists: List<TabList>,
    val hints: Hints?
  ) {

    /**
     * The lists compare element by element in order, so the same tabs in a different order are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GlobalNav) return false

      if (__typename != other.__typename) return false
      if (tabLists != other.tabLists) return false
      return hints == other.hints
    }

    /**
     * hints is nullable, and Kotlin's hashCode on a null receiver yields 0, so a GlobalNav without
     * hints hashes to 31 * (31 * t + l) + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + tabLists.hashCode()
      result = 31 * result + hints.hashCode()
      return result
    }

    override fun toString(): String {
      return "GlobalNav(__typename=$__typename, tabLists=$tabLists, hints=$hints)"
    }

    companion object {

      /**
       * [0] is the typename, [1] is tabLists as a list field and [2] is hints as an optional
       * object; GlobalNavReader and GlobalNavMarshaller depend on this order.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("tabLists", "tabLists", null, false, null),
        ResponseField.forObject("hints", "hints", null, true, null)
      )
    }
  }

  /**
   * Holds eight required strings, each read and written by its position in RESPONSE_FIELDS.
   */
  class Hints(
    val __typename: String,
    val searchHintString: String,
    val shopConsolidatedHeaderNavVariant: String,
    val storeFloatingTabV1Variant: String,
    val autofocusSearchbarVariant: String,
    val inspirationContentFeedVariant: String,
    val storefrontHeaderVisualRefreshVariant: String,
    val storefrontTransitionVisualRefreshVariant: String
  ) {

    /**
     * Compares all eight fields in declaration order and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Hints) return false

      if (__typename != other.__typename) return false
      if (searchHintString != other.searchHintString) return false
      if (shopConsolidatedHeaderNavVariant != other.shopConsolidatedHeaderNavVariant) return false
      if (storeFloatingTabV1Variant != other.storeFloatingTabV1Variant) return false
      if (autofocusSearchbarVariant != other.autofocusSearchbarVariant) return false
      if (inspirationContentFeedVariant != other.inspirationContentFeedVariant) return false
      if (storefrontHeaderVisualRefreshVariant != other.storefrontHeaderVisualRefreshVariant) return false
      return storefrontTransitionVisualRefreshVariant == other.storefrontTransitionVisualRefreshVariant
    }

    /**
     * Folds the eight field hashes left to right with a multiplier of 31, so the hash depends on
     * which value sits in which field.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + searchHintString.hashCode()
      result = 31 * result + shopConsolidatedHeaderNavVariant.hashCode()
      result = 31 * result + storeFloatingTabV1Variant.hashCode()
      result = 31 * result + autofocusSearchbarVariant.hashCode()
      result = 31 * result + inspirationContentFeedVariant.hashCode()
      result = 31 * result + storefrontHeaderVisualRefreshVariant.hashCode()
      result = 31 * result + storefrontTransitionVisualRefreshVariant.hashCode()
      return result
    }

    override fun toString(): String {
      return "Hints(__typename=$__typename, searchHintString=$searchHintString, shopConsolidatedHeaderNavVariant=$shopConsolidatedHeaderNavVariant, storeFloatingTabV1Variant=$storeFloatingTabV1Variant, autofocusSearchbarVariant=$autofocusSearchbarVariant, inspirationContentFeedVariant=$inspirationContentFeedVariant, storefrontHeaderVisualRefreshVariant=$storefrontHeaderVisualRefreshVariant, storefrontTransitionVisualRefreshVariant=$storefrontTransitionVisualRefreshVariant)"
    }

    companion object {

      /**
       * Positions 0 to 7 follow the constructor order. HintsReader and HintsMarshaller hard-code
       * the same indices, so inserting a field here shifts every later index in both of them.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("searchHintString", "searchHintString", null, false, null),
        ResponseField.forString("shopConsolidatedHeaderNavVariant", "shopConsolidatedHeaderNavVariant", null, false, null),
        ResponseField.forString("storeFloatingTabV1Variant", "storeFloatingTabV1Variant", null, false, null),
        ResponseField.forString("autofocusSearchbarVariant", "autofocusSearchbarVariant", null, false, null),
        ResponseField.forString("inspirationContentFeedVariant", "inspirationContentFeedVariant", null, false, null),
        ResponseField.forString("storefrontHeaderVisualRefreshVariant", "storefrontHeaderVisualRefreshVariant", null, false, null),
        ResponseField.forString("storefrontTransitionVisualRefreshVariant", "storefrontTransitionVisualRefreshVariant", null, false, null)
      )
    }
  }

  /**
   * One tab entry holding a typename, a label string and an icon variant string, all of them
   * required.
   */
  class TabList(
    val __typename: String,
    val labelString: String,
    val iconVariant: String
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TabList) return false

      if (__typename != other.__typename) return false
      if (labelString != other.labelString) return false
      return iconVariant == other.iconVariant
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + labelString.hashCode()
      result = 31 * result + iconVariant.hashCode()
      return result
    }

    override fun toString(): String {
      return "TabList(__typename=$__typename, labelString=$labelString, iconVariant=$iconVariant)"
    }

    companion object {

      /**
       * [0] is the typename, [1] is labelString and [2] is iconVariant, matched by position in
       * TabListReader and TabListMarshaller.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("labelString", "labelString", null, false, null),
        ResponseField.forString("iconVariant", "iconVariant", null, false, null)
      )
    }
  }

  /**
   * Holds the viewSection selection: one required variant string besides the typename.
   */
  class ViewSection(
    val __typename: String,
    val newUserLaunchStorefrontVariant: String
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ViewSection) return false

      if (__typename != other.__typename) return false
      return newUserLaunchStorefrontVariant == other.newUserLaunchStorefrontVariant
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + newUserLaunchStorefrontVariant.hashCode()
      return result
    }

    override fun toString(): String {
      return "ViewSection(__typename=$__typename, newUserLaunchStorefrontVariant=$newUserLaunchStorefrontVariant)"
    }

    companion object {

      /**
       * [0] is the typename and [1] is newUserLaunchStorefrontVariant, used by position in
       * ViewSectionReader and ViewSectionMarshaller.
       */
      @JvmField
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("newUserLaunchStorefrontVariant", "newUserLaunchStorefrontVariant", null, false, null)
      )
    }
  }
}
