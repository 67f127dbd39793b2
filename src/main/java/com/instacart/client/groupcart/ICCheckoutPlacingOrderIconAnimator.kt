/*
 * On each tick value, crossfades the placing-order icon to the next drawable in the component's
 * icons list, but only while animateIcons is set.
 */
package com.instacart.client.groupcart

import com.instacart.client.checkout.v3.ICCheckoutPlacingOrderViewComponent
import com.instacart.client.core.views.util.crossfadeDrawable
import io.reactivex.rxjava3.functions.Consumer

class ICCheckoutPlacingOrderIconAnimator(
    private val component: ICCheckoutPlacingOrderViewComponent
) : Consumer<Long> {
    override fun accept(time: Long) {
        component.takeIf { it.animateIcons }
            ?.apply {
                val icon = icon
                // The index is the tick modulo the list size, so with 3 icons, tick 4 shows icon 1
                // and the ticks cycle 0, 1, 2.
                val drawable = icons[time.toInt().rem(icons.size)]
                icon.crossfadeDrawable(drawable)
            }
    }
}
