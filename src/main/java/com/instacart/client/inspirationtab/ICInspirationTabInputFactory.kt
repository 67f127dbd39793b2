package com.instacart.client.inspirationtab

/**
 * Marker type with no members; implementations supply their own way to build the tab input.
 */
interface ICInspirationTabInputFactory
