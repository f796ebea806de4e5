#!/usr/bin/env python3
"""Android build step for plain Maven (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that copy-dependencies put in target/aar: its classes.jar and libs/*.jar go into
   target/classes (and so onto every class path), its res/ is copied to target/aar-res/<name> with the
   rewrites Debian's aapt (aapt1) needs.
2. Links src/main/res, the AAR resources and src/main/assets with aapt against Debian's framework-res.apk,
   giving R.java for the app and every other R package, and target/resources.ap_ for Robolectric.
3. Stages src/main/java, less the globs in the pom's src.excludes ("!glob" takes files back in; the
   last match decides), with stubs/libs and the generated R classes into target/staged-src, which
   kotlinc and javac compile.
4. Writes com/android/tools/test_config.properties for Robolectric.

Usage: android_prepare.py <basedir> <excludes, whitespace separated>
"""
import fnmatch
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_APK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dalbenia.smartapprove"
OWN_R_PACKAGES = ["com.dalbenia.component", "com.galdalor.android", "com.galdalor.android.design",
                  "com.galdalor.android.identity", "com.galdalor.designsystem"]

base = os.path.abspath(sys.argv[1])
excludes = sys.argv[2].split() if len(sys.argv) > 2 else []
target = os.path.join(base, "target")
classes = os.path.join(target, "classes")
aar_dir = os.path.join(target, "aar")
aar_x = os.path.join(target, "aar-x")
aar_res = os.path.join(target, "aar-res")
gen_r = os.path.join(target, "generated-sources", "r")
staged = os.path.join(target, "staged-src")
src = os.path.join(base, "src", "main", "java")
res = os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
stub_libs = os.path.join(base, "stubs", "libs")


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_APK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))


def unpack_jar(jar_bytes_or_path, dest):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n.startswith("META-INF/versions/") or n.endswith("module-info.class"):
                continue
            if n.startswith("META-INF/") and re.search(r"\.(SF|RSA|DSA|EC|MF)$", n):
                continue
            if not (n.endswith(".class") or n.endswith(".kotlin_module") or n.startswith("META-INF/services/")
                    or n.endswith(".kotlin_builtins")):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(info) as f, open(out, "wb") as o:
                o.write(f.read())


def rewrite_values(text, known_android_attrs, macros, dropped):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<overlayable\b.*?</overlayable>", "", text, flags=re.S)
    text = re.sub(r"<staging-public-group(-final)?\b.*?</staging-public-group(-final)?>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        name = m.group(1)
        body = m.group(2)
        seen = {}
        keep = []
        for a in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)", body, flags=re.S):
            s = a.group(0)
            an = re.search(r'name="([^"]+)"', s).group(1)
            if an in seen:
                # keep the occurrence that defines the attribute
                if "format=" in s and "format=" not in keep[seen[an]]:
                    keep[seen[an]] = s
                continue
            seen[an] = len(keep)
            if an.startswith("android:"):
                if an[8:] not in known_android_attrs:
                    dropped.append((name, an[8:]))
                    continue
                s = re.sub(r'\sformat="[^"]*"', "", s)
            keep.append(s)
        return '<declare-styleable name="%s">%s</declare-styleable>' % (name, "".join(keep))

    text = re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', styleable, text, flags=re.S)
    # style items on framework attributes this framework table lacks
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: m.group(0) if m.group(1) in known_android_attrs else "", text, flags=re.S)
    for k, v in macros.items():
        text = text.replace("@macro/" + k, v)
    return text


def newer_than_framework(n):
    # folders for API 30 and later name framework resources that the API 29 table lacks
    m = re.search(r"-v(\d+)(-|$)", n.split("/")[1])
    return bool(m) and int(m.group(1)) > 29


