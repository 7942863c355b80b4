#!/usr/bin/env bash
# Puts each AAR's classes on the class path, links all resources with aapt into R classes and an .ap_
# file, and copies the sources that compile (all of src/main/java but build/left-out.txt) to target/src.
set -euo pipefail
t=target; mkdir -p $t/classes $t/generated-sources/r
# The sources: com/obleza/tv/R$id.java and R$drawable.java are copies of the generated R (their
# values are pinned by res/values/public.xml), so they stay out with the files that don't compile yet.
rm -rf $t/src; mkdir -p $t/src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f <(grep -v '^#' build/left-out.txt | sed '/^$/d'; printf '%s\n' 'com/obleza/tv/R$id.java' 'com/obleza/tv/R$drawable.java') \
  | (cd src/main/java && xargs -r cp --parents -t ../../../$t/src)
# arouter-compiler, rewritten like ARouter itself, in a repository of the build's own (see pom.xml)
r=$t/repo/com/alibaba/arouter-compiler/1.5.2-androidx
if [ ! -f $r/arouter-compiler-1.5.2-androidx.jar ]; then
  mkdir -p $r
  java -cp "$t/tools/asm.jar:$t/tools/asm-commons.jar" build/Jetify.java $t/tools/arouter-compiler.jar $r/arouter-compiler-1.5.2-androidx.jar
  printf '<project><modelVersion>4.0.0</modelVersion><groupId>com.alibaba</groupId><artifactId>arouter-compiler</artifactId><version>1.5.2-androidx</version></project>\n' > $r/arouter-compiler-1.5.2-androidx.pom
fi
args=(); pkgs=()
for f in $t/aar/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # aapt (v1) reads neither <id name=".."/> nor a format on a framework attr: write them its way
    # and ids that a layout names before it declares them
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec perl -pi -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#"\@id/#"\@+id/#g' {} +
  fi
  # ARouter and SmartRefreshLayout were built for the support library: rewrite their names to
  # AndroidX, as jetifier does (once per unpacked AAR)
  case "$d" in *arouter-api|*refresh-layout-kernel) [ -f "$d/.jetified2" ] ||
    { java -cp "$t/tools/asm.jar:$t/tools/asm-commons.jar" build/Jetify.java "$d/classes.jar" && touch "$d/.jetified2"; };; esac
  [ -f "$d/classes.jar" ] && (cd $t/classes && unzip -qqo "../../$d/classes.jar" -x 'META-INF/*')
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && unzip -qqo "../../$j" -x 'META-INF/*'); done
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
# the packages the code imports R from get the same R as com.obleza.tv
pkgs+=(app app.binding app.core.main app.download app.main app.main.ui app.module.main app.video.main app.video.player
  com.obleza.ad com.obleza.main com.sollano.videoplayer lib.video.player)
IFS=:; extra="${pkgs[*]}"; unset IFS
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obleza.tv
P
