#!/usr/bin/env bash
# Android build steps Maven has no plugin for: the AARs' classes onto the classpath,
# then aapt writes R (app and library packages) and the resource apk Robolectric loads.
# $1: target directory, $2: framework-res.apk (API 29: what Debian's aapt links against)
set -euo pipefail
target=$1 framework=$2
aars=$target/aars
mkdir -p "$target/classes" "$target/generated-sources/r" "$aars"
for aar in "$target"/aar-files/*.aar; do
  [ -f "$aar" ] || continue
  dir=$aars/$(basename "$aar" .aar)
  [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  # aapt (v1) knows ids declared as <item type="id">, not as <id>
  [ -d "$dir"/res ] && find "$dir"/res -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
  done
done
# test-only AARs (androidx.test, from Robolectric): their classes only
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test-files/*.aar; do
  [ -f "$aar" ] && [ ! -f "$target/aar-files/$(basename "$aar")" ] || continue
  stamp=$target/test-classes/.$(basename "$aar").unpacked
  [ "$stamp" -nt "$aar" ] && continue
  (cd "$target/test-classes" && jar xf "$aar" classes.jar && jar xf classes.jar && rm classes.jar) && touch "$stamp"
done
res=(-S src/main/res)
packages=(com.qualeren.ai com.qualeren.ai.base)
for dir in "$aars"/*/; do
  [ -d "$dir" ] || continue
  [ -d "$dir"res ] && res+=(-S "$dir"res)
  if [ -f "$dir"AndroidManifest.xml ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -1)")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
