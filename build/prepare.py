#!/usr/bin/env python3
"""Build step run by Maven in the initialize phase (see pom.xml).

1. Unpacks each AAR of target/aars: its classes (classes.jar, libs/*.jar) into target/classes, its res/
   (patched so that Debian's aapt 1 reads it) and AndroidManifest.xml into target/aar/<name>/.
2. Mirrors src/main/java into target/src-in, less the files listed in build-excludes.txt (the
   not-yet-built list: one path a line, relative to src/main/java; '#' starts a comment).
3. Runs aapt over src/main/res and the libraries' res: R for the app, every library package and every
   R package the code uses, and target/resources.ap_ for Robolectric, with its test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_R_SKIPPED = {'com.gardevex.baselib'}  # its R.java, with a fixed id, is in the tree


def unpack_aars():
    aars, classes = os.path.join(TARGET, 'aars'), os.path.join(TARGET, 'classes')
    out = []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        path, dest = os.path.join(aars, name), os.path.join(TARGET, 'aar', name[:-4])
        out.append(dest)
        stamp = os.path.join(dest, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        with zipfile.ZipFile(path) as aar:
            for entry in aar.namelist():
                if entry == 'AndroidManifest.xml' or entry.startswith('res/') or entry == 'classes.jar' \
                        or (entry.startswith('libs/') and entry.endswith('.jar')):
                    aar.extract(entry, dest)
        libs = os.path.join(dest, 'libs')
        jars = [os.path.join(dest, 'classes.jar')] + \
            ([os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else [])
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    # META-INF is left out, but for the .kotlin_module files that Kotlin needs to see
                    # top-level functions
                    z.extractall(classes, [e for e in z.namelist() if not e.startswith('META-INF')
                                           or e.endswith('.kotlin_module')])
        if os.path.isdir(os.path.join(dest, 'res')):
            patch_res(os.path.join(dest, 'res'), os.path.join(dest, 'res-patched'))
        open(stamp, 'w').close()
    return out


STYLEABLE_ATTR = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]*")(?:\s+format="[^"]*")?')


def patch_res(src, dst):
    for folder, _, files in os.walk(src):
        rel = os.path.relpath(folder, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(folder, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = STYLEABLE_ATTR.sub(r'<attr \1', text)
            if rel.split(os.sep)[0].startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            open(d, 'w', encoding='utf-8').write(text)


def mirror_sources():
    excluded = set()
    path = os.path.join(ROOT, 'build-excludes.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    dst = os.path.join(TARGET, 'src-in')
    wanted = set()
    for folder, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), SRC)
            if rel in excluded:
                continue
            wanted.add(rel)
            s, d = os.path.join(SRC, rel), os.path.join(dst, rel)
            if not os.path.exists(d) or os.path.getmtime(d) != os.path.getmtime(s) \
                    or os.path.getsize(d) != os.path.getsize(s):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)
    for folder, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(folder, f))


def own_r_packages():
    packages = set()
    for folder, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(folder, f), encoding='utf-8', errors='replace').read()
            packages.update(re.findall(r'^import\s+([\w.]+)\.R\b', text, re.M))
            m = re.search(r'^package\s+([\w.]+)', text, re.M)
            if m and re.search(r'(?<![\w.])R\.(?:id|layout|string|color|drawable|mipmap|dimen|style|styleable|'
                               r'array|anim|attr|raw|xml|integer|bool|menu|font|animator|plurals|navigation)\.',
                               text) and not re.search(r'^import\s+[\w.]+\.R\b', text, re.M):
                packages.add(m.group(1))
    return packages - OWN_R_SKIPPED


def run_aapt(aar_dirs):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')]
    packages = set()
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, 'res-patched')):
            res_dirs.append(os.path.join(d, 'res-patched'))
        m = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(m):
            found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
            if found:
                packages.add(found.group(1))
    packages |= own_r_packages()
    r_dir = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', r_dir, '-F', os.path.join(TARGET, 'resources.ap_'), '--extra-packages', ':'.join(sorted(packages))]
    for d in res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (os.path.join(TARGET, 'resources.ap_'), manifest, package))


if __name__ == '__main__':
    dirs = unpack_aars()
    mirror_sources()
    run_aapt(dirs)
