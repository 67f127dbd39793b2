package com.instacart.client.pickup.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.pickup.ICButtonListModule

/**
 * The footer of the pickup screens: one button per button of a button-list module, stacked, each
 * sending its action to [onClick].
 */
class ICPickupButtonContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var onClick: (ICAction) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    @JvmName("bindOnClick")
    fun setOnClick(onClick: (ICAction) -> Unit) {
        this.onClick = onClick
    }

    fun render(model: RenderModel?) {
        removeAllViews()
        model?.buttons.orEmpty().forEach { button ->
            val action = button.action ?: return@forEach
            addView(Button(context).apply {
                text = action.label
                setOnClickListener { onClick(action.action) }
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    data class RenderModel(
        val buttons: List<ICButtonListModule.Button>
    )
}
