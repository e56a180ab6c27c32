#!/usr/bin/env bash
# Starts the program under Robolectric (see README, "Start"): builds it, starts BaseApp and the
# launcher activity, prints the screen in front and writes target/start-home.png. An optional
# route (for example /press/main) is then opened as a home card opens it, and printed and drawn too.
set -euo pipefail
cd "$(dirname "$0")/.."
exec build/build.sh -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false -Droute="${1:-}"
