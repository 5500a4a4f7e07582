#!/usr/bin/env python3
"""Compiles every source file, the pending list ignored, and prints what fails, file by file.

  python3 tools/compile_all.py              errors of every file that fails (target/compile-all/)
  python3 tools/compile_all.py --files      only the failing files' paths
  python3 tools/compile_all.py --pending    rewrites pending.txt: the build's own compile, run again
                                            and again, gains each failing file until it passes
  python3 tools/compile_all.py --land       takes off pending.txt each file that compiles with
                                            everything, then runs --pending --resume

The Kotlin sources are compiled first, seeing the Java sources; the Java sources then compile
against the Kotlin classes, or, where Kotlin fails, against those of the last build (target/classes).
"""
import fcntl, os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(BASE, 'target', 'compile-all')
PENDING = os.path.join(BASE, 'pending.txt')
ROOTS = ('src/main/java', 'stubs')


def sources():
    out = []
    for root in ROOTS:
        for dp, dn, fn in os.walk(os.path.join(BASE, root)):
            for f in fn:
                if f.endswith('.java') or f.endswith('.kt'):
                    out.append(os.path.relpath(os.path.join(dp, f), BASE))
    return sorted(out)


def mvn(*args):
    return subprocess.run(['mvn', '-q', '-B', '-Dstyle.color=never', *args], cwd=BASE,
                          capture_output=True, text=True)


def to_source(path):
    """target/build-src/src_main_java/a/B.kt -> src/main/java/a/B.kt"""
    path = os.path.relpath(os.path.join(BASE, path), BASE) if not os.path.isabs(path) else os.path.relpath(path, BASE)
    m = re.match(r'target/(?:build-src|compile-all/src)/(src_main_java|stubs)/(.*)', path)
    if m:
        return ('src/main/java/' if m.group(1) == 'src_main_java' else 'stubs/') + m.group(2)
    return path


ERR_KT = re.compile(r'^(\S+\.kt):\d+:\d+: error: ', re.M)
ERR_JAVA = re.compile(r'^(\S+\.java):\d+: error: ', re.M)
ERR_MVN_JAVA = re.compile(r'^\[ERROR\] (\S+\.java):\[\d+,\d+\] ', re.M)


def failing(log, pattern):
    log = re.sub(r'\x1b\[[0-9;]*m', '', log)  # the Kotlin compiler's colours
    return {to_source(m.group(1)) for m in pattern.finditer(log)}


def snapshot():
    """target/snapshot (and snapshot-test-libs) get the classes of the build that just passed, for
    tools/try.py and tools/test.py."""
    snap, new = os.path.join(BASE, 'target', 'snapshot'), os.path.join(BASE, 'target', 'snapshot.new')
    shutil.rmtree(new, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, 'target', 'classes'), new)
    # androidx.test's classes and the test class path, for tools/test.py
    libs = os.path.join(new, '..', 'snapshot-test-libs.new')
    shutil.rmtree(libs, ignore_errors=True)
    os.makedirs(libs)
    aars = os.path.join(BASE, 'target', 'test-aars')
    for name in os.listdir(aars) if os.path.isdir(aars) else []:
        if os.path.isfile(os.path.join(aars, name, 'classes.jar')):
            shutil.copy(os.path.join(aars, name, 'classes.jar'), os.path.join(libs, name + '.jar'))
    if os.path.isfile(os.path.join(BASE, 'target', 'test-classpath.txt')):
        shutil.copy(os.path.join(BASE, 'target', 'test-classpath.txt'), os.path.join(libs, 'classpath.txt'))
    old = os.path.join(BASE, 'target', 'snapshot-test-libs')
    shutil.rmtree(old, ignore_errors=True)
    os.rename(libs, old)
    shutil.rmtree(snap, ignore_errors=True)
    os.rename(new, snap)


def listed():
    return {l.strip() for l in open(PENDING) if l.strip()}


def pending_tool(cmd, files):
    if files:
        subprocess.run([sys.executable, os.path.join(BASE, 'tools', 'pending.py'), cmd, *sorted(files)],
                       cwd=BASE, check=True)


def build():
    """The build's own compile with the current pending list; returns (ok, failing files, log)."""
    r = mvn('compile')
    log = r.stdout + r.stderr
    if r.returncode == 0:
        return True, set(), log
    bad = failing(log, ERR_KT) | failing(log, ERR_JAVA) | failing(log, ERR_MVN_JAVA)
    now = listed()
    bad = {b for b in bad if b not in now}
    return False, bad, log


