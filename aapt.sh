#!/bin/bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar, makes R for the app and
# each library with Debian's aapt (v1, which lacks some aapt2 forms: they are rewritten in copies), the
# resource apk, and the file by which Robolectric finds them.
set -e
cd "$(dirname "$0")"
T=$PWD/target
rm -rf $T/aars $T/res $T/r
mkdir -p $T/aars $T/classes $T/r $T/test-classes/com/android/tools
S=; P=
for a in $T/aar/*.aar; do
  d=$T/aars/$(basename $a .aar)
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
cp -r src/main/res $T/res
mkdir -p $T/res/xml && mv $T/res/navigation/* $T/res/xml/ && rmdir $T/res/navigation
find $T/res -name '*.xml' -exec sed -i 's/@navigation\//@xml\//g; s/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/resources.ap_ --extra-packages ${P#:}
javac -nowarn -d $T/classes $(find $T/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quanotia.tabbuttons\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
