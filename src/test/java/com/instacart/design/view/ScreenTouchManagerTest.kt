package com.instacart.design.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScreenTouchManagerTest {
    @Test
    fun unsubscribeStopsTheListener() {
        val manager = ScreenTouchManager()
        val touches = mutableListOf<Pair<Int, Int>>()
        val subscription = manager.subscribe { x, y -> touches += x to y }
        manager.listeners.forEach { it.onTouchEvent(1, 2) }
        subscription.unsubscribe()
        manager.listeners.forEach { it.onTouchEvent(3, 4) }
        assertEquals(listOf(1 to 2), touches)
        assertTrue(manager.listeners.isEmpty())
    }
}
