/*
 * Models the item cards a list or carousel shows as immutable values, one subclass per card
 * layout, each holding its image, title, price, size, callbacks and optional labels. Each card
 * exposes an id, and ItemCallback uses it to pair old and new items, then uses full equality to
 * decide whether a paired card changed, handing over the new card as the payload. The companion of
 * A builds a placeholder card, binds it to an ItemCardView and measures it to get a height.
 * Availability and ClipCouponButton are closed sets of states used by the C and PA cards.
 */
package com.instacart.design.itemcard

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.molecules.AddItemButton

sealed class ItemCard {

    /**
     * Nullable at this level. A, B, XL, C and PA default it to their title, so two cards with the
     * same title and no explicit id count as the same item in ItemCallback, even across card
     * types. E always returns null.
     */
    abstract val id: Any?

    data class A(
        val image: Image,
        val title: CharSequence,
        override val id: Any = title,
        val onSelected: ((view: ImageView) -> Unit)? = null,
        val onLongClick: ((view: ImageView) -> Unit)? = null,
        val dynamicPropLabel: DynamicPropLabel? = null,
        val retailerLogoImage: Image? = null,
        val secondaryImage: Image? = null,
        val imageBadge: String? = null,
        val featuredBadge: FeaturedBadge? = null,
        val productString: ProductString? = null,
        val price: Price?,
        val size: CharSequence,
        val attributes: List<String> = emptyList(),
        val internalAttributes: List<String> = emptyList(),
        val weightsAndMeasuresExperimentLine1: CharSequence? = null,
        val weightsAndMeasuresExperimentLine2: CharSequence? = null,
        val addItemButtonModel: AddItemButton.Model? = AddItemButton.Model.DEFAULT,
        val ratingInfo: RatingInfo? = null,
        val styling: Styling = Styling.DEFAULT,
        val expressLabel: ExpressLabel? = null,
        val expressPlacement: ExpressPlacement? = null,
        val carouselIndicator: Boolean = false
    ) : ItemCard() {

        companion object {
            /**
             * The height an A card of this size takes at most: a placeholder card with a two-line
             * title, a price (on the sale row when [showSaleRow]) and a size line, measured at its
             * width, so a carousel can keep that room while its cards load.
             */
            fun calculateMinimumCardHeight(
                context: Context,
                sizeVariant: ItemCardVariant,
                showSaleRow: Boolean,
                withRoundedCornersBackground: Boolean
            ): Int {
                // The background goes into the Styling handed to the view, so the placeholder is
                // configured with the same background a real card with this flag would get.
                val background = if (withRoundedCornersBackground) {
                    Styling.Background.OpaqueWithRoundedCorners()
                } else {
                    Styling.Background.Transparent
                }
                // The title "\n" holds two lines of text, filling the default titleMaxLines of 2.
                // The single spaces give the price and size rows non-empty text, and showSaleRow
                // chooses between the Sale and Regular price forms.
                val card = A(
                    image = Image { },
                    title = "\n",
                    price = if (showSaleRow) Price.Sale(" ", " ", "", Price.Sale.DiscountType.SALE) else Price.Regular(" "),
                    size = " ",
                    styling = Styling(sizeVariant = sizeVariant, background = background)
                )
                // A fresh view is created, bound and measured on every call and then dropped, so
                // callers should not repeat this call for every card.
                val view = ItemCardView(context)
                view.setConfiguration(card)
                // The width comes from the styling's cardWidth, which is 137 dp unless set,
                // resolved against the view. Measuring with EXACTLY at that width and UNSPECIFIED
                // height lets the view report its natural height, in pixels, which is returned.
                val width = card.styling.cardWidth.value(view)
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                return view.measuredHeight
            }
        }

        // Groups the layout choices for A. B keeps titleMaxLines and sizeVariant as its own fields
        // instead.
        data class Styling(
            val areCommonTextsDimmedOut: Boolean = false,
            val titleMaxLines: Int = 2,
            val sizeVariant: ItemCardVariant = ItemCardVariant.CONTROL,
            val cardWidth: Dimension = Dimension.Dp(137),
            val background: Background = Background.Transparent,
        ) {
            sealed class Background {
                object Transparent : Background()
                /**
                 * Elevation is on by default. Being a data class, two instances with the same flag
                 * are equal, which keeps card equality stable when a caller creates a new one.
                 */
                data class OpaqueWithRoundedCorners(val withElevation: Boolean = true): Background()
            }

            companion object {
                /**
                 * A shared default equal to Styling(), so cards built without styling compare
                 * equal on this field.
                 */
                val DEFAULT = Styling()
            }
        }
    }

    /**
     * Like A, but without a retailer logo, secondary image or Styling.
     */
    data class B(
        val image: Image,
        val title: CharSequence,
        override val id: Any = title,
        val onSelected: ((view: ImageView) -> Unit)? = null,
        val onLongClick: ((view: ImageView) -> Unit)? = null,
        val dynamicPropLabel: DynamicPropLabel? = null,
        val featuredBadge: FeaturedBadge? = null,
        val imageBadge: String? = null,
        val productString: ProductString? = null,
        val price: Price?,
        val size: CharSequence,
        val attributes: List<String> = emptyList(),
        val internalAttributes: List<String> = emptyList(),
        val weightsAndMeasuresExperimentLine1: CharSequence? = null,
        val weightsAndMeasuresExperimentLine2: CharSequence? = null,
        val titleMaxLines: Int = 2,
        val addItemButtonModel: AddItemButton.Model? = AddItemButton.Model.DEFAULT,
        val sizeVariant: ItemCardVariant = ItemCardVariant.CONTROL,
        val ratingInfo: RatingInfo? = null,
        val expressLabel: ExpressLabel? = null,
        val expressPlacement: ExpressPlacement? = null,
        val carouselIndicator: Boolean = false
    ) : ItemCard()

