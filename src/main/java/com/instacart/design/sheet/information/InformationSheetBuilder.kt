/*
 * Collects information sheet settings through chained calls and turns them into an
 * InformationSheet. closeAction is declared on the closeable interface and returns the options
 * interface, so a caller sets the close label and action first and then the optional settings.
 * Each setter overwrites its field and returns this same builder.
 */
package com.instacart.design.sheet.information

import android.view.View
import android.widget.ImageView
import com.instacart.design.atoms.Image
import com.instacart.design.sheet.Label
import com.instacart.design.view.provider.IllustrationViewProvider
import com.instacart.design.view.provider.ViewProvider

internal class InformationSheetBuilder : SheetBuilderInformationCloseable, SheetBuilderInformationOptions {
    var illustrationViewProvider: ViewProvider<out View>? = null
    var illustrationContentDescription: String? = null
    var title: Label? = null
    lateinit var description: Label
    var link: Label? = null
    lateinit var closeLabel: Label
    var closeAction: () -> Unit = {}
    var linkAction: () -> Unit = {}
    var dismissOnOutsideTouch: Boolean = true

    /**
     * description and closeLabel are lateinit, so build throws
     * UninitializedPropertyAccessException unless both were assigned before; the other fields fall
     * back to their defaults, such as empty actions and dismissOnOutsideTouch true.
     */
    override fun build(): InformationSheet {
        return InformationSheet(
            illustrationViewProvider = illustrationViewProvider,
            illustrationContentDescription = illustrationContentDescription,
            title = title,
            description = description,
            link = link,
            linkAction = linkAction,
            closeLabel = closeLabel,
            closeAction = closeAction,
            dismissOnOutsideTouch = dismissOnOutsideTouch
        )
    }

    override fun closeAction(label: Label, action: () -> Unit): SheetBuilderInformationOptions {
        this.closeLabel = label
        this.closeAction = action
        return this
    }

    override fun illustration(
        image: Image,
        illustrationContentDescription: String?,
        scaleType: ImageView.ScaleType
    ): SheetBuilderInformationOptions {
        illustrationViewProvider = IllustrationViewProvider(image, scaleType = scaleType)
        this.illustrationContentDescription = illustrationContentDescription
        return this
    }

    /**
     * Takes a caller-made provider in place of the IllustrationViewProvider built by illustration;
     * whichever of the two runs last sets the illustration.
     */
    fun illustrationView(
        viewProvider: ViewProvider<out View>,
        illustrationContentDescription: String?
    ): SheetBuilderInformationOptions {
        this.illustrationViewProvider = viewProvider
        this.illustrationContentDescription = illustrationContentDescription
        return this
    }

    override fun title(title: Label?): SheetBuilderInformationOptions {
        this.title = title
        return this
    }
}