def prepare_aars():
    stamp = os.path.join(target, "aar.stamp")
    aars = sorted(glob.glob(os.path.join(aar_dir, "*.aar")))
    packages = []
    dropped = []
    if os.path.exists(stamp) and all(os.path.getmtime(a) <= os.path.getmtime(stamp) for a in aars):
        with open(stamp) as f:
            lines = f.read().split("\n")
        return [l for l in lines[0].split(":") if l], [tuple(x.split("/")) for x in lines[1].split() if x]
    known = framework_attrs()
    shutil.rmtree(aar_res, ignore_errors=True)
    # macros first (material defines them, other libraries may use them)
    macros = {}
    for a in aars:
        with zipfile.ZipFile(a) as z:
            for n in z.namelist():
                if n.startswith("res/values") and n.endswith(".xml"):
                    t = z.read(n).decode("utf-8")
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for a in aars:
        name = os.path.basename(a)[:-4]
        with zipfile.ZipFile(a) as z:
            names = z.namelist()
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8"))
            if m and any(n.startswith("res/") and not n.endswith("/") for n in names):
                packages.append(m.group(1))
            for n in names:
                if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                    tmp = os.path.join(aar_x, name, n)
                    os.makedirs(os.path.dirname(tmp), exist_ok=True)
                    with open(tmp, "wb") as o:
                        o.write(z.read(n))
                    unpack_jar(tmp, classes)
                elif n.startswith("res/") and not n.endswith("/") and not newer_than_framework(n):
                    out = os.path.join(aar_res, name, n)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = z.read(n)
                    folder = n.split("/")[1]
                    if n.endswith(".xml"):
                        t = data.decode("utf-8")
                        if folder.startswith("values"):
                            t = rewrite_values(t, known, macros, dropped)
                        else:
                            t = t.replace('"@id/', '"@+id/')
                            for k, v in macros.items():
                                t = t.replace("@macro/" + k, v)
                        data = t.encode("utf-8")
                    with open(out, "wb") as o:
                        o.write(data)
    packages = sorted(set(packages))
    with open(stamp, "w") as f:
        f.write(":".join(packages) + "\n" + " ".join("%s/%s" % d for d in sorted(set(dropped))) + "\n")
    return packages, sorted(set(dropped))


def newest(path):
    t = 0
    for root, _, files in os.walk(path):
        for f in files:
            t = max(t, os.path.getmtime(os.path.join(root, f)))
    return t


def run_aapt(packages, dropped):
    ap = os.path.join(target, "resources.ap_")
    inputs = max(newest(res), newest(assets) if os.path.isdir(assets) else 0, os.path.getmtime(manifest),
                 os.path.getmtime(os.path.join(target, "aar.stamp")), os.path.getmtime(__file__))
    if os.path.exists(ap) and os.path.getmtime(ap) >= inputs:
        return
    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(gen_r)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK_APK, "-S", res]
    for d in sorted(os.listdir(aar_res)):
        cmd += ["-S", os.path.join(aar_res, d, "res")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = [p for p in sorted(set(packages + OWN_R_PACKAGES)) if p != APP_PACKAGE]
    cmd += ["--extra-packages", ":".join(extra), "-J", gen_r, "-F", ap + ".tmp"]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit("aapt failed")
    os.replace(ap + ".tmp", ap)
    # One full R (the app's) with non-final inner classes; every other R package extends it, so that
    # 150 copies of the same table are not compiled.
    app_r = os.path.join(gen_r, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r).read()
    inner = re.findall(r"public static final class (\w+) \{", text)
    text = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", text)
    # framework attributes the API 29 table lacks: read the library's own attribute of the same name
    extra_fields = []
    for styleable, attr in dropped:
        m = re.search(r"public static final int %s_%s = (\d+);" % (styleable, attr), text)
        if m:
            extra_fields.append("        public static final int %s_android_%s = %s;" % (styleable, attr, m.group(1)))
    if extra_fields:
        text = text.replace("public static class styleable {", "public static class styleable {\n" + "\n".join(extra_fields), 1)
    open(app_r, "w").write(text)
    for pkg in extra:
        path = os.path.join(gen_r, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = "".join("  public static final class %s extends %s.R.%s {}\n" % (c, APP_PACKAGE, c) for c in inner)
        with open(path, "w") as f:
            f.write("/* Generated by build-tools/android_prepare.py from aapt's R. */\npackage %s;\n\npublic final class R {\n%s}\n" % (pkg, body))


def excluded(rel):
    # the last pattern that matches decides; "!pattern" takes a file back in
    out = False
    for p in excludes:
        neg = p.startswith("!")
        p = p.lstrip("!")
        if fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip("/") + "/"):
            out = not neg
    return out


def stage_sources():
    shutil.rmtree(staged, ignore_errors=True)
    count = 0
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if excluded(rel):
                continue
            out = os.path.join(staged, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(root, f), out)
            count += 1
    # stand-ins for libraries that no registry serves
    if os.path.isdir(stub_libs):
        shutil.copytree(stub_libs, staged, dirs_exist_ok=True)
    shutil.copytree(gen_r, staged, dirs_exist_ok=True)
    print("android_prepare: staged %d source files" % count)


def test_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, os.path.join(target, "resources.ap_"), APP_PACKAGE))


os.makedirs(classes, exist_ok=True)
pkgs, dropped_attrs = prepare_aars()
run_aapt(pkgs, dropped_attrs)
stage_sources()
test_config()
