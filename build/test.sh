#!/usr/bin/env bash
# The test command: starts the stand-in servers (build/servers.sh), builds the app (less the files of
# build-excludes.txt) and runs the Robolectric tests, then stops the servers.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/servers.sh start
trap 'bash build/servers.sh stop' EXIT
mvn -B test "$@"
