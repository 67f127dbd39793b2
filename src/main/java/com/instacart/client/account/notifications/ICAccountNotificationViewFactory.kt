/*
 * Renders the notification screen in Compose. It draws a scaffold with a collapsing header, a
 * title from resources and a back arrow, and its body shows the model's content event through a
 * lazy list. The delegate maps each spec class to its composable, which is how the dividers,
 * switch rows and section headers built by the generator are drawn.
 */
package com.instacart.client.account.notifications

import androidx.compose.runtime.Composable
import com.instacart.client.compose.ICLazyListDelegate
import com.instacart.client.compose.ICScaffoldComposable
import com.instacart.client.compose.items.ICDividerItemComposable
import com.instacart.client.compose.items.ICDividerSpec
import com.instacart.client.compose.items.ICRowItemComposable
import com.instacart.client.compose.items.ICSectionItemComposable
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationHeader
import com.instacart.design.molecules.Section
import com.instacart.formula.android.compose.ComposeViewFactory

class ICAccountNotificationViewFactory(
    private val scaffoldComposable: ICScaffoldComposable
) : ComposeViewFactory<ICAccountNotificationRenderModel>() {
    /**
     * Created once with the factory, so every recomposition of Content reuses the same
     * registrations.
     */
    private val lazyListDelegate = ICLazyListDelegate().apply {
        register(ICDividerSpec::class, ICDividerItemComposable())
        register(DsRowSpec::class, ICRowItemComposable())
        register(Section::class, ICSectionItemComposable())
    }

    @Composable
    override fun Content(model: ICAccountNotificationRenderModel) {
        scaffoldComposable.Scaffold(
            TopNavigationHeader.CollapsingSpec(
                ResourceText(R.string.ic__notifications_fragment_title),
                NavigationIconSpec(
                    Icons.ArrowLeft,
                    NavigationIconSpec.ClickOption.InvokeOnBackPressed,
                    ResourceText(R.string.cp_back)
                )
            ),
            model.contentEvent,
            lazyListDelegate
        )
    }
}
