package com.instacart.design.organisms.visualheader

/**
 * Header shown expanded as an image (or carousel) and collapsed into the top bar.
 */
sealed class VisualHeader {
    /**
     * Controls whether the nav icon background is shown and animated. It is true unless set
     * otherwise.
     */
    abstract val showNavIconBackground: Boolean

    sealed class ImageHeader : VisualHeader() {
        /**
         * The image data is shared by both height modes. Only FixedHeight changes the view's
         * constraints.
         */
        abstract val headerData: ImageHeaderData

        /**
         * Header container with a fixed height.
         */
        data class FixedHeight(
            override val headerData: ImageHeaderData,
            override val showNavIconBackground: Boolean = true
        ) : ImageHeader()

        /**
         * Header container whose height wraps the image.
         */
        data class WrappedHeight(
            override val headerData: ImageHeaderData,
            override val showNavIconBackground: Boolean = true
        ) : ImageHeader()
    }

    data class HeroCarouselHeader(
        val autoAdvanceConfig: AutoAdvanceConfig?,
        val headers: List<HeroHeaderData>,
        val selectedPage: Int = 0,
        val onPageSelected: ((Int) -> Unit)? = null,
        override val showNavIconBackground: Boolean = true
    ) : VisualHeader()
}
