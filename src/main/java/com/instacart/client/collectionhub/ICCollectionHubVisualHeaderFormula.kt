package com.instacart.client.collectionhub

import com.instacart.client.collectionhub.data.ICCollectionBannerData
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModel
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModelFactory
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.graphql.core.type.ContentManagementBannerVariant
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ValueColor
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Listener
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type

/**
 * The visual (banner) header of a collection-hub-like screen: fetches the banner for
 * input.visualHeaderId and builds the header render model from it. The output stays null until
 * the banner request has finished; a failed or empty banner gives the collapsed header with the
 * scroll title.
 */
class ICCollectionHubVisualHeaderFormula(
    private val collectionHubRepo: ICCollectionHubRepo,
    private val headerRenderModelFactory: ICCollectionHubHeaderRenderModelFactory
) : Formula<ICCollectionHubVisualHeaderFormula.Input, ICCollectionHubVisualHeaderFormula.State, ICCollectionHubHeaderRenderModel?>() {

    data class Input(
        val retailerCacheKey: String,
        val visualHeaderId: String,
        val variant: ICCollectionHubBannerVariant,
        val scrollTitle: String,
        val onStatusBarStateChanged: Listener<Boolean>
    )

    data class State(
        val isLoaded: Boolean = false,
        val bannerData: ICCollectionBannerData? = null
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICCollectionHubHeaderRenderModel?> {
        val output = if (state.isLoaded) {
            headerRenderModelFactory.create(
                ICCollectionHubHeaderRenderModelFactory.Params(
                    bannerVariant = input.variant,
                    bannerData = state.bannerData,
                    showAddressSelector = false,
                    addressSelectorCoachmarkText = null,
                    titleFallback = input.scrollTitle,
                    userAddressOneLine = null,
                    onSubtitleClicked = null,
                    updateStatusBar = input.onStatusBarStateChanged,
                    userAddressSelectorClicked = {}
                )
            ).contentOrNull()
        } else {
            null
        }
        return Evaluation(
            output = output,
            updates = context.updates {
                val key = input.retailerCacheKey to input.visualHeaderId
                onEvent(RxStream.fromObservable(key) {
                    collectionHubRepo.fetchBannerData(input.retailerCacheKey, input.visualHeaderId)
                }) { event ->
                    when (val type = event.asLceType()) {
                        is Type.Content -> transition(State(isLoaded = true, bannerData = type.value.bannerData?.toBannerData()))
                        is Type.Error -> transition(State(isLoaded = true, bannerData = null))
                        else -> none()
                    }
                }
            }
        )
    }

    private fun GetBannerDataQuery.BannerData.toBannerData(): ICCollectionBannerData {
        return ICCollectionBannerData(
            variant = if (variant == ContentManagementBannerVariant.OCCASIONHUB) {
                ICCollectionHubHeaderRenderModel.BannerVariant.Occasion
            } else {
                ICCollectionHubHeaderRenderModel.BannerVariant.Category
            },
            title = title ?: "",
            titleColor = titleColorHex.parseColor(),
            subtitle = subTitle,
            subtitleColor = subTitleColorHex.parseColor(),
            imageUrl = imageMobileUrl,
            backgroundColor = backgroundColorHex.parseColor(),
            textGradientEnabled = textGradient ?: false,
            modalData = ctaAction?.asContentManagementActionsOpenModal?.let { modal ->
                ICCollectionBannerData.ModalData(title = modal.title, body = modal.body ?: "", secondaryCta = modal.secondaryCta ?: "")
            },
            trackingProperties = viewSection.trackingProperties.value.filterValues { it != null }.mapValues { it.value!! }
        )
    }

    private fun String?.parseColor(): Color? = ICColorUtils.parse(this)?.let { ValueColor(it) }
}
