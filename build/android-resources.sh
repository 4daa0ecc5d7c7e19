#!/usr/bin/env bash
# Puts the AAR dependencies' classes on the class paths and links all Android resources:
# appintro is jetified to androidx, each AAR's classes.jar (and libs/*.jar) is exploded into
# target/classes (test AARs into target/test-classes), every res/ is compiled by Debian's aapt2,
# then linked with the app's res into target/resources.ap_ and R.java for each package.
set -euo pipefail
T=target
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/flat $T/exploded $GEN

if [ ! -f $T/exploded/.done ]; then
  intro=$(ls $T/aars/main/appintro-*.aar)
  java -cp "$(ls $T/jetifier/*.jar | tr '\n' :)" build/Jetify.java "$intro" $T/exploded/appintro-jetified.aar
  rm "$intro"
  for aar in $T/aars/main/*.aar $T/exploded/appintro-jetified.aar $T/aars/test/*.aar; do
    name=$(basename "$aar" .aar); dir=$T/exploded/$name
    case "$aar" in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o $T/flat/$name.zip
    fi
  done
  touch $T/exploded/.done
fi

packages=""
for manifest in $T/exploded/*/AndroidManifest.xml node_modules/react-native-*/android/src/main/AndroidManifest.xml; do
  p=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
  packages="$packages${packages:+:}$p"
done
aapt2 compile --dir node_modules/react-native-bootsplash/android/src/main/res -o $T/flat/rnbootsplash.zip
aapt2 compile --dir src/main/res -o $T/app.zip
flats=""
for f in $T/flat/*.zip; do flats="$flats -R $f"; done
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $GEN --custom-package com.mivevio --extra-packages "$packages" --auto-add-overlay \
  $flats -R $T/app.zip
