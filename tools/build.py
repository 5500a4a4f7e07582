#!/usr/bin/env python3
"""The build's own compile (mvn compile, or the goals given), one at a time: a second call waits
for the first.

Where a file off pending.txt fails to compile with everything else, it goes back on the list and
the build runs again, until it passes; the files put back are printed. When it passes,
target/snapshot gets its classes, for tools/try.py. Its log: target/build.log.
"""
import fcntl, json, os, re, shutil, subprocess, sys, time

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
sys.path.insert(0, os.path.join(BASE, 'tools'))
import compile_all  # noqa: E402


def pending():
    return {l.strip() for l in open(os.path.join(BASE, 'pending.txt')) if l.strip()}


STAMP = '/tmp/move-build%s.stamp' % BASE.replace('/', '.')  # one per checkout: worktrees build apart


def main(goals):
    os.makedirs(os.path.join(BASE, 'target'), exist_ok=True)
    asked = time.time()
    lock = open('/tmp/move-build.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)
    # A build of the same goals that started after this one was asked for has seen the same files:
    # its result stands for this one too.
    if os.path.isfile(STAMP):
        last = json.load(open(STAMP))
        if last['start'] >= asked and last['goals'] == goals:
            print(last['output'])
            print('(the result of a build that started after this one was asked for)')
            sys.exit(last['rc'])
    start = time.time()
    out = []

    def say(text):  # prints, and keeps it for the callers that take this build's result
        out.append(text)
        print(text, flush=True)
    put_back = []
    for _ in range(30):
        r = subprocess.run(['mvn', '-q', '-B', '-Dstyle.color=never', *goals], cwd=BASE,
                           capture_output=True, text=True)
        log = r.stdout + r.stderr
        open(os.path.join(BASE, 'target', 'build.log'), 'w').write(log)
        if r.returncode == 0:
            break
        bad = (compile_all.failing(log, compile_all.ERR_KT) | compile_all.failing(log, compile_all.ERR_JAVA)
               | compile_all.failing(log, compile_all.ERR_MVN_JAVA))
        bad = sorted(b for b in bad if b not in pending() and os.path.isfile(os.path.join(BASE, b)))
        if not bad:
            break
        for b in bad:
            errs = [l for l in log.splitlines() if b.split('/')[-1] in l and 'error' in l.lower()][:3]
            say('put back on pending.txt: %s\n    %s' % (b, '\n    '.join(e.strip()[:300] for e in errs)))
        put_back += bad
        subprocess.run([sys.executable, os.path.join(BASE, 'tools', 'pending.py'), 'add', *bad], cwd=BASE)
    if r.returncode == 0:
        compile_all.snapshot()
        say('build passes (%d files put back)' % len(put_back))
    else:
        lines = [l for l in log.splitlines() if re.search(r'error|ERROR|FAIL|Tests run', l)]
        say('\n'.join(lines[:80]))
        say('build fails (target/build.log)')
    json.dump({'start': start, 'goals': goals, 'rc': r.returncode, 'output': '\n'.join(out)}, open(STAMP, 'w'))
    sys.exit(r.returncode)


if __name__ == '__main__':
    main(sys.argv[1:] or ['compile'])
