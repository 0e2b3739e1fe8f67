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
  [ -f "$dir/.unpacked" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
  done
  # aapt (v1) wants ids as <item type="id">, android: attributes without a format, and
  # forward references to ids as @+id
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  touch "$dir/.unpacked"
done
# test-only AARs (androidx.test, from Robolectric): their classes only
mkdir -p "$target/test-classes"
for aar in "$target"/aar-test-files/*.aar; do
  [ -f "$aar" ] && [ ! -f "$target/aar-files/$(basename "$aar")" ] || continue
  stamp=$target/test-classes/.$(basename "$aar").unpacked
  [ -f "$stamp" ] && continue
  (cd "$target/test-classes" && jar xf "$aar" classes.jar && jar xf classes.jar && rm classes.jar) && touch "$stamp"
done
res=(-S src/main/res)
packages=(com.qualeren.ai com.qualeren.ai.base)
for aar in "$target"/aar-files/*.aar; do
  [ -f "$aar" ] || continue
  dir=$aars/$(basename "$aar" .aar)/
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
