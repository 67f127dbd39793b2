/*
 * Holds what a section header shows: the title and its style, optional trailing text, subtitle,
 * subtitle icon, action and background color, plus the spacing values. SectionView.setSection
 * reads these values to lay out and fill its views.
 */
package com.instacart.design.molecules

import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension

data class Section(
    val id: Any,
    val titleTextStyle: Int,
    val title: CharSequence,
    val spacing: Spacing,
    val trailing: CharSequence? = null,
    val subtitleTextStyle: Int? = null,
    val subtitle: CharSequence? = null,
    val subtitleIcon: CharSequence? = null,
    val action: Action? = null,
    val backgroundColor: Color? = null
) {
    companion object {
        /**
         * The id defaults to the title, so sections built from the same title get the same id.
         */
        fun create(title: CharSequence, id: Any = title): Section {
            return Section(
                id = id,
                titleTextStyle = R.style.ds_subtitle_large,
                title = title,
                spacing = Spacing.CLASSIC
            )
        }
    }

    data class Spacing(
        val minHeight: Dimension,
        val vertical: Dimension,

        /**
         * Interior Spacing between subtitle and title
         */
        val interior: Dimension
    ) {
        companion object {
            /**
             * CLASSIC uses the same 58dp minimum height that SectionView sets in init before any
             * section is applied.
             */
            val CLASSIC = Spacing(Dimension.Dp(58), Dimension.Dp(16), Dimension.Dp(4))
            val VISION = Spacing(Dimension.Dp(48), Dimension.Dp(8), Dimension.Pixel(0))
        }
    }

    sealed class Action {
        /**
         * A null text makes SectionView show the icon button in place of the text action.
         * onSelected becomes the click handler of the whole view.
         */
        data class Loaded(val text: String?, val onSelected: () -> Unit) : Action()
        object Loading : Action()
    }
}
