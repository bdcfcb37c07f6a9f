#!/usr/bin/env bash
# The Android part of the build, without the Android SDK or Gradle (run by maven-antrun-plugin in
# generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}):
#  1. unpack each AAR; put its classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), so kotlinc, javac and surefire see them;
#  2. Debian's aapt links src/main/res + every AAR's res/ against the API 29 framework-res.apk:
#     R.java for the app package and, via --extra-packages, for each library package with resources,
#     and the compiled resources target/resources.ap_ (resources.arsc + binary manifest + res/);
#  3. writes com/android/tools/test_config.properties, which points Robolectric at them.
# Usage: android-prepare.sh <basedir> <build dir> <app package> [<more R packages, a:b:c>]
#   (the 4th: packages of source-merged library modules whose code imports their own R class)
set -euo pipefail
base=$1 target=$2 pkg=$3 more=${4:-}
manifest=$base/src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
apk=$target/resources.ap_

command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "android-prepare.sh: needs Debian's aapt and android-framework-res: run .ci/run (or apt-get install aapt android-framework-res unzip)" >&2; exit 1; }

# 1. AARs
for scope in main test; do
  classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  find "$target/aar/$scope" -name '*.aar' 2>/dev/null | sort | while IFS= read -r aar; do
    dir=${aar%.aar}
    [ "$dir/.done" -nt "$aar" ] && continue
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    # AAR res/ is written for aapt2; make it acceptable to aapt 1:
    #  - <id name="x"/> (aapt2 shorthand)            -> <item type="id" name="x"/>
    #  - <attr format="float" name="android:alpha"/>  -> no format (aapt 1: "already defined")
    #  - @id/x used before its @+id/x in a layout     -> @+id/x (aapt 1: "No resource found")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
done

# 2. aapt: the app's res first (the first -S wins on a name clash), then each AAR's
res=(-S "$base/src/main/res")
pkgs=()
while IFS= read -r m; do
  d=${m%/AndroidManifest.xml}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -n1)")
done < <(find "$target/aar/main" -name AndroidManifest.xml | sort)
extra=$(printf '%s\n' "${pkgs[@]}" ${more//:/ } | grep -vx "$pkg" | sort -u | paste -sd: -)

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${res[@]}" -A "$base/src/main/assets" \
  -J "$gen" --extra-packages "$extra" -F "$apk"

# 3. Robolectric's binary-resources configuration (what AGP writes for unit tests)
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$pkg
PROPS
