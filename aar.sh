#!/bin/sh
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar,
# puts their classes in target/classes, and links their res/ with the app's own through aapt
# into R classes (target/gen) and the resource apk that Robolectric loads.
set -e
t=$PWD/target
mkdir -p "$t/classes/com/android/tools" "$t/gen"
res= pkgs=
for f in "$t"/aar/*.aar; do
  d=${f%.aar}
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" -J "$t/gen" -F "$t/res.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/res.apk" > "$t/classes/com/android/tools/test_config.properties"
