/*
 * Contract for a formula that turns any input into a carousel render model.
 */
package com.instacart.client.ui.recyclerview

import com.instacart.formula.IFormula

interface ICCarouselStateFormula : IFormula<Any, ICCarouselStateRenderModel>
