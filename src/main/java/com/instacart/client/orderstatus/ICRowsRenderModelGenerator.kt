/*
 * Holds a private resource locator and an internally visible quick-actions generator, and declares
 * no methods.
 */
package com.instacart.client.orderstatus

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.orderstatus.actions.ICQuickActionsRenderModelGenerator

internal class ICRowsRenderModelGenerator(
    private val resources: ICResourceLocator,
    internal val quickActionsGenerator: ICQuickActionsRenderModelGenerator
)
