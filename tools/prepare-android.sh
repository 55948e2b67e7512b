#!/bin/bash
# Unpack AARs, put their classes.jar (and libs/*.jar) into target/classes (target/test-classes for test AARs),
# and run aapt1 over app res + every AAR's res, generating R for the app and every AAR package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r $T/android
mkdir -p $T/aar-unpacked $T/generated-sources/r $T/android $T/classes $T/test-classes
S=(); P=()
unpack() { # $1 aar, $2 classes dest
  local n; n=$(basename "$1" .aar); local d=$T/aar-unpacked/$n
  mkdir -p "$d"; (cd "$d" && unzip -qo "../../../$1" 2>/dev/null)
  [ -f "$d/classes.jar" ] && (cd "$2" && unzip -qo "../../$d/classes.jar" -x "META-INF/*" 2>/dev/null || true)
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && unzip -qo "../../$j" -x "META-INF/*" 2>/dev/null || true); done; fi
  echo "$d"
}
# SmartRefreshLayout 2.0.5 is served only as a Support Library build: rewrite it to AndroidX.
java -cp "$T/jetifier/*" tools/Jetify.java $T/aars/refresh-*.aar
for a in $T/aars/*.aar; do
  d=$(unpack "$a" $T/classes)
  [ -d "$d/res" ] && S+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # the first commit holds androidx.lifecycle.viewmodel.savedstate.R itself
  [ "$pkg" = androidx.lifecycle.viewmodel.savedstate ] || P+=("$pkg")
done
if [ -d $T/test-aars ]; then for a in $T/test-aars/*.aar; do unpack "$a" $T/test-classes >/dev/null; done; fi
P+=(com.telberia.library)
EXTRA=$(IFS=:; echo "${P[*]}")
A=(); if [ -d src/main/assets ]; then A=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  --extra-packages "$EXTRA" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/android/resources.ap_
cp src/main/AndroidManifest.xml $T/android/AndroidManifest.xml
mkdir -p $T/android/assets
echo "prepare-android: ${#P[@]} AARs, R generated for: $EXTRA" | cut -c1-300
# TLS certificate of the backend stand-in (stubs/backend) for the app's hosts; the test JVM trusts it.
if [ ! -f $T/backend.p12 ]; then
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.app.example" \
    -ext "SAN=dns:api.app.example,dns:images.app.example,dns:h5.app.example,dns:maps.googleapis.com,dns:api.weixin.qq.com" \
    -keystore $T/backend.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
fi
