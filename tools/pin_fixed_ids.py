#!/usr/bin/env python3
"""Write src/main/res/values/public.xml: every resource that a fixed-id table of the code names
(static final int NAME = 0x7fTTEEEE in src/main/java or src/pending/java, e.g. app.resources3.LayoutIds, AnimResIds)
keeps that id. Run from the project root after a build (it reads the libraries' res folders that
tools/AndroidPrep.java writes to target/android/res), then build again. Pinned ids are also
declared in res/values/ids.xml, because aapt 1 counts an id made only by @+id as undefined there.
attr ids cannot be pinned: aapt 1 requires attr to be the first type (0x7f01)."""
import glob, os, re

T = {0x02: 'animator', 0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable',
     0x0b: 'id', 0x0c: 'integer', 0x0e: 'layout', 0x12: 'raw', 0x13: 'string', 0x14: 'style', 0x16: 'transition'}

fixed = {}
for p in glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('src/pending/java/**/*.java', recursive=True):
    s = open(p, errors='ignore').read()
    ents = [(m.group(1), int(m.group(2), 0)) for m in
            re.finditer(r'static final int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', s)]
    blank = set(re.findall(r'static final int\s+(\w+)\s*;', s))
    ents += [(m.group(1), int(m.group(2), 0)) for m in re.finditer(r'^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', s, re.M)
             if m.group(1) in blank]
    for n, v in ents:
        if 0x7f000000 <= v < 0x80000000 and (v >> 16) & 0xff in T:
            fixed[(T[(v >> 16) & 0xff], n)] = v

exist = set()
def scan(resdir):
    for f in glob.glob(resdir + '/*/*'):
        typ = os.path.basename(os.path.dirname(f)).split('-')[0]
        s = open(f, errors='ignore').read() if f.endswith('.xml') else ''
        if typ == 'values':
            for m in re.finditer(r'<([\w-]+)\s([^>]*?\bname="([^"]+)"[^>]*)>', s):
                tag, attrs, name = m.groups()
                if tag == 'item':
                    t = re.search(r'\btype="(\w+)"', attrs)
                    if not t: continue
                    ty = t.group(1)
                elif tag in ('string-array', 'integer-array', 'array'): ty = 'array'
                elif tag in ('declare-styleable', 'public', 'eat-comment', 'enum', 'flag'): continue
                else: ty = tag
                exist.add((ty, name))
            for m in re.finditer(r'<(?:enum|flag)\s+name="(\w+)"', s): exist.add(('id', m.group(1)))
        else:
            exist.add((typ, os.path.basename(f).split('.')[0]))
        for m in re.finditer(r'@\+id/(\w+)', s): exist.add(('id', m.group(1)))
for d in sorted(glob.glob('target/android/res/[0-9]*'))[1:]:   # 000 is the app's own res
    scan(d)
scan('src/main/res')

real = {(ty, n.replace('.', '_')): n for ty, n in exist}
pins = sorted(((ty, real[(ty, n)], v) for (ty, n), v in fixed.items() if (ty, n) in real and ty != 'attr'),
              key=lambda x: x[2])
open('src/main/res/values/public.xml', 'w').write(
    '<?xml version="1.0" encoding="utf-8"?>\n<!-- Ids the code fixes in its resource-id tables (app.resources*, *ResIds, *Ids, ...): '
    'those resources keep them. Written by tools/pin_fixed_ids.py. -->\n<resources>\n'
    + ''.join(f'    <public type="{ty}" name="{n}" id="0x{v:08x}" />\n' for ty, n, v in pins) + '</resources>\n')
ids_xml = 'src/main/res/values/ids.xml'
ids = set(re.findall(r'name="(\w+)"', open(ids_xml).read())) | {n for ty, n, v in pins if ty == 'id'}
open(ids_xml, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
                         + ''.join(f'    <item type="id" name="{n}" />\n' for n in sorted(ids)) + '</resources>\n')
print(len(pins), 'pins;', len(fixed) - len(pins), 'fixed names without a resource (or attr)')
