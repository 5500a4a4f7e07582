#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), before the compilers.

1. Unpacks the classes of the Android libraries (AARs, copied by maven-dependency-plugin into
   target/aar-files and target/test-aar-files) into target/classes and target/test-classes, which are on the
   compile and test class paths. Both folders are emptied first, so no class of an earlier build
   stays behind.
2. Copies each library's res, leaving out what Debian's aapt (Android 10 framework) does not know:
   attributes of newer Android releases and resource folders for API 30 and up.
3. Runs aapt: it writes it.nornevel.move.R and the libraries' R classes into target/build-src, and
   packages the resources into target/resources.ap_ for Robolectric (test_config.properties).
4. Copies src/main/java and stubs/ into target/build-src, leaving out the files that the pending
   list names (argv[1]; "none" leaves out nothing).
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
pending_file = sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, 'pending.txt')


def unpack_aars(files, aar_dir):
    if os.path.isdir(aar_dir):
        shutil.rmtree(aar_dir)
    os.makedirs(aar_dir)
    if os.path.isdir(files):
        for f in sorted(os.listdir(files)):
            if f.endswith('.aar'):
                with zipfile.ZipFile(os.path.join(files, f)) as z:
                    z.extractall(os.path.join(aar_dir, f[:-4]))


def unpack_classes(aar_dir, out):
    if os.path.isdir(out):
        shutil.rmtree(out)
    os.makedirs(out)
    libs = []
    for name in sorted(os.listdir(aar_dir)):
        lib = os.path.join(aar_dir, name)
        jars = [os.path.join(lib, 'classes.jar')]
        if os.path.isdir(os.path.join(lib, 'libs')):
            jars += [os.path.join(lib, 'libs', j) for j in os.listdir(os.path.join(lib, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.startswith('META-INF/') and not e.startswith('META-INF/services/') \
                                and not e.endswith('.kotlin_module'):
                            continue
                        if e.endswith('module-info.class'):
                            continue
                        z.extract(e, out)
        libs.append(lib)
    return libs


def framework_public():
    out = subprocess.run(['aapt', 'd', '--values', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\S+?): flags=0x40000000', out):
        names.add((m.group(1), m.group(2)))
    return names


NEW_API = re.compile(r'-v(\d+)(?:-|$)')


def read_macros(libs):
    macros = {}
    for lib in libs:
        values = os.path.join(lib, 'res', 'values', 'values.xml')
        if os.path.isfile(values):
            for m in re.finditer(r'<macro name="(\w+)">(.*?)</macro>', open(values, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2)
    return macros


def sanitize_res(src, dst, public, macros):
    attrs = {n for t, n in public if t == 'attr'}
    known = {(t, n) for t, n in public}
    for dp, dn, fn in os.walk(src):
        rel = os.path.relpath(dp, src)
        if rel != '.':
            m = NEW_API.search(rel.split(os.sep)[0])
            if m and int(m.group(1)) > 29:
                continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in fn:
            s = os.path.join(dp, f)
            d = os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copy(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            # forms that the newer resource compiler reads and aapt does not
            text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<font name="(\w+)">(.*?)</font>', r'<item type="font" name="\1">\2</item>', text)
            text = re.sub(r'\s*<macro name="\w+">.*?</macro>', '', text)
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), '@null'), text)
            text = re.sub(r'<attr format="[^"]*" name="android:(\w+)"', r'<attr name="android:\1"', text)
            text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if not rel.startswith('values'):
                text = text.replace('"@id/', '"@+id/')
            # <attr name="android:x"/> and <item name="android:x">..</item> of newer releases
            # (an attribute of a styleable is put back into the R classes by add_new_attrs)
            for st in re.finditer(r'<declare-styleable name="(\w+)">(.*?)</declare-styleable>', text, re.S):
                for a in re.findall(r'<attr name="android:(\w+)"\s*/>', st.group(2)):
                    if a not in attrs:
                        DROPPED.add((st.group(1).replace('.', '_'), a))
            text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                          lambda m: m.group(0) if m.group(1) in attrs else '', text)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>.*?</item>',
                          lambda m: m.group(0) if m.group(1) in attrs else '', text, flags=re.S)
            # android:x="..." attributes of newer releases
            text = re.sub(r'\s+android:(\w+)="[^"]*"',
                          lambda m: m.group(0) if m.group(1) in attrs else '', text)
            # references to framework resources that are not public in Android 10
            text = re.sub(r'"[?@]\*?android:(attr/)?(\w+)/?(\w*)"',
                          lambda m: m.group(0) if ok_ref(m, known) else '"@null"', text)
            open(d, 'w', encoding='utf-8').write(text)


DROPPED = set()  # (styleable, android attribute) that aapt does not know


def android_attr_ids():
    """The ids of android.R.attr in the android-all jar that the tests run on."""
    jar = next(p for p in open(os.path.join(TARGET, 'test-classpath.txt')).read().strip().split(':')
               if 'android-all' in p)
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (\d+);', out)}


def add_new_attrs(r_dir):
    """Puts the styleables' attributes of later Android releases (android:lStar...) back into the R
    classes, under their ids in the android-all jar, so that the libraries' code finds its indexes."""
    dropped = set(DROPPED)
    dropped_file = os.path.join(TARGET, 'aar-res', 'dropped-attrs.txt')
    if dropped:
        open(dropped_file, 'w').write(''.join('%s %s\n' % d for d in sorted(dropped)))
    elif os.path.isfile(dropped_file):
        dropped = {tuple(l.split()) for l in open(dropped_file) if l.strip()}
    if not dropped:
        return
    ids = android_attr_ids()
    for dp, dn, fn in os.walk(r_dir):
        for f in fn:
            if f != 'R.java':
                continue
            path = os.path.join(dp, f)
            text = open(path, encoding='utf-8').read()
            names = set(re.findall(r'public static final int\[\] (\w+) = ', text))
            for styleable, attr in sorted(dropped):
                m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\})' % styleable, text)
                if attr not in ids or not m or re.search(r' %s_android_%s = ' % (styleable, attr), text):
                    continue
                values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
                pos = sum(1 for v in values if v < ids[attr])
                values.insert(pos, ids[attr])
                text = text[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % v for v in values) + '\n        ' + text[m.end(2):]
                longer = [n for n in names if n.startswith(styleable + '_')]

                def shift(fm):
                    if any(fm.group(1).startswith(n + '_') for n in longer):
                        return fm.group(0)
                    i = int(fm.group(2))
                    return fm.group(0) if i < pos else fm.group(0).replace('= %d;' % i, '= %d;' % (i + 1))
                text = re.sub(r'public static final int (%s_\w+) = (\d+);' % styleable, shift, text)
                text = text.replace(m.group(1), 'public static final int %s_android_%s = %d;\n        %s'
                                    % (styleable, attr, pos, m.group(1)), 1)
            open(path, 'w', encoding='utf-8').write(text)


