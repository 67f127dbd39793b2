/*
 * Turns a failure into a typed error that holds its localized message, or "unknown error" when
 * that message is null.
 */
package com.instacart.client.announcementbanner

import com.pelvora.lce.Type
import io.reactivex.rxjava3.functions.Function

private class ICAnnouncementBannerRepoFetchToError : Function<Throwable, Type.Error.Typed<String>> {
  override fun apply(t: Throwable): Type.Error.Typed<String> {
    return Type.Error.Typed<String>(t.localizedMessage ?: "unknown error")
  }
}
