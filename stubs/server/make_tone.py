#!/usr/bin/env python3
"""Makes the plain tone files that the CDN stand-in serves in place of the app's audio (instructions, songs, pedagogy).

A tone is a sine of the given pitch at half full scale, 16-bit mono PCM at 8 kHz, in a WAV container, which media3's
extractors recognise by its content whatever the file's name (.mp3, .m4a). Run once per file; the output is committed:

    python3 stubs/server/make_tone.py stubs/server/content/<path> <hz> <seconds>
"""
import math, struct, sys, wave

out, hz, seconds = sys.argv[1], float(sys.argv[2]), float(sys.argv[3])
rate = 8000
with wave.open(out, "wb") as w:
    w.setnchannels(1)
    w.setsampwidth(2)
    w.setframerate(rate)
    w.writeframes(b"".join(struct.pack("<h", int(16383 * math.sin(2 * math.pi * hz * i / rate)))
                           for i in range(int(rate * seconds))))
