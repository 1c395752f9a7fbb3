#!/usr/bin/env bash
# Called by Maven (antrun, generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes in target/classes (test-only AARs in target/test-classes), links their res/
# with the app's through Debian's aapt into target/resources.ap_ and compiles R for every package.
# Skipped when none of its inputs changed since the last run.
set -euo pipefail
t=target
stamp=$( (find src/main/res src/main/assets src/main/AndroidManifest.xml $t/aar -type f | sort | xargs md5sum; md5sum "$0") | md5sum)
if [ -f $t/classes/com/quaroria/autonickname/R.class ] && [ "$(cat $t/android.stamp 2>/dev/null)" = "$stamp" ]; then exit 0; fi
rm -rf $t/aar-x $t/r-gen
mkdir -p $t/aar-x $t/r-gen $t/classes $t/test-classes
res=(-S src/main/res)
pkgs=com.module:com.common.module
for aar in $(find $t/aar/main -name '*.aar' | sort) $(find $t/aar/test -name '*.aar' | sort); do
  name=$(basename "$aar" .aar)
  [ -e $t/aar-x/$name ] && continue
  out=$t/classes; case $aar in $t/aar/test/*) out=$t/test-classes ;; esac
  d=$t/aar-x/$name
  mkdir -p $d && unzip -qo "$aar" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ $out = $t/classes ] || continue
  if [ -d $d/res ]; then
    # forms that aapt 1 rejects in newer libraries
    find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find $d/res -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S $d/res)
  fi
  if [ -s $d/R.txt ]; then pkgs+=:$(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J $t/r-gen --extra-packages "$pkgs" -F $t/resources.ap_
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 -d $t/classes $(find $t/r-gen -name R.java)
echo "$stamp" > $t/android.stamp
