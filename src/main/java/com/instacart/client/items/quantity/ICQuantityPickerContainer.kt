/*
 * Hosts the quantity picker in a card, inflating its content and view component lazily on the
 * first non-null render model. Each render passes the model to the component, requests initial
 * focus on the plus button while a model is present, and remembers the model so that losing
 * accessibility focus reaches its onFocusLost.
 */
package com.instacart.client.items.quantity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.instacart.client.core.views.util.requestInitialFocus
import com.instacart.client.core.views.util.setOnAccessibilityFocusLost
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICQuantityPickerContainer(context: Context, attrs: AttributeSet?)
    : MaterialCardView(context, attrs, 0), RenderView<ICQuantityPickerRenderModel> {

    private var component: ICQuantityPickerViewComponent? = null
    /**
     * Holds the focus-request subscriptions; they are cleared on detach and whenever the model
     * becomes null.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    private var lastRenderModel: ICQuantityPickerRenderModel? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in layout editor previews.
        if (isInEditMode) return
        setOnAccessibilityFocusLost { lastRenderModel?.onFocusLost?.invoke() }
    }

    override val render = Renderer<ICQuantityPickerRenderModel?> {
        if (it != null) {
            (component ?: run {
                View.inflate(context, R.layout.ic__item_view_quantity_picker_content, this)
                ICQuantityPickerViewComponent(this).also { created -> component = created }
            }).render(it)
        }
        focusRenderer(it != null)
        // Stored after rendering so the accessibility callback invokes the newest model's
        // onFocusLost.
        lastRenderModel = it
    }

    private val focusRenderer = Renderer<Boolean> {
        if (it) {
            val pickerComponent = component ?: run {
                View.inflate(context, R.layout.ic__item_view_quantity_picker_content, this)
                ICQuantityPickerViewComponent(this).also { created -> component = created }
            }
            disposables += pickerComponent.plusButton.requestInitialFocus()
        } else {
            disposables.clear()
        }
    }
}
