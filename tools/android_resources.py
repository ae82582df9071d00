#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources with the target folder and the
android-all jar as arguments.

It unpacks the classes of every AAR that Maven copied to target/aar into target/aar-classes,
compiles each AAR's resources (with <macro>s inlined) and src/main/res with Debian's aapt2, and
links them against the API-29 framework package plus a tiny bridge package that declares the
newer framework resources the libraries name (ids read off android-all's android.R), with the
manifest's ${applicationId} set to the SDK package as a host's manifest merger would. The link
writes the R classes of the SDK and of each library into target/generated-sources/r and the
resource package target/resources.ap_, which Robolectric loads through
com/android/tools/test_config.properties in target/robolectric-config.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.jalvorix.b24paymentsdk'
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def run(*args):
    result = subprocess.run(args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('failed: ' + ' '.join(args) + '\n' + result.stdout + result.stderr)


def newer(source, target):
    return not os.path.exists(target) or os.path.getmtime(source) > os.path.getmtime(target)


def framework_ids(android_all, kind, prefix):
    """Ids of the framework resources of a kind whose names start with prefix, read off android.R."""
    listing = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + kind],
                             capture_output=True, text=True, check=True).stdout
    return re.findall(r'int (%s\w*) = (\d+);' % prefix, listing)


def write_bridge(bridge, android_all):
    """A package named android that declares, at their real ids, the resources newer than API 29
    that the libraries name: android:attr/lStar and the android:color/system_* palette."""
    os.makedirs(os.path.join(bridge, 'values'), exist_ok=True)
    with open(os.path.join(bridge, 'AndroidManifest.xml'), 'w') as manifest:
        manifest.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    lines = ['<resources>']
    for name, value in framework_ids(android_all, 'attr', 'lStar'):
        lines += ['<attr name="%s" format="float"/>' % name, '<public type="attr" name="%s" id="0x%08x"/>' % (name, int(value))]
    for name, value in framework_ids(android_all, 'color', 'system_'):
        lines += ['<color name="%s">#808080</color>' % name, '<public type="color" name="%s" id="0x%08x"/>' % (name, int(value))]
    with open(os.path.join(bridge, 'values', 'public.xml'), 'w') as values:
        values.write('\n'.join(lines + ['</resources>', '']))
    run('aapt2', 'compile', os.path.join(bridge, 'values', 'public.xml'), '-o', bridge)
    run('aapt2', 'link', '-o', os.path.join(bridge, 'bridge.apk'),
        '--manifest', os.path.join(bridge, 'AndroidManifest.xml'), os.path.join(bridge, 'values_public.arsc.flat'))


def inline_macros(res):
    """Debian's aapt2 predates <macro>: drop the definitions and put each value where it is used."""
    files = [os.path.join(d, f) for d, _, names in os.walk(res) for f in names if f.endswith('.xml')]
    macros = {}
    for path in files:
        text = open(path, encoding='utf-8').read()
        if '<macro' in text:
            macros.update(MACRO.findall(text))
            open(path, 'w', encoding='utf-8').write(MACRO.sub('', text))
    for path in files:
        text = open(path, encoding='utf-8').read()
        if '@macro/' in text:
            text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            open(path, 'w', encoding='utf-8').write(text)


def unpack_jar(data, classes):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith('.class') and not name.startswith('META-INF/'):
                jar.extract(name, classes)


def main():
    target, android_all = os.path.abspath(sys.argv[1]), sys.argv[2]
    project = os.path.dirname(target)
    aars, work = os.path.join(target, 'aar'), os.path.join(target, 'aapt')
    classes = os.path.join(target, 'aar-classes')
    for folder in (work, classes):
        os.makedirs(folder, exist_ok=True)

    overlays, packages = [], []
    for aar in sorted(f for f in os.listdir(aars) if f.endswith('.aar')):
        path, name = os.path.join(aars, aar), aar[:-4]
        unpacked = os.path.join(work, name)
        if newer(path, unpacked):
            shutil.rmtree(unpacked, ignore_errors=True)
            with zipfile.ZipFile(path) as archive:
                archive.extractall(unpacked)
            if os.path.isdir(os.path.join(unpacked, 'res')):
                inline_macros(os.path.join(unpacked, 'res'))
            for jar in [os.path.join(unpacked, 'classes.jar')] + glob.glob(os.path.join(unpacked, 'libs', '*.jar')):
                if os.path.exists(jar):
                    unpack_jar(jar, classes)
        res, flat = os.path.join(unpacked, 'res'), os.path.join(work, name + '.zip')
        if os.path.isdir(res) and os.listdir(res):
            if newer(path, flat):
                run('aapt2', 'compile', '--dir', res, '-o', flat)
            overlays.append(flat)
        r_txt = os.path.join(unpacked, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = open(os.path.join(unpacked, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

    bridge = os.path.join(work, 'bridge')
    write_bridge(bridge, android_all)

    app = os.path.join(work, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(project, 'src', 'main', 'res'), '-o', app)
    generated = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(generated, ignore_errors=True)
    manifest = os.path.join(work, 'AndroidManifest.xml')
    with open(os.path.join(project, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8') as source, \
            open(manifest, 'w', encoding='utf-8') as merged:
        merged.write(source.read().replace('${applicationId}', PACKAGE))
    apk = os.path.join(target, 'resources.ap_')
    command = ['aapt2', 'link', '-o', apk, '--manifest', manifest, '--java', generated,
               '--auto-add-overlay', '--non-final-ids', '--warn-manifest-validation', '-I', FRAMEWORK,
               '-I', os.path.join(bridge, 'bridge.apk'), '--extra-packages', ':'.join(sorted(set(packages)))]
    for overlay in overlays + [app]:
        command += ['-R', overlay]
    run(*command)

    config = os.path.join(target, 'robolectric-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as properties:
        properties.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                         % (manifest, apk, PACKAGE))


if __name__ == '__main__':
    main()
