#!/usr/bin/env bash
# Runs at generate-sources: Maven puts no AAR on a class path, so this unpacks the AARs that
# dependency:copy-dependencies left in target/aars (test-only ones in target/aars-test) and puts
# their classes into target/classes (target/test-classes). Then Debian's aapt makes R for the app
# and for each library package from src/main/res plus the libraries' res/, and writes the
# resource package that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# unpack AAR CLASSES_DIR: the AAR goes to target/aar/<name>, its jars into CLASSES_DIR.
unpack() {
  local dir=$target/aar/$(basename "$1" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$1")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
  done
}

for aar in "$target"/aars/*.aar; do
  unpack "$aar" "$target/classes"
done
for aar in "$target"/aars-test/*.aar; do
  if [ ! -f "$target/aars/$(basename "$aar")" ]; then
    unpack "$aar" "$target/test-classes"
    rm -rf "$target/aar/$(basename "$aar" .aar)"
  fi
done

resources=(-S "$root/src/main/res")
packages=()
for dir in "$target"/aar/*; do
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ]; then
    # aapt 10 wants ids as items, and will not take a format on attributes of the android package.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    resources+=(-S "$dir/res")
  fi
  # androidx.cardview.R is kept in src/main/java with its own ids.
  if [ -n "$package" ] && [ "$package" != androidx.cardview ]; then
    packages+=("$package")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${resources[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
