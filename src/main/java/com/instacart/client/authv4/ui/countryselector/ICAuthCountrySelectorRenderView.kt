/*
 * Renders an ICAuthCountrySelectorRenderModel onto a view through the formula RenderView contract.
 */
package com.instacart.client.authv4.ui.countryselector

import com.instacart.formula.RenderView

interface ICAuthCountrySelectorRenderView : RenderView<ICAuthCountrySelectorRenderModel>
