#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources): Maven puts no AAR on a class path,
so this unpacks each AAR that build-classpath listed, puts its classes on the compile or test class
path, and runs Debian's aapt over the app's res and every AAR's res, making R.java for the app and
each library package and the resources apk that Robolectric reads.

usage: aar.py BASEDIR TARGETDIR
"""
import io, os, re, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
NAME = re.compile(r'\bname="([^"]+)"')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)


def listed(target, name):
    with open(os.path.join(target, "aar", name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_jar(data, into):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.startswith("META-INF/") or entry.filename.endswith("module-info.class"):
                continue
            jar.extract(entry, into)


def unpack(aar, folder, classes):
    with zipfile.ZipFile(aar) as z:
        for entry in z.infolist():
            name = entry.filename
            if name.startswith("res/") or name == "AndroidManifest.xml":
                z.extract(entry, folder)
            elif name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                unpack_jar(z.read(entry), classes)


def reduce_attrs(res, defined):
    """aapt v1 refuses a second definition of an enum or flag attr: keep the first one seen and
    turn later ones into references (inside declare-styleable) or drop them (top level)."""
    for folder in sorted(os.listdir(res)):
        if not folder.startswith("values"):
            continue
        for name in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            spans = [m.span() for m in STYLEABLE.finditer(text)]

            def replace(m):
                rest, body = m.group(1), m.group(3)
                attr = NAME.search(rest).group(1)
                if "format=" not in rest and not (body or "").strip():
                    return m.group(0)
                if attr not in defined:
                    defined.add(attr)
                    return m.group(0)
                inside = any(a <= m.start() < b for a, b in spans)
                return '<attr name="%s"/>' % attr if inside else ""

            changed = ATTR.sub(replace, text)
            if changed != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(changed)


def package_of(folder):
    with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    base, target = sys.argv[1], sys.argv[2]
    compile_aars = listed(target, "compile.txt")
    test_aars = [a for a in listed(target, "test.txt") if a not in compile_aars]
    work = os.path.join(target, "aar")
    stamp = os.path.join(work, "unpacked")
    os.makedirs(os.path.join(target, "tmp"), exist_ok=True)
    key = "\n".join(compile_aars + ["--"] + test_aars)
    folders = [os.path.join(work, str(i)) for i in range(len(compile_aars))]
    if not os.path.exists(stamp) or open(stamp).read() != key:
        for i, aar in enumerate(compile_aars):
            unpack(aar, folders[i], os.path.join(target, "classes"))
        for i, aar in enumerate(test_aars):
            unpack(aar, os.path.join(work, "t%d" % i), os.path.join(target, "test-classes"))
        defined = set()
        for folder in folders:
            if os.path.isdir(os.path.join(folder, "res")):
                reduce_attrs(os.path.join(folder, "res"), defined)
        with open(stamp, "w") as f:
            f.write(key)

    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
               "-S", os.path.join(base, "src", "main", "res")]
    for folder in folders:
        if os.path.isdir(os.path.join(folder, "res")):
            command += ["-S", os.path.join(folder, "res")]
    packages = []
    for folder in folders:
        package = package_of(folder)
        if package not in packages and package != "com.dranonor.tv":
            packages.append(package)
    command += ["-I", FRAMEWORK, "-J", gen, "--extra-packages", ":".join(packages),
                "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(command, check=True)


if __name__ == "__main__":
    main()
