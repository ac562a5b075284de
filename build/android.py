#!/usr/bin/env python3
"""Android build step run by Maven before compiling (pom.xml, exec-maven-plugin).

Unpacks the AARs that maven-dependency-plugin copied into target/aar/{main,test}: their classes go
into target/classes or target/test-classes, their resources into the aapt run. Debian's aapt 10
(API 29) cannot read some newer resource forms, so a copy of each res folder is rewritten first,
and framework names newer than API 29 are declared in a small package passed before
framework-res.apk. aapt then writes R.java for the app and every library package, and the
resource package that Robolectric loads through test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.expanduser(
    "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
    "android-all-15-robolectric-14663667-2.jar")
PACKAGE = "org.talvadex.firewall"


def unpack(scope, classes):
    """Unzips each AAR once; returns the folders of those that hold resources."""
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", scope, "*.aar"))):
        out = os.path.join(TARGET, "aar-x", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
            for jar in filter(os.path.isfile, jars):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if name.endswith("/"):
                            continue
                        dest = os.path.join(classes, name)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        data = z.read(name)
                        # service files of several libraries are merged, not overwritten
                        mode = "ab" if name.startswith("META-INF/services/") else "wb"
                        with open(dest, mode) as f:
                            f.write(data)
        if os.path.isdir(os.path.join(out, "res")):
            libraries.append(out)
    return libraries


def rewrite(src, dest):
    """Copies a res folder, turning the forms aapt 10 rejects into ones it reads."""
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    macros = {}
    files = glob.glob(os.path.join(dest, "*", "*.xml"))
    for path in files:
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    for path in files:
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', new)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def framework_additions(res_dirs):
    """Declares the framework attrs and colors that the resources use and API 29 lacks."""
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r"spec resource 0x\w+ android:(\w+/\w+)", dump))
    used = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            used.update("attr/" + a for a in re.findall(r'android:(\w+)="', text))
            used.update("attr/" + a for a in re.findall(r'name="android:(\w+)"', text))
            used.update(re.findall(r"[@?]android:(attr/\w+|color/\w+)", text))
    missing = sorted(used - known)
    ids = {}
    for kind in ("attr", "color"):
        out = subprocess.run(["javap", "-constants", "-cp", ANDROID_ALL, "android.R$" + kind],
                             capture_output=True, text=True).stdout
        for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", out):
            ids[kind + "/" + name] = int(value) & 0xFFFFFFFF
    stub = os.path.join(TARGET, "framework-stub")
    shutil.rmtree(stub, ignore_errors=True)
    os.makedirs(os.path.join(stub, "res", "values"))
    lines = []
    for item in missing:
        if item in ids:
            kind, name = item.split("/")
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[item]))
            lines.append('  <attr name="%s" format="float"/>' % name if kind == "attr"
                         else '  <color name="%s">#ff000000</color>' % name)
    with open(os.path.join(stub, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(lines))
    with open(os.path.join(stub, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(stub, "stub.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(stub, "AndroidManifest.xml"),
                    "-S", os.path.join(stub, "res"), "-I", FRAMEWORK, "-F", apk], check=True,
                   capture_output=True)
    return apk


def library_package(folder):
    text = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    libraries = unpack("main", classes)
    unpack("test", test_classes)

    res_dirs = [os.path.join(TARGET, "res", "app")]
    rewrite(os.path.join(ROOT, "src", "main", "res"), res_dirs[0])
    packages = []
    for lib in libraries:
        dest = os.path.join(TARGET, "res", os.path.basename(lib))
        rewrite(os.path.join(lib, "res"), dest)
        res_dirs.append(dest)
        if os.path.getsize(os.path.join(lib, "R.txt")) > 0:
            packages.append(library_package(lib))
    stub = framework_additions(res_dirs)

    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # Robolectric reads the manifest compiled into the resource package that test_config.properties
    # names. Library manifests are not merged, so the activity that Compose's test rule starts is
    # declared there for tests only.
    os.makedirs(os.path.join(TARGET, "manifest"), exist_ok=True)
    manifest = os.path.join(TARGET, "manifest", "AndroidManifest.xml")
    text = open(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), encoding="utf-8").read()
    with open(manifest, "w", encoding="utf-8") as f:
        f.write(text.replace("</application>",
                             '<activity android:name="androidx.activity.ComponentActivity"/></application>'))
    apk = os.path.join(TARGET, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", stub, "-I", FRAMEWORK, "--extra-packages", ":".join(sorted(set(packages))),
                "-J", gen, "-F", apk]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        # aapt's warnings about the added framework entries are noise; only a failure is shown
        sys.exit(result.stderr)

    assets = os.path.join(TARGET, "assets")
    os.makedirs(assets, exist_ok=True)
    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=%s\n" % (manifest, assets, apk, PACKAGE))


if __name__ == "__main__":
    main()
