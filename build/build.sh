#!/usr/bin/env bash
# Builds the app and runs its tests: installs Debian's aapt and framework res where missing,
# fetches the AARs, runs build/prepare.py (resources, R, sources), then Maven.
# Extra arguments go to Maven (for example -Dtest=SomeTest).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -B -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=target/aar-files \
  -Dmdep.prependGroupId=true
python3 build/prepare.py
# Classes of an earlier build may hold old R values: compile everything anew.
rm -rf target/classes target/test-classes
mvn -B test "$@"
