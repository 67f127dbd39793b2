/*
 * Wraps ViewLayout parsing as a plain function value, so code that expects a reader function can
 * use it.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

private object CollectionsLayoutQueryDataViewLayoutReader :
    (ResponseReader) -> CollectionsLayoutQuery.ViewLayout {
  override operator fun invoke(reader: ResponseReader): CollectionsLayoutQuery.ViewLayout {
    // All parsing is delegated to the companion's invoke with the same reader, and its result is
    // returned unchanged.
    return CollectionsLayoutQuery.ViewLayout.Companion.invoke(reader)
  }
}
