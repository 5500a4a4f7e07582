#!/usr/bin/env python3
"""Edits pending.txt safely while others edit it too.

  python3 tools/pending.py remove FILE...   takes files off the list (they join the build)
  python3 tools/pending.py add FILE...      puts files back on it
  python3 tools/pending.py of @LIST         prints those of LIST's files (a path a line) still on it
"""
import fcntl, os, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PENDING = os.path.join(BASE, 'pending.txt')


def main(cmd, args):
    with open(PENDING + '.lock', 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        lines = [l.strip() for l in open(PENDING) if l.strip()]
        files = []
        for a in args:
            files += [l.strip() for l in open(a[1:]) if l.strip()] if a.startswith('@') else [a]
        files = [os.path.relpath(os.path.abspath(f), BASE) for f in files]
        if cmd == 'of':
            listed = set(lines)
            print('\n'.join(f for f in files if f in listed))
            return
        if cmd == 'remove':
            drop = set(files)
            lines = [l for l in lines if l not in drop]
        elif cmd == 'add':
            lines = sorted(set(lines) | set(files))
        else:
            sys.exit(__doc__)
        tmp = PENDING + '.tmp'
        with open(tmp, 'w') as f:
            f.write(''.join(l + '\n' for l in lines))
        os.replace(tmp, PENDING)


if __name__ == '__main__':
    if len(sys.argv) < 3:
        sys.exit(__doc__)
    main(sys.argv[1], sys.argv[2:])
