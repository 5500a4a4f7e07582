#!/bin/bash
# The build's own compile (mvn compile, or the goals given), one at a time: a second call waits for
# the first. When it passes, target/snapshot gets its classes, for tools/try.py.
cd "$(dirname "$0")/.."
mkdir -p target
exec 9>/tmp/move-build.lock
flock 9
mvn -q -B -Dstyle.color=never "${@:-compile}" > target/build.log 2>&1
rc=$?
grep -E '^e: |\.kt:[0-9]+:[0-9]+: error|\.java:\[?[0-9]+|ERROR' target/build.log | head -200
if [ $rc -eq 0 ]; then
  rm -rf target/snapshot.new && cp -r target/classes target/snapshot.new &&
    rm -rf target/snapshot && mv target/snapshot.new target/snapshot
  echo "build passes"
else
  echo "build fails (target/build.log)"
fi
exit $rc
