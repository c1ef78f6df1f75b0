#!/usr/bin/env bash
# The one command: builds the app and runs every test (Robolectric) from a fresh clone.
# Installs Debian's aapt and android-framework-res when missing (needs root), then `mvn test`.
set -euo pipefail
cd "$(dirname "$0")"
. build-support/setup.sh
exec mvn -B test "$@"
