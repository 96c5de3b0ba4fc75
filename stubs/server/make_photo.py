#!/usr/bin/env python3
"""Makes the plain placeholder photos that the CDN stand-in serves in place of the songs' photos.

A photo is a square of one colour, an 8-bit RGB PNG; Android's BitmapFactory (which Coil decodes with) recognises
it by its content whatever the file's name (.jpg). Run once per file; the output is committed:

    python3 stubs/server/make_photo.py stubs/server/content/photos/<name> <size> <rrggbb>
"""
import struct, sys, zlib

out, size, colour = sys.argv[1], int(sys.argv[2]), bytes.fromhex(sys.argv[3])

def chunk(kind, data):
    return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

rows = b"".join(b"\0" + colour * size for _ in range(size))
with open(out, "wb") as f:
    f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))