def ok_ref(m, known):
    if m.group(1):
        return ('attr', m.group(2)) in known
    if m.group(3):
        return (m.group(2), m.group(3)) in known
    return True


def manifest_package(lib):
    path = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.isfile(path):
        return None
    m = re.search(r'package="([\w.]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def sanitize_libs(libs):
    """The libraries' res, sanitized, into target/aar-res (swapped in whole, for tools/try.py),
    with packages.txt: the packages that get an R class."""
    public = framework_public()
    macros = read_macros(libs)
    new = os.path.join(TARGET, 'aar-res.new')
    if os.path.isdir(new):
        shutil.rmtree(new)
    os.makedirs(new)
    packages = []
    for lib in libs:
        pkg = manifest_package(lib)
        rtxt = os.path.join(lib, 'R.txt')
        has_r = os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            sanitize_res(res, os.path.join(new, os.path.basename(lib)), public, macros)
        if pkg and has_r and pkg not in packages and pkg != 'it.nornevel.move':
            packages.append(pkg)
    open(os.path.join(new, 'packages.txt'), 'w').write('\n'.join(packages) + '\n')
    res_root = os.path.join(TARGET, 'aar-res')
    old = os.path.join(TARGET, 'aar-res.old')
    if os.path.isdir(old):
        shutil.rmtree(old)
    if os.path.isdir(res_root):
        os.rename(res_root, old)
    os.rename(new, res_root)
    if os.path.isdir(old):
        shutil.rmtree(old)


def run_aapt(build_src, apk=os.path.join(TARGET, 'resources.ap_')):
    res_root = os.path.join(TARGET, 'aar-res')
    res_dirs = [os.path.join(res_root, n) for n in sorted(os.listdir(res_root))
                if os.path.isdir(os.path.join(res_root, n))]
    packages = [p for p in open(os.path.join(res_root, 'packages.txt')).read().split() if p]
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', build_src, '-F', apk]
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')


def read_pending():
    if pending_file == 'none' or not os.path.isfile(pending_file):
        return set()
    out = set()
    for line in open(pending_file, encoding='utf-8'):
        line = line.strip()
        if line and not line.startswith('#'):
            out.add(os.path.normpath(line))
    return out


def copy_sources(build_src):
    pending = read_pending()
    for root in ('src/main/java', 'stubs'):
        top = os.path.join(BASE, root)
        for dp, dn, fn in os.walk(top):
            for f in fn:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                s = os.path.join(dp, f)
                rel = os.path.relpath(s, BASE)
                if rel in pending:
                    continue
                d = os.path.join(build_src, root.replace('/', '_'), os.path.relpath(s, top))
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)


def main():
    build_src = os.path.join(TARGET, 'build-src')
    if os.path.isdir(build_src):
        shutil.rmtree(build_src)
    os.makedirs(build_src)
    unpack_aars(os.path.join(TARGET, 'aar-files'), os.path.join(TARGET, 'aars'))
    unpack_aars(os.path.join(TARGET, 'test-aar-files'), os.path.join(TARGET, 'test-aars'))
    libs = unpack_classes(os.path.join(TARGET, 'aars'), os.path.join(TARGET, 'classes'))
    unpack_classes(os.path.join(TARGET, 'test-aars'), os.path.join(TARGET, 'test-classes'))
    os.makedirs(os.path.join(build_src, 'r'))
    os.makedirs(os.path.join(build_src, 'stubs'))
    sanitize_libs(libs)
    run_aapt(os.path.join(build_src, 'r'))
    add_new_attrs(os.path.join(build_src, 'r'))
    copy_sources(build_src)
    cfg = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(BASE, 'src', 'main', 'assets'))
        f.write('android_custom_package=it.nornevel.move\n')


if __name__ == '__main__':
    if sys.argv[1:2] == ['--r-only']:
        # tools/try.py: R classes of the current resources, into argv[2], from the libraries'
        # sanitized res of the last build
        os.makedirs(sys.argv[2], exist_ok=True)
        run_aapt(sys.argv[2], os.path.join(sys.argv[2], 'resources.ap_'))
        add_new_attrs(sys.argv[2])
    else:
        main()
