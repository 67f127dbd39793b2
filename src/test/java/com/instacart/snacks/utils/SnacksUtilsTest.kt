package com.instacart.snacks.utils

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class SnacksUtilsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun dpRoundToTheNearestPixel() {
        // 3dp at density 1.5 is 4.5 px, which rounds up to 5.
        assertEquals(5, SnacksUtils.dpToPx(3, context))
        assertEquals(5, 3.dpToPx(context))
        assertEquals(4.5f, SnacksUtils.dpToPx(3f, context), 0f)
    }
}
