#!/bin/bash
# Android side of the Maven build, run by exec-maven-plugin in generate-sources:
#  1. puts the classes of each AAR (from Maven's lists) on the main or test class path;
#  2. compiles src/main/res with the AARs' res through Debian's aapt into <build>/app.ap_ for
#     Robolectric, and writes and compiles the R classes (app package, AAR packages, the other
#     R packages that the code names);
#  3. links the sources that the build compiles (build/parts/*.txt) into <build>/selected-src,
#     unless the whole tree is compiled (mode "all").
# usage: build/prepare.sh <basedir> <build dir> <selected|all>
set -euo pipefail
B=$1; T=$2; MODE=$3
cd "$B"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/stamps"
main_aars=$(tr ':' '\n' < "$T/aars-main.txt" | grep . || true)
test_aars=$(tr ':' '\n' < "$T/aars-test.txt" | grep . | grep -vxF -f <(echo "$main_aars") || true)

# 1. AAR classes
unpack() { # <aar> <dest>
  local tmp; tmp=$(mktemp -d)
  unzip -q -o "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -x "META-INF/MANIFEST.MF" "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/versions/*" "module-info.class" -d "$2" 2>/dev/null || true; }
  done
  rm -rf "$tmp"
}
if ! cmp -s <(echo "$main_aars$test_aars") "$T/stamps/aars" 2>/dev/null || [ ! -f "$T/stamps/aars-done" ]; then
  rm -f "$T/stamps/aars-done"
  for a in $main_aars; do unpack "$a" "$T/classes"; done
  for a in $test_aars; do unpack "$a" "$T/test-classes"; done
  echo "$main_aars$test_aars" > "$T/stamps/aars"; touch "$T/stamps/aars-done"
fi

# 2. resources and R
newer=""; [ -f "$T/stamps/res" ] && newer=$(find src/main/java stubs \( -name '*.kt' -o -name '*.java' \) -newer "$T/stamps/res" 2>/dev/null | head -1 || true)
res_stamp=$( (echo "$main_aars"; find src/main/res src/main/assets src/main/AndroidManifest.xml build/gen_r.py -type f -printf '%P %s %T@\n' | sort; echo "$newer") | md5sum)
if [ "$res_stamp" != "$(cat "$T/stamps/res" 2>/dev/null)" ] || [ ! -f "$T/app.ap_" ]; then
  rm -rf "$T/aar-res" "$T/r-txt" "$T/generated-r" "$T/r-classes"
  mkdir -p "$T/aar-res" "$T/r-txt" "$T/generated-r" "$T/r-classes"
  S=(-S src/main/res); i=0; : > "$T/aar-packages.txt"
  for a in $main_aars; do
    i=$((i+1)); d="$T/aar-res/$i"; mkdir -p "$d"
    unzip -q -o "$a" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
    [ -n "$pkg" ] && [ -f "$d/R.txt" ] && echo "$pkg $d/R.txt" >> "$T/aar-packages.txt"
    [ -d "$d/res" ] || continue
    # what aapt v1 rejects in newer AARs' res
    find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/$1$2/g;
      s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
      s/<font name="([^"]+)">([^<]*)<\/font>/<item type="font" name="$1">$2<\/item>/g;'
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    S+=(-S "$d/res")
  done
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -A src/main/assets "${S[@]}" \
    -J "$T/generated-r" --output-text-symbols "$T/r-txt" -F "$T/app.ap_"
  python3 build/gen_r.py "$T/r-txt/R.txt" "$T/aar-packages.txt" "$T/generated-r" src/main/java stubs
  find "$T/generated-r" -name '*.java' > "$T/r-sources.txt"
  javac -nowarn -encoding UTF-8 -d "$T/r-classes" @"$T/r-sources.txt"
  echo "$res_stamp" > "$T/stamps/res"
  # aapt numbers ids afresh: classes that inline them (Java and Kotlin) compile again
  rm -rf "$T/maven-status/maven-compiler-plugin" "$T"/kotlinc-*.stamp
fi
cp -r "$T/r-classes/." "$T/classes/"

# Java 21's MatchException, which a served library's classes name, for the tests' Java 17 (pom's argLine)
[ -f "$T/jdkpatch/java/lang/MatchException.class" ] || javac -nowarn --patch-module java.base=build/jdk -d "$T/jdkpatch" build/jdk/java/lang/MatchException.java

# 3. the sources that the build compiles
rm -rf "$T/selected-src"; mkdir -p "$T/selected-src"
if [ "$MODE" = selected ]; then
  cat ${PARTS_DIR:-build/parts}/*.txt | sed 's/#.*//; s/[[:space:]]*$//' | grep . | sort -u | while read -r p; do
    src="src/main/java/$p"
    if [ -d "$src" ]; then
      find "$src" -type f \( -name '*.kt' -o -name '*.java' \) | while read -r f; do
        mkdir -p "$T/selected-src/$(dirname "${f#src/main/java/}")"; ln -sfn "$B/$f" "$T/selected-src/${f#src/main/java/}"; done
    elif [ -f "$src" ]; then
      mkdir -p "$T/selected-src/$(dirname "$p")"; ln -sfn "$B/$src" "$T/selected-src/$p"
    else echo "build/parts: no such source (skipped): $p" >&2; fi
  done
else
  cp -rs "$B/src/main/java/." "$T/selected-src/"
fi
