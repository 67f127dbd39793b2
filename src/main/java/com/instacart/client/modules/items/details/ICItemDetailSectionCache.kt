/*
 * Holds one mutable carousel position that starts at 0, with no bounds checking.
 */
package com.instacart.client.modules.items.details

class ICItemDetailSectionCache {
    var carouselPosition: Int = 0
}
