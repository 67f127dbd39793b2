/*
 * Declares the render model generator handed to the formula.
 */
package com.instacart.client.ordersatisfaction.replacements

class ICReplacementsSatisfactionRenderModelGenerator
