#!/usr/bin/env bash
# Starts the app: the stand-in servers (build/servers.sh), then the launcher under Robolectric through
# com.ch999.bid.StartRunner, which does the platform's part (content providers, intent filters, launch modes and
# flags, activity results, permission dialog, toasts), prints each screen it reaches with the activity stack and
# toasts, and saves its screenshot under target/start/.  Arguments are the user's steps, in order: a view's text
# or id:<name> (tap), long:<text or id:name>, drag:<text or id:name>=<dx>,<dy>, type:<id name or hint>[#N]=<text>, view:<url>,
# location:<lat>,<lng>, photo:<file>,
# allow, deny, back or wait:<ms>,
# e.g.  bash build/start.sh 同意 id:tab_4      (MVN_ARGS=-o adds Maven options)
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/start
rm -f target/start/*.png
printf '%s\n' "$@" > target/start/taps.txt
bash build/servers.sh start
trap 'bash build/servers.sh stop' EXIT
status=0
# the build (prepare, Kotlin, javac) only when the sources, resources, stubs, tests, pom or build scripts changed since
# the last one; target/start/built holds a hash of their contents
built=$(find src stubs build pom.xml build-excludes.txt -type f -print0 | sort -z | xargs -0 md5sum | md5sum)
: > target/start/mvn.log
if [ "$built" != "$(cat target/start/built 2>/dev/null)" ]; then
  mvn -B test-compile ${MVN_ARGS:-} >> target/start/mvn.log 2>&1 && echo "$built" > target/start/built || status=$?
fi
if [ "$status" -eq 0 ]; then
  mvn -B surefire:test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false ${MVN_ARGS:-} >> target/start/mvn.log 2>&1 || status=$?
fi
grep -E '^(START|SCREEN|  texts|  stack|TOAST)' target/start/mvn.log || true
if [ "$status" -ne 0 ]; then grep -E 'ERROR|FAIL|Exception' target/start/mvn.log | head -40; fi
exit "$status"
