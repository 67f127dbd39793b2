package com.instacart.client.orderissues.feedback

/**
 * Declared with no members or constructor parameters.
 */
class ICOrderIssuesFeedbackRenderModelGenerator
