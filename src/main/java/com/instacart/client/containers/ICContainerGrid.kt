/*
 * Maps module type strings to bindings, each of which runs a child formula for one module and
 * returns that module's rows as a list. A Builder collects registrations into a map keyed by each
 * type definition's type string, and a later registration for the same string replaces an earlier
 * one. build hands that map to the grid. findBinding walks a module's types in order and picks the
 * first one with a binding. Binding.connect then runs the bound formula as a child keyed by the
 * module id, feeding it input mapped from the module input.
 */
package com.instacart.client.containers

import androidx.collection.ArrayMap

import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.types.ICTypeDefinition
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.IFormula
import com.instacart.formula.Snapshot

import kotlin.reflect.KClass

class ICContainerGrid(val bindings: Map<String, Binding<*, *>>) {
    /**
     * Returns the first match in the order of module.module.types, or null if none match. For
     * types [a, b] with only b bound, it returns b's binding. The cast is unchecked, so the
     * binding is typed as taking ICModule.Data whatever data type it was registered for.
     */
    fun <T : ICModule.Data> findBinding(module: ICComputedModule<T>): Binding<ICModule.Data, *>? {
        module.module.types.forEach { type ->
            val binding = bindings[type] as? Binding<ICModule.Data, *>
            if (binding != null) {
                return binding
            }
        }
        return null
    }

    class Binding<Data : ICModule.Data, Input>(
        val formula: IFormula<Input, List<Any>>,
        val input: (ICModuleInput<Data>) -> Input
    ) {
        /**
         * Maps the module input through the binding's input function, runs the formula as a child
         * of the given context and casts the child's output to List<Any>.
         */
        fun connect(input: ICModuleInput<Data>, context: FormulaContext<*, *>): List<Any> {
            val module = formula
            val key = input.module.id
            val implementation = module.implementation()
            // Keys the child formula by the module id so each module runs its own instance.
            return context.child(object : IFormula<Any?, Any?> {
                // The wrapper reports the wrapped formula's type together with the module id as
                // its key, so the child is identified by both.
                override fun type(): KClass<*> {
                    return module.type()
                }

                // Ignores the child input and returns the captured module id.
                override fun key(child: Any?): Any? {
                    return key
                }

                override fun implementation(): Formula<Any?, *, Any?> {
                    return implementation as Formula<Any?, *, Any?>
                }
            }, this.input(input)) as List<Any>
        }
    }

    class Builder {
        /**
         * Each registration writes one entry per type string and overwrites any earlier binding
         * for that string.
         */
        val bindings: MutableMap<String, Binding<*, *>> = ArrayMap()

        fun <CustomModuleInput, T : ICModule.Data> customTypes(
            types: List<ICTypeDefinition<T>>,
            formula: IFormula<CustomModuleInput, List<Any>>,
            input: (ICModuleInput<T>) -> CustomModuleInput
        ) {
            // Registers the same formula and input mapper under every type in the list. An empty
            // list registers nothing.
            types.forEach { type ->
                bindings[type.type] = Binding(formula, input)
            }
        }

        fun <CustomModuleInput, T : ICModule.Data> custom(
            type: ICTypeDefinition<T>,
            formula: IFormula<CustomModuleInput, List<Any>>,
            input: (ICModuleInput<T>) -> CustomModuleInput
        ) {
            bindings[type.type] = Binding(formula, input)
        }

        fun <T : ICModule.Data> type(
            type: ICTypeDefinition<T>,
            formula: IFormula<ICModuleInput<T>, List<Any>>
        ) {
            // The formula receives the module input unchanged.
            bindings[type.type] = Binding(formula) { it }
        }

        fun <T : ICModule.Data> module(
            type: ICTypeDefinition<T>,
            formula: ICModuleFormula<T, *>
        ) {
            // The formula receives only input.module rather than the whole module input.
            bindings[type.type] = Binding(formula) { input ->
                input.module
            }
        }

        fun <T : ICModule.Data> moduleStateless(
            type: ICTypeDefinition<T>,
            formula: ICModuleFormula.Stateless<T>
        ) {
            bindings[type.type] = Binding(formula) { input ->
                input.module
            }
        }

        /**
         * A module whose rows are computed from the module alone, with no state.
         */
        fun <T : ICModule.Data> module(
            type: ICTypeDefinition<T>,
            render: (ICComputedModule<T>) -> List<Any>
        ) {
            // Wraps render in a stateless module formula whose evaluate calls render on the
            // current input at each evaluation.
            moduleStateless(type, object : ICModuleFormula.Stateless<T>() {
                override fun Snapshot<ICComputedModule<T>, Unit>.evaluate(): Evaluation<List<Any>> = Evaluation(render(input))
            })
        }

        /**
         * A module formula that takes a custom input, mapped from the module input.
         */
        fun <CustomModuleInput, T : ICModule.Data> module(
            type: ICTypeDefinition<T>,
            formula: IFormula<CustomModuleInput, List<Any>>,
            input: (ICModuleInput<T>) -> CustomModuleInput
        ) {
            // Delegates to custom, so it registers exactly as custom does.
            custom(type, formula, input)
        }

        fun build(): ICContainerGrid {
            return ICContainerGrid(bindings)
        }
    }

    companion object {
        /**
         * Input mapper that returns the module input unchanged.
         */
        val IDENTITY: (ICModuleInput<ICModule.Data>) -> ICModuleInput<ICModule.Data> = { it }

        /**
         * Builds a grid with the builder's registrations: `ICContainerGrid { module(type) { rows } }`.
         */
        operator fun invoke(block: Builder.() -> Unit): ICContainerGrid = Builder().apply(block).build()
    }
}
