/*
 * Builds the footer section for an authentication module as a single row. When the data carries a
 * non-empty button list, it renders a full-width footer with every button centred. Otherwise it
 * renders a two-button footer from the right and left buttons, plus formatted text whose links are
 * also clickable. Every click first routes the action through one router made for this module,
 * then passes the same action to onFooterAction.
 */
package com.instacart.client.auth.providers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.auth.ICAuthenticateFooterData
import com.instacart.client.auth.core.delegate.ICFooterDelegate
import com.instacart.client.auth.core.delegate.ICFullWidthFooterDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.providers.ICButtonSectionProvider

class ICAuthenticateFooterSectionProvider(
    private val moduleActionRouterFactory: ICModuleActionRouterFactory,
    private val onFooterAction: (ICAction) -> Unit
) : ICModuleSectionProvider<ICAuthenticateFooterData> {
    override fun createType(module: ICComputedModule<ICAuthenticateFooterData>): ICModuleSection {
        // One router is created per createType call and captured by every click lambda below, so
        // all buttons of this footer route through it.
        val actionRouter = moduleActionRouterFactory.createRouter(module)

        val content = module.data
        // A null list and an empty list both fall through to the two-button layout, so the
        // not-null assertion below only runs after this check has passed.
        val row = if (!content.buttons.isNullOrEmpty()) {
            // The copy forces alignment to "center" for each rendered button, whatever alignment
            // the data sent, and leaves the original button data unchanged.
            val buttons = content.buttons!!.map { button ->
                ICButtonSectionProvider.createButton(button.copy(alignment = "center"), { viewModel ->
                    actionRouter.route(viewModel.action)
                    // The router handles the action before the external callback sees it; the same
                    // order is used for every click path in this file.
                    onFooterAction.invoke(viewModel.action)
                }, button.action.type)
            }
            ICFullWidthFooterDelegate.RenderModel(
                footerButtons = buttons,
                formattedText = content.footer
            )
        } else {
            // This layout ignores the buttons list entirely and reads only rightButton, leftButton
            // and footer.
            ICFooterDelegate.RenderModel(
                rightButton = ICFooterDelegate.RenderModel.Button(
                    title = content.rightButton.labelText,
                    onClick = {
                        actionRouter.route(content.rightButton.action)
                        onFooterAction.invoke(content.rightButton.action)
                    },
                    buttonType = content.rightButton.action.type
                ),
                leftButton = ICFooterDelegate.RenderModel.Button(
                    title = content.leftButton.labelText,
                    onClick = {
                        actionRouter.route(content.leftButton.action)
                        onFooterAction.invoke(content.leftButton.action)
                    },
                    buttonType = content.leftButton.action.type
                ),
                formattedText = content.footer,
                onFormattedTextAction = { action ->
                    actionRouter.route(action)
                    onFooterAction.invoke(action)
                }
            )
        }
        return ICModuleSection.fromSingleRow(row)
    }
}
