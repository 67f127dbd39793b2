#!/usr/bin/env python3
"""Writes the R classes that aapt's -J does not: one for each AAR package (its R.txt names) and one
for each other package that the sources name as R and that holds no R class of its own, all with
the final ids of the app's resource table (aapt's R.txt).
usage: gen_r.py <app R.txt> <aar-packages.txt> <out dir> <source roots...>"""
import collections, os, re, sys

app_txt, aar_list, out, *roots = sys.argv[1:]
table = {}  # (type, name) -> (java type, value)
for line in open(app_txt):
    jt, t, name, value = line.rstrip('\n').split(' ', 3)
    table[(t, name)] = (jt, value)

indices = collections.defaultdict(list)  # styleable array -> its index constants
for (t, name), (jt, _) in table.items():
    if t == 'styleable' and jt == 'int':
        for i, c in enumerate(name):
            if c == '_' and ('styleable', name[:i]) in table:
                indices[name[:i]].append(name)
wanted = collections.defaultdict(set)  # package -> {(type, name)}
for line in open(aar_list):
    pkg, txt = line.split()
    for l in open(txt):
        parts = l.split(' ', 3)
        if len(parts) == 4:
            wanted[pkg].add((parts[1], parts[2]))

PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+([\w.]+)\.R(?:\s+as\s+(\w+))?\s*;?\s*$', re.M)
IMPT = re.compile(r'^\s*import\s+([\w.]+)\.R\.(\w+)\s*;?\s*$', re.M)
USE = re.compile(r'(?<![\w.])((?:[a-z_]\w*\.)+)?(\w+)\.(\w+)\.(\w+)')
TYPES = {t for t, _ in table} | {'styleable'}
has_r = set()
for root in roots:
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            m = PKG.search(text)
            own = m.group(1) if m else ''
            if f in ('R.kt', 'R.java') or f.startswith('R$'):
                has_r.add(own)
            aliases = {'R': own}
            for imp in IMP.finditer(text):
                aliases[imp.group(2) or 'R'] = imp.group(1)
            for u in USE.finditer(text):
                qual, cls, t, name = u.groups()
                if t not in TYPES:
                    continue
                if qual and cls == 'R':
                    wanted[qual[:-1]].add((t, name))
                elif not qual and cls in aliases:
                    wanted[aliases[cls]].add((t, name))
            for imp in IMPT.finditer(text):  # import pkg.R.type, then type.name
                for u in re.finditer(r'(?<![\w.])' + imp.group(2) + r'\.(\w+)', text):
                    wanted[imp.group(1)].add((imp.group(2), u.group(1)))

for pkg, names in sorted(wanted.items()):
    if pkg in has_r or not pkg or pkg == 'android':
        continue
    path = os.path.join(out, *pkg.split('.'), 'R.java')
    if os.path.exists(path):  # the app's own R, written by aapt
        continue
    by_type = collections.defaultdict(list)
    for t, name in sorted(names):
        if (t, name) in table:
            by_type[t].append(name)
        if t == 'styleable':  # an array brings its index constants
            by_type[t].extend(indices.get(name, ()))
    if not by_type:
        continue
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as w:
        w.write(f'package {pkg};\n\npublic final class R {{\n')
        for t in sorted(by_type):
            w.write(f'  public static final class {t} {{\n')
            for name in sorted(set(by_type[t])):
                jt, value = table[(t, name)]
                w.write(f'    public static final {jt} {name} = {value.replace("{", "new int[]{")};\n'
                        if jt == 'int[]' else f'    public static final int {name} = {value};\n')
            w.write('  }\n')
        w.write('}\n')
