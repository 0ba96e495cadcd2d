#!/usr/bin/env python3
"""Points a pre-AndroidX library's class files at AndroidX, as the Android build's Jetifier does:
rewrites the android.support names that the library uses in each class's constant pool.
Usage: jetify.py CLASS_FILE..."""
import re, struct, sys

MAP = {
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/annotation/NonNull": "androidx/annotation/NonNull",
    "android/support/annotation/Nullable": "androidx/annotation/Nullable",
    "android/support/annotation/RequiresApi": "androidx/annotation/RequiresApi",
}
NAME = re.compile("|".join(re.escape(k) for k in sorted(MAP, key=len, reverse=True)) + r"(?=[;$]|$)")
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack_from(">H", data, 8)[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from(">H", data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")
            new = NAME.sub(lambda m: MAP[m.group(0)], text).encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(new)) + new)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)


for path in sys.argv[1:]:
    with open(path, "rb") as f:
        data = f.read()
    new = jetify(data)
    if new != data:
        with open(path, "wb") as f:
            f.write(new)
