#!/usr/bin/env bash
# The start command: builds, then runs the app under Robolectric with the backend stand-in and
# follows the steps of a script file (or of standard input, as they are typed), printing each screen.
# Usage: scripts/start.sh [script-file]
set -euo pipefail
cd "$(dirname "$0")/.."
script=${1:-}
follow=
if [ -z "$script" ]; then
  # Steps typed on standard input reach the app one by one, as they are typed.
  script=$(mktemp); follow=-Dfollow=1
  exec 3<&0
  (cat <&3 >> "$script"; touch "$script.done") &
fi
exec mvn -q -B test${BUILD_DIR:+ -Dbuild.dir=$BUILD_DIR} -Dtest=Launcher -Dscript="$(realpath "$script")" $follow -Dsurefire.failIfNoSpecifiedTests=false