    /**
     * The larger card. It adds a thumbnail strip, and it has no product string, internal
     * attributes or express placement.
     */
    data class XL(
        val image: Image,
        val title: CharSequence,
        override val id: Any = title,
        val onSelected: ((view: ImageView) -> Unit)? = null,
        val onLongClick: ((view: ImageView) -> Unit)? = null,
        val dynamicPropLabel: DynamicPropLabel? = null,
        val secondaryImage: Image? = null,
        val featuredBadge: FeaturedBadge? = null,
        val price: Price?,
        val size: CharSequence,
        val attributes: List<String> = emptyList(),
        val weightsAndMeasuresExperimentLine1: CharSequence? = null,
        val weightsAndMeasuresExperimentLine2: CharSequence? = null,
        val addItemButtonModel: AddItemButton.Model? = AddItemButton.Model.DEFAULT,
        val ratingInfo: RatingInfo? = null,
        val thumbnails: Thumbnails = Thumbnails.EMPTY,
        val expressLabel: ExpressLabel? = null
    ) : ItemCard() {

        // Holds lambdas, which data-class equality compares by reference. Two Thumbnails built
        // with separately created listeners are therefore unequal, even when their images match.
        data class Thumbnails(
            val images: List<Image> = emptyList(),
            val thumbnailOverFlowClickListener: () -> Unit = {},
            val thumbnailClickListener: (Image, Int) -> Unit = { _, _ -> }
        ) {
            companion object {
                /**
                 * Shared instance with no images and no-op listeners, so XL cards left at the
                 * default compare equal on thumbnails.
                 */
                val EMPTY = Thumbnails()
            }
        }

    }

    data class C(
        val image: Image,
        val title: CharSequence,
        override val id: Any = title,
        val onSelected: ((view: ImageView) -> Unit)? = null,
        val onLongClick: ((view: ImageView) -> Unit)? = null,
        val dynamicPropLabel: DynamicPropLabel? = null,
        val imageBrand: Image? = null,
        val featuredBadge: FeaturedBadge? = null,
        val availability: Availability,
        val price: Price?,
        val size: CharSequence,
        val attributes: List<String> = emptyList(),
        val weightsAndMeasuresExperimentLine1: CharSequence? = null,
        val weightsAndMeasuresExperimentLine2: CharSequence? = null,
        val addItemButtonModel: AddItemButton.Model? = AddItemButton.Model.DEFAULT,
        val couponButton: ClipCouponButton = ClipCouponButton.Hidden
    ) : ItemCard() {

        /**
         * True only for the Available object. Any OutOfStock, whatever its text, gives false.
         */
        val isAvailable: Boolean
            get() = availability == Availability.Available
    }

    data class PA(
        val image: Image,
        val title: CharSequence,
        override val id: Any = title,
        val onSelected: ((view: ImageView) -> Unit)? = null,
        val onLongClick: ((view: ImageView) -> Unit)? = null,
        val dynamicPropLabel: DynamicPropLabel? = null,
        val featuredBadge: FeaturedBadge? = null,
        val availability: Availability,
        val price: Price?,
        val size: CharSequence,
        val attributes: List<String> = emptyList(),
        val weightsAndMeasuresExperimentLine1: CharSequence? = null,
        val weightsAndMeasuresExperimentLine2: CharSequence? = null,
        val addItemButtonModel: AddItemButton.Model? = AddItemButton.Model.DEFAULT,
        val couponButton: ClipCouponButton = ClipCouponButton.Hidden
    ): ItemCard() {

        val isAvailable: Boolean
            get() = availability == Availability.Available
    }

    sealed class Availability {

        object Available : Availability()

        /**
         * Two OutOfStock values are equal when their texts are equal.
         */
        data class OutOfStock(val outOfStockText: String) : Availability()
    }

    sealed class ClipCouponButton {
        // Carries no data: all instances are equal and share one hash.
        class Content protected constructor() : ClipCouponButton() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Content
            }

            override fun hashCode(): Int = javaClass.hashCode()

            override fun toString(): String = "Content(text=null)"
        }

        /**
         * Loading and Hidden are singletons. C and PA start at Hidden unless told otherwise.
         */
        object Loading : ClipCouponButton()

        object Hidden : ClipCouponButton()
    }

    // Carries no data: all instances are equal and share one hash.
    class E : ItemCard() {
        /**
         * Because the id is null, every E is the same item to ItemCallback, and by equals every E
         * also has the same contents.
         */
        override val id: Any? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is E
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String =
            "E(image=null, title=null, id=null, onSelected=null, onLongClick=null, dynamicPropLabel=null, endImage=false, itemCount=null, status=null, size=null)"
    }

    /**
     * Drives DiffUtil for lists of any mix of card types.
     */
    class ItemCallback : DiffUtil.ItemCallback<ItemCard>() {

        override fun areItemsTheSame(oldItem: ItemCard, newItem: ItemCard): Boolean {
            // Compared with ==, so ids of different runtime types never match, and null ids match
            // each other.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ItemCard, newItem: ItemCard): Boolean {
            // Relies on data-class equality, which compares the callback lambdas by reference. A
            // card rebuilt with new lambda instances counts as changed and is rebound, even if
            // everything it shows is the same.
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: ItemCard, newItem: ItemCard): Any? {
            // DiffUtil asks for this only when the ids match but the contents differ. The payload
            // is the whole new card rather than a field-level difference, so whatever handles it
            // receives the complete model.
            return newItem
        }
    }
}
