#!/usr/bin/env bash
# The start command: builds the app (as run-tests.sh does, running no test) and runs the program
# src/test/java/com/melsanor/sophon/StartProgram.java under Robolectric with the server replacement:
# launcher activity, splash countdown, home screen. Then each line of this script's standard input,
# `method {json args}`, goes to the home screen as a Flutter method call; the reply, the events sent
# to Flutter and the screen on top are printed. Ends when standard input ends.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
  else
    echo "need Debian packages aapt, android-framework-res and unzip: sudo apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
fi
mkdir -p target/aar-classes
[ -f target/aar-classes/aar-classes.jar ] || cp build-support/placeholder/aar-classes.jar target/aar-classes/
rm -rf target/src
# The test JVM that surefire forks does not get this terminal, so standard input reaches the
# program through a named pipe.
dir=$(mktemp -d)
trap 'kill "${feeder:-}" 2>/dev/null || true; rm -rf "$dir"' EXIT
mkfifo "$dir/input"
cat <&0 >"$dir/input" &
feeder=$!
mvn -q -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsophon.start.input="$dir/input" -DtrimStackTrace=false "$@" </dev/null
