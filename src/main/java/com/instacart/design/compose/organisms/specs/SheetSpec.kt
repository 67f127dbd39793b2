/*
 * Models bottom-sheet content as a closed type hierarchy. Each StandardSheet variant groups the
 * texts, artwork and actions that one sheet style needs, and all of them reuse the shared Action
 * value for buttons and links. Because the hierarchy is sealed, a when over SheetSpec or
 * StandardSheet can be exhaustive without an else branch.
 */
package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.ContentSlot

sealed class SheetSpec {

    sealed class StandardSheet : SheetSpec() {

        class InformationSheet : StandardSheet() {
            val title: String get() = throw NullPointerException()
            val artwork: ContentSlot get() = throw NullPointerException()
            val description: String get() = throw NullPointerException()
            val linkAction: Action get() = throw NullPointerException()
            val secondaryAction: Action get() = throw NullPointerException()
        }

        class ConfirmationSheet : StandardSheet() {
            val title: String get() = throw NullPointerException()
            val description: String get() = throw NullPointerException()
            val actionSpec: ActionSpec get() = throw NullPointerException()

            /**
             * Both variants expose the secondary action through the abstract property, so callers
             * can read it without matching on the subtype. The subtype alone decides whether the
             * other button is primary or detrimental.
             */
            sealed class ActionSpec {

                abstract val secondaryAction: Action

                data class Primary(
                    override val secondaryAction: Action,
                    val primaryAction: Action
                ) : ActionSpec()

                data class Detrimental(
                    override val secondaryAction: Action,
                    val detrimentalAction: Action
                ) : ActionSpec()
            }
        }

        class ActionSheet : StandardSheet() {
            val description: String get() = throw NullPointerException()
            val secondaryAction: Action get() = throw NullPointerException()
            val actions: List<Action> get() = throw NullPointerException()
        }

        class SelectionSheet : StandardSheet() {
            val secondaryAction: Action get() = throw NullPointerException()
        }
    }

    /**
     * Every field is nullable, so an action may be text-only, icon-only or have no handler.
     * Data-class equality compares onClick by reference, so two specs built with separate but
     * identical-looking lambdas are unequal.
     */
    data class Action(
        val label: String?,
        val iconSlot: ContentSlot?,
        val onClick: (() -> Unit)?
    )

    class Selection {

    }
}
