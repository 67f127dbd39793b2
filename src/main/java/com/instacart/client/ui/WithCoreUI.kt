package com.instacart.client.ui

/**
 * Marks the dependencies of a feature that shows the core UI rows.
 */
interface WithCoreUI
