/*
 * Builds RecyclerView adapter delegates for four kinds of recipe card and works out the spacing
 * and span count for the grid that holds them. The image and image-lockup delegates create classic
 * views through the adapter delegate builder. The video and video-lockup delegates go through the
 * injected compose delegate factory and render a composable for each spec. Every delegate receives
 * the same optional span count and card sizing, and applies the sizing either as a view resize
 * mode or as a Compose modifier. itemDecorator and spanCount convert dp to pixels the same way, so
 * for the same inputs they work from identical pixel values.
 */
package com.instacart.client.recipe.ui.adapters

import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.ICSpannedItemsPaddingDecoration
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.recipe.ui.cards.VideoRecipeCard
import com.instacart.client.recipe.ui.fromCardSizing
import com.instacart.client.recipe.ui.views.ICRecipeCardLockupView
import com.instacart.client.recipe.ui.views.ICRecipeCardView
import com.instacart.client.recipes.ui.adapters.ICRecipeCardDelegateFactory
import com.instacart.client.recipes.ui.adapters.ICRecipeCardSizing
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.video.ICExoPlayerPool
import kotlin.math.roundToInt

class ICRecipeCardDelegateFactoryImpl(
    private val composeDelegateFactory: ICComposeDelegateFactory
) : ICRecipeCardDelegateFactory {
    /**
     * The view is built once per holder with full width and wrap-content height. Each bind then
     * passes the card together with the card's own click and favorite callbacks, so those handlers
     * come from the spec rather than from this factory.
     */
    override fun createImageDelegate(
        spanCount: Int?,
        cardSize: ICRecipeCardSizing
    ): ICAdapterDelegate<*, ICRecipeCardSpec.ImageCard> {
        val builder = ICAdapterDelegate.builder(ICRecipeCardSpec.ImageCard::class.java, null)
        // Items are matched by id; the new item itself is the change payload
        builder.differ = object : ICDiffer<ICRecipeCardSpec.ImageCard> {
            override fun areItemsTheSame(old: ICRecipeCardSpec.ImageCard, new: ICRecipeCardSpec.ImageCard): Boolean = old.id == new.id
            // Content equality uses the spec's equals, so any difference that equals detects makes
            // the diff report a change carrying the new spec.
            override fun areContentsTheSame(old: ICRecipeCardSpec.ImageCard, new: ICRecipeCardSpec.ImageCard): Boolean = old == new
            override fun getChangePayload(old: ICRecipeCardSpec.ImageCard, new: ICRecipeCardSpec.ImageCard): Any? = new
        }
        // A null span count is handed to the builder unchanged, the same as in every other
        // delegate here.
        builder.spanCount = spanCount
        return builder.build {
            val view = ICRecipeCardView(it.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                // The sizing is resolved against the view's own context when the view is created,
                // not again on each bind.
                resizeMode = cardSize.asRecipeCardResizeMode(context)
            }
            ICViewInstance(view, bind = { card: ICRecipeCardSpec.ImageCard ->
                view.bind(card, card.onClick, card.onFavoriteToggled)
            })
        }
    }

    override fun createImageLockupDelegate(
        spanCount: Int?,
        cardSize: ICRecipeCardSizing
    ): ICAdapterDelegate<*, ICRecipeCardSpec.ImageCardLockup> {
        val builder = ICAdapterDelegate.builder(ICRecipeCardSpec.ImageCardLockup::class.java, null)
        // Unlike image cards, lockups get no differ, so they have no id matching or change
        // payload.
        builder.differ = null
        builder.spanCount = spanCount
        return builder.build {
            val view = ICRecipeCardLockupView(it.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                resizeMode = cardSize.asRecipeCardResizeMode(context)
            }
            // Lockup cards have no item data to bind
            ICViewInstance(view, bind = { _: ICRecipeCardSpec.ImageCardLockup -> })
        }
    }

    /**
     * The pool is captured by the content lambda, so every video card rendered by this delegate
     * draws players from the same pool.
     */
    override fun createVideoDelegate(
        exoPlayerPool: ICExoPlayerPool,
        spanCount: Int?,
        cardSize: ICRecipeCardSizing
    ) = composeDelegateFactory.fromComposable(
        modelType = ICRecipeCardSpec.VideoCard::class.java,
        // Items are matched by id; the new item itself is the change payload
        differ = object : ICDiffer<ICRecipeCardSpec.VideoCard> {
            override fun areItemsTheSame(old: ICRecipeCardSpec.VideoCard, new: ICRecipeCardSpec.VideoCard): Boolean = old.id == new.id
            override fun areContentsTheSame(old: ICRecipeCardSpec.VideoCard, new: ICRecipeCardSpec.VideoCard): Boolean = old == new
            override fun getChangePayload(old: ICRecipeCardSpec.VideoCard, new: ICRecipeCardSpec.VideoCard): Any? = new
        },
        spanCount = spanCount,
    ) { spec ->
        VideoRecipeCard(
            spec = spec,
            exoPlayerPool = exoPlayerPool,
            modifier = Modifier.fromCardSizing(cardSize)
        )
    }

    /**
     * No differ argument is passed here, unlike the video delegate, so the compose factory's own
     * default applies.
     */
    override fun createVideoLockupDelegate(
        spanCount: Int?,
        cardSize: ICRecipeCardSizing
    ) = composeDelegateFactory.fromComposable(
        modelType = ICRecipeCardSpec.VideoCardLockup::class.java,
        spanCount = spanCount,
    ) {
        // The lockup ignores the spec and renders the video lockup layout resource with the given
        // sizing.
        LockupCard(R.layout.ic__video_recipe_card_lockup, cardSize)
    }

    override fun itemDecorator(
        recyclerView: RecyclerView,
        verticalSpacingDp: Int,
        horizontalSpacingDp: Int,
        trailingSpacingDp: Int
    ): RecyclerView.ItemDecoration {
        // Density converts dp to pixels, rounded to the nearest pixel. For example, at density 2.0
        // a trailing spacing of 6 dp becomes 12 px of padding.
        val scale = recyclerView.context.resources.displayMetrics.density
        return ICSpannedItemsPaddingDecoration(
            padding = (trailingSpacingDp * scale).roundToInt(),
            dividerWidth = (horizontalSpacingDp * scale).roundToInt(),
            paddingBelowRows = (verticalSpacingDp * scale).roundToInt(),
        )
    }

    override fun spanCount(
        recyclerView: RecyclerView,
        verticalSpacingDp: Int,
        horizontalSpacingDp: Int,
        trailingSpacingDp: Int,
        minSpanCount: Int
    ): Int {
        // This uses the same density and rounding as itemDecorator, so both agree on the pixel
        // spacing for the same dp inputs.
        val scale = recyclerView.context.resources.displayMetrics.density
        val verticalSpacing = (verticalSpacingDp * scale).roundToInt()
        val horizontalSpacing = (horizontalSpacingDp * scale).roundToInt()
        val trailingSpacing = (trailingSpacingDp * scale).roundToInt()

        // Fall back to the screen width when the recycler has no width yet
        val widthPx =  if (recyclerView.width != 0) {
            recyclerView.width
        } else {
            // The screen width is truncated to a whole number of pixels.
            ILDisplayUtils.getScreenWidth().toInt()
        }

        // Integer division drops the remainder, so a 13 px trailing spacing gives a gutter of 6.
        val gutter = trailingSpacing / 2
        val width = verticalSpacing + horizontalSpacing + gutter
        // Example: at density 2.0 with spacings of 8, 4 and 6 dp, the pixel values are 16, 8 and
        // 12, so gutter is 6 and width is 30. A 1080 px recycler then gives 1080 floorDiv 30 = 36.
        // If all three spacings are 0, width is 0 and minSpanCount is used instead.
        val itemSpanCount = if (width > 0) widthPx.floorDiv(width) else minSpanCount
        // never return fewer than minSpanCount
        return if (itemSpanCount >= minSpanCount) itemSpanCount else minSpanCount
    }
}
