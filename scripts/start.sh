#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric with the backend stand-in and
# follows the steps of a script file (or of standard input), printing each screen.
# Usage: scripts/start.sh [script-file]
set -euo pipefail
cd "$(dirname "$0")/.."
script=${1:-}
if [ -z "$script" ]; then script=$(mktemp); cat > "$script"; fi
exec mvn -q -B test${BUILD_DIR:+ -Dbuild.dir=$BUILD_DIR} -Dtest=Launcher -Dscript="$(realpath "$script")" -Dsurefire.failIfNoSpecifiedTests=false
