/*
 * Declares a screen that both provides a view and renders ICExpressToolkitIntroRenderModel values.
 */
package com.instacart.client.intro

import com.instacart.client.core.ICViewProvider
import com.instacart.formula.RenderView

class ICExpressToolkitIntroScreen :
    ICViewProvider,
    RenderView<ICExpressToolkitIntroRenderModel>
