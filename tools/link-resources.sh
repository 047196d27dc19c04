#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks each AAR that Maven copied to target/aar, puts its
# classes into target/classes, then links the app's resources with those of the AARs through Debian's
# aapt. That makes R.java for vi.com.test and for each AAR package that has resources, and the
# resource package that Robolectric loads.
# Arguments: the build directory (target) and the framework-res.apk that aapt links against.
set -euo pipefail
target=$1 framework=$2
mkdir -p "$target/classes" "$target/generated-sources/r"
res=() packages=()
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}/
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -n "$(ls -A "$aar"res 2>/dev/null)" ]; then
    res+=(-S "${aar}res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
