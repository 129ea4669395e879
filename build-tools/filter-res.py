#!/usr/bin/env python3
"""Rewrites a copy of a library's res/ so that Android 10's aapt reads it: drops android:lStar, puts
each <macro>'s value where it is used, writes a fraction <dimen> as an <item>, lets every @id/ declare the id (aapt 1 reads in one pass), writes <id name=".."/> as <item type="id" ../>, and keeps one of each attr a declare-styleable
names twice; android: attrs lose a format of their own, and folders for API 30 and later go (Android
10's framework does not know their attrs)."""
import os, re, shutil, sys

STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'\s*<attr name="([^"]+)"\s*/>')

def dedupe(match):
    seen = set()
    def keep(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        return attr.group(0)
    return match.group(1) + ATTR.sub(keep, match.group(2)) + match.group(3)

for folder in os.listdir(sys.argv[1]):
    level = re.search(r'-v(\d+)$', folder)
    if level and int(level.group(1)) >= 30:
        shutil.rmtree(os.path.join(sys.argv[1], folder))

MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')
macros = {}
for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith('.xml'):
            with open(os.path.join(root, name), encoding='utf-8') as f:
                macros.update(MACRO.findall(f.read()))

def expand(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if not name.endswith('.xml'):
            continue
        path = os.path.join(root, name)
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)
        new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', new)
        new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        new = re.sub(r'\s*<macro\b.*?</macro>', '', new, flags=re.S)
        new = expand(new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = STYLEABLE.sub(dedupe, new)
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
