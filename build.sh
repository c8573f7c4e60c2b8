#!/bin/sh -e
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor -DoutputDirectory=target
mkdir -p target/res/values
awk '/class/ { t = $(NF-1) }
/ int / && t ~ /^(drawable|id|layout|mipmap|string)$/ { sub(";", "", $6)
  if (t == "id") print "<item type=\"id\" name=\"" $4 "\"/>"
  print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\"/>" }
BEGIN { print "<resources>" } END { print "</resources>" }' src/main/java/com/sellerex/books7842/R.java > target/res/values/public.xml
aapt p -f -M src/main/AndroidManifest.xml -S src/main/res -S target/res --auto-add-overlay -I target/android-all-*.jar -F target/app.ap_
unzip -oq target/monitor-*.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test
