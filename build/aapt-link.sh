#!/usr/bin/env bash
# Links the app's resources with every AAR's res/ under Debian's aapt v1: R.java for the app and
# each library package, and the resource table that Robolectric loads (target/aapt/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
args=(); pkgs=(com.netease.nim.uikit com.netease.yunxin.nertc.ui)
for d in $T/aar/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
mkdir -p $T/aapt target/generated-sources/aapt
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I $FW -J target/generated-sources/aapt --extra-packages "$extra" \
  --output-text-symbols $T/aapt -F $T/aapt/resources.ap_
