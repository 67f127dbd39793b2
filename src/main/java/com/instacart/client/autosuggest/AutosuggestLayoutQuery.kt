/*
 * Defines a GraphQL query with no variables that fetches a view layout's search bar hint strings
 * and autosuggest dropdown header strings, plus the Apollo plumbing that sends the request and
 * maps the response. Parsing runs top-down: responseFieldMapper reads viewLayout,
 * ViewLayout.invoke reads globalSearchBar, and GlobalSearchBar.invoke reads the optional searchBar
 * and autosuggestDropdown objects. Each nested class keeps a RESPONSE_FIELDS array whose index
 * order is shared by its reader and its marshaller, so the marshallers write back what the readers
 * parsed. Required values are forced with !!, so a missing one throws instead of building a
 * partial object.
 */
package com.instacart.client.autosuggest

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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * The same Data type serves as both the raw and the wrapped result type, which is why wrapData can
 * simply return its argument.
 */
class AutosuggestLayoutQuery : Query<AutosuggestLayoutQuery.Data, AutosuggestLayoutQuery.Data, Operation.Variables>, ICApolloOperation<AutosuggestLayoutQuery.Data, AutosuggestLayoutQuery.Data, Operation.Variables> {
  /**
   * The fixed OPERATION_ID constant is handed to the request composer as this operation's id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // The mapper reads only the top-level viewLayout field and passes a nested reader to
    // ViewLayout.invoke. The !! matches the field's non-optional flag, so a null viewLayout makes
    // parsing throw.
    return ResponseFieldMapper { responseReader ->
      val viewLayout = responseReader.readObject<ViewLayout>(Data.RESPONSE_FIELDS[0]) { responseReader2 ->
        return@readObject ViewLayout.invoke(responseReader = responseReader2)
      }!!
      Data(viewLayout = viewLayout)
    }
  }

  /**
   * The query takes no arguments, so no variable values are ever sent.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Body building is delegated to Apollo's composer. The two flags decide whether the query text
   * and persisted-query data are included.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

  data class Data(
    val viewLayout: ViewLayout
  ) : Operation.Data {
    // Writes the one field at index 0, the same entry the mapper reads, with ViewLayout supplying
    // the nested writer.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], viewLayout.marshaller())
      }
    }

    companion object {
      /**
       * The arguments are response name, field name, arguments, optional flag and conditions. Here
       * false marks viewLayout as required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("viewLayout", "viewLayout", mapOf<String, Any?>(), false, listOf<ResponseField.Condition>()))
    }
  }

  /**
   * Both fields are required and match the non-optional entries in RESPONSE_FIELDS.
   */
  data class ViewLayout(
    val __typename: String, 
    val globalSearchBar: GlobalSearchBar
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], globalSearchBar.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", mapOf<String, Any?>(), false, listOf<ResponseField.Condition>()), 
      ResponseField.forObject("globalSearchBar", "globalSearchBar", mapOf<String, Any?>(), false, listOf<ResponseField.Condition>()))

      /**
       * Reads index 0 and then index 1. Either value being null throws at its !!, and that failure
       * propagates up through responseFieldMapper.
       */
      operator fun invoke(responseReader: ResponseReader): ViewLayout {
        return responseReader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val globalSearchBar = readObject<GlobalSearchBar>(RESPONSE_FIELDS[1]) { responseReader2 ->
            return@readObject GlobalSearchBar.invoke(responseReader = responseReader2)
          }!!
          ViewLayout(
          __typename = __typename,
          globalSearchBar = globalSearchBar)
        }
      }
    }
  }

  /**
   * searchBar and autosuggestDropdown are nullable, in line with the true optional flag on their
   * field entries.
   */
  data class GlobalSearchBar(
    val __typename: String, 
    val searchBar: SearchBar?,
    val autosuggestDropdown: AutosuggestDropdown?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null child passes a null marshaller, so the object is written as null rather than
        // being skipped.
        writer.writeObject(RESPONSE_FIELDS[1], searchBar?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], autosuggestDropdown?.marshaller())
      }
    }

    companion object {
      /**
       * Index order is __typename, searchBar, autosuggestDropdown. invoke and marshaller both
       * depend on it, so reordering these entries changes which field each index reads and writes.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forObject("searchBar", "searchBar", null, true, null), 
      ResponseField.forObject("autosuggestDropdown", "autosuggestDropdown", null, true, null))

      operator fun invoke(responseReader: ResponseReader): GlobalSearchBar {
        return responseReader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // Unlike __typename, neither nested read is forced with !!, so an absent searchBar or
          // autosuggestDropdown stays null and parsing continues.
          val searchBar = readObject<SearchBar>(RESPONSE_FIELDS[1]) { responseReader2 ->
            return@readObject SearchBar.invoke(responseReader = responseReader2)
          }
          val autosuggestDropdown = readObject<AutosuggestDropdown>(RESPONSE_FIELDS[2]) { responseReader2 ->
            return@readObject AutosuggestDropdown.invoke(responseReader = responseReader2)
          }
          GlobalSearchBar(
          __typename = __typename,
          searchBar = searchBar,
          autosuggestDropdown = autosuggestDropdown)
        }
      }
    }
  }

  /**
   * All three strings are required, so a SearchBar exists only when the server returns every hint
   * string.
   */
  data class SearchBar(
    val __typename: String, 
    val hintString: String, 
    val retailerHintString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], hintString)
        writer.writeString(RESPONSE_FIELDS[2], retailerHintString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forString("hintString", "hintString", null, false, null), 
      ResponseField.forString("retailerHintString", "retailerHintString", null, false, null))

      /**
       * A missing string throws at its !! before a SearchBar is built. Because GlobalSearchBar
       * calls this reader, the whole response then fails to parse, even though searchBar itself is
       * optional.
       */
      operator fun invoke(responseReader: ResponseReader): SearchBar {
        return responseReader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val hintString = readString(RESPONSE_FIELDS[1])!!
          val retailerHintString = readString(RESPONSE_FIELDS[2])!!
          SearchBar(
          __typename = __typename,
          hintString = hintString,
          retailerHintString = retailerHintString)
        }
      }
    }
  }

  /**
   * All five strings are required. One missing header therefore fails the parse rather than
   * leaving autosuggestDropdown null.
   */
  data class AutosuggestDropdown(
    val __typename: String,
    val oftenSearchedNextHeaderString: String, 
    val popularSearchesHeaderString: String,
    val recentSearchesHeaderString: String, 
    val yourSearchesHeaderString: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], oftenSearchedNextHeaderString)
        writer.writeString(RESPONSE_FIELDS[2], popularSearchesHeaderString)
        writer.writeString(RESPONSE_FIELDS[3], recentSearchesHeaderString)
        writer.writeString(RESPONSE_FIELDS[4], yourSearchesHeaderString)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null), 
      ResponseField.forString("oftenSearchedNextHeaderString", "oftenSearchedNextHeaderString", null, false, null), 
      ResponseField.forString("popularSearchesHeaderString", "popularSearchesHeaderString", null, false, null), 
      ResponseField.forString("recentSearchesHeaderString", "recentSearchesHeaderString", null, false, null), 
      ResponseField.forString("yourSearchesHeaderString", "yourSearchesHeaderString", null, false, null))

      /**
       * Reads indices 0 through 4 in order. For example, a response lacking
       * recentSearchesHeaderString throws at index 3 after the first three values have already
       * been read.
       */
      operator fun invoke(responseReader: ResponseReader): AutosuggestDropdown {
        return responseReader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val oftenSearchedNextHeaderString = readString(RESPONSE_FIELDS[1])!!
          val popularSearchesHeaderString = readString(RESPONSE_FIELDS[2])!!
          val recentSearchesHeaderString: String = readString(RESPONSE_FIELDS[3])!!
          val yourSearchesHeaderString: String = readString(RESPONSE_FIELDS[4])!!
          AutosuggestDropdown(
            __typename = __typename,
            oftenSearchedNextHeaderString = oftenSearchedNextHeaderString,
            popularSearchesHeaderString = popularSearchesHeaderString,
            recentSearchesHeaderString = recentSearchesHeaderString,
            yourSearchesHeaderString = yourSearchesHeaderString
          )
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "e0e5dba401871b9edf109f792ab43617c9d52d7c1819211648cb3e8a437102c7"

    /**
     * The query text is minified once, when the companion is initialised. Its selection set must
     * match the RESPONSE_FIELDS arrays name for name, because the readers look each value up by
     * those names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        query AutosuggestLayout {
          viewLayout {
            __typename
            globalSearchBar {
              __typename
              searchBar {
                __typename
                hintString
                retailerHintString
              }
              autosuggestDropdown {
                __typename
                oftenSearchedNextHeaderString
                popularSearchesHeaderString
                recentSearchesHeaderString
                yourSearchesHeaderString
              }
            }
          }
        }
        """
    )

    /**
     * The name "AutosuggestLayout" is the same as the operation name declared after the query
     * keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "AutosuggestLayout"
    }
  }
}
