#!/bin/bash
# Compiles the Kotlin sources (and reads the Java ones) with kotlinc 2.1.0 and its Compose and
# Parcelize plugins, in a JVM of its own. The embeddable compiler is used because the Parcelize
# plugin that Maven serves is built against it (kotlin-maven-plugin runs the unshaded compiler, and
# Parcelize's diagnostics then fail with NoClassDefFoundError).
# usage: build/kotlinc.sh <basedir> <build dir> <main|test>
set -euo pipefail
B=$1; T=$2; WHAT=$3
cd "$B"
K="$T/kotlinc"
# android-all keeps members that the public SDK hides; the ones that would shadow the app's own
# extensions are left out of the classes that Kotlin compiles against (build/public_api.py)
python3 build/public_api.py "$(tr ':' '\n' < "$T/classpath-compile.txt" | grep -m1 '/android-all-')" "$T/public-api"
CP="$T/public-api:$T/classes:$(cat "$T/classpath-compile.txt")"
if [ "$WHAT" = main ]; then
  SRC=("$T/selected-src" stubs); OUT="$T/classes"; MODULE=main
else
  SRC=(src/test/java); OUT="$T/test-classes"; MODULE=test
  CP="$T/test-classes:$CP:$(cat "$T/classpath-test.txt")"
  if [ "${LENIENT_TESTS:-false}" = true ]; then
    # a helper's build: tests that don't compile yet are left out (listed), the others run
    rm -rf "$T/selected-tests"; cp -rs "$B/src/test/java" "$T/selected-tests"; SRC=("$T/selected-tests")
  fi
fi
FILES=$(find "${SRC[@]}" -name '*.kt' 2>/dev/null | head -1 || true)
[ -n "$FILES" ] || { echo "kotlinc: no sources for $WHAT"; exit 0; }
mkdir -p "$OUT"
{
  printf '%s\n' -no-stdlib -no-reflect -jvm-target 17 -module-name "shopping-app-$MODULE" -nowarn \
    -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
    "-Xplugin=$(ls "$K"/kotlin-compose-compiler-plugin-embeddable-*.jar)" \
    "-Xplugin=$(ls "$K"/kotlin-parcelize-compiler-*.jar)" -d "$OUT" -classpath "$CP"
  [ "$WHAT" = test ] && printf '%s\n' "-Xfriend-paths=$T/classes"
  for s in "${SRC[@]}"; do [ -d "$s" ] && echo "$s"; done
} > "$T/kotlinc-$WHAT.args"
KCP=$(ls "$K"/*.jar | grep -vE 'compose-compiler|parcelize' | tr '\n' ':')
# nothing changed since the last compile into this build dir (same arguments, same sources): skip
STAMP=$( { cat "$T/kotlinc-$WHAT.args"; [ "$WHAT" = test ] && cat "$T/kotlinc-main.stamp" 2>/dev/null; find -L "${SRC[@]}" -type f \( -name '*.kt' -o -name '*.java' \) -printf '%p %s %T@\n' 2>/dev/null | sort; } | sha1sum)
if [ "${LENIENT_TESTS:-false}" != true ] && [ -f "$T/kotlinc-$WHAT.stamp" ] && [ "$(cat "$T/kotlinc-$WHAT.stamp")" = "$STAMP" ]; then
  echo "kotlinc: $WHAT sources unchanged, skipped"; exit 0
fi
rm -f "$T/kotlinc-$WHAT.stamp"
if [ "$WHAT" = test ] && [ "${LENIENT_TESTS:-false}" = true ]; then
  for i in 1 2 3 4 5; do
    java ${KOTLINC_JAVA_OPTS:--Xmx6g -Xss16m} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$T/kotlinc-$WHAT.args" > "$T/kotlinc-test.log" 2>&1 && exit 0
    bad=$(grep -oE '[^ :]*selected-tests/[^:]+\.kt' "$T/kotlinc-test.log" | sort -u)
    [ -n "$bad" ] || { cat "$T/kotlinc-test.log"; exit 1; }
    for f in $bad; do echo "test left out (does not compile): ${f#*selected-tests/}"; rm -f "$f"; done
  done
  exit 1
fi
java ${KOTLINC_JAVA_OPTS:--Xmx10g -Xss16m -XX:+UseParallelGC} -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler @"$T/kotlinc-$WHAT.args"
echo "$STAMP" > "$T/kotlinc-$WHAT.stamp"
