// Part of the stand-in for the app's backend (see BackendStandIn): a small GraphQL reader and
// executor. It parses the operation documents the app sends (operations, fields with aliases and
// arguments, fragments, inline fragments, @skip/@include) and answers each selection from a
// graph of plain maps, so a reply always has the shape the request asked for.
package stubs.server

/** A field's resolver: takes the field's arguments and gives its value. */
typealias Resolver = (Map<String, Any?>) -> Any?

/** An object whose fields are computed on demand (server-driven copy and the like). */
interface GqlObject {
  val typename: String
  fun field(name: String, args: Map<String, Any?>, isObject: Boolean): Any?
}

class GqlDocument(val operations: List<Operation>, val fragments: Map<String, Fragment>) {
  class Operation(val type: String, val name: String?, val selections: List<Selection>, val defaults: Map<String, Any?> = emptyMap())
  class Fragment(val selections: List<Selection>)
  sealed class Selection(val directives: Map<String, Map<String, Any?>>)
  class Field(
    val alias: String?, val name: String, val args: Map<String, Any?>,
    directives: Map<String, Map<String, Any?>>, val selections: List<Selection>?
  ) : Selection(directives) {
    val key get() = alias ?: name
  }
  class Spread(val name: String, directives: Map<String, Map<String, Any?>>) : Selection(directives)
  class Inline(directives: Map<String, Map<String, Any?>>, val selections: List<Selection>) : Selection(directives)
  class Variable(val name: String)

  fun operation(name: String?): Operation =
    operations.firstOrNull { name == null || it.name == name } ?: throw IllegalArgumentException("No operation $name")

  companion object {
    fun parse(text: String): GqlDocument = Parser(text).document()
  }
}

/** Runs one operation: fields of abstract types are all answered; the client picks by __typename. */
class GqlExecutor(private val doc: GqlDocument, given: Map<String, Any?>) {
  private var variables = given

  fun execute(operation: GqlDocument.Operation, root: Any): Map<String, Any?> {
    variables = operation.defaults + variables
    return select(root, operation.selections)!!
  }

  private fun select(value: Any?, selections: List<GqlDocument.Selection>): Map<String, Any?>? {
    if (value == null) return null
    val fields = LinkedHashMap<String, MutableList<GqlDocument.Field>>()
    collect(selections, fields)
    return fields.mapValuesTo(LinkedHashMap()) { (_, same) ->
      val field = same.first()
      val args = field.args.mapValues { resolve(it.value) }
      val subSelections = same.mapNotNull { it.selections }.flatten().takeIf { field.selections != null }
      complete(read(value, field.name, args, subSelections != null), subSelections)
    }
  }

  private fun collect(selections: List<GqlDocument.Selection>, into: MutableMap<String, MutableList<GqlDocument.Field>>) {
    for (selection in selections) {
      if (!included(selection)) continue
      when (selection) {
        is GqlDocument.Field -> into.getOrPut(selection.key) { mutableListOf() }.add(selection)
        is GqlDocument.Inline -> collect(selection.selections, into)
        is GqlDocument.Spread -> collect(doc.fragments.getValue(selection.name).selections, into)
      }
    }
  }

  private fun included(selection: GqlDocument.Selection): Boolean {
    val skip = selection.directives["skip"]?.let { resolve(it["if"]) == true } ?: false
    val include = selection.directives["include"]?.let { resolve(it["if"]) == true } ?: true
    return !skip && include
  }

  @Suppress("UNCHECKED_CAST")
  private fun read(value: Any, name: String, args: Map<String, Any?>, isObject: Boolean): Any? {
    val raw = when (value) {
      is GqlObject -> if (name == "__typename") value.typename else value.field(name, args, isObject)
      is Map<*, *> -> value[name]
      else -> null
    }
    return if (raw is Function1<*, *>) (raw as Resolver)(args) else raw
  }

  private fun complete(value: Any?, selections: List<GqlDocument.Selection>?): Any? = when {
    selections == null -> value
    value is Iterable<*> -> value.map { complete(it, selections) }
    else -> select(value, selections)
  }

  private fun resolve(value: Any?): Any? = when (value) {
    is GqlDocument.Variable -> variables[value.name]
    is List<*> -> value.map { resolve(it) }
    is Map<*, *> -> value.mapValues { resolve(it.value) }
    else -> value
  }
}

private class Parser(private val text: String) {
  private var pos = 0

  fun document(): GqlDocument {
    val operations = mutableListOf<GqlDocument.Operation>()
    val fragments = mutableMapOf<String, GqlDocument.Fragment>()
    while (skipIgnored() < text.length) {
      if (peek('{')) {
        operations += GqlDocument.Operation("query", null, selectionSet())
        continue
      }
      when (val keyword = name()) {
        "fragment" -> {
          val fragmentName = name()
          expectName("on"); name()
          directives()
          fragments[fragmentName] = GqlDocument.Fragment(selectionSet())
        }
        "query", "mutation", "subscription" -> {
          val operationName = if (peekName()) name() else null
          val defaults = if (peek('(')) variableDefinitions() else emptyMap()
          directives()
          operations += GqlDocument.Operation(keyword, operationName, selectionSet(), defaults)
        }
        else -> error("Unexpected $keyword")
      }
    }
    return GqlDocument(operations, fragments)
  }

