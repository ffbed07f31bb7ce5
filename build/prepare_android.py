#!/usr/bin/env python3
"""Build step that Gradle's Android plugin would do: unpack the AARs and link resources with Debian's aapt.

  prepare_android.py unpack <android-libs build dir>
  prepare_android.py link <project dir> <app build dir> <aar-res dir>

unpack: classes.jar (and libs/*.jar) of every AAR go into the module's classes (META-INF/*.kotlin_module kept: Kotlin
  needs them for top-level functions), and the AARs' res/ into aar-res with the few rewrites Debian's aapt needs.
link: one `aapt package` links src/main/res with them against Debian's framework-res.apk and writes R.java for the
  app and for every library package (generated-sources/r) and the resource table app.ap_;
  test-classes/com/android/tools/test_config.properties tells Robolectric where these are.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# androidx.core's ColorStateListItem names android:lStar (API 31), which framework-res.apk (API 29) lacks: it is
# taken out of the resources for aapt and put back into each generated R with the platform's id, as core reads it.
LSTAR = 0x0101065c


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            with z.open(j) as f, zipfile.ZipFile(f) as jz:
                for n in jz.namelist():
                    if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                        continue
                    if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                        continue
                    jz.extract(n, dest)


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # Debian's framework-res.apk (API 29) has no android:lStar
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen and '/>' in line:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:'):
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        # values-v31 and later name framework resources that Debian's framework-res.apk (API 29) lacks
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')
                 and not re.match(r'res/[^/]*-v3[1-9]/', n)]
        if not names:
            return False
        for n in names:
            data = z.read(n)
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if n.startswith('res/values'):
                    text = patch_values(text)
                else:
                    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                    if n.startswith('res/layout'):
                        text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(path, 'wb') as f:
                f.write(data)
    return True


def package_of(aar):
    with zipfile.ZipFile(aar) as z:
        if 'AndroidManifest.xml' not in z.namelist():
            return None
        m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8'))
        return m.group(1) if m else None


def add_lstar(path):
    text = open(path).read()
    m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem = \{)([^}]*)(\};)', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    ids.insert(pos, LSTAR)
    text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % i for i in ids) + ' ' + text[m.end(2):]

    def shift(f):
        i = int(f.group(2))
        return f.group(1) + str(i + 1 if i >= pos else i)
    text = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+ ?= ?)(\d+)', shift, text)
    text = text.replace('public static final int[] ColorStateListItem', 'public static final int ColorStateListItem_android_lStar = %d;\n    public static final int[] ColorStateListItem' % pos, 1) \
        if 'public static final int[] ColorStateListItem' in text else \
        text.replace('public static int[] ColorStateListItem', 'public static int ColorStateListItem_android_lStar = %d;\n    public static int[] ColorStateListItem' % pos, 1)
    open(path, 'w').write(text)


def unpack(build):
    """Every AAR's classes into <build>/classes, its res/ into <build>/aar-res/<name>/res."""
    aars = sorted(os.listdir(os.path.join(build, 'aars')))
    res_root = os.path.join(build, 'aar-res')
    stamp = os.path.join(build, 'classes', '.aars')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    shutil.rmtree(res_root, ignore_errors=True)
    packages = []
    for a in aars:
        path = os.path.join(build, 'aars', a)
        unpack_classes(path, os.path.join(build, 'classes'))
        if copy_res(path, os.path.join(res_root, a[:-4])):
            pkg = package_of(path)
            if pkg and pkg not in packages:
                packages.append(pkg)
    with open(os.path.join(res_root, 'packages.txt'), 'w') as f:
        f.write(':'.join(packages))
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))


def link(project, build, res_root):
    """aapt: R.java for the app and every library package, and the resource table app.ap_."""
    gen = os.path.join(build, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(project, 'src/main/AndroidManifest.xml')
    apk = os.path.join(build, 'app.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '-S', os.path.join(project, 'src/main/res')]
    for name in sorted(os.listdir(res_root)):
        if os.path.isdir(os.path.join(res_root, name, 'res')):
            cmd += ['-S', os.path.join(res_root, name, 'res')]
    cmd += ['--auto-add-overlay', '--no-version-vectors',
            '--extra-packages', open(os.path.join(res_root, 'packages.txt')).read(), '-I', FRAMEWORK, '-F', apk]
    subprocess.run(cmd, check=True)
    for d, _, files in os.walk(gen):
        if 'R.java' in files:
            add_lstar(os.path.join(d, 'R.java'))

    config = os.path.join(build, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, manifest, 'com.cydavia.syger_mobile'))


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(sys.argv[2])
    else:
        link(sys.argv[2], sys.argv[3], sys.argv[4])
