#!/usr/bin/env python3
"""Compiles some source files against the last good build, without touching the build itself.

  python3 tools/try.py FILE...            the files (src/main/java/... or stubs/...), or @LIST, a
                                          file that names them a line each
  python3 tools/try.py --pending-of LIST  those of LIST's files that pending.txt still holds

The files are compiled together (Kotlin first, seeing the Java files and the build's Java sources;
then Java), against target/snapshot (the classes of the last good build, which tools/build.sh
leaves there) and R made afresh from src/main/res. Prints each failing file with its errors, then
the files that passed. Several may run at once: each run works in its own folder under target/try.
"""
import os, re, shutil, subprocess, sys, tempfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
sys.path.insert(0, os.path.join(BASE, 'tools'))


def read_list(path):
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


def main(args):
    files = []
    if args[:1] == ['--pending-of']:
        pending = set(read_list(os.path.join(BASE, 'pending.txt')))
        files = [f for f in read_list(args[1]) if f in pending]
    else:
        for a in args:
            files += read_list(a[1:]) if a.startswith('@') else [a]
    files = [os.path.relpath(os.path.abspath(f), BASE) if os.path.exists(f) else f for f in files]
    files = [f for f in files if os.path.isfile(os.path.join(BASE, f))]
    if not files:
        sys.exit('no files')
    snapshot = os.path.join(BASE, 'target', 'snapshot')
    if not os.path.isdir(snapshot):
        sys.exit('no target/snapshot yet: run tools/build.sh once')
    os.makedirs(os.path.join(BASE, 'target', 'try'), exist_ok=True)
    work = tempfile.mkdtemp(dir=os.path.join(BASE, 'target', 'try'))
    try:
        run(files, work, snapshot)
    finally:
        shutil.rmtree(work, ignore_errors=True)


def run(files, work, snapshot):
    r_dir = os.path.join(work, 'r')
    r = subprocess.run([sys.executable, os.path.join(BASE, 'tools', 'prepare.py'), '--r-only', r_dir],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('resources fail:\n' + r.stdout + r.stderr)
    rjava = [os.path.join(dp, f) for dp, dn, fn in os.walk(r_dir) for f in fn if f.endswith('.java')]
    kt = [os.path.join(BASE, f) for f in files if f.endswith('.kt')]
    java = [os.path.join(BASE, f) for f in files if f.endswith('.java')]
    cp = open(os.path.join(BASE, 'target', 'classpath.txt')).read().strip()
    kout, jout = os.path.join(work, 'k'), os.path.join(work, 'j')
    log = ''
    kok = True
    if kt:
        args = ['java', '-Xmx4g', '-Xss8m', '-cp', os.path.join(BASE, 'target', 'kotlinc', '*'),
                'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn',
                '-jvm-target', '17', '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:warn',
                '-Xplugin=' + os.path.join(BASE, 'target', 'plugins', 'kotlin-parcelize-compiler.jar'),
                '-Xfriend-paths=' + snapshot,  # the built classes are the same module: their internal members are visible
                '-classpath', snapshot + ':' + cp, '-d', kout] + kt + java + rjava
        k = subprocess.run(args, capture_output=True, text=True)
        log += k.stdout + k.stderr
        kok = k.returncode == 0
    if java:
        argfile = os.path.join(work, 'javac-args')
        with open(argfile, 'w') as f:
            f.write('-d\n%s\n-cp\n%s\n-proc:none\n-nowarn\n-Xmaxerrs\n100000\n--release\n17\n-encoding\nUTF-8\n'
                    % (jout, (kout + ':' if kt and kok else '') + snapshot + ':' + cp))
            f.write(''.join(j + '\n' for j in java + rjava))
        j = subprocess.run(['javac', '@' + argfile], capture_output=True, text=True)
        log += j.stdout + j.stderr
    bad = {}
    for block in re.split(r'(?m)^(?=\S+\.(?:kt|java):\d+)', log):
        m = re.match(r'(\S+\.(?:kt|java)):\d+(?::\d+)?: error: ', block)
        if m:
            path = os.path.relpath(os.path.abspath(m.group(1)), BASE)
            bad.setdefault(path, []).append(block.rstrip())
    for f in sorted(bad):
        print('== %s (%d errors)' % (f, len(bad[f])))
        print('\n'.join(bad[f][:40]))
    if not bad and (not kok or 'error:' in log):
        print(log[-4000:])
    if kt and not kok and not bad:
        bad['?'] = []
    ok = [f for f in files if f not in bad]
    print('\n%d of %d files fail' % (len([f for f in files if f in bad]), len(files)))
    if bad and kt and not kok:
        print('(Kotlin failed, so no Java file was checked against these Kotlin files\' classes)')
    print('passed:' if ok else '', *ok, sep='\n')


if __name__ == '__main__':
    main(sys.argv[1:])
