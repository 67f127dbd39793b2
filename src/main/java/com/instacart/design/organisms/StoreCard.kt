/*
 * A sealed hierarchy models store card states: Loaded and Loading carry no data, report index 0,
 * and equal any instance of their own class. ServiceAvailability pairs a Text with an optional
 * icon, compares text, textStyle and icon in turn, and hashes them in the same order with a factor
 * of 31. Its nested Icon is a ColorIcon holding a resource, optional color and optional size in
 * dp.
 */
package com.instacart.design.organisms

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Text
import com.instacart.design.icon.ColorIcon
import com.instacart.design.icon.IconResource

sealed class StoreCard {
    abstract val index: Int

    class Loaded : StoreCard() {
        override val index: Int
            get() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Loaded
        }

        // A constant hash matches equals, which treats every Loaded as equal.
        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String =
            "Loaded(index=0, backgroundImage=null, logoImage=null, label=null, name=null, serviceAvailability=null, extra=null, attributes=null, onSelected=null)"
    }

    class Loading : StoreCard() {
        override val index: Int
            get() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Loading
        }

        /**
         * Loading and Loaded both hash to 0 yet are unequal, which the equals and hashCode
         * contract allows.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "Loading(index=0)"
    }

    class ServiceAvailability(
        val text: Text,
        textStyle: Int? = null,
        val icon: Icon? = null
    ) {
        // The passed style is not applied; the text style is always left unset.
        val textStyle: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServiceAvailability) return false
            if (text != other.text) return false
            if (textStyle != other.textStyle) return false
            if (icon != other.icon) return false
            return true
        }

        override fun hashCode(): Int {
            // With textStyle and icon null, the result is text.hashCode() * 961, since the two
            // steps multiply by 31 twice and add zero.
            var result = text.hashCode() * 31
            result = (result + (textStyle?.hashCode() ?: 0)) * 31
            return result + (icon?.hashCode() ?: 0)
        }

        override fun toString(): String =
            "ServiceAvailability(text=$text, textStyle=$textStyle, icon=$icon)"

        /**
         * As a data class its equals covers all three properties, so ServiceAvailability equality
         * also depends on sizeDp.
         */
        data class Icon(
            override val icon: IconResource,
            override val color: Color? = null,
            val sizeDp: Int? = null
        ) : ColorIcon
    }
}
