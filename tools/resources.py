#!/usr/bin/env python3
"""Build step run by Maven in generate-sources.

AARs are not on Maven's class path, so this unpacks each one that maven-dependency-plugin copied to target/aar:
its classes go into target/classes (test-*.aar into target/test-classes), its res is rewritten so that Debian's
aapt v1 reads it, and one aapt run writes R.java for the app and every library package with the same ids, plus the
resources apk. Last it writes test_config.properties, where Robolectric finds the manifest, assets and resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

framework = sys.argv[1]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
main = os.path.join(root, 'src', 'main')
work = os.path.join(target, 'aar-x')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')


def unpack_jar(data, into):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith('/') or name.startswith('META-INF/'):
                continue
            out = os.path.join(into, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(name))


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)


def prepare_res(src, dest, macros):
    for folder in sorted(os.listdir(src)):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        for path in glob.glob(os.path.join(src, folder, '*')):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not path.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            open(out, 'w', encoding='utf-8').write(text)


aars = sorted(glob.glob(os.path.join(target, 'aar', '*.aar')))
res_dirs, packages = [], []
macros = {}
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if not os.path.isdir(os.path.join(work, name)):
            into = test_classes if name.startswith('test-') else classes
            for jar in [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]:
                unpack_jar(z.open(jar), into)
            z.extractall(os.path.join(work, name), [n for n in names if n.startswith('res/')
                                                    or n in ('AndroidManifest.xml', 'R.txt')])
    base = os.path.join(work, name)
    if name.startswith('test-'):
        continue
    r_txt = os.path.join(base, 'R.txt')
    if os.path.isdir(os.path.join(base, 'res')) or (os.path.exists(r_txt) and os.path.getsize(r_txt)):
        manifest = open(os.path.join(base, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    if os.path.isdir(os.path.join(base, 'res')):
        res_dirs.append(base)
        for values in glob.glob(os.path.join(base, 'res', 'values*', '*.xml')):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
os.makedirs(work, exist_ok=True)

args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', os.path.join(target, 'generated-sources', 'r'),
        '-M', os.path.join(main, 'AndroidManifest.xml'), '-I', framework, '-S', os.path.join(main, 'res')]
for base in res_dirs:
    fixed = os.path.join(base, 'res-aapt')
    if not os.path.isdir(fixed):
        prepare_res(os.path.join(base, 'res'), fixed, macros)
    if os.path.isdir(fixed):
        args += ['-S', fixed]
extra = sorted(set(p for p in packages if p != 'com.android.moviecat'))
args += ['--extra-packages', ':'.join(extra)]
if os.path.isdir(os.path.join(main, 'assets')):
    args += ['-A', os.path.join(main, 'assets')]
args += ['-F', os.path.join(target, 'resources.ap_')]
os.makedirs(os.path.join(target, 'generated-sources', 'r'), exist_ok=True)
subprocess.run(args, check=True)

config = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(main, 'AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % os.path.join(main, 'assets'))
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_custom_package=com.android.moviecat\n')
