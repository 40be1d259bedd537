#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the resolved AARs (classes into target/classes, test-only ones into target/test-classes),
links src/main/res with the libraries' res through Debian's aapt (v1) so that R.java's ids hold
(a public.xml made from R.java), writes an R class per library package and the test_config.properties
through which Robolectric finds the linked resources."""
import os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aar_list(name):
    with open(os.path.join(T, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes):
    parts = aar.split(os.sep)
    name = parts[-4] + "_" + os.path.basename(aar)[:-4]  # keeps androidx.core:core apart from androidx.test:core
    out = os.path.join(T, "aar", name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist()
                                          if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        if os.path.isdir(os.path.join(out, "res")):
            fix_res(os.path.join(out, "res"))
        open(os.path.join(out, ".done"), "w").close()
    return out


def fix_res(res):
    """Rewrites library XML that aapt v1 rejects."""
    ids = set()
    for d in sorted(os.listdir(res)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
            continue
        for f in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            ids.update(re.findall(r"@\+id/([\w.]+)", text))
            new = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            new = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", new)
            new = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:)", r"<attr \1", new)
            new = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)
    os.makedirs(os.path.join(res, "values"), exist_ok=True)
    with open(os.path.join(res, "values", "zz_forward_ids.xml"), "w") as fh:
        fh.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")


def stage_app_res():
    """Copies src/main/res to target/app-res with a public.xml that pins every resource it defines to the
    numeric id that the hand-written R.java gives it (ids pinned are also declared in values/)."""
    src = os.path.join(ROOT, "src", "main", "res")
    out = os.path.join(T, "app-res")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    defined, ids = set(), set()
    value_tags = {"color": "color", "dimen": "dimen", "string": "string", "style": "style", "array": "array",
                  "string-array": "array", "integer-array": "array", "integer": "integer", "attr": "attr", "bool": "bool"}
    for d in os.listdir(out):
        rtype = d.split("-")[0]
        for f in os.listdir(os.path.join(out, d)):
            with open(os.path.join(out, d, f), "rb") as fh:
                text = fh.read().decode("utf-8", "replace")
            if rtype == "values":
                for tag, name in re.findall(r"<([\w-]+)\s+name=\"([^\"]+)\"", text):
                    if tag in value_tags:
                        defined.add((value_tags[tag], name.replace(".", "_")))
                ids.update(re.findall(r"<item\s+type=\"id\"\s+name=\"([^\"]+)\"", text))
            else:
                defined.add((rtype, f.split(".")[0]))
                ids.update(re.findall(r"@\+id/(\w+)", text))
    with open(os.path.join(ROOT, "src", "main", "java", "com", "drabedex", "master", "R.java")) as f:
        r_java = f.read()
    public = []
    for rtype, body in re.findall(r"static final class (\w+) \{(.*?)\n    \}", r_java, re.S):
        for name, value in re.findall(r"static final int (\w+) = (\d+);", body):
            # aapt v1 wants attr as the first type, so R.java's attr ids (type 0x04) cannot be pinned
            if rtype != "attr" and ((rtype, name) in defined or (rtype == "id" and name in ids)):
                public.append('<public type="%s" name="%s" id="0x%08x"/>' % (rtype, name, int(value)))
    pinned_ids = [l.split('"')[3] for l in public if l.startswith('<public type="id"')]
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "zz_public.xml"), "w") as f:
        f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in pinned_ids)
                + "\n".join(public) + "\n</resources>\n")
    return out


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    table = {}
    with open(path) as f:
        for line in f:
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            table[(rtype, name)] = (kind, value)
    return table


def write_library_r(pkg, lib_symbols, app_symbols, out_dir):
    classes = {}
    for (rtype, name), (kind, _) in lib_symbols.items():
        if (rtype, name) in app_symbols:
            classes.setdefault(rtype, []).append((kind, name, app_symbols[(rtype, name)][1]))
    d = os.path.join(out_dir, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for rtype in sorted(classes):
            f.write("  public static final class %s {\n" % rtype)
            for kind, name, value in sorted(classes[rtype], key=lambda c: c[1]):
                f.write("    public static %s %s = %s;\n" % (kind, name, value.replace("{", "new int[]{")))
            f.write("  }\n")
        f.write("}\n")


def main():
    main_aars = aar_list("aars-main.txt")
    test_aars = [a for a in aar_list("aars-test.txt") if a not in main_aars]
    libs = [unpack(a, os.path.join(T, "classes")) for a in main_aars]
    for a in test_aars:
        unpack(a, os.path.join(T, "test-classes"))

    assets = os.path.join(T, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in [os.path.join(ROOT, "src", "main", "assets")] + [os.path.join(l, "assets") for l in libs]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)

    symbols_dir = os.path.join(T, "aapt")
    gen = os.path.join(T, "aapt", "gen")
    os.makedirs(gen, exist_ok=True)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(T, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "--min-sdk-version", "21", "--target-sdk-version", "29",
           "-M", manifest, "-S", stage_app_res()]
    for l in libs:
        if os.path.isdir(os.path.join(l, "res")):
            cmd += ["-S", os.path.join(l, "res")]
    cmd += ["-A", assets, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols_dir, "-F", apk]
    subprocess.run(cmd, check=True)

    app_symbols = read_symbols(os.path.join(symbols_dir, "R.txt"))
    r_out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    for l in libs:
        r_txt = os.path.join(l, "R.txt")
        if not os.path.exists(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        with open(os.path.join(l, "AndroidManifest.xml"), encoding="utf-8") as f:
            pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
        write_library_r(pkg, read_symbols(r_txt), app_symbols, r_out)

    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=com.drabedex.master\n" % (manifest, assets, apk))


if __name__ == "__main__":
    main()
