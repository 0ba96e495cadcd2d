#!/usr/bin/env bash
# Run by Maven (generate-sources). Prepares what an Android build tool would:
#  1. target/built-sources: src/main/java less the files named in sources-not-built.txt;
#  2. the AARs that Maven copied to target/aar: classes into target/classes, res kept for aapt;
#  3. aapt (v1, Debian) compiles the app's and the AARs' resources into R classes for
#     com.torrivia and every AAR package, and into target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/built-sources" && mkdir -p "$T/built-sources"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' \
  | grep -vxF -f <(grep -v '^#' ../../../sources-not-built.txt | sed '/^$/d') \
  | xargs -r cp --parents -t "$T/built-sources")

rm -rf "$T/aar-unpacked" && mkdir -p "$T/aar-unpacked" "$T/classes"
packages=()
res_dirs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$dir/classes"
    # ARouter 1.5.2 is built against android.support: jetify it as the Android build would
    case "$name" in arouter-api-*) find "$dir/classes" -name '*.class' -exec python3 scripts/jetify.py {} + ;; esac
    cp -r "$dir/classes/." "$T/classes/"
  fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not read <id name="x"/> in values files
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# packages whose R the app's own code reads
packages+=(com.tencent.qcloud.tuicore com.rendadex.store app)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.torrivia
EOF
