#!/bin/bash
# Android resources for the Maven build; exec-maven-plugin runs it in generate-sources, in the project dir.
# In:  target/aars/*.aar (copied there by maven-dependency-plugin), src/main/AndroidManifest.xml, src/main/res,
#      src/main/res-ktxbase, stubs/res, src/main/assets
# Out: target/android/res.apk      resources + manifest + assets, which Robolectric loads (see test_config.properties)
#      target/generated-sources/r  R.java for the app's package and for the AAR packages (see below)
#      target/classes              every AAR's classes.jar (and libs/*.jar) unzipped, so kotlinc, javac and surefire see them
# Needs Debian's aapt package (it ships aapt2), android-framework-res (framework-res.apk, API 29) and unzip.
set -euo pipefail
framework=/usr/share/android-framework-res/framework-res.apk
aapt2=$(command -v aapt2 || echo /usr/lib/android-sdk/build-tools/debian/aapt2)
out=target/android gen=target/generated-sources/r
# Nothing to do when res.apk is newer than every input (pom.xml stands for the AAR set).
if [ -f "$out/res.apk" ] && [ -d "$gen" ] && [ -z "$(find src/main/res src/main/res-ktxbase stubs/res src/main/assets \
    src/main/AndroidManifest.xml pom.xml "$0" -newer "$out/res.apk" 2>/dev/null | head -n1)" ]; then
  echo "android-res: $out/res.apk is up to date"; exit 0
fi
rm -rf "$out" "$gen" target/aar
mkdir -p "$out/flat" "$gen" target/aar target/classes

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
overlays=() packages=()
for file in target/aars/*.aar; do
  name=$(basename "$file" .aar)
  dir=target/aar/$name
  unzip -qo "$file" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d target/classes -x 'META-INF/MANIFEST.MF'; fi
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    "$aapt2" compile --dir "$dir/res" -o "$out/flat/$name.zip"
    overlays+=(-R "$out/flat/$name.zip")
    packages+=("$(manifest_package "$dir/AndroidManifest.xml")")
  fi
done
# The app's own resource folders: ktxbase's, the stand-ins' (stubs/res) and the app's, which goes last.
own=()
for dir in src/main/res-ktxbase stubs/res src/main/res; do
  name=$(echo "$dir" | tr / _)
  "$aapt2" compile --dir "$dir" -o "$out/flat/$name.zip"
  own+=(-R "$out/flat/$name.zip")
done

# R classes: every AAR package with resources, plus every package whose R the AAR classes refer to.
app=$(manifest_package src/main/AndroidManifest.xml)
referenced=$(for jar in target/aar/*/classes.jar; do unzip -p "$jar"; done \
  | grep -aoE '[a-z][a-z0-9_]*(/[a-zA-Z_][a-zA-Z0-9_]*)*/R\$' | sed 's|/R\$$||; s|/|.|g')
extra=$(printf '%s\n' "${packages[@]}" $referenced com.sylelin.ktxbase com.ralrafen | grep -v -x -e android -e "$app" | sort -u | paste -sd: -)

# -R inputs are overlays: a later one overrides an earlier one, so the app's own resources go last.
"$aapt2" link -o "$out/res.apk" -I "$framework" \
  --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --auto-add-overlay "${overlays[@]}" "${own[@]}" \
  --java "$gen" --extra-packages "$extra"
echo "android-res: $out/res.apk from ${#packages[@]} AAR res/ dirs + the app's; R.java for $app and $(tr : '\n' <<<"$extra" | wc -l) AAR packages"
