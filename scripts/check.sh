#!/bin/bash
# Developer aid: compile the whole tree (app + stubs) without Maven and print javac's errors.
# Needs one `mvn generate-sources` first (target/classes with the AAR classes, target/classpath.txt).
cd "$(dirname "$0")/.." || exit 1
tmp=$(mktemp -d)
mkdir -p "$tmp/r"

sdirs=(-S src/main/res)
for d in target/aar/*/res; do [ -n "$(ls -A "$d" 2>/dev/null)" ] && sdirs+=(-S "$d"); done
pk=$(for d in target/aar/*/; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u | paste -sd:)
if aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
     -J "$tmp/r" "${sdirs[@]}" --extra-packages "$pk" > "$tmp/aapt.txt" 2>&1; then
    rm -rf target/check-r; cp -r "$tmp/r" target/check-r
else
    echo "== aapt failed (using the last good R if any):"; head -20 "$tmp/aapt.txt"
fi
find src/main/java stubs/sdk target/check-r -name '*.java' 2>/dev/null > "$tmp/files"
javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 100000 -d "$tmp/out" \
    -cp "target/classes:$(cat target/classpath.txt)" @"$tmp/files" 2>&1 | grep -v '^Note:'
rm -rf "$tmp"
