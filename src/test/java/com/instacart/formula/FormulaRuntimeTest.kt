package com.instacart.formula

import com.instacart.formula.rxjava3.RxStream
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FormulaRuntimeTest {

  private class Counter(private val log: MutableList<String>) : Formula<String, Int, Counter.Output>() {
    data class Output(val count: Int, val onIncrement: () -> Unit)

    override fun key(input: String): Any = input

    override fun initialState(input: String) = 0

    override fun Snapshot<String, Int>.evaluate(): Evaluation<Output> {
      return Evaluation(Output(state, context.callback { transition(state + 1) { log += "effect" } }))
    }
  }

  @Test fun transitionEvaluatesTheNewStateBeforeItsEffectsRun() {
    val log = mutableListOf<String>()
    val outputs = mutableListOf<Counter.Output>()
    Counter(log).toObservable("a").subscribe {
      log += "output ${it.count}"
      outputs += it
    }

    outputs.last().onIncrement()

    assertEquals(listOf("output 0", "output 1", "effect"), log)
    assertSame(outputs[0].onIncrement, outputs[1].onIncrement)
  }

  private class Listening(private val events: PublishSubject<Int>) : Formula<Unit, Listening.State, Listening.State>() {
    data class State(val listening: Boolean = true, val last: Int? = null, val stop: (() -> Unit)? = null)

    override fun initialState(input: Unit) = State()

    override fun Snapshot<Unit, State>.evaluate(): Evaluation<State> {
      return Evaluation(
        state.copy(stop = context.callback { transition(state.copy(listening = false)) }),
        context.updates {
          if (state.listening) {
            events(RxStream.fromObservable { events }) { transition(state.copy(last = it)) }
          }
        }
      )
    }
  }

  @Test fun streamRunsWhileDeclaredAndStopsWhenNoLongerDeclared() {
    val events = PublishSubject.create<Int>()
    val outputs = Listening(events).toObservable().test()

    events.onNext(5)
    assertEquals(5, outputs.values().last().last)

    outputs.values().last().stop!!()
    assertFalse(events.hasObservers())
  }

  @Test fun disposingTheObservableStopsStreamsAndRunsTerminateEvents() {
    val events = PublishSubject.create<Int>()
    var terminated = false
    val formula = object : StatelessFormula<Unit, Unit>() {
      override fun Snapshot<Unit, Unit>.evaluate() = Evaluation(
        Unit,
        context.updates {
          events(RxStream.fromObservable { events }) { none() }
          events(TerminateEventStream) { transition { terminated = true } }
        }
      )
    }
    val subscription = formula.toObservable().subscribe()
    assertTrue(events.hasObservers())

    subscription.dispose()

    assertFalse(events.hasObservers())
    assertTrue(terminated)
  }

  private class Parent(private val child: Counter) : StatelessFormula<Parent.Input, Int>() {
    data class Input(val childKey: String, val label: String)

    var increment: () -> Unit = {}

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<Int> {
      val output = context.child(child, input.childKey)
      increment = output.onIncrement
      return Evaluation(output.count)
    }
  }

  @Test fun childKeepsItsStateWhileItsKeyStays() {
    val parent = Parent(Counter(mutableListOf()))
    val input = BehaviorSubject.createDefault(Parent.Input("a", "first"))
    val counts = parent.toObservable(input).test()

    parent.increment()
    input.onNext(Parent.Input("a", "second"))
    assertEquals(1, counts.values().last())

    input.onNext(Parent.Input("b", "second"))
    assertEquals(0, counts.values().last())
    input.onNext(Parent.Input("a", "second"))
    assertEquals(0, counts.values().last())
  }

  @Test fun delegateHandsTheEventToAnotherTransitionWithTheSameContext() {
    val add = Transition<Unit, Int, Int> { amount -> transition(state + amount) }
    val formula = object : Formula<Unit, Int, Pair<Int, Listener<Int>>>() {
      override fun initialState(input: Unit) = 1
      override fun Snapshot<Unit, Int>.evaluate() = Evaluation(state to context.onEvent<Int> { delegate(add, it * 10) })
    }
    val outputs = formula.toObservable().test()

    outputs.values().last().second(2)

    assertEquals(21, outputs.values().last().first)
  }
}
