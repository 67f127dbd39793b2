/*
 * Declares a closed set of effect values, each case carrying only the data needed to act on it,
 * from plain strings and ids to intents, views, actions and dialog models. Because the class is
 * sealed, all subclasses live here, so an exhaustive `when` over ICOrderSuccessEffect must gain a
 * branch whenever a case is added.
 */
package com.instacart.client.ordersuccess

import android.content.Intent
import android.view.View
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.api.replacement.ICSaveReplacementChoiceResponse
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCT

sealed class ICOrderSuccessEffect {
    /**
     * The view is nullable, so whoever acts on this effect must handle a null View.
     */
    data class KeyboardVisibility(val view: View?, val visibility: Boolean) : ICOrderSuccessEffect()
    data class NavigateToUrl(val url: String) : ICOrderSuccessEffect()
    data class CopyToClipboard(val content: String) : ICOrderSuccessEffect()
    /**
     * isPickup and isMulti are nullable, so each can be true, false or null, while
     * hideCancelButton always holds a value.
     */
    data class NavigateToOrder(val legacyOrderId: String, val isPickup: Boolean?, val isMulti: Boolean?, val hideCancelButton: Boolean) : ICOrderSuccessEffect()
    data class NavigateToSearchForReplacement(val legacyItemId: String, val itemId: String) : ICOrderSuccessEffect()
    data class NavigateToItem(val originalItemId: String, val replacementItemId: String) : ICOrderSuccessEffect()
    data class NavigateToPickReplacement(val path: String) : ICOrderSuccessEffect()
    /**
     * Cases without data are singleton objects, whereas data classes compare by their fields, so
     * two effects with equal fields are equal.
     */
    object NavigateOutOfPickReplacement : ICOrderSuccessEffect()
    data class SaveReplacementChoice(val choice: ICReplacementPayload) : ICOrderSuccessEffect()
    data class ReplacementChoiceSaved(val replacement: ICSaveReplacementChoiceResponse) : ICOrderSuccessEffect()
    object HideReplacementEducationModal : ICOrderSuccessEffect()
    data class ShowReplacementEducationModal(val modalModule: ICComputedModule<ICOrderSuccessReplacementHeader>) : ICOrderSuccessEffect()
    object NavigateToAlreadyInvited : ICOrderSuccessEffect()
    object Finish : ICOrderSuccessEffect()
    data class RequestPermission(val permission: String) : ICOrderSuccessEffect()
    object VoiceInput : ICOrderSuccessEffect()
    object ShowAppSettings : ICOrderSuccessEffect()
    data class PerformAction(val action: ICAction) : ICOrderSuccessEffect()
    data class PassUnhandledAction(val action: ICAction) : ICOrderSuccessEffect()
    data class ShowShare(val title: String, val url: String) : ICOrderSuccessEffect()
    data class ShowShareIntent(val intent: Intent) : ICOrderSuccessEffect()
    data class ShowSnackbar(val text: String) : ICOrderSuccessEffect()
    /**
     * This case carries the whole UCT wrapper rather than an unwrapped ICDidYouForget.
     */
    data class DidYouForgetLoadingEffect(val lce: UCT<ICDidYouForget>) : ICOrderSuccessEffect()
    /**
     * The star projection accepts a dialog render model with any type argument.
     */
    data class DialogEffect(val dialogRenderModel: ICDialogRenderModel<*>) : ICOrderSuccessEffect()
}
