#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the support library's and androidx.test's AARs,
# puts their classes on the class paths, and runs Debian's aapt to make R.java and the resources apk
# (target/res-apk/resources.ap_, read by Robolectric through test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
framework_res=${1:-/usr/share/android-framework-res/framework-res.apk}
t=target
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/androidx-monitor" "$t/res-apk"
for a in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d="$t/aar-x/$(basename "$a" .aar)"
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] || continue
  case "$a" in
    */aar-test/*) unzip -qo "$d/classes.jar" -d "$t/androidx-monitor" ;;
    *) unzip -qo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' ;;
  esac
done
res=(-S src/main/res)
for r in "$t"/aar-x/appcompat-v7-*/res "$t"/aar-x/support-compat-*/res; do res+=(-S "$r"); done
aapt package -f -m --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:android.support.compat \
  -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I "$framework_res" -F "$t/res-apk/resources.ap_"
[ -f "$t/res-apk/resources.ap_" ] || { echo "aapt made no resources apk" >&2; exit 1; }
