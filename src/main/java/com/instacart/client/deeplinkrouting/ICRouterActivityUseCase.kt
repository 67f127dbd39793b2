/*
 * Turns normalized-deeplink responses from the server into Storefront results on stateRelay, which
 * the router activity observes. start must be called, as the scope manager does, for any result to
 * be published.
 */
package com.instacart.client.deeplinkrouting

import androidx.core.net.toUri
import com.instacart.client.api.deeplink.ICNormalizeDeeplinkResponse
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.deeplink.ICBranchUriSanitizer
import com.instacart.client.deeplink.ICNormalizeDeeplinkUseCase
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable

class ICRouterActivityUseCase(
  val branchUriSanitizer: ICBranchUriSanitizer,
  val deeplinkService: ICNormalizeDeeplinkUseCase
) : WithLifecycle {
  val stateRelay = BehaviorRelay.create<ICRouterActivityResult>()

  override fun start(): Disposable {
    return deeplinkService.serverManager.getResponseStream(ICNormalizeDeeplinkResponse::class.java).subscribe { response ->
      val deeplink = response.data.normalizedDeepLinkUrl.takeUnless { it.isEmpty() }
      // An empty normalized URL falls back to the URI the service was invoked with, unsanitized; a
      // non-empty one passes through the Branch sanitizer first.
      if (deeplink != null) {
        stateRelay.accept(ICRouterActivityResult.Storefront(branchUriSanitizer.sanitizeUri(deeplink.toUri())))
      } else {
        stateRelay.accept(ICRouterActivityResult.Storefront(deeplinkService.invokeParams.uri.toUri()))
      }
    }
  }
}
