/*
 * Copies a button render model's text, style, loading state and enabled flag onto a Button.
 */
package com.instacart.design.extensions

import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.molecules.Button
import com.instacart.design.view.ViewUtils

fun Button.applyRenderModel(renderModel: ICButtonRenderModel) {
    setButtonText(renderModel.text)
    setStyle(renderModel.style)
    setLoading(renderModel.isLoading)
    isEnabled = renderModel.isEnabled
    // A disabled model clears the click handler instead of passing onTap.
    ViewUtils.setOnClick(this, if (!renderModel.isEnabled) null else renderModel.onTap)
}
