#!/usr/bin/env python3
"""Encrypts a plain framework configuration into the form CipherUtils reads: a random 32-byte seed,
then AES-256-GCM ciphertext and tag; key = SHA-512(seed)[0:32], nonce = SHA-512(seed)[32:48].

Usage: encrypt_config.py [plain.json] [asset]  (defaults: stubs/config/config.json -> src/main/assets/backbase/config.json)
"""
import hashlib
import os
import sys

from cryptography.hazmat.primitives.ciphers.aead import AESGCM

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = sys.argv[1] if len(sys.argv) > 1 else os.path.join(base, "stubs", "config", "config.json")
dst = sys.argv[2] if len(sys.argv) > 2 else os.path.join(base, "src", "main", "assets", "backbase", "config.json")
seed = os.urandom(32)
digest = hashlib.sha512(seed).digest()
with open(src, "rb") as f:
    sealed = AESGCM(digest[:32]).encrypt(digest[32:48], f.read(), None)
os.makedirs(os.path.dirname(dst), exist_ok=True)
with open(dst, "wb") as f:
    f.write(seed + sealed)
