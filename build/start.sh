#!/usr/bin/env bash
# The start command: builds if needed, then runs the app under Robolectric against the server
# stand-in, reading one action a line from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
if [ ! -f target/test-classes/com/dalsalix/dengdeng_server/host/AppShell.class ] \
   || [ -n "$(find src stubs pom.xml -newer target/test-classes/com/dalsalix/dengdeng_server/host/AppShell.class -type f 2>/dev/null | head -1)" ]; then
  mvn -B -q test-compile </dev/null >&2
fi
[ -f target/test-cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.dalsalix.dengdeng_server.host.AppShell "$@"
