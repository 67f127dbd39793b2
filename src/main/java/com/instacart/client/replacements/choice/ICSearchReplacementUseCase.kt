/*
 * Runs an item search for replacement candidates and turns the response into a UCT holding an
 * optional SearchResult. Query parameters are copied from the payload's search path and paging
 * values are forced in. The path, query and params then go to itemSearch. A blank query returns
 * empty content with no request.
 */
package com.instacart.client.replacements.choice

import android.net.Uri
import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.search.ICItemsSearchApi
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICSearchReplacementUseCase(server: ICApiServer) {
    private val api = server.api(ICItemsSearchApi::class)

    fun search(payload: Payload): Observable<UCT<Option<SearchResult>>> {
        // Blank covers empty and whitespace-only queries; the content is Option.empty rather than
        // a result with an empty item list.
        if (payload.query.isBlank()) {
            return Observable.just(Type.Content(Option.empty<SearchResult>()))
        }

        val uri = Uri.parse(payload.searchPath)

        // Any per or page already in the search path is replaced. For example, a path ending in
        // ?page=3&sort=price with page null sends page=1, per=100 and sort=price.
        val params = mutableMapOf<String, Any>()
        uri.queryParameterNames.forEach {
            // A parameter with no value becomes an empty string, so the map holds only non-null
            // values.
            params[it] = uri.getQueryParameter(it) ?: ""
        }
        // override with our paging params
        params["per"] = payload.per ?: 100
        // Defaults to the first page of 100 when the payload holds no page or per.
        params["page"] = payload.page ?: 1

        // Loading and throwable errors pass through unchanged. Content becomes Some(SearchResult)
        // carrying the query that produced it, and any other LCE type throws
        // IllegalStateException.
        return api.createRequest {
            itemSearch(uri.path ?: "", payload.query, params)
        }
            .toUCT()
            .map { uct ->
                when (val type = uct.asLceType()) {
                    is Type.Loading.UnitType -> type
                    is Type.Content -> Type.Content(SearchResult(
                        query = payload.query,
                        items = type.value.items
                    ).toOption())
                    is Type.Error.ThrowableType -> type
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
    }

    data class Payload(
        val searchPath: String,
        val query: String,
        val page: Int? = null,
        val per: Int? = null
    )

    /**
     * Pairs the returned items with the query that was sent for them.
     */
    data class SearchResult(
        val query: String,
        val items: List<ICV3Item>
    )
}
