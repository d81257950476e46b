#!/usr/bin/env bash
# Unpacks each AAR copied by maven-dependency-plugin: classes (and libs/*.jar) go into target/classes
# (test AARs into target/test-classes); res/ stays in target/aar/<kind>/<name>/ for the aapt link.
# The support-library AARs give classes only (the served ARouter and SmartRefreshLayout call them).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes
unpack() { # kind classes-dir
  local kind=$1 out=$2
  for f in $T/aar/$kind-files/*.aar; do
    [ -e "$f" ] || continue
    local d=$T/aar/$kind/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -q -o "$f" -d "$d"
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || unzip -q -o "$d/classes.jar" -d "$out"
      # Kotlin finds an AAR's top-level functions (viewModels, clicks, ...) through its module file
      [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
      for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$out"; done
      if [ -d "$d/res" ]; then
        # aapt v1 reads no aapt2 shorthand <id name=".."/>
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        # nor format= on android: attrs inside declare-styleable (constraintlayout)
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
        # nor forward @id references (material)
        find "$d/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
      fi
      touch "$d/.done"
    fi
  done
}
unpack main $T/classes
unpack support $T/classes
unpack test $T/test-classes
