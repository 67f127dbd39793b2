/*
 * Draws the account menu in Compose. A scaffold shows a collapsing header with a back arrow, plus
 * a lazy list driven by the model's menuItems state. The list delegate picks a composable for each
 * row by its class. The composable for high-contrast rows is injected; the others are created
 * here.
 */
package com.instacart.client.account.menu

import androidx.compose.runtime.Composable

import com.instacart.client.account.ICHighContrastRow
import com.instacart.client.account.ICHighContrastRowComposable
import com.instacart.client.compose.ICLazyListDelegate
import com.instacart.client.compose.ICScaffoldComposable
import com.instacart.client.compose.items.ICDividerItemComposable
import com.instacart.client.compose.items.ICDividerSpec
import com.instacart.client.compose.items.ICRowItemComposable
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.formula.android.compose.ComposeViewFactory

class ICAccountMenuViewFactory(
    val scaffoldComposable: ICScaffoldComposable,
    composable: ICHighContrastRowComposable
): ComposeViewFactory<ICAccountMenuRenderModel>() {
    /**
     * Built once per view factory instance. Rows are matched by their class, so each row type the
     * menu items contain needs a register call here.
     */
    val lazyListDelegate: ICLazyListDelegate = ICLazyListDelegate().apply {
        register(type = DsRowSpec::class, composable = ICRowItemComposable())
        register(type = ICDividerSpec::class, composable = ICDividerItemComposable())
        register(type = ICHighContrastRow::class, composable = composable)
    }

    @Composable
    override fun Content(model: ICAccountMenuRenderModel) {
        // The back arrow triggers back press instead of a callback, so leaving the menu follows
        // the host's back handling.
        scaffoldComposable.Scaffold(
            header = TopNavigationHeader.CollapsingSpec(
                title = ResourceText(R.string.ic__account_title_account),
                startIcon = NavigationIconSpec(
                    icon = Icons.ArrowLeft,
                    clickOption = NavigationIconSpec.ClickOption.InvokeOnBackPressed,
                    contentDescription = ResourceText(R.string.cp_back)
                )
            ),
            renderModel = model.menuItems,
            delegate = lazyListDelegate
        )
    }
}
