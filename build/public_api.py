#!/usr/bin/env python3
"""Writes the classes of android-all whose public SDK face lacks members that android-all keeps, with
those members taken out, for the Kotlin compile only (ahead of android-all on its class path; the
tests run on android-all as it is). The public SDK hides TextView.setTextAsync(CharSequence), a
platform-internal member returning a Runnable; kept, it wins over the app's own
TextView.setTextAsync extension and the app's calls would never set their text.
usage: public_api.py <android-all jar> <out dir>"""
import os, struct, sys, zipfile

HIDDEN = {'android/widget/TextView': {('setTextAsync', '(Ljava/lang/CharSequence;)Ljava/lang/Runnable;')}}

jar, out = sys.argv[1:]


def without(data, hidden):
    u2 = lambda p: struct.unpack_from('>H', data, p)[0]
    utf = {}
    n, p, i = u2(8), 10, 1
    while i < n:  # constant pool: keep the UTF-8 entries, skip the others by their tag's size
        tag = data[p]
        if tag == 1:
            size = 3 + u2(p + 1)
            utf[i] = data[p + 3:p + size].decode('utf-8', 'replace')
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
        p += size
        i += 2 if tag in (5, 6) else 1
    p += 6
    p += 2 + 2 * u2(p)  # interfaces

    def members(p):  # (start, end, name, descriptor) of each field or method counted at p, and their end
        found, q = [], p + 2
        for _ in range(u2(p)):
            start, q = q, q + 8
            for _ in range(u2(start + 6)):
                q += 6 + struct.unpack_from('>I', data, q + 2)[0]
            found.append((start, q, utf[u2(start + 2)], utf[u2(start + 4)]))
        return found, q

    _, p = members(p)  # fields
    methods, _ = members(p)
    drop = [m for m in methods if (m[2], m[3]) in hidden]
    result = bytearray(data[:p]) + struct.pack('>H', len(methods) - len(drop))
    q = p + 2
    for start, end, _, _ in drop:
        result += data[q:start]
        q = end
    return bytes(result + data[q:])


with zipfile.ZipFile(jar) as z:
    for name, hidden in HIDDEN.items():
        os.makedirs(os.path.join(out, os.path.dirname(name)), exist_ok=True)
        # its nested classes go along as they are (the compiler looks for them beside the class)
        for entry in [name + '.class'] + [e for e in z.namelist() if e.startswith(name + '$')]:
            data = z.read(entry)
            with open(os.path.join(out, entry), 'wb') as f:
                f.write(without(data, hidden) if entry == name + '.class' else data)
