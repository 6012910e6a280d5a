#!/usr/bin/env python3
"""Flatten the androidx dependency graph into a lock list that Maven can resolve.

Why: androidx POMs (published by Gradle) (a) pin siblings with exact ranges like [2.6.1,2.6.1]
that Maven reports as unresolvable conflicts, and (b) often omit <type>aar</type>, so Maven
looks for a .jar that does not exist. Gradle reads .module metadata instead; Maven cannot.

What: for tools/spec-<name>/pom.xml, run `mvn dependency:tree -Dverbose` (collection only, with
the parent's PINS), take every group:artifact seen, keep its highest version, decide its real
packaging (aar if any edge says aar, else jar if a .jar resolves, else aar), and write the list
between the LOCK markers of deps-<name>/pom.xml, each with a *:* exclusion so Maven never walks
the broken POMs again. deps-test gets only what deps-main does not already have.
Run from the project root:  python3 tools/lock-gen.py   (needs network to the registry; the
output is committed, so a normal build never runs this.)
"""
import re, subprocess, sys, os, pathlib, tempfile

ROOT = pathlib.Path(__file__).resolve().parent.parent
M2 = pathlib.Path(os.environ.get("M2_REPO", pathlib.Path.home() / ".m2/repository"))
LINE = re.compile(r"([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(jar|aar|pom):([^:\s()]+):(compile|runtime|provided|test|system)")
# Kotlin itself comes from the app's own kotlin-stdlib; these old shims are not wanted.
SKIP = {("org.jetbrains.kotlin", a) for a in ("kotlin-stdlib", "kotlin-stdlib-common", "kotlin-stdlib-jdk7", "kotlin-stdlib-jdk8")}
SKIP |= {("org.jetbrains", "annotations")}

def vkey(v):
    parts = re.split(r"[.\-]", v)
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in parts] + [(1, "")]  # 1.0 > 1.0-rc01

def collect(name):
    out = subprocess.run(["mvn", "-B", "-q", "-f", str(ROOT / f"tools/spec-{name}/pom.xml"),
                          "dependency:tree", "-Dverbose", f"-DoutputFile={ROOT}/target/tree-{name}.txt"],
                         capture_output=True, text=True)
    if out.returncode:
        sys.exit(out.stdout + out.stderr)
    ga = {}
    for line in open(ROOT / f"target/tree-{name}.txt"):
        for g, a, t, v, s in LINE.findall(line):
            if a.startswith("spec-"):
                continue
            e = ga.setdefault((g, a), {"versions": set(), "types": set()})
            e["versions"].add(v); e["types"].add(t)
    return ga

def exists(g, a, v, ext):
    p = M2 / g.replace(".", "/") / a / v / f"{a}-{v}.{ext}"
    if p.exists():
        return True
    r = subprocess.run(["mvn", "-B", "-q", "dependency:get", "-Dtransitive=false", f"-Dartifact={g}:{a}:{v}:{ext}"],
                       capture_output=True, text=True, cwd=tempfile.gettempdir())
    return r.returncode == 0

def align(ga):
    """KMP roots (x) and their platform parts (x-jvm, x-android), and x-ktx and x, move together:
    e.g. androidx.collection:collection 1.2.0 is the old Java library whose SparseArrayCompat shadows
    collection-jvm 1.5.0's, while collection 1.5.0 is an empty root. Gradle aligns them; Maven does not."""
    for (g, a), e in ga.items():
        for other in (a + "-jvm", a + "-android", a + "-ktx"):
            o = ga.get((g, other))
            if o:
                top = max(e["versions"] | o["versions"], key=vkey)
                e["versions"].add(top); o["versions"].add(top)
    return ga

def flatten(ga):
    ga = align(ga)
    res = {}
    for (g, a), e in sorted(ga.items()):
        # KMP desktop variants duplicate the -android classes
        if (g, a) in SKIP or e["types"] == {"pom"} or a.endswith("-desktop"):
            continue
        v = max(e["versions"], key=vkey)
        if "aar" in e["types"] and exists(g, a, v, "aar"):
            t = "aar"
        elif exists(g, a, v, "jar"):
            t = "jar"
        elif exists(g, a, v, "aar"):
            t = "aar"
        else:
            print(f"WARNING: neither jar nor aar for {g}:{a}:{v}", file=sys.stderr); continue
        res[(g, a)] = (v, t)
    return res

def write(name, lock):
    pom = ROOT / f"deps-{name}/pom.xml"
    s = pom.read_text()
    body = "\n".join(
        f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for (g, a), (v, t) in sorted(lock.items()))
    s = re.sub(r"(<!-- LOCK-BEGIN[^\n]*\n).*?(\s*<!-- LOCK-END -->)", lambda m: m.group(1) + body + m.group(2), s, flags=re.S)
    pom.write_text(s)
    print(f"deps-{name}: {len(lock)} artifacts ({sum(1 for v in lock.values() if v[1]=='aar')} aar)")

(ROOT / "target").mkdir(exist_ok=True)
main = flatten(collect("main"))
test_all = flatten(collect("test"))
test = {}
for k, vt in test_all.items():
    if k in main:
        if vkey(vt[0]) > vkey(main[k][0]):  # one version per artifact on the test class path
            print(f"note: {k} raised to {vt} (test graph) from {main[k]}", file=sys.stderr)
            main[k] = vt
        continue
    test[k] = vt
write("main", main)
write("test", test)
