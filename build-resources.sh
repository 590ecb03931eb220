#!/bin/bash
# Resource step of the Maven build (pom.xml runs it in generate-sources): unpacks the AAR
# libraries into target/classes, makes their res readable by Debian's aapt, and generates R and
# the resources .ap_ that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PACKAGE=free.areacalculator.landmeasurement.gpsareacalculator.geoarea.landareacalculator.digitalcompass.levelmeter
T=target
rm -rf $T/aar $T/generated-sources/r $T/android
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/android $T/test-classes/com/android/tools

# Attributes that the framework (API 29) defines; newer android: attributes are renamed or dropped.
aapt dump resources $FRAMEWORK | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > $T/android/framework-attrs.txt

RES_ARGS=()
PACKAGES=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    # The support library's res clash with androidx's; their R classes come from androidx's.
    case "$name" in *appcompat-v7*|*support-compat*) continue ;; esac
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    find "$dir/res" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
        BEGIN { local $/; open my $f, "<", "'$T'/android/framework-attrs.txt" or die; %fw = map { $_ => 1 } split /\n/, <$f>; }
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<attr format="[^"]*" name="(android:[^"]*)"\s*\/>/<attr name="$1"\/>/g;
        s/<attr name="(android:[^"]*)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
        s/<attr name="android:(\w+)"\s*\/>/$fw{$1} ? $& : "<attr name=\"android_$1\" format=\"float\"\/>"/ge;
        s/\s+android:(\w+)="[^"]*"/$fw{$1} ? $& : ""/ge;
        s/<item name="android:(\w+)"[^>]*>[^<]*<\/item>/$fw{$1} ? $& : ""/ge;
    '
    RES_ARGS+=(-S "$dir/res")
done

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -I $FRAMEWORK \
    --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/android/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=$PACKAGE
EOF
