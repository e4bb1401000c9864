"""Rewrites an AAR's res/ so that Debian's aapt (v1, API 29 framework) accepts it.

sanitize_res.py RES_DIR          rewrite RES_DIR in place
sanitize_res.py --compat AARS    print a values.xml declaring the local stand-ins for framework
                                 attributes that API 29 lacks (android:lStar -> android_lStar)
"""
import os, re, shutil, sys

NEW_ATTRS = ["lStar"]

def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr [^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'(<attr) format="[^"]*"( name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text

def main(res):
    macros = {}
    for d in list(os.listdir(res)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(os.path.join(res, d))
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
    for root, _, files in os.walk(res):
        values = os.path.basename(root).startswith("values")
        for f in files:
            if not f.endswith(".xml"):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
            for a in NEW_ATTRS:
                new = new.replace('android:' + a, 'android_' + a)
            new = fix_values(new) if values else new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)

def compat():
    print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
    for a in NEW_ATTRS:
        print(f'  <attr name="android_{a}" format="reference|string|color|float|integer|boolean|dimension|fraction"/>')
    print('</resources>')

if __name__ == "__main__":
    compat() if sys.argv[1] == "--compat" else main(sys.argv[1])
