#!/usr/bin/env python3
"""Gradle-style ("highest version wins") dependency closure of the libraries in
android-libs.in, read from their Gradle module metadata (.module, else the pom),
which Maven fetches into ~/.m2. Prints "group:artifact:version:aar|jar [test]" a line.
usage: python3 tools/resolve-libs.py android-libs.in > android-libs.txt
android-libs.in: "group:artifact:version" a line, "test" after test-only ones, # comments."""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

M2 = os.path.expanduser("~/.m2/repository")
MISSING = set()

def path(g, a, v, ext):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"

def get(c):
    return subprocess.run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get", "-Dtransitive=false",
                           "-Dartifact=%s:%s:%s:%s" % c], capture_output=True).returncode == 0

def fetch(gavs):  # fetch each (g,a,v)'s .module, else its .pom; 4 at a time
    def one(gav):
        m = path(*gav, "module")  # Maven leaves <file>.lastUpdated where it found none
        if os.path.exists(m) or os.path.exists(m + ".lastUpdated") or get(gav + ("module",)): return
        if not os.path.exists(path(*gav, "pom")): get(gav + ("pom",))
        if not os.path.exists(m): open(m + ".lastUpdated", "a").close()
    with ThreadPoolExecutor(4) as ex: list(ex.map(one, sorted(set(gavs))))

def vkey(v):
    parts = re.split(r"[.\-]", v); key = []
    for p in parts:
        if p.isdigit(): key.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 1, "rc": 1.5}.get(re.sub(r"\d+", "", p).lower(), 1.7)
            key.append((1, rank, p))
    return key + [(1.9, 0, "")]  # release > qualified

def vmax(a, b): return a if b is None or vkey(a) >= vkey(b) else b

def want(dv):  # Gradle version object or pom string
    if isinstance(dv, dict): return dv.get("strictly") or dv.get("requires") or dv.get("prefers")
    return dv.strip("[]()").split(",")[0] if dv else None

META = {}
def meta(g, a, v):
    """-> (ext, deps[(g,a,v)], constraints[(g,a,v)], redirect (g,a,v) or None)"""
    k = (g, a, v)
    if k in META: return META[k]
    mod = path(g, a, v, "module")
    if os.path.exists(mod):
        d = json.load(open(mod))
        vs = [x for x in d["variants"] if x.get("attributes", {}).get("org.gradle.usage") == "java-runtime"
              and x["attributes"].get("org.gradle.category", "library") in ("library", "platform")
              and "docstype" not in str(x["attributes"])]
        def score(x):
            at = x["attributes"]; p = at.get("org.jetbrains.kotlin.platform.type")
            return (p == "androidJvm", at.get("org.gradle.jvm.environment") == "android",
                    p in (None, "jvm"), at.get("org.gradle.jvm.environment") != "standard-jvm")
        if not vs: META[k] = (None, [], [], None); return META[k]
        var = max(vs, key=score)
        if "available-at" in var:
            r = var["available-at"]; res = (None, [], [], (r["group"], r["module"], r["version"]))
        else:
            files = var.get("files", [])
            ext = files[0]["url"].rsplit(".", 1)[1] if files else None
            deps = [(x["group"], x["module"], want(x.get("version", {}))) for x in var.get("dependencies", [])]
            cons = [(x["group"], x["module"], want(x.get("version", {}))) for x in var.get("dependencyConstraints", [])]
            res = (ext, [x for x in deps if x[2]], [x for x in cons if x[2]], None)
    else:
        ns = {"m": "http://maven.apache.org/POM/4.0.0"}
        if not os.path.exists(path(g, a, v, "pom")):
            MISSING.add(f"{g}:{a}:{v}"); META[k] = (None, [], [], None); return META[k]
        t = ET.parse(path(g, a, v, "pom")).getroot()
        ext = {"aar": "aar", "pom": None}.get(t.findtext("m:packaging", "jar", ns), "jar")
        deps = []
        for dd in t.findall("m:dependencies/m:dependency", ns):
            if dd.findtext("m:scope", "compile", ns) in ("test", "provided", "system"): continue
            if dd.findtext("m:optional", "false", ns) == "true": continue
            deps.append((dd.findtext("m:groupId", None, ns), dd.findtext("m:artifactId", None, ns),
                         want(dd.findtext("m:version", None, ns))))
        deps = [x for x in deps if x[2] and "${" not in x[2]]
        kmp = [x for x in deps if x[0] == g and x[1] in (a + "-android", a + "-jvm")]
        bom = [(d.findtext("m:groupId", None, ns), d.findtext("m:artifactId", None, ns), d.findtext("m:version", "", ns))
               for d in t.findall("m:dependencyManagement/m:dependencies/m:dependency", ns)] if ext is None else []
        bom = [x for x in bom if x[2] and "${" not in x[2]]
        res = (None, [], [], kmp[0]) if kmp else (ext, deps, bom, None)  # KMP root without .module
    META[k] = res
    return res

def closure(roots):
    sel = {}
    for g, a, v in roots: sel[(g, a)] = vmax(v, sel.get((g, a)))
    while True:
        req, cons, seen, out = dict(sel), {}, set(), {}
        frontier = [(g, a) for g, a, _ in roots]
        while frontier:
            fetch([(g, a, req[(g, a)]) for g, a in frontier])
            nxt = []
            for g, a in frontier:
                if (g, a) in seen: continue
                seen.add((g, a)); v = req[(g, a)]
                ext, deps, cs, redirect = meta(g, a, v)
                if redirect: deps = [redirect]
                else: out[(g, a)] = (v, ext)
                for cg, ca, cv in cs: cons[(cg, ca)] = vmax(cv, cons.get((cg, ca)))
                for dg, da, dv in deps:
                    req[(dg, da)] = vmax(dv, req.get((dg, da))); nxt.append((dg, da))
            frontier = nxt
        new = {k: vmax(req[k], cons.get(k)) for k in seen}
        if all(sel.get(k) == v for k, v in new.items()): return out, new
        sel.update(new)

if __name__ == "__main__":
    lines = [l.split("#")[0].split() for l in open(sys.argv[1])]
    roots = [(tuple(l[0].split(":")[:3]), l[1:] == ["test"]) for l in lines if l]
    main, _ = closure([r for r, test in roots if not test])
    every, sel = closure([r for r, _ in roots])
    # a missing version only matters where it is the one selected (a higher one may supersede it)
    missing = sorted(m for m in MISSING if tuple(m.split(":")[:2]) not in sel or m.split(":")[2] == sel[tuple(m.split(":")[:2])])
    if missing: sys.exit("not in the registry (pick other versions): " + " ".join(missing))
    print("# generated from android-libs.in by tools/resolve-libs.py: the whole closure, resolved")
    for (g, a), (v, ext) in sorted(every.items()):
        if ext: print(f"{g}:{a}:{sel[(g, a)]}:{ext}" + ("" if (g, a) in main else " test"))
