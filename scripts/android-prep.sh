#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and
# links the app's resources with theirs through aapt (R classes + resources.ap_).
set -e
base="$1"; target="$2"; framework="$3"
unpack() { # $1 = folder of .aar files, $2 = folder of unpacked AARs, $3 = classes folder
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$2/$(basename "$aar" .aar)"
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$3"
        done
    done
    rm -rf "$3/META-INF"
}
unpack "$target/aar-files" "$target/aar" "$target/classes"
unpack "$target/test-aar-files" "$target/test-aar" "$target/test-classes"

args=(package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework"
      -J "$target/generated-sources/r" -F "$target/resources.ap_" -S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
packages=()
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
mkdir -p "$target/generated-sources/r"
echo "aapt ${args[*]}" > "$target/aapt-command.txt"
aapt "${args[@]}"
