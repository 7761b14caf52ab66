#!/usr/bin/env bash
# Builds each folder stubs/native/<name>/ (C stand-ins of native libraries) into <out>/lib<name>.so,
# the folder that JNA reads through jna.library.path; sources compile under their absolute paths, so a
# stand-in finds its data files beside its source through __FILE__.
set -euo pipefail
shopt -s nullglob
out=$1
mkdir -p "$out"
for dir in "$(cd "$(dirname "$0")" && pwd)"/*/; do
  name=$(basename "$dir")
  gcc -shared -fPIC -O1 -Wall -o "$out/lib$name.so" "$dir"*.c
done