def write_pending():
    if '--land' in sys.argv:
        failing_now = set(compile_everything(quiet=True))
        drop = listed() - failing_now
        print('%d of %d pending files compile with everything' % (len(drop), len(listed())), flush=True)
        pending_tool('remove', drop)
    elif '--resume' not in sys.argv:
        pending_tool('add', set(compile_everything(quiet=True)))
    for i in range(40):
        ok, bad, log = build()
        print('round %d: %d pending, %d more failing' % (i, len(listed()), len(bad)), flush=True)
        if ok:
            snapshot()
            return
        if not bad:
            sys.stderr.write(log[-5000:])
            sys.exit('the build fails, but not in a source file')
        pending_tool('add', bad)


def compile_everything(quiet=False):
    # the build's own compile first: target/classes then holds the classes of the files that pass
    r = mvn('compile')
    if r.returncode != 0:
        r = mvn('generate-sources')  # libraries and R, at least
        if r.returncode != 0:
            sys.exit(r.stdout + r.stderr)
    src = os.path.join(OUT, 'src')
    if os.path.isdir(OUT):
        shutil.rmtree(OUT)
    os.makedirs(src)
    shutil.copytree(os.path.join(BASE, 'target', 'build-src', 'r'), os.path.join(src, 'r'))
    java = []
    for s in sources():
        root = 'stubs' if s.startswith('stubs/') else 'src_main_java'
        rel = s[len('stubs/'):] if root == 'stubs' else s[len('src/main/java/'):]
        d = os.path.join(src, root, rel)
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(os.path.join(BASE, s), d)
        if s.endswith('.java'):
            java.append(d)
    for dp, dn, fn in os.walk(os.path.join(src, 'r')):
        java += [os.path.join(dp, f) for f in fn if f.endswith('.java')]
    kout = os.path.join(OUT, 'kotlin-classes')
    roots = [os.path.join(src, d) for d in ('src_main_java', 'stubs', 'r') if os.path.isdir(os.path.join(src, d))]
    k = subprocess.run(['bash', 'tools/kotlinc', kout] + roots, cwd=BASE, capture_output=True, text=True)
    klog = k.stdout + k.stderr
    cp = open(os.path.join(BASE, 'target', 'classpath.txt')).read().strip()
    classes = os.path.join(BASE, 'target', 'classes')
    jcp = (kout + ':' if k.returncode == 0 else '') + classes + ':' + cp
    with open(os.path.join(OUT, 'javac-args'), 'w') as f:
        f.write('-d\n%s\n-cp\n%s\n-proc:none\n-nowarn\n-Xmaxerrs\n1000000\n--release\n17\n-encoding\nUTF-8\n' %
                (os.path.join(OUT, 'java-classes'), jcp))
        f.write(''.join(j + '\n' for j in java))
    j = subprocess.run(['javac', '@' + os.path.join(OUT, 'javac-args')], cwd=BASE, capture_output=True, text=True)
    jlog = j.stdout + j.stderr
    open(os.path.join(OUT, 'kotlin.log'), 'w').write(klog)
    open(os.path.join(OUT, 'javac.log'), 'w').write(jlog)
    bad = {}
    for log, pat in ((klog, ERR_KT), (jlog, ERR_JAVA)):
        for block in re.split(r'(?m)^(?=\S+\.(?:kt|java):\d+)', log):
            m = pat.match(block)
            if m:
                bad.setdefault(to_source(m.group(1)), []).append(block.rstrip())
    if not quiet:
        for f in sorted(bad):
            if '--files' in sys.argv:
                print(f)
            else:
                print('== %s (%d errors)' % (f, len(bad[f])))
                print('\n'.join(bad[f][:30]))
        print('%d of %d files fail; Kotlin %s; logs in %s' %
              (len(bad), len(sources()), 'passes' if k.returncode == 0 else 'fails', OUT), file=sys.stderr)
    return sorted(bad)


if __name__ == '__main__':
    lock = open('/tmp/move-build.lock', 'w')
    fcntl.flock(lock, fcntl.LOCK_EX)  # one whole-tree compile at a time (tools/build.sh too)
    if '--pending' in sys.argv or '--land' in sys.argv:
        write_pending()
    else:
        compile_everything()
