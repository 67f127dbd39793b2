package com.instacart.client.orderissues.itemselection

/**
 * Takes no dependencies and holds no state.
 */
class ICOrderIssuesItemSelectionRenderModelGenerator()
