#!/usr/bin/env bash
# Android resources without the SDK: Debian's aapt (v1) links the app's res and every library's res
# into one resource apk for Robolectric (binary resource mode), writes R.java for the app package and,
# with --extra-packages, for every library that declares resources (their AARs' classes.jar hold no R).
# usage: android-res.sh <app-basedir> <build-dir> <aars-dir>...
set -euo pipefail
APP=$1; OUT=$2; shift 2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
GEN=$OUT/generated-sources/r
TRES=$OUT/generated-test-resources
STAGE=$OUT/lib-res
rm -rf "$GEN" "$STAGE"; mkdir -p "$GEN" "$TRES/com/android/tools" "$STAGE"

S_ARGS=(-S "$APP/src/main/res")
PKGS=()
for aars in "$@"; do
  for d in "$aars"/*/; do
    [ -s "$d/R.txt" ] || continue            # library declares no resources: no R class needed
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case " ${PKGS[*]-} " in *" $pkg "*) continue;; esac
    PKGS+=("$pkg")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      name=$(basename "$d")
      cp -r "$d/res" "$STAGE/$name"
      # (1) aapt v1 predates the aapt2-only <id name=".."/> shorthand that newer AARs use;
      # (2) Debian's framework-res.apk is API 29, which has no android:lStar (API 31), referenced by
      #     androidx.core's <declare-styleable name="ColorStateListItem">: drop that one entry (only
      #     ColorStateListInflaterCompat reads it, and only below API 23).
      find "$STAGE/$name" -name '*.xml' -path '*/values*' -exec \
        sed -i -E -e '/<attr name="android:lStar"/d' -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
      S_ARGS+=(-S "$STAGE/$name")
    fi
  done
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
A_ARGS=()
[ -d "$APP/src/main/assets" ] && A_ARGS=(-A "$APP/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$APP/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${A_ARGS[@]}" -I "$FRAMEWORK" \
  -J "$GEN" -F "$OUT/resources.ap_" --extra-packages "$EXTRA"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP/src/main/AndroidManifest.xml" | head -1)
cat > "$TRES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$APP/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
echo "android-res: R for $APP_PKG + ${#PKGS[@]} libraries; $OUT/resources.ap_"
