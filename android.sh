#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources, with target/ as $1: unpacks the AARs
# that maven-dependency-plugin copied (compile ones into target/classes, test-only ones into
# target/test-classes), makes R with Debian's aapt, and writes the test_config.properties through
# which Robolectric finds the manifest and the resources.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")" && pwd)
res=()
packages=()
unpack() {
    dir=$target/aar/$(basename "$1" .aar)
    rm -rf "$dir"
    mkdir -p "$dir" "$2"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
}
for aar in "$target"/aars/main/*.aar; do
    unpack "$aar" "$target/classes"
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
for aar in "$target"/aars/test/*.aar; do
    if [ ! -e "$target/aars/main/$(basename "$aar")" ]; then unpack "$aar" "$target/test-classes"; fi
done
mkdir -p "$target/generated-sources/r" "$target/robolectric/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/robolectric/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=dcs.raj.shoppingmall
CONFIG
