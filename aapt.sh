#!/bin/sh
# Run by Maven in generate-sources (exec-maven-plugin). Turns the AARs that maven-dependency-plugin
# copied to target/aar into: classes in target/classes (compile + test class path), and resources
# linked by Debian's aapt into target/app.apk (+ assets) and R.java for the app and every AAR package.
set -e
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >&2
fi
rm -rf target/res && cp -r src/main/res target/res
S="-S target/res" P="" A=""; [ ! -d src/main/assets ] || A="-A src/main/assets"
for f in target/aar/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
  [ ! -d "$d/res" ] || S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# aapt v1 + the API 29 framework can't read some aapt2-era resources; rewrite them:
# resources for API 31+ (only -vNN dirs) are dropped; <id> tags; format= on android: attrs;
# @id/x used before @+id/x; "30%" dimens; android:lStar (API 31) -> same-named local attr so the
# R.styleable.ColorStateListItem_android_lStar field androidx.core needs still exists.
rm -rf target/aar/*/res/*-v3[1-9] target/aar/*/res/*-v[4-9][0-9]
find target/res target/aar -name '*.xml' -path '*/res/*' | xargs sed -i -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' \
  -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|' \
  -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|'
# expand aapt2 <macro>s (material 1.9+): @macro/x -> its value (twice, for nesting), then drop them
for i in 1 2; do
  grep -ho '<macro name="[^"]*">[^<]*</macro>' target/aar/*/res/values/*.xml | sed \
    's|<macro name="\([^"]*\)">\([^<]*\)</macro>|s#@macro/\1\\([^a-zA-Z0-9_]\\)#\2\\1#g|' > target/macros.sed || true
  [ ! -s target/macros.sed ] || find target/aar -name '*.xml' -path '*/res/*' | xargs sed -i -f target/macros.sed
done
find target/aar -name '*.xml' -path '*/res/*' | xargs sed -i '/<macro name=/d'
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW $S $A \
  --extra-packages "${P#:}" -J target/generated-sources/r -F target/app.apk
