#!/usr/bin/env bash
# Unpacks every AAR into target/classes and runs Debian's aapt (v1) once over the app's and the AARs' resources:
# R classes for the app's packages and each library, and target/resources.ap_ that Robolectric loads.
set -euo pipefail
MAIN=$(cd "$1" && pwd); T=$2
FW=/usr/share/android-framework-res/framework-res.apk
stamp=$( (find "$MAIN/res" "$MAIN/assets" "$MAIN/AndroidManifest.xml" "$T/aar-files" "$0" -type f 2>/dev/null || true) | sort | xargs cat | md5sum | cut -d' ' -f1)
[ -f "$T/android-res.stamp" ] && [ "$(cat "$T/android-res.stamp")" = "$stamp" ] && [ -f "$T/resources.ap_" ] && exit 0
rm -rf "$T/aars" "$T/aapt-ids" "$T/merged-assets" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/aapt-ids/res/values" "$T/merged-assets" "$T/generated-sources/r"
resdirs=(); pkgs=()
for aar in "$T"/aar-files/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aars/$n"
  unzip -qo "$aar" -d "$d" -x 'jni/*' 'lint.jar' 2>/dev/null || [ $? = 11 ]   # 11: an excluded name is absent
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; fi
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    resdirs+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
done
[ -d "$MAIN/assets" ] && cp -r "$MAIN/assets/." "$T/merged-assets/"
{ echo '<resources>'; cat "$T"/aars/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print "  <item type=\"id\" name=\""$3"\"/>"}' | sort -u; echo '</resources>'; } \
  > "$T/aapt-ids/res/values/ids.xml"
# The app's own packages whose R the code imports (GUIDE.md decision 2).
app_pkgs=com.ll.hwaudio:com.ixlevel.lib_audioselect:com.zenvatro.lib_audio_track:com.calnobex.tinyview:com.lansadex.module_audioclip6:com.lansadex.module_home:com.lansadex.module_host_qingyinyue:com.zaltabex.module_shengyue_pqh:com.lansadex.lib_base
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAIN/AndroidManifest.xml" -I "$FW" \
  -S "$MAIN/res" "${resdirs[@]}" -S "$T/aapt-ids/res" -A "$T/merged-assets" -J "$T/generated-sources/r" \
  --extra-packages "$app_pkgs:$extra" -F "$T/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
echo "$stamp" > "$T/android-res.stamp"
