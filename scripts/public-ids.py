#!/usr/bin/env python3
"""Called by aapt-res.sh: python3 public-ids.py BUSINESS_R_JAVA RES_DIR OUT_XML

The code names some resources by number (com.elvizo.business.R). Every resource the app itself
defines (in RES_DIR) under a name found there is pinned to that number with a <public> entry in
OUT_XML, so the code's numbers and aapt's agree."""
import os, re, sys
import xml.etree.ElementTree as ET

r_java, res, out = sys.argv[1:4]
numbers = {}   # (type, name) -> number
for m in re.finditer(r'    public static final class (\w+) \{(.*?)\n    \}', open(r_java).read(), re.S):
    for name, value in re.findall(r'int (\w+) = (\d+);', m.group(2)):
        numbers[(m.group(1), name)] = int(value)

defined = set()
for d in sorted(os.listdir(res)):
    path = os.path.join(res, d)
    rtype = d.split('-')[0]
    for f in sorted(os.listdir(path)):
        if rtype != 'values':
            defined.add((rtype, f.split('.')[0]))
        elif f.endswith('.xml'):
            for e in ET.parse(os.path.join(path, f)).getroot():
                t = e.get('type') if e.tag == 'item' else e.tag
                if e.get('name') and t in ('string', 'color', 'dimen', 'style', 'drawable', 'id', 'font', 'layout'):
                    defined.add((t, e.get('name')))

with open(out, 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(defined):
        if (t, n.replace('.', '_')) in numbers:
            o.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, numbers[(t, n.replace('.', '_'))]))
    o.write('</resources>\n')
