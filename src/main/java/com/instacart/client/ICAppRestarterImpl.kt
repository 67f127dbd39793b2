package com.instacart.client

// The constructor argument is not used.
class ICAppRestarterImpl(
    classId: Int,
) {

    /**
     * Always returns the same constant regardless of classId.
     */
    fun getValue(): Any = 21504
}
