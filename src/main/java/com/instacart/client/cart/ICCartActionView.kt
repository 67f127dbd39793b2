/*
 * Toolbar cart view that subscribes to the badge config producer while attached and applies each
 * configuration to the inner cart button on the main thread. Injection runs in init, so
 * badgeConfigProducer is set before onAttachedToWindow subscribes, and detaching drops the
 * subscription. counterEverSet and itemsCount carry state from one update to the next to decide
 * whether a count change animates.
 */
package com.instacart.client.cart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.TooltipCompat
import com.instacart.client.core.bindView
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.CartButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject

class ICCartActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    @Inject lateinit var badgeConfigProducer: ICCartBadgeConfigProducer

    private val cartButton: CartButton by bindView(R.id.ic__toolbar_cart_action)
    private val disposables = CompositeDisposable()
    private var counterEverSet = false
    private var itemsCount = 0

    init {
        (ICAndroidDi.getDependency(this.context, Injector::class.java) as Injector).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables += badgeConfigProducer.events()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { itemInCartCount -> setCartItemCount(itemInCartCount) },
                Functions.ON_ERROR_MISSING
            )
    }

    override fun onDetachedFromWindow() {
        // clear rather than dispose keeps the CompositeDisposable usable, so the view can
        // subscribe again on the next attach.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Placeholder text until the first count arrives, set without animation.
        cartButton.setText("  ", false)
        TooltipCompat.setTooltipText(this, context.getString(R.string.ic__browse_menuitem_cart))
    }

    fun setCartItemCount(configuration: CartBadgeConfiguration) {
        // A null count leaves the button untouched, including its icon and description.
        val cartCount: Int = configuration.count ?: return

        cartButton.contentDescription = if (cartCount > 0) {
            val itemsString = resources.getQuantityString(R.plurals.ic__core_text_items, cartCount, cartCount)
            resources.getString(R.string.ic__cart_items, itemsString)
        } else {
            resources.getString(R.string.ic__cart_empty)
        }

        cartButton.setText(
            text = cartCount.toString(),
            animate = counterEverSet && itemsCount != cartCount,
        )
        cartButton.setIcon(configuration.icon)

        itemsCount = cartCount
        counterEverSet = true
    }

    interface Injector {
        fun inject(view: ICCartActionView)
    }
}
