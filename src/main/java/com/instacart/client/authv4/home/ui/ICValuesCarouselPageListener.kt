/*
 * On each page selection, syncs the carousel's indicator, pager position and arrow visibility,
 * then passes the position to the carousel's page callback.
 */
package com.instacart.client.authv4.home.ui

import com.instacart.client.ICOnPageChangeListener

internal class ICValuesCarouselPageListener(
    private val carousel: ICValuesCarousel
) : ICOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        carousel.pageIndicator.setSelected(position)
        carousel.pager.setCurrentItem(position, false)

        carousel.updatePreviousNextButtonVisibility(position)
        carousel.onShowPageCarousel?.invoke(position)
    }
}
