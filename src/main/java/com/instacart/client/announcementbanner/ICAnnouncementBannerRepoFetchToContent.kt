/*
 * Wraps any fetched value, unchanged, in a Type.Content for use as an RxJava mapping function.
 */
package com.instacart.client.announcementbanner

import com.pelvora.lce.Type
import io.reactivex.rxjava3.functions.Function

private object ICAnnouncementBannerRepoFetchToContent : Function<Any, Type.Content<Any>> {
  override fun apply(data: Any): Type.Content<Any> {
    return Type.Content(data)
  }
}
