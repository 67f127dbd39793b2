package com.pelvora.lce

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TypeTest {

  private val failure = IllegalStateException("boom")

  @Test fun foldCallsTheBranchOfTheVariant() {
    fun describe(uct: UCT<Int>) = uct.asLceType().fold({ "loading" }, { "content $it" }, { "error ${it.message}" })
    assertEquals("loading", describe(UCT.loading()))
    assertEquals("content 2", describe(UCT.content(2)))
    assertEquals("error boom", describe(UCT.error(failure)))
  }

  @Test fun mapAndFlatMapChangeOnlyContent() {
    assertEquals(Type.Content(4), UCT.content(2).map { it * 2 })
    assertSame(Type.Loading.UnitType, UCT.loading().mapContent { 1 })
    assertEquals(Type.Error.ThrowableType(failure), UCE.error(failure).map { 1 })
    val content: Type<Unit, Int, Throwable> = Type.Content(2)
    assertEquals(Type.Loading.UnitType, content.flatMap { Type.Loading.UnitType })
    val error: Type<Unit, Int, Throwable> = Type.Error.ThrowableType(failure)
    assertEquals(error, error.flatMap { Type.Content(it + 1) })
  }


  @Test fun conversionsBetweenViews() {
    assertEquals(Type.Loading.UnitType, Type.Loading.Typed(listOf("id")).asUCT())
    val wrapped = Type.Error.Typed("code").asUCT().errorOrNull()
    assertTrue(wrapped is IllegalStateException && wrapped.message == "code")
    assertNull(UCT.error(failure).asUC())
    assertEquals(Type.Content(1), UCT.content(1).asUC())
    assertEquals(Type.Content(1), CT.content(1).asUCT())
    assertEquals(Type.Error.ThrowableType(failure), UCT.error(failure).asUCE())
  }
}
