/*
 * Chooses which storefront header to show and builds its render model, exposed as a UC that stays
 * loading until a header variant arrives. Once the input has both a retailer and a cache key, a
 * stream from the variant use case is subscribed, and each emitted variant is stored in state as
 * content. Evaluation then maps that state. The default variant yields the old header model as
 * Left. A refreshed variant yields a Right layout built from the old model's parts, with colors
 * picked by whether the top bar is white. Logo, navigation and search get progress applicators
 * that shrink the logo and fade elevation as the header collapses.
 */
package com.instacart.client.storefront.header

import android.animation.FloatEvaluator
import android.graphics.Color
import android.view.View
import arrow.core.Either
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.TextColor
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import io.reactivex.rxjava3.core.Observable

class ICStorefrontHeaderLayoutFormula(
    private val headerVariantUseCase: StorefrontHeaderVariantUseCase
) : Formula<ICStorefrontHeaderLayoutFormula.Input, ICStorefrontHeaderLayoutFormula.State, UC<Either<ICStorefrontHeaderRenderModel, ICStorefrontRefreshedHeaderLayout>>>() {

    /**
     * oldHeaderModel feeds both outputs: it is passed through unchanged for the default variant
     * and split into pieces for the refreshed one.
     */
    data class Input(
        val oldHeaderModel: ICStorefrontHeaderRenderModel,
        val refreshedHeaderEnabled: Boolean,
        val retailer: ICRetailer?,
        val cacheKey: String?
    )
    /**
     * headerVariant starts as loading and is only ever replaced with content here; no error or
     * empty value is set.
     */
    data class State(
        val headerVariant: UC<HeaderVariant>
    )

    /**
     * Loading is the start, so evaluate passes a loading UC through until the first stream
     * emission.
     */
    override fun initialState(input: Input): State {
        return State(
            headerVariant = UC.loading()
        )
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<UC<Either<ICStorefrontHeaderRenderModel, ICStorefrontRefreshedHeaderLayout>>> {
        return Evaluation(
            renderModel = when (val uc = state.headerVariant.asLceType()) {
                is Type.Loading.UnitType -> uc
                is Type.Content -> {
                    // Content carries the last emitted variant, and each branch reads
                    // input.oldHeaderModel fresh on every evaluation.
                    when (val headerVariant = uc.value) {
                        // Left keeps the existing header render model as is.
                        HeaderVariant.DefaultHeaderVariant -> Type.Content(Either.Left(input.oldHeaderModel))
                        is HeaderVariant.Refreshed -> {
                            // Exact match on the white color int: any other color, including
                            // off-white, counts as a dark bar and gets white icon borders, a white
                            // search background and white label text.
                            val isLightBackgroundWithDarkText = headerVariant.topBarColor == Color.WHITE
                            val oldHeaderModel = input.oldHeaderModel
                            // extraBottomSpacing is false only for a white bar with no promotion;
                            // a dark bar or a present promotion turns it on.
                            Type.Content(Either.Right(ICStorefrontRefreshedHeaderLayout(
                                topBarColor = headerVariant.topBarColor,
                                toolbarViews = ICStorefrontRefreshedHeaderLayout.ToolbarViews(
                                    navigation = ICStorefrontRefreshedHeaderLayout.ToolbarViews.Navigation(
                                        button = oldHeaderModel.navigationButton,
                                        iconBorderColor = if (isLightBackgroundWithDarkText) null else SemanticColor.CONTENT_WHITE,
                                        propertyProgressApplicator = progressApplicator(::applyElevationTransition)
                                    ),
                                    cart = ICStorefrontRefreshedHeaderLayout.ToolbarViews.Cart(
                                        elevation = navigationHighElevation,
                                        cartBadge = oldHeaderModel.cartBadge
                                    )
                                ),
                                toolbarAnchoredLogo = oldHeaderModel.retailerLogo?.let { logo ->
                                    ICStorefrontRefreshedHeaderLayout.ToolbarAnchoredLogo(
                                        image = logo,
                                        showBorder = isLightBackgroundWithDarkText,
                                        propertyProgressApplicator = progressApplicator(::applyLogoTransitions),
                                        onSelected = oldHeaderModel.onRetailerLogoSelected
                                    )
                                },
                                headerViewWrappedActionText = oldHeaderModel.retailerInfoLabel?.let { label ->
                                    ICStorefrontRefreshedHeaderLayout.HeaderViewWrappedActionText(
                                        text = label,
                                        textColor = if (isLightBackgroundWithDarkText) TextColor.PRIMARY else TextColor.WHITE,
                                        textStyle = R.style.ds_body_small_1,
                                        onSelected = oldHeaderModel.onRetailerInfoLabelSelected
                                    )
                                },
                                bottomViews = ICStorefrontRefreshedHeaderLayout.BottomViews(
                                    search = oldHeaderModel.searchBar?.let { renderModel ->
                                        ICStorefrontRefreshedHeaderLayout.BottomViews.Search(
                                            text = renderModel.text,
                                            overrideBackgroundColor = if (isLightBackgroundWithDarkText) null else SemanticColor.CONTENT_WHITE,
                                            propertyProgressApplicator = progressApplicator(::applyElevationTransition),
                                            onSelected = renderModel.onSelected
                                        )
                                    },
                                    promotion = oldHeaderModel.promotion?.let { renderModel ->
                                        ICStorefrontRefreshedHeaderLayout.BottomViews.Promotion(renderModel)
                                    }
                                ),
                                extraBottomSpacing = !isLightBackgroundWithDarkText || oldHeaderModel.promotion != null
                            )))
                        }
                    }
                }
                else -> throw IllegalStateException("this should not happen: $uc")
            },
            updates = context.updates {
                // Input is read inside the updates block, so a new retailer or cache key is picked
                // up on the next evaluation.
                val retailer = input.retailer
                val cacheKey = input.cacheKey
                // With either value null no stream is declared, and state stays loading.
                if (retailer != null && cacheKey != null) {
                    val currentRetailerId = retailer.id
                    onEvent(
                        stream = object : RxStream<HeaderVariant> {
                            // The stream's identity is the retailer id and cache key pair, so a
                            // change to either makes Formula drop the old subscription and start a
                            // new one.
                            val key = currentRetailerId to cacheKey
                            override fun key(): Any = key
                            override fun observable(): Observable<HeaderVariant> = headerVariantUseCase(
                                retailerId = currentRetailerId,
                                cacheKey = cacheKey,
                                refreshHeaderEnabled = input.refreshedHeaderEnabled,
                            )
                        },
                    ) { event ->
                        transition(
                            state.copy(
                                headerVariant = UC.content(event),
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Adapts a plain (View, Float) function reference into the PropertyProgressApplicator
     * interface the layout expects.
     */
    private fun progressApplicator(transition: (View, Float) -> Unit) = object : PropertyProgressApplicator {
        override fun apply(view: View, progress: Float) = transition(view, progress)
    }

    /**
     * Progress 0 keeps the expanded size and 1 reaches the collapsed size. For example, with an
     * expanded size of 100, a collapsed size of 60 and progress 0.5: diff is 20, newSize is 80,
     * the scale is 0.8 and translationY is -10.
     */
    private fun applyLogoTransitions(view: View, progress: Float) {
        val maxSize = expandedImageSize.value(view)
        val minSize = collapsedImageSize.value(view)
        val diff = (maxSize - minSize) * progress
        val newSize = maxSize - diff
        val scale = newSize / maxSize.toFloat()

        view.scaleX = scale
        view.scaleY = scale

        // Shift up by half the lost size so the shrinking logo stays centered
        var amountToScroll = (maxSize - newSize).toFloat()
        amountToScroll /= 2

        view.translationY = -amountToScroll
    }

    /**
     * FloatEvaluator interpolates from 0 to the full elevation using 1 - progress, so elevation
     * falls as the header collapses. For example, with an elevation of 8 and progress 0.25, the
     * result is 6, and progress 1 gives 0.
     */
    private fun applyElevationTransition(view: View, progress: Float) {
        val amountToScroll = FloatEvaluator().evaluate(1 - progress, 0f, navigationHighElevation.value(view))
        view.elevation = amountToScroll.toFloat()
    }

    /**
     * The resource dimensions are resolved against each view's context whenever value(view) is
     * called; navigationHighElevation also sets the fixed cart elevation.
     */
    private val navigationHighElevation = Dimension.Resource(R.dimen.ic__navigation_elevated_height)
    private val expandedImageSize = Dimension.Resource(R.dimen.ic__storefront_logo_size_expanded)
    private val collapsedImageSize = Dimension.Resource(R.dimen.ic__storefront_logo_size_collapsed)
}
