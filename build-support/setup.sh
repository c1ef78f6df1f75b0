# Sourced by run-tests.sh and start.sh from the repo root: installs Debian's aapt,
# android-framework-res and unzip when missing (needs root), and prepares target/ for Maven.
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip
  else
    echo "need Debian packages aapt, android-framework-res and unzip: sudo apt-get install -y aapt android-framework-res unzip" >&2
    exit 1
  fi
fi
# Maven resolves the whole plan's dependencies before the first mojo runs, so the system-scope
# aar-classes.jar must exist as a file beforehand; the build replaces it with the real merged jar.
mkdir -p target/aar-classes
[ -f target/aar-classes/aar-classes.jar ] || cp build-support/placeholder/aar-classes.jar target/aar-classes/
# the compiled source copy follows the exclude list in pom.xml: drop a stale copy
rm -rf target/src
