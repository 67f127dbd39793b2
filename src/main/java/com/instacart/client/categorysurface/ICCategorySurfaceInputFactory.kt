package com.instacart.client.categorysurface

/**
 * Builds the category surface formula input for a key.
 */
interface ICCategorySurfaceInputFactory {
    fun create(key: ICCategorySurfaceKey): ICCategorySurfaceFormula.Input
}
