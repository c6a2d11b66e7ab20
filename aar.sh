#!/bin/bash
# aar.sh LOCAL_REPO, run by pom.xml: Maven puts no AAR on a class path and mediates jar- and aar-typed edges apart,
# so profile "aar" is resolved here newest-wins (pinned until stable), classes go to target/classes, res via aapt.
set -e; shopt -s nullglob
o=target/aar m="mvn -B -q -Dmaven.repo.local=$1" d=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
old() { [[ ! -e $1 || -n $(find "${@:2}" -newer $1) ]]; }
x() { printf %s "<dependency><groupId>$1</groupId><artifactId>$2</artifactId><version>$3</version><type>$4</type>$5</dependency>"; }
if old $o/ok pom.xml aar.sh; then
  rm -rf $o; mkdir -p $o; cp pom.xml $o/pom.xml
  while :; do
    $m -Paar -f $o/pom.xml $d:tree -Dverbose -DoutputFile=t
    l=$(grep -oE '[^ (]+:(aar:[^ :]+:[a-z]+|jar:[^ :]+:(compile|runtime))' $o/t | awk -F: '{print $1,$2,$4}' | sort -rV | sort -suk1,2)
    [[ $l == "$p" ]] && break; p=$l
    sed "s|<id>aar</id>|&<dependencyManagement><dependencies>$(while read -r g a v; do x $g $a $v jar; x $g $a $v aar; done <<<"$l")</dependencies></dependencyManagement>|" pom.xml >$o/pom.xml
  done
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>'
    while read -r g a v; do
      t=jar; grep -qs '<packaging>aar' $1/${g//.//}/$a/$v/$a-$v.pom && t=aar
      x $g $a $v $t '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    done <<<"$l"; echo '</dependencies></project>'; } >$o/pom.xml
  $m -f $o/pom.xml $d:copy-dependencies -DoutputDirectory=lib
  for f in $o/lib/*.jar; do unzip -qo $f -d target/classes; done
  for f in $o/lib/*.aar; do unzip -qo $f -d ${f%.aar}; for j in ${f%.aar}/{classes,libs/*}.jar; do unzip -qo $j -d target/classes; done; done
  sed -i 's/<id name=/<item type="id" name=/' $o/lib/*/res/values/values.xml # aapt1 lacks <id>
  touch $o/ok
fi
old $o/r.ap_ src/main/res src/main/AndroidManifest.xml || exit 0
for f in $o/lib/*/res; do S+=" -S $f" P+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $f/../AndroidManifest.xml); done
rm -rf target/generated-sources/r; mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res$S --extra-packages ${P:1} \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F $o/r.ap_
