#!/usr/bin/env bash
# Android step of the Maven build (generate-sources): puts each unpacked AAR's classes in the
# output folder, runs Debian's aapt over the app's and the AARs' resources (R classes for the app,
# for com.company.chaozhiyang.dialog and for each library; resources.ap_), and writes the
# test_config.properties that Robolectric reads.
set -euo pipefail
base=$1
out=$2
aars=$out/aars
gen=$out/generated-sources/r
mkdir -p "$aars" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

# Each AAR unpacked once into a folder of its own.
for aar in "$out"/aar-files/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
done

res_args=()
packages=(com.company.chaozhiyang.dialog)
for dir in "$aars"/*/; do
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -x 'META-INF/*' -d "$out/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$out/classes"
    done
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    [ -f "$dir/AndroidManifest.xml" ] || continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
done

# SmartRefreshLayout's AARs are built on the Support Library: point them at AndroidX (Jetifier's job).
m2=${M2_REPO:-$HOME/.m2/repository}
java -cp "$m2/org/ow2/asm/asm/9.11.1/asm-9.11.1.jar:$m2/org/ow2/asm/asm-commons/9.11.1/asm-commons-9.11.1.jar" \
    "$base/scripts/Jetify.java" "$out/classes/com/scwang"

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" \
    -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.company.chaozhiyang
PROPS
