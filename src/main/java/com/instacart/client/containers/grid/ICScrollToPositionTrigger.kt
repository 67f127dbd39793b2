package com.instacart.client.containers.grid

/** Object used to scroll to a position. */
class ICScrollToPositionTrigger(
    /** Position to scroll to. */
    val position: Int
)
