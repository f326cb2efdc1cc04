#!/usr/bin/env bash
# Does for Maven what the Android build would: puts the AARs' classes on the classpath, merges their
# res/ and assets with the app's, has Debian's aapt make R and the compiled resources, and tells
# Robolectric where they are. Run by Maven in generate-sources, after target/aars.txt is written.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
W=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$W" "$T/assets" "$T/generated-sources/r"
mkdir -p "$W/ids/values" "$T/classes" "$T/test-classes/com/android/tools" "$T/assets" "$T/generated-sources/r"

app_aars=$(tr ':' '\n' < "$T/aars.txt")
resdirs=()
i=0
for aar in $app_aars; do
  i=$((i + 1))
  d=$W/$i
  unzip -qo "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attribute
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"( /|/)>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    resdirs+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
done
# AARs that only the tests need go beside the test classes
for aar in $(tr ':' '\n' < "$T/test-aars.txt"); do
  grep -qxF "$aar" <<< "$app_aars" && continue
  unzip -qo "$aar" classes.jar -d "$W/test" && unzip -qo "$W/test/classes.jar" -d "$T/test-classes"
done
cp -r src/main/assets/. "$T/assets/"

# library layouts use ids before any file declares them: declare every id that the resources name
grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$W"/*/res src/main/res | sed -E 's#@\+?id/##' | sort -u |
  awk 'BEGIN { print "<resources>" } { print "  <item type=\"id\" name=\"" $1 "\"/>" } END { print "</resources>" }' \
  > "$W/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -S "$W/ids" \
  -I "$FRAMEWORK" -A "$T/assets" -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/resources.ap_"

# each library's R, with the app's ids for the names its R.txt lists
for d in "$W"/[0-9]*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$pkg" = com.qualania ] && continue
  out=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; app[key] = substr($0, 4); next }
    { key = $2 " " $3; if (key in app && !(key in seen)) { seen[key] = 1; types[$2] = types[$2] sprintf("    public static %s %s = %s;\n", $1, $3, app[key]) } }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in types) printf "  public static final class %s {\n%s  }\n", t, types[t]
      print "}"
    }' "$T/R.txt" "$d/R.txt" > "$out/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.qualania
PROPS
