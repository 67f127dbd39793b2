package com.instacart.design.compose.atoms.icons.spec

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * The start icon of a top navigation header and what a tap on it does.
 */
data class NavigationIconSpec(
    val icon: IconSlot,
    val clickOption: ClickOption,
    val contentDescription: TextSpec
) {
    sealed class ClickOption {
        /**
         * The tap goes to the hosting activity's back-press dispatcher, as the system back key does.
         */
        object InvokeOnBackPressed : ClickOption()
    }

    @Composable
    internal fun toClickableIconSpec(): ClickableIconSpec {
        var context = LocalContext.current
        while (context !is ComponentActivity && context is ContextWrapper) {
            context = context.baseContext
        }
        val activity = context as? ComponentActivity
        val onClick: () -> Unit = when (clickOption) {
            ClickOption.InvokeOnBackPressed -> { { activity?.onBackPressedDispatcher?.onBackPressed() } }
        }
        return ClickableIconSpec(icon, onClick, contentDescription)
    }
}
