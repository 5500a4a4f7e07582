#!/bin/bash
# The build's own compile, one at a time; see tools/build.py.
exec python3 "$(dirname "$0")/build.py" "$@"
