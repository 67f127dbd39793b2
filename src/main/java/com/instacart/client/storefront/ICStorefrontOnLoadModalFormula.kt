/*
 * Loads the cached on-load storefront placement and, when it is an information-modal banner, turns
 * it into an information sheet to show. Any other placement, or none, gives an Output whose modal
 * is null. The repo call maps the Input's keys and token to a Single, and the Output is built from
 * its content.
 */
package com.instacart.client.storefront

import com.instacart.client.core.func.noOp
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.formula.delegates.ICRetryEventFormula
import com.instacart.library.util.isNotNullOrBlank
import io.reactivex.rxjava3.core.Single

class ICStorefrontOnLoadModalFormula(
  val storefrontPlacementRepo: ICStorefrontPlacementRepo
) : ICRetryEventFormula<ICStorefrontOnLoadModalFormula.Input, ICStorefrontOnLoadModalFormula.Output>() {

  /**
   * Missing banner strings become empty labels. A null or blank image URL drops the illustration
   * instead of loading an empty address. The link is null and both sheet actions are no-ops, so
   * the sheet's own buttons do nothing.
   */
  override fun operation(input: Input): Single<Output> {
    return input.let {
      storefrontPlacementRepo.cachedOnLoadMobilePlacement(
        input.cacheKey,
        input.token,
        input.bannerCacheKey,
        input.collectionHubCollectionId
      )
    }.map { content ->
      Output(
        onLoadModal = content.onLoadStorefrontPlacement?.asContentManagementBannersInformationModalBanner?.let { informationModal ->
          ICStorefrontOnLoadModalFormula.OnLoadModal.InformationModal(
            id = informationModal.id.orEmpty(),
            trackingProperties = informationModal.viewSection.trackingProperties.value,
            informationSheet = InformationSheet(
              illustrationViewProvider = informationModal.imageMobileUrl
                ?.takeIf { it.isNotNullOrBlank() }
                ?.let { url -> IllustrationViewProvider(OnLoadModalImage(url)) },
              title = Label(Text.value(informationModal.title.orEmpty())),
              description = Label(Text.value(informationModal.description.orEmpty())),
              link = null,
              linkAction = noOp(),
              closeLabel = Label(Text.value(informationModal.secondaryCta.orEmpty())),
              closeAction = noOp(),
            )
          )
        }
      )
    }
  }

  /**
   * Both nullable keys are passed to the repo as they are, after cacheKey and token.
   */
  data class Input(
    val cacheKey: String,
    val token: String,
    val bannerCacheKey: String?,
    val collectionHubCollectionId: String?
  )

  data class Output(
    val onLoadModal: OnLoadModal?
  )

  sealed class OnLoadModal {
    /**
     * The id falls back to empty, and the tracking properties come from the banner's view section.
     */
    data class InformationModal(
      val id: String,
      val trackingProperties: Map<String, Any?>,
      val informationSheet: InformationSheet
    ) : OnLoadModal()
  }
}
