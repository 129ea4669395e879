#!/usr/bin/env bash
# Resource step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Input:  target/aar-files/*.aar (every AAR, copied by maven-dependency-plugin), src/main/res,
#         src/main/assets, src/main/AndroidManifest.xml.
# Output: target/classes          the AARs' classes.jar and libs/*.jar unpacked (Maven puts no AAR on a
#                                 class path; the compilers and the tests read target/classes),
#         target/generated-sources/aapt  R.java for com.selsanex and every AAR package,
#         target/resources.ap_     the linked resources, and the Robolectric test config naming it.
set -euo pipefail
base="$1"
target="$base/target"
aars="$target/aars"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$aars" && mkdir -p "$aars"
for aar in "$target"/aar-files/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
done

# The AARs' classes, unpacked where the compilers and the tests find them.
merged="$target/classes"
mkdir -p "$merged"
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  (cd "$merged" && unzip -qo "$jar" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "module-info.class" 2>/dev/null || [ $? -eq 11 ])
done

# Library res in a form that Android 10's aapt2 reads (build-tools/filter-res.py), compiled.
# aapt2, not aapt 1: aapt 1 aborts unless attr is the first type ("First type is not attr!"), so it
# can't give anim the type id 0x01 that src/main/res/values/public.xml pins.
libres="$target/aar-res"
flat="$target/aar-flat"
rm -rf "$libres" "$flat" && mkdir -p "$libres" "$flat"
resargs=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$libres/$name"
    python3 "$base/build-tools/filter-res.py" "$libres/$name"
    aapt2 compile --dir "$libres/$name" -o "$flat/$name.zip"
    resargs=(-R "$flat/$name.zip" "${resargs[@]}")
  fi
done

gen="$target/generated-sources/aapt"
rm -rf "$gen" && mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.selsanex$' | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# Overlays: the last wins, so the app's res come last and the libraries in reverse order.
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
aapt2 link --auto-add-overlay --no-version-vectors --manifest "$base/src/main/AndroidManifest.xml" \
  "${resargs[@]}" -R "$flat/app.zip" "${assets[@]}" \
  -I "$framework" --java "$gen" --extra-packages "$extra" -o "$target/resources.ap_"

# androidx.core reads android:lStar from a colour state list through R.styleable.ColorStateListItem_android_lStar;
# Android 10 has no such attr, so that index reads the library's own lStar attr.
grep -rl 'int ColorStateListItem_lStar=' "$gen" | xargs -r sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar=([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/'

# Robolectric reads the linked resources through this config.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.selsanex
EOF
