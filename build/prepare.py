#!/usr/bin/env python3
"""Prepares what Maven cannot: run by build/build.sh after Maven has fetched the AARs into
target/aar-files.

- Unpacks each AAR; merges their classes into target/aar/classes.jar (androidx.test's into
  target/aar/test-classes.jar), which the pom puts on the class paths.
- Copies each AAR's res, less what Debian's aapt (API 29) cannot read, and packages it with the
  app's manifest, res and assets into target/resources.ap_, the file Robolectric loads.
- Writes R for the app package and for every library whose R.txt names resources.
- Copies src/main/java less build/excluded.txt into target/src.
- Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP = 'blood.heartrate.bloodsugar.blood'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 0x01010647  # android:lStar, unknown to API 29


def is_test(lib):
    name = os.path.basename(lib)
    return name.startswith('androidx.test') or name.startswith('androidx.work.work-testing')


def unpack_aars():
    files = sorted(f for f in os.listdir(os.path.join(T, 'aar-files')) if f.endswith('.aar'))
    libs = []
    for f in files:
        d = os.path.join(T, 'aar', f[:-4])
        if not os.path.isdir(d):
            zipfile.ZipFile(os.path.join(T, 'aar-files', f)).extractall(d)
        libs.append(d)
    for out, test in (('classes.jar', False), ('test-classes.jar', True)):
        path = os.path.join(T, 'aar', out)
        if os.path.exists(path):
            continue
        seen = set()
        with zipfile.ZipFile(path + '.tmp', 'w', zipfile.ZIP_DEFLATED) as z:
            for d in libs:
                if is_test(d) != test:
                    continue
                jars = [os.path.join(d, 'classes.jar')]
                if os.path.isdir(os.path.join(d, 'libs')):
                    jars += [os.path.join(d, 'libs', j) for j in sorted(os.listdir(os.path.join(d, 'libs')))]
                for jar in jars:
                    if not os.path.exists(jar):
                        continue
                    with zipfile.ZipFile(jar) as src:
                        for e in src.infolist():
                            if e.is_dir() or e.filename in seen or e.filename.startswith('META-INF/MANIFEST'):
                                continue
                            seen.add(e.filename)
                            z.writestr(e, src.read(e))
        os.replace(path + '.tmp', path)
    return [d for d in libs if not is_test(d)]


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)
    return text


def copy_res(libs):
    out = os.path.join(T, 'aar-res')
    shutil.rmtree(out, ignore_errors=True)
    dirs = []
    for d in libs:
        res = os.path.join(d, 'res')
        if not os.path.isdir(res):
            continue
        dst = os.path.join(out, os.path.basename(d))
        macros = {}
        for folder in os.listdir(res):
            for name in os.listdir(os.path.join(res, folder)) if folder.startswith('values') else []:
                text = open(os.path.join(res, folder, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        for folder in sorted(os.listdir(res)):
            v = re.search(r'-v(\d+)$', folder)
            if v and int(v.group(1)) >= 30:
                continue
            os.makedirs(os.path.join(dst, folder))
            for name in os.listdir(os.path.join(res, folder)):
                src, to = os.path.join(res, folder, name), os.path.join(dst, folder, name)
                if not name.endswith('.xml'):
                    shutil.copy(src, to)
                    continue
                text = open(src, encoding='utf-8').read()
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                if folder.startswith('values'):
                    text = fix_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                open(to, 'w', encoding='utf-8').write(text)
        if os.path.isdir(dst):
            dirs.append(dst)
    return dirs


def package(res_dirs):
    gen = os.path.join(T, 'aapt-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-F', os.path.join(T, 'resources.ap_'), '-J', gen, '--output-text-symbols', gen,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets')]
    subprocess.run(cmd, check=True)
    return os.path.join(gen, 'R.txt')


def read_rtxt(path):
    """(type, name) -> value: an int, or a list of ints for a styleable array."""
    table = {}
    for line in open(path):
        m = re.match(r'int(\[\])? (\w+) (\w+) (.*)$', line.strip())
        if not m:
            continue
        arr, typ, name, val = m.groups()
        table[(typ, name)] = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', val)] if arr else int(val, 0)
    return table


def add_lstar(table):
    """Core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar."""
    attrs = table.get(('styleable', 'ColorStateListItem'))
    if attrs is None or LSTAR in attrs:
        return
    old = list(attrs)
    attrs.append(LSTAR)
    attrs.sort()
    for (typ, name), val in list(table.items()):
        if typ == 'styleable' and name.startswith('ColorStateListItem_') and isinstance(val, int):
            table[(typ, name)] = attrs.index(old[val])
    table[('styleable', 'ColorStateListItem_android_lStar')] = attrs.index(LSTAR)


def write_r(package_name, names, table, final):
    by_type = {}
    for key in names:
        if key in table:
            by_type.setdefault(key[0], []).append(key)
    mod = 'public static final' if final else 'public static'
    out = ['package %s;' % package_name, '', 'public final class R {']
    for typ in sorted(by_type):
        out.append('  public static final class %s {' % typ)
        for key in sorted(by_type[typ]):
            val = table[key]
            if isinstance(val, list):
                out.append('    %s int[] %s = { %s };' % (mod, key[1], ', '.join('0x%08x' % v for v in val)))
            else:
                out.append('    %s int %s = 0x%x;' % (mod, key[1], val))
        out.append('  }')
    out.append('}')
    d = os.path.join(T, 'generated-sources/r', *package_name.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')


def write_rs(libs, rtxt):
    shutil.rmtree(os.path.join(T, 'generated-sources/r'), ignore_errors=True)
    table = read_rtxt(rtxt)
    add_lstar(table)
    write_r(APP, table.keys(), table, True)
    done = {APP}
    for d in libs:
        lib_r = os.path.join(d, 'R.txt')
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(lib_r) or not os.path.exists(manifest):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        names = set(read_rtxt(lib_r))
        if not names or pkg in done:
            continue
        if ('styleable', 'ColorStateListItem') in names:
            names.add(('styleable', 'ColorStateListItem_android_lStar'))
        write_r(pkg, names, table, False)
        done.add(pkg)


def copy_sources():
    src, dst = os.path.join(ROOT, 'src/main/java'), os.path.join(T, 'src')
    excluded = [l.split('#')[0].strip() for l in open(os.path.join(ROOT, 'build/excluded.txt'))]
    excluded = [e for e in excluded if e]
    shutil.rmtree(dst, ignore_errors=True)
    for base, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(base, f), src)
            if any(rel == e or (e.endswith('/') and rel.startswith(e)) for e in excluded):
                continue
            os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def test_config():
    d = os.path.join(T, 'test-config/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=%s\n' % APP)


def main():
    libs = unpack_aars()
    write_rs(libs, package(copy_res(libs)))
    copy_sources()
    test_config()


if __name__ == '__main__':
    sys.exit(main())
