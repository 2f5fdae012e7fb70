#!/bin/bash
# Compiles res/ into target/resources.apk with R.java's ids, and unpacks the classes of the AAR
# androidx.test:monitor for the tests. $1: the local Maven repository.
set -e
mkdir -p target/public/values target/test-classes
awk '
    BEGIN { print "<resources>" }
    / class / { type = $5 }
    / int / {
        sub(";", "", $7)
        print "<public type=\"" type "\" name=\"" $5 "\" id=\"" $7 "\"/>"
        if (type == "id") print "<item type=\"id\" name=\"" $5 "\"/>"
    }
    END { print "</resources>" }
' src/main/java/com/umeng/res/R.java > target/public/values/public.xml
aapt p -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/public -F target/resources.apk \
    -I "$1/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar"
cd target/test-classes
jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
jar xf classes.jar
rm classes.jar
