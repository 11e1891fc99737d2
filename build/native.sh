#!/bin/bash
# usage: native.sh SRC_DIR OUT_DIR [JDK_HOME]
# Builds every SRC_DIR/*.c (JNI stand-ins of the app's native libraries) into OUT_DIR/lib<name>.so with gcc.
set -e
SRC=$1; OUT=$2
for JDK in "$JAVA_HOME" "$3" "$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"; do
  [ -n "$JDK" ] && [ -f "$JDK/include/jni.h" ] && break
done
[ -f "$JDK/include/jni.h" ] || { echo "native.sh: no jni.h found (set JAVA_HOME to a JDK)" >&2; exit 1; }
mkdir -p "$OUT"
for c in "$SRC"/*.c; do
  [ -e "$c" ] || continue
  so="$OUT/lib$(basename "$c" .c).so"
  [ "$so" -nt "$c" ] && continue
  gcc -shared -fPIC -O2 -Wall -I"$JDK/include" -I"$(dirname "$(ls "$JDK"/include/*/jni_md.h | head -1)")" -o "$so" "$c"
done
# ImageUtil also loads Debian's libjpeg by its plain name
jpeg=$(ls /usr/lib/*/libjpeg.so.62 2>/dev/null | head -1)
[ -n "$jpeg" ] && ln -sf "$jpeg" "$OUT/libjpeg.so"
exit 0