  /** Returns the variables' default values. */
  private fun variableDefinitions(): Map<String, Any?> {
    val defaults = LinkedHashMap<String, Any?>()
    expect('(')
    while (!peek(')')) {
      expect('$')
      val variable = name()
      expect(':'); type()
      if (peek('=')) { expect('='); defaults[variable] = value() }
      directives()
    }
    expect(')')
    return defaults
  }

  private fun type() {
    if (peek('[')) { expect('['); type(); expect(']') } else name()
    if (peek('!')) expect('!')
  }

  private fun selectionSet(): List<GqlDocument.Selection> {
    expect('{')
    val selections = mutableListOf<GqlDocument.Selection>()
    while (!peek('}')) selections += selection()
    expect('}')
    return selections
  }

  private fun selection(): GqlDocument.Selection {
    if (peek('.')) {
      repeat(3) { expect('.') }
      if (peekName() && !peekKeyword("on")) return GqlDocument.Spread(name(), directives())
      if (peekKeyword("on")) { name(); name() }
      return GqlDocument.Inline(directives(), selectionSet())
    }
    var alias: String? = null
    var fieldName = name()
    if (peek(':')) { expect(':'); alias = fieldName; fieldName = name() }
    val args = if (peek('(')) arguments() else emptyMap()
    val directives = directives()
    return GqlDocument.Field(alias, fieldName, args, directives, if (peek('{')) selectionSet() else null)
  }

  private fun arguments(): Map<String, Any?> {
    expect('(')
    val args = LinkedHashMap<String, Any?>()
    while (!peek(')')) {
      val argName = name(); expect(':'); args[argName] = value()
    }
    expect(')')
    return args
  }

  private fun directives(): Map<String, Map<String, Any?>> {
    val directives = LinkedHashMap<String, Map<String, Any?>>()
    while (peek('@')) {
      expect('@')
      directives[name()] = if (peek('(')) arguments() else emptyMap()
    }
    return directives
  }

  private fun value(): Any? {
    skipIgnored()
    val c = text[pos]
    return when {
      c == '$' -> { pos++; GqlDocument.Variable(name()) }
      c == '"' -> string()
      c == '[' -> { expect('['); mutableListOf<Any?>().apply { while (!peek(']')) add(value()) }.also { expect(']') } }
      c == '{' -> {
        expect('{')
        LinkedHashMap<String, Any?>().apply { while (!peek('}')) { val key = name(); expect(':'); put(key, value()) } }
          .also { expect('}') }
      }
      c == '-' || c.isDigit() -> {
        val start = pos
        while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] in "-+.")) pos++
        text.substring(start, pos).let { it.toLongOrNull() ?: it.toDouble() }
      }
      else -> when (val word = name()) {
        "true" -> true
        "false" -> false
        "null" -> null
        else -> word
      }
    }
  }

  private fun string(): String {
    if (text.startsWith("\"\"\"", pos)) {
      val end = text.indexOf("\"\"\"", pos + 3)
      return text.substring(pos + 3, end).also { pos = end + 3 }
    }
    pos++
    val out = StringBuilder()
    while (text[pos] != '"') {
      if (text[pos] == '\\') {
        pos++
        when (val escaped = text[pos]) {
          'n' -> out.append('\n')
          't' -> out.append('\t')
          'r' -> out.append('\r')
          'b' -> out.append('\b')
          'f' -> out.append('\u000c')
          'u' -> { out.append(text.substring(pos + 1, pos + 5).toInt(16).toChar()); pos += 4 }
          else -> out.append(escaped)
        }
      } else {
        out.append(text[pos])
      }
      pos++
    }
    pos++
    return out.toString()
  }

  private fun skipIgnored(): Int {
    while (pos < text.length) {
      val c = text[pos]
      when {
        c == '#' -> while (pos < text.length && text[pos] != '\n') pos++
        c.isWhitespace() || c == ',' || c == '\uFEFF' -> pos++
        else -> return pos
      }
    }
    return pos
  }

  private fun peek(c: Char) = skipIgnored() < text.length && text[pos] == c

  private fun peekName() = skipIgnored() < text.length && (text[pos].isLetter() || text[pos] == '_')

  private fun peekKeyword(word: String): Boolean {
    if (!peekName()) return false
    val end = pos + word.length
    return text.startsWith(word, pos) && (end >= text.length || !(text[end].isLetterOrDigit() || text[end] == '_'))
  }

  private fun expect(c: Char) {
    if (!peek(c)) error("Expected '$c' at $pos")
    pos++
  }

  private fun expectName(word: String) {
    if (name() != word) error("Expected $word at $pos")
  }

  private fun name(): String {
    if (!peekName()) error("Expected a name at $pos")
    val start = pos
    while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_')) pos++
    return text.substring(start, pos)
  }
}
