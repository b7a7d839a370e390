#!/usr/bin/env bash
# Run by Maven (antrun) in generate-sources: unpacks the AARs that dependency:copy-dependencies
# put in target/aar-main and target/aar-test, puts their classes on the class paths, and compiles
# the app's resources with the libraries' ones into target/resources.ap_ and their R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/generated-sources/aapt $T/classes $T/test-classes
res=()
pkgs=()
for kind in main test; do
    out=$T/classes
    [ $kind = test ] && out=$T/test-classes
    for f in $T/aar-$kind/*.aar; do
        [ -f "$f" ] || continue
        d=$T/aar/$kind-$(basename "$f" .aar)
        unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d $out || [ $? -eq 1 ]; fi
        done
        if [ $kind = main ] && [ -d "$d/res" ]; then
            # aapt 10 rejects <id name="x"/> in values.
            find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
            res+=(-S "$d/res")
            pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/aapt -F $T/resources.ap_
# The app keeps its hand-written R.java.
rm -f $T/generated-sources/aapt/santos/figurinhas/vikkynsnorth/R.java
