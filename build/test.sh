#!/usr/bin/env bash
# The test command: builds the app (less the files of build-excludes.txt) and runs the Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B test "$@"
