/*
 * Defines the header variants a top navigation bar can draw, each through a composable Header that
 * receives a progress value. CollapsingSpec hands its title, icons, optional sub-header and the
 * progress straight to CollapsingHeader.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec

sealed interface TopNavigationHeader {
    class SmallSpec : TopNavigationHeader {
        @Composable
        override fun Header(progress: Float) {

        }
    }

    /**
     * Only title and startIcon have no default; startIcon may still be null.
     */
    data class CollapsingSpec(
        val title: RichTextSpec,
        val startIcon: NavigationIconSpec?,
        val endIcon1: ClickableIconSpec? = null,
        val endIcon2: ClickableIconSpec? = null,
        val subHeaderBar: ContentSlot? = null,
    ) : TopNavigationHeader {
        @Composable
        override fun Header(progress: Float) {
            CollapsingHeader(
                title = title,
                progress = progress,
                startIcon = startIcon,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
                subHeaderBar = subHeaderBar?.let { { ContentBox(it) } },
            )
        }
    }

    /**
     * Because the interface is sealed, its implementations must sit in this module and package, so
     * a when over it can be exhaustive.
     */
    @Composable
    fun Header(progress: Float)
}
