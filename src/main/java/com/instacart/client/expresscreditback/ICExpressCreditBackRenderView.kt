/*
 * Combines a view provider with a render view for express credit-back render models.
 */
package com.instacart.client.expresscreditback

import com.instacart.client.core.ICViewProvider
import com.instacart.formula.RenderView

interface ICExpressCreditBackRenderView : ICViewProvider, RenderView<ICExpressCreditBackRenderModel> {

}
