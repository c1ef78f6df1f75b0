#!/usr/bin/env bash
# The start command: builds the app (as run-tests.sh does, running no test) and runs the program
# src/test/java/com/melsanor/sophon/StartProgram.java under Robolectric with the server replacement:
# launcher activity, splash countdown, home screen. Then each line of this script's standard input,
# `method {json args}`, goes to the home screen as a Flutter method call; the reply, the events sent
# to Flutter and the screen on top are printed. Ends when standard input ends.
set -euo pipefail
cd "$(dirname "$0")"
. build-support/setup.sh
# The test JVM that surefire forks does not get this terminal, so standard input reaches the
# program through a named pipe.
dir=$(mktemp -d)
trap 'kill "${feeder:-}" 2>/dev/null || true; rm -rf "$dir"' EXIT
mkfifo "$dir/input"
cat <&0 >"$dir/input" &
feeder=$!
mvn -q -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsophon.start.input="$dir/input" -DtrimStackTrace=false "$@" </dev/null
