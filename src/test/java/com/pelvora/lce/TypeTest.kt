package com.pelvora.lce

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TypeTest {

  private val failure = IllegalStateException("boom")

  @Test fun accessorsReadOnlyTheirOwnVariant() {
    val loading: UCT<String> = UCT.loading()
    assertTrue(loading.isLoading())
    assertEquals(Unit, loading.loadingOrNull())
    assertNull(loading.contentOrNull())
    assertNull(loading.errorOrNull())

    val content: UCT<String> = UCT.content("a")
    assertTrue(content.isContent())
    assertEquals("a", content.contentOrNull())
    assertNull(content.loadingOrNull())
    assertFalse(content.isError())

    val error: UCT<String> = UCT.error(failure)
    assertTrue(error.isError())
    assertSame(failure, error.errorOrNull())
    assertNull(error.contentOrNull())
  }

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

  @Test fun uceErrorKeepsThrowablesAsThrowableType() {
    assertEquals(Type.Error.ThrowableType(failure), UCE.error(failure).asLceType())
    assertEquals(Type.Error.Typed("code"), UCE.error("code").asLceType())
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
