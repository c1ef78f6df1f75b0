#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has
# unpacked every AAR dependency into $AAR_DIR (repository layout).
#  1. merges every AAR's classes.jar + libs/*.jar into one jar (the system-scope dependency)
#  2. runs Debian's aapt v1 over the app's res + every AAR's res -> R.java for the app
#     and for every library package, and a resource apk for Robolectric.
set -euo pipefail
AAR_DIR=$1; CLASSES_JAR=$2; R_DIR=$3; MANIFEST=$4; RES=$5; FRAMEWORK=$6; APK=$7; PKG=$8; APP_PKGS=${9:-}
ASSETS=$(dirname "$RES")/assets; ASSETS_ARG=(); [ -d "$ASSETS" ] && ASSETS_ARG=(-A "$ASSETS")
command -v aapt >/dev/null || { echo "aapt not found: run 'apt-get install -y aapt android-framework-res' (Debian)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: run 'apt-get install -y android-framework-res'" >&2; exit 1; }

# --- 0. unzip the AARs that maven-dependency-plugin copied (its unpack has no 'aar' archiver)
AAR_X="$AAR_DIR.x"; rm -rf "$AAR_X"
while IFS= read -r a; do d="$AAR_X/${a#$AAR_DIR/}"; d="${d%.aar}"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; done \
  < <(find "$AAR_DIR" -name '*.aar' | sort)
AAR_DIR=$AAR_X
# aapt v1 cannot read two aapt2-only forms found in AAR values: <id name=".."/> and a format on a
# re-declared android: attr inside declare-styleable (constraintlayout 2.x). Rewrite them.
find "$AAR_DIR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g;
  s{<attr name="(android:[^"]*)" format="[^"]*"}{<attr name="$1"}g;'
# aapt2 accepts a forward reference "@id/x" to an id declared later; aapt v1 wants "@+id/x"
find "$AAR_DIR" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

# --- 1. classes
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
mkdir -p "$tmp/classes" "$(dirname "$CLASSES_JAR")"
while IFS= read -r j; do unzip -qo "$j" -d "$tmp/classes"; done \
  < <(find "$AAR_DIR" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort)
rm -f "$CLASSES_JAR"; (cd "$tmp/classes" && jar cf "$CLASSES_JAR" .)

# --- 2. resources
args=(); pkgs=()
# library order: sorted (a real build should follow Maven's dependency order)
while IFS= read -r m; do
  d=$(dirname "$m")
  case "$d" in */com/android/support/*|*/android/arch/*) continue;; esac   # pre-androidx libs: classes only
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  [ -d "$d/res" ] && args+=(-S "$d/res")
done < <(find "$AAR_DIR" -name AndroidManifest.xml | sort)
pkgs+=(${APP_PKGS//:/ })
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$(dirname "$APK")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$RES" "${args[@]}" ${ASSETS_ARG[@]+"${ASSETS_ARG[@]}"} -I "$FRAMEWORK" \
  -J "$R_DIR" -F "$APK" --extra-packages "$extra"
echo "aapt: $(find "$R_DIR" -name R.java | wc -l) R.java files, apk $(stat -c %s "$APK") bytes"
