#!/usr/bin/env bash
# Build step (run by the pom at generate-sources): puts each unpacked AAR's classes on the class
# path, compiles src/main/res (and stubs/res) with every AAR's res/ through Debian's aapt into
# target/resources.ap_, generates R for the app and each library package, and writes the
# test_config.properties through which Robolectric reads those binary resources.
set -euo pipefail
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt"
S=() ; pk=com.raldador.youzi:com.seldenix.ssp.ad:com.beizi.ad:com.beizi.fusion:com.qq.e
for f in "$t"/aar/*.aar; do
  d=${f%.aar}; [ -d "$d" ] || unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S+=(-S "$d/res")
    pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
R=(-S src/main/res); [ -d stubs/res ] && R+=(-S stubs/res)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${R[@]}" "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/aapt" \
  --extra-packages "$pk" --rename-manifest-package com.raldador.youzi -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.raldador.zgyjlxs
P
