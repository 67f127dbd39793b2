package com.instacart.client.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.instacart.client.compose.ICItemComposable
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.accessibility.ICHighContrastUseCase
import com.instacart.client.core.isAppInDarkMode

/**
 * Draws the high contrast row: its label and a switch showing the stored setting. Toggling it asks
 * the high contrast use case to apply the change (it confirms first).
 */
class ICHighContrastRowComposable(
    private val highContrastUseCase: ICHighContrastUseCase,
    private val accessibilityManager: ICAccessibilityManager,
) : ICItemComposable<ICHighContrastRow> {

    override fun key(model: ICHighContrastRow): Any = "high contrast"

    @Composable
    override fun Content(model: ICHighContrastRow) {
        val context = LocalContext.current
        val enabled = accessibilityManager.isHighContrastEnabled()
        val toggle = { highContrastUseCase.askBeforeUpdatingContrastColors(context, context.isAppInDarkMode) }
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = highContrastUseCase.getButtonText(context), modifier = Modifier.weight(1f))
            Switch(checked = enabled, onCheckedChange = { toggle() })
        }
    }
}
