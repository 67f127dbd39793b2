package com.instacart.library.util

fun Int.betweenOrEqual(minimum: Int, maximum: Int): Boolean = ILT.betweenOrEqual(this, minimum, maximum)
