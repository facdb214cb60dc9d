#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   bash scripts/aapt-res.sh <project.basedir> <project.build.directory>
# Needs target/aar/main.txt and target/aar/test.txt (colon-separated .aar paths,
# written by maven-dependency-plugin:build-classpath in phase initialize).
#  1. explodes every AAR; classes.jar + libs/*.jar go into target/classes
#     (test-only AARs into target/test-classes), so javac, kotlinc and surefire see them;
#  2. stages src/main/res (res/navigation -> res/xml: Debian's aapt 1 rejects the
#     'navigation' resource type; R.navigation is added back to R.java);
#  3. runs aapt over app res + every AAR res (overlays), against framework-res.apk:
#     R.java for the app package, target/aapt/app-resources.ap_ (resources.arsc + compiled
#     xml) for Robolectric; then an R.java per AAR package (its R.txt symbols, the app's ids).
set -euo pipefail

BASE=${1:?project.basedir}
OUT=${2:?project.build.directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# used only where the manifest lacks them (AGP 8 projects keep them in build.gradle)
ANDROID_PACKAGE=${ANDROID_PACKAGE:-}
ANDROID_MIN_SDK=${ANDROID_MIN_SDK:-21}
ANDROID_TARGET_SDK=${ANDROID_TARGET_SDK:-35}

command -v "$AAPT" >/dev/null 2>&1 || { echo "aapt-res.sh: '$AAPT' not found; run scripts/install-deps.sh" >&2; exit 1; }
command -v unzip  >/dev/null 2>&1 || { echo "aapt-res.sh: unzip not found; run scripts/install-deps.sh" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aapt-res.sh: $FRAMEWORK_RES missing; run scripts/install-deps.sh" >&2; exit 1; }

EXP=$OUT/aar/exploded
GEN=$OUT/generated-sources/aapt
WORK=$OUT/aapt
STAGE=$WORK/res
rm -rf "$EXP" "$GEN" "$WORK"
mkdir -p "$EXP" "$GEN" "$WORK" "$OUT/classes" "$OUT/test-classes"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aar/main.txt")
mapfile -t TEST_AARS < <(read_list "$OUT/aar/test.txt")

manifest_package() { grep -o 'package="[^"]*"' "$1" | head -1 | sed 's/package="\(.*\)"/\1/'; }

# staged manifest (aapt and Robolectric read target/aapt/AndroidManifest.xml): adds package and
# <uses-sdk> when missing, fills ${applicationId} placeholders
MANIFEST=$WORK/AndroidManifest.xml
ANDROID_PACKAGE=${ANDROID_PACKAGE:-$(manifest_package "$BASE/src/main/AndroidManifest.xml")}
[ -n "$ANDROID_PACKAGE" ] || { echo "aapt-res.sh: no package in the manifest and ANDROID_PACKAGE unset" >&2; exit 1; }
PKG="$ANDROID_PACKAGE" MIN="$ANDROID_MIN_SDK" TGT="$ANDROID_TARGET_SDK" perl -0pe '
  s{(<manifest\b)(?![^>]*\spackage=)}{$1 package="$ENV{PKG}"}s;
  s{(<manifest\b[^>]*>)}{$1\n    <uses-sdk android:minSdkVersion="$ENV{MIN}" android:targetSdkVersion="$ENV{TGT}" />}s
    unless /<uses-sdk\b/;
  s{\$\{applicationId\}}{$ENV{PKG}}g;
' "$BASE/src/main/AndroidManifest.xml" > "$MANIFEST"

# classes of the previous run's AARs are removed first (a changed library version leaves nothing stale)
for list in "$OUT/aar/classes-main.lst:$OUT/classes" "$OUT/aar/classes-test.lst:$OUT/test-classes"; do
  f=${list%%:*}; dir=${list#*:}
  [ -f "$f" ] && (cd "$dir" && tr '\n' '\0' < "$f" | xargs -0 -r rm -f)
  : > "$f"
done
unpack_jars() { # exploded-aar-dir class-output-dir list-file
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$2"
    unzip -Z1 "$j" | grep -v '/$' >> "$3" || true
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA \
         "$2/module-info.class" "$2/META-INF/versions"
}

# AAR res/ is written for aapt2: rewrite the few constructs aapt 1 rejects (see sanitize-res.pl)
FW_API=$("$AAPT" dump badging "$FRAMEWORK_RES" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")
"$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$WORK/framework-attrs.txt"
: > "$WORK/compat-attrs.txt"
sanitize_res() { perl "$BASE/scripts/sanitize-res.pl" "$1" "$FW_API" "$WORK/framework-attrs.txt" "$WORK/compat-attrs.txt" ${2-}; }

# aapt 1 cannot resolve @id/x before the @+id/x that defines it (aapt2 can): declare every
# @+id of a res dir up front in values/aapt1_ids.xml (ids already declared in values are skipped)
declare_ids() { # res-dir
  local ids declared
  ids=$( (grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" --include='*.xml' || true) | sed 's#@+id/##' | sort -u)
  [ -n "$ids" ] || return 0
  declared=$( (cat "$1"/values*/*.xml 2>/dev/null || true) | (grep -oE '<item[^>]*type="id"[^>]*>' || true) | (grep -oE 'name="[^"]+"' || true) | sed 's/name="\(.*\)"/\1/' | sort -u)
  ids=$(comm -23 <(echo "$ids") <(echo "$declared"))
  [ -n "$ids" ] || return 0
  mkdir -p "$1/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    sed 's#.*#    <item type="id" name="&"/>#' <<< "$ids"
    echo '</resources>'; } > "$1/values/aapt1_ids.xml"
}

APP_PKG=$(manifest_package "$MANIFEST")
RES_ARGS=()
ASSET_ARGS=()
PKGS=()
LIB_R=()
i=0
declare -A IN_MAIN=()
for aar in "${MAIN_AARS[@]}"; do
  IN_MAIN[$aar]=1
  i=$((i + 1))
  d=$EXP/$(printf '%03d' $i)-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  unpack_jars "$d" "$OUT/classes" "$OUT/aar/classes-main.lst"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then sanitize_res "$d/res"; declare_ids "$d/res"; RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
  p=$(manifest_package "$d/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then
    if [ -s "$d/R.txt" ]; then LIB_R+=("$p=$d/R.txt")            # R with the AAR's own symbols
    elif [ ! -e "$d/R.txt" ] && [[ " ${PKGS[*]-} " != *" $p "* ]]; then PKGS+=("$p")  # no R.txt: full R
    fi                                                            # empty R.txt: no resources, no R
  fi
done
for aar in "${TEST_AARS[@]}"; do          # test-only AARs (e.g. androidx.test:monitor from Robolectric)
  [ -n "${IN_MAIN[$aar]-}" ] && continue
  d=$EXP/test-$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  unpack_jars "$d" "$OUT/test-classes" "$OUT/aar/classes-test.lst"
done

# stage app resources; aapt 1 has no 'navigation' type -> compile as 'xml'
NAV_NAMES=()
if [ -d "$BASE/src/main/res" ]; then cp -r "$BASE/src/main/res" "$STAGE"; else mkdir -p "$STAGE"; fi
for nd in "$STAGE"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$STAGE/xml${nd#"$STAGE"/navigation}
  mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .xml)
    [ -e "$xd/$n.xml" ] && { echo "aapt-res.sh: res/navigation/$n.xml clashes with res/xml/$n.xml" >&2; exit 1; }
    mv "$f" "$xd/"
    [[ " ${NAV_NAMES[*]-} " == *" $n "* ]] || NAV_NAMES+=("$n")
  done
  rmdir "$nd"
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  (grep -rlZ -e '@navigation/' -e '"navigation"' "$STAGE" --include='*.xml' || true) | xargs -0 -r sed -i \
    -e 's#@navigation/#@xml/#g' -e 's#<public type="navigation"#<public type="xml"#g'
fi
sanitize_res "$STAGE" verbose            # the app's own res too; says what it drops
declare_ids "$STAGE"
# pin the app's resources that the code names by number (com.elvizo.business.R) to those numbers
python3 "$BASE/scripts/public-ids.py" "$BASE/src/main/java/com/elvizo/business/R.java" "$STAGE" "$WORK/public.xml"
mv "$WORK/public.xml" "$STAGE/values/public_ids.xml"
# define the stand-in attrs (android_X) for framework attrs the -I framework lacks
if [ -s "$WORK/compat-attrs.txt" ]; then
  mkdir -p "$STAGE/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    sort -u "$WORK/compat-attrs.txt" | sed 's#.*#    <attr name="android_&" format="reference|string|integer|boolean|color|float|dimension|fraction"/>#'
    echo '</resources>'; } > "$STAGE/values/aapt1_compat_attrs.xml"
fi
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets" "${ASSET_ARGS[@]}")

EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

AAPT_CMD=("$AAPT" package -f -m --auto-add-overlay
  -M "$MANIFEST"
  -I "$FRAMEWORK_RES"
  -S "$STAGE" "${RES_ARGS[@]}"
  "${ASSET_ARGS[@]}"
  -J "$GEN" --output-text-symbols "$WORK"
  "${EXTRA[@]}"
  -F "$WORK/app-resources.ap_")
printf '%q ' "${AAPT_CMD[@]}" > "$WORK/aapt-command.txt"
if ! "${AAPT_CMD[@]}"; then
  echo "aapt-res.sh: aapt failed; command in $WORK/aapt-command.txt" >&2
  exit 1
fi

# library R classes (only their own symbols, with the app's ids)
if [ ${#LIB_R[@]} -gt 0 ]; then perl "$BASE/scripts/gen-lib-r.pl" "$WORK/R.txt" "$GEN" "${LIB_R[@]}"; fi

# give R.navigation back to the code (same ids as the staged R.xml entries)
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  R=$GEN/${APP_PKG//.//}/R.java
  {
    echo "    public static final class navigation {"
    for n in "${NAV_NAMES[@]}"; do
      id=$(awk '/public static final class xml \{/{f=1} f && /^    \}/{f=0} f' "$R" | sed -n "s/.*public static final int $n=\(0x[0-9a-fA-F]*\);.*/\1/p")
      [ -n "$id" ] || { echo "aapt-res.sh: no R.xml.$n in $R" >&2; exit 1; }
      echo "        public static final int $n=$id;"
    done
    echo "    }"
  } > "$WORK/navigation.java.part"
  last=$(grep -n '^}' "$R" | tail -1 | cut -d: -f1)
  sed -i "$((last - 1))r $WORK/navigation.java.part" "$R"
fi
echo "aapt-res.sh: ${#MAIN_AARS[@]} AARs, $(( ${#LIB_R[@]} + ${#PKGS[@]} )) library R classes, resources in $WORK/app-resources.ap_"
