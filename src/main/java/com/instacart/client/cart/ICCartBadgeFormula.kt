/*
 * Formula that takes no input and yields the cart badge render model.
 */
package com.instacart.client.cart

import com.instacart.formula.IFormula

interface ICCartBadgeFormula : IFormula<Unit, ICCartBadgeRenderModel>
