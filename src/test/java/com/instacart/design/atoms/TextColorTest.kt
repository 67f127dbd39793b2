package com.instacart.design.atoms

import android.content.res.Configuration
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextColorTest {
    private val view = View(RuntimeEnvironment.getApplication())

    @Test
    fun disabledViewsTakeTheDisabledColour() {
        val colors = TextColor(ValueColor(0xFF000001.toInt()), ValueColor(0xFF000002.toInt())).colorStateList(view)
        assertEquals(0xFF000001.toInt(), colors.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))
        assertEquals(0xFF000002.toInt(), colors.getColorForState(intArrayOf(-android.R.attr.state_enabled), 0))
        assertEquals(0xFF000001.toInt(), colors.defaultColor)
    }

    @Test
    fun themedColourFollowsNightMode() {
        val color = ThemedColor(light = 1, dark = 2)
        assertEquals(1, color.value(view))
        val night = Configuration(view.resources.configuration).apply {
            uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or Configuration.UI_MODE_NIGHT_YES
        }
        val nightView = View(view.context.createConfigurationContext(night))
        assertEquals(2, color.value(nightView))
    }
}
