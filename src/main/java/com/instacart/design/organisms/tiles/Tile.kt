/*
 * Models the tile kinds of the design system as a sealed hierarchy. Each subtype exposes an id,
 * which ItemCallback uses to match list rows across updates, and an optional onSelected callback.
 * B and C carry a title, subtext and an image choice, and B also takes optional per-text padding.
 * ItemCallback treats two tiles as having the same content only when they are fully equal, and it
 * hands back the new tile as the change payload.
 */
package com.instacart.design.organisms.tiles

import androidx.recyclerview.widget.DiffUtil
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Image
import com.instacart.design.icon.IconResource

sealed class Tile {
    abstract val id: Any?
    abstract val onSelected: (() -> Unit)?

    // Carries no data: every instance is equal and reports null fields.
    class A : Tile() {
        override val id: Any?
            get() = null

        override val onSelected: (() -> Unit)?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is A
        }

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "A(image=null, title=null, id=null, onSelected=null)"
    }

    /**
     * id defaults to the title, so two B tiles with the same title count as the same row to
     * ItemCallback unless an explicit id is passed.
     */
    data class B(
        val imageType: ImageType,
        val title: CharSequence,
        val subtext: CharSequence? = null,
        val textOptions: TextOptions? = null,
        override val id: Any = title,
        override val onSelected: (() -> Unit)? = null
    ) : Tile() {

        /**
         * Single fills one image view, while Grid supplies exactly four images that TileComponentB
         * places in order.
         */
        sealed class ImageType {
            data class Single(
                val image: Image
            ) : ImageType()

            data class Grid(
                val image: Image,
                val image2: Image,
                val image3: Image,
                val image4: Image
            ) : ImageType()
        }
    }

    data class C(
        val image: Option,
        val title: CharSequence,
        val subtext: CharSequence?,
        override val id: Any = title,
        override val onSelected: (() -> Unit)? = null
    ) : Tile() {

        sealed class Option {
            data class Image(
                val image: com.instacart.design.atoms.Image
            ) : Option()

            data class Icon(
                val icon: IconResource,
                val backgroundColor: Color? = null
            ) : Option()
        }
    }

    class ItemCallback<T: Tile> : DiffUtil.ItemCallback<T>() {
        /**
         * The payload is the whole new tile, not a description of which fields changed.
         */
        override fun getChangePayload(oldItem: T, newItem: T): Any? {
            return newItem
        }

        /**
         * A renamed B or C with a default id counts as a removed row plus an inserted row. Every A
         * has a null id, so all A tiles match each other.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id
        /**
         * Lambdas compare by reference in data-class equality, so a tile rebuilt with a new
         * onSelected instance reports changed content even when every other field matches.
         */
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    data class TextOptions(
        val titlePadding: Padding? = null,
        val subtextPadding: Padding? = null
    )

    /**
     * TileComponentB applies a Padding only when one is given, so a null padding leaves the view's
     * existing padding in place.
     */
    data class Padding(
        val paddingStart: Dimension = Dimension.Dp(0),
        val paddingTop: Dimension = Dimension.Dp(0),
        val paddingEnd: Dimension = Dimension.Dp(0),
        val paddingBottom: Dimension = Dimension.Dp(0)
    )
}
