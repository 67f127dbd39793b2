package com.instacart.client.categorysurface

/**
 * Has no members yet; implementations carry no contract from this type.
 */
interface ICCategorySurfaceInputFactory {
}
