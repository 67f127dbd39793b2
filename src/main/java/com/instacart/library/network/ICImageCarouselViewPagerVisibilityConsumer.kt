package com.instacart.library.network

import android.view.View
import com.instacart.client.modules.items.details.ICImageCarouselView
import io.reactivex.rxjava3.functions.Consumer

class ICImageCarouselViewPagerVisibilityConsumer(private val view: ICImageCarouselView) : Consumer<Boolean> {
    override fun accept(visible: Boolean) {
        // INVISIBLE rather than GONE, so the pager keeps its layout space while hidden.
        view.viewPager?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
    }
}
