#!/usr/bin/env bash
# Android steps that Maven has no plugin for here, run by pom.xml in generate-sources:
# unpacks the AARs' classes, makes the resource package and the R classes with aapt,
# copies the soundfont into the assets and builds the FluidSynth JNI library with gcc.
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk

# 1. AAR classes into target/classes (main) and target/test-classes (test)
unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar); dir=$target/aar/$name
    [ -d "$dir" ] && continue
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$2" || [ $? -eq 11 ]; }
    done
    # aapt 10 rejects <id name="x"/> inside <resources>
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
  done
}
mkdir -p "$target/classes" "$target/test-classes"
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

# 2. android:lStar (API 31) is missing from Debian's framework-res (API 29): a tiny second framework package
lstar=$target/lstar
if [ ! -f "$lstar/lstar.apk" ]; then
  mkdir -p "$lstar/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
  cat > "$lstar/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
  aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$fw" -F "$lstar/lstar.apk"
fi

# 3. assets: the soundfont named by R.string.soundfont
mkdir -p "$target/assets"
cp -u /usr/share/sounds/sf2/TimGM6mb.sf2 "$target/assets/TimGM6mb.sf2"

# 4. resource package and R classes (the app's own R.java is the committed one)
res_args=(); pkgs=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$target/assets" -0 ttf -0 sf2 -I "$fw" -I "$lstar/lstar.apk" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_" 2>&1 | grep -v 'entry index' || true
[ -f "$target/resources.ap_" ]
rm -f "$gen/guitar/solo/R.java"

# 5. the JNI library over FluidSynth, for the machine it runs on
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" "$base/src/main/cpp/native-lib.c" \
  $(pkg-config --cflags --libs fluidsynth) -o "$target/native/libnative-lib.so"
