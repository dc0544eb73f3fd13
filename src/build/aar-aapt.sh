#!/usr/bin/env bash
# Android-library plumbing for a plain Maven build (run from the project base dir at generate-sources).
#  1. unzips every AAR that maven-dependency-plugin copied (repository layout, so
#     android.arch.core:runtime and android.arch.lifecycle:runtime don't collide) into <file>/ beside it;
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs), which are on javac's and surefire's class paths;
#  3. runs aapt over src/main/res + every main AAR's res/ -> R.java (app package + every library
#     package whose bytecode references <pkg>/R$) and a resource APK (manifest, arsc, res, assets).
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
TARGET=${1:-target}
GEN_DIR=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

explode() {   # $1 = dir holding copied AARs, $2 = class output dir
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | sort | while IFS= read -r aar; do
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    echo "$d"
  done
}
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
explode "$TARGET/aars/test" "$TARGET/test-classes" >/dev/null
mapfile -t roots < <(explode "$TARGET/aars/main" "$TARGET/classes")
rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"

res=(-S src/main/res)           # app first: its resources override the libraries'
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
pkgs=()
for d in "${roots[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && assets+=(-A "$d/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && grep -rqaF --include='*.class' "${pkg//.//}/R\$" "$TARGET/classes"; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M src/main/AndroidManifest.xml -I "$FRAMEWORK"
     "${res[@]}" "${assets[@]}"
     -J "$GEN_DIR" -F "$APK")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
printf '%q ' "${cmd[@]}" > "$TARGET/aapt-command.txt"; echo >> "$TARGET/aapt-command.txt"
"${cmd[@]}"
# the first commit's com/selvonix/woyuehui/Manifest.java stands: drop aapt's copy
rm -f "$GEN_DIR/com/selvonix/woyuehui/Manifest.java"
mkdir -p "$TARGET/empty"   # javac -sourcepath: excluded sources stay out
