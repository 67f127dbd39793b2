package com.instacart.client.orderissues.optionselection

/**
 * Empty class with no members; it holds no state and exposes nothing to call.
 */
class ICOrderIssuesOptionSelectionRenderModelGenerator
