#!/usr/bin/env bash
# Android build steps Maven lacks: unpack the AARs that copy-dependencies put in target/aars,
# put their classes on the class path, run aapt over the app's and the AARs' res (R classes and
# the resources APK Robolectric reads), and build the native-lib stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/native
for f in $T/aars/*.aar $T/test-aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  case "$f" in */test-aars/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out"
  done
done
# Dependents before what they depend on: on a name clash the first -S wins.
order="material preference appcompat-1 appcompat-resources viewpager2 recyclerview cardview coordinatorlayout transition glide subsampling x- core-1"
res=() pkgs=()
for o in $order; do
  for d in $T/aar/$o*; do
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J $T/generated-sources/r --custom-package app.wallpaper.lib.core \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" stubs/native/native-lib.c -o $T/native/libnative-lib.so
