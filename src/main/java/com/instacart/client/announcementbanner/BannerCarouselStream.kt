/*
 * Wraps the banner repo's listen observable as a keyed RxStream of load results. It emits a
 * loading value first, then wraps each repo result as content, and turns an error into a typed
 * error value that carries a message.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class BannerCarouselStream(
    private val stableKey: Any,
    private val formula: ICAnnouncementBannerFormula,
    private val repoInput: ICAnnouncementBannerRepo.Input
): RxStream<UCE<AnnouncementBannerCarouselQuery.Data, String>> {
  /**
   * The key is the constructor value as given and does not depend on repoInput.
   */
  override fun key(): Any = stableKey


  override fun observable(): Observable<UCE<AnnouncementBannerCarouselQuery.Data, String>> =
      formula.repo.listen(repoInput)
          .map<UCE<AnnouncementBannerCarouselQuery.Data, String>> { Type.Content(it) }
          .onErrorReturn { Type.Error.Typed(it.localizedMessage ?: "unknown error") }
          .startWithItem(Type.Loading.UnitType)
}
