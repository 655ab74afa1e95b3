#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes.jar contents beside the
# compiled classes (test-only AARs beside the test classes) and links the app's resources with
# the libraries' into one resource apk, writing the libraries' R classes. Usage: aapt.sh TARGET_DIR
set -euo pipefail
target=$1
root=$(dirname "$0")/../..
unpacked=$target/aar-unpacked
rm -rf "$unpacked" "$target/aapt-gen"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/aapt-gen"

for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$unpacked/$name"
  classes=$target/test-classes
  [ -f "$target/aar/main/$name.aar" ] && classes=$target/classes
  if [ -f "$unpacked/$name/classes.jar" ]; then
    unzip -q -o "$unpacked/$name/classes.jar" -d "$classes"
  fi
done

# Dependents before their dependencies: the first -S wins where two define one resource.
order="material appcompat appcompat-resources"
libs=""
for name in $order $(ls "$target/aar/main" | sed 's/\.aar$//' | sed 's/-[0-9][0-9.]*$//'); do
  case " $libs " in *" $name "*) continue ;; esac
  libs="$libs $name"
done
args=()
packages=()
for name in $libs; do
  dir=$(ls -d "$unpacked/$name"-[0-9]*)
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 29 \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$target/aapt-gen" -F "$target/resources.apk"

# The app's own R is committed, its ids pinned by res/values/public.xml.
rm -f "$target/aapt-gen/com/crystal/lab/flightterm/R.java"
rm -rf "$target/generated-sources/aapt"
mkdir -p "$target/generated-sources"
mv "$target/aapt-gen" "$target/generated-sources/aapt"
