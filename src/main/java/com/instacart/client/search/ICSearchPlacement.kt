/*
 * Names two search placements; the empty companion object accepts extension members.
 */
package com.instacart.client.search

enum class ICSearchPlacement {
    REFORMULATIONS,
    HERO_BANNER;

    companion object
}
