#!/usr/bin/env bash
# Makes the AAR libraries usable by a plain Maven build and runs Debian's aapt (v1) over the app's
# and the libraries' resources: R.java for every package, and target/resources.ap_ for Robolectric.
# Usage: aapt.sh <basedir> <target dir> <app package>
set -euo pipefail
base=$1; target=$2; pkg=$3
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/generated-sources/aapt"

for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=$aars/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$f")
  # AAR classes reach the compile and test classpath through target/classes.
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
  rm -rf "$target/classes/META-INF/MANIFEST.MF"
  [ -d "$dir/res" ] && python3 "$base/build/sanitize_res.py" "$dir/res"
  touch "$dir/.done"
done

# Framework attributes newer than API 29 become local attributes; see sanitize_res.py.
compat=$target/aapt-compat-res/values
mkdir -p "$compat"
python3 "$base/build/sanitize_res.py" --compat "$aars" > "$compat/values.xml"

manifest=$target/AndroidManifest.xml
if grep -q 'package=' "$base/src/main/AndroidManifest.xml"; then
  cp "$base/src/main/AndroidManifest.xml" "$manifest"
else
  sed "s|<manifest |<manifest package=\"$pkg\" |" "$base/src/main/AndroidManifest.xml" > "$manifest"
fi

resargs=(-S "$base/src/main/res")
extra=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resargs+=(-S "${dir}res"); fi
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && extra+=("$p")
  fi
done
resargs+=(-S "$target/aapt-compat-res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${resargs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -F "$target/resources.ap_"
