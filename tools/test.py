#!/usr/bin/env python3
"""Runs some Robolectric tests against the last good build, without the whole build.

  python3 tools/test.py TEST_FILE... [--with MAIN_FILE...]

The test files (src/test/java/...) are compiled against target/snapshot (the classes of the last
good build, see tools/build.py), R and resources made afresh from src/main/res, and the main files
given after --with (compiled first, as tools/try.py does: files not yet in the build, or changed
since the snapshot). Then JUnit runs them. Several may run at once, each in its own folder under
target/try. `mvn test` (tools/build.sh test) remains the check that counts.
"""
import os, re, shutil, subprocess, sys, tempfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')


def sh(args, **kw):
    return subprocess.run(args, capture_output=True, text=True, **kw)


def compile_set(files, out, cp, extra_java=()):
    """Kotlin then Java, as the build does; returns the log and whether both passed."""
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')] + list(extra_java)
    log, ok = '', True
    os.makedirs(out, exist_ok=True)
    if kt:
        k = sh(['java', '-Xmx3g', '-Xss8m', '-cp', os.path.join(T, 'kotlinc', '*'),
                'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn',
                '-jvm-target', '17', '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:warn',
                '-Xplugin=' + os.path.join(T, 'plugins', 'kotlin-parcelize-compiler.jar'),
                '-Xfriend-paths=' + os.path.join(T, 'snapshot'),  # the built classes are the same module, as in try.py
                '-classpath', cp, '-d', out] + kt + java)
        log += k.stdout + k.stderr
        ok = k.returncode == 0
    if java and ok:
        argfile = out + '.args'
        with open(argfile, 'w') as f:
            f.write('-d\n%s\n-cp\n%s\n-proc:none\n-nowarn\n--release\n17\n-encoding\nUTF-8\n' % (out, out + ':' + cp))
            f.write(''.join(j + '\n' for j in java))
        j = sh(['javac', '@' + argfile])
        log += j.stdout + j.stderr
        ok = j.returncode == 0
    return log, ok


def main(args):
    if '--with' in args:
        i = args.index('--with')
        tests, mains = args[:i], args[i + 1:]
    else:
        tests, mains = args, []
    tests = [os.path.abspath(t) for t in tests]
    mains = [os.path.abspath(m) for m in mains]
    snapshot = os.path.join(T, 'snapshot')
    libs = os.path.join(T, 'snapshot-test-libs')
    if not os.path.isdir(snapshot) or not os.path.isdir(libs):
        sys.exit('no target/snapshot(-test-libs) yet: run tools/build.sh once')
    os.makedirs(os.path.join(T, 'try'), exist_ok=True)
    work = tempfile.mkdtemp(dir=os.path.join(T, 'try'))
    try:
        r_dir = os.path.join(work, 'r')
        r = sh([sys.executable, os.path.join(BASE, 'tools', 'prepare.py'), '--r-only', r_dir])
        if r.returncode != 0:
            sys.exit('resources fail:\n' + r.stdout + r.stderr)
        rjava = [os.path.join(dp, f) for dp, dn, fn in os.walk(r_dir) for f in fn if f.endswith('.java')]
        cp = open(os.path.join(T, 'classpath.txt')).read().strip()
        main_out = os.path.join(work, 'main')
        log, ok = compile_set(mains, main_out, snapshot + ':' + cp, rjava)
        if not ok:
            sys.exit('main files fail:\n' + log[-6000:])
        testcp = open(os.path.join(libs, 'classpath.txt')).read().strip()
        libjars = ':'.join(os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar'))
        full = ':'.join([main_out, snapshot, libjars, testcp])
        test_out = os.path.join(work, 'test')
        log, ok = compile_set(tests, test_out, full)
        if not ok:
            sys.exit('tests fail to compile:\n' + log[-6000:])
        res = os.path.join(work, 'res')
        cfg = os.path.join(res, 'com', 'android', 'tools')
        os.makedirs(cfg)
        with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
            f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
            f.write('android_resource_apk=%s\n' % os.path.join(r_dir, 'resources.ap_'))
            f.write('android_merged_assets=%s\n' % os.path.join(BASE, 'src', 'main', 'assets'))
            f.write('android_custom_package=it.nornevel.move\n')
        names = []
        for t in tests:
            src = open(t, encoding='utf-8').read()
            pkg = re.search(r'^\s*package\s+([\w.]+)', src, re.M)
            names.append((pkg.group(1) + '.' if pkg else '') + os.path.basename(t).rsplit('.', 1)[0])
        run = subprocess.run(['java', '-Xmx3g', '-Drobolectric.usePreinstrumentedJars=false', '-cp',
                              ':'.join([test_out, res, os.path.join(BASE, 'src', 'test', 'resources'), full]),
                              'org.junit.runner.JUnitCore'] + names, cwd=BASE)
        sys.exit(run.returncode)
    finally:
        shutil.rmtree(work, ignore_errors=True)


if __name__ == '__main__':
    main(sys.argv[1:])
