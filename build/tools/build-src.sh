#!/usr/bin/env bash
# The sources that are in the build: src/main/java less the paths listed in build/excluded.txt
# (one path a line, relative to src/main/java; lines starting with # are comments).
# usage: build-src.sh <repo-root> <out-dir>
set -euo pipefail
ROOT=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | LC_ALL=C sort \
  | { grep -vxFf <(grep -v '^#' "$ROOT/build/excluded.txt" | sed '/^$/d') || true; } \
  | xargs -d '\n' cp -p --parents -t "$OUT"
echo "build-src: $(find "$OUT" -type f | wc -l) files in the build, $(grep -cv '^#\|^$' "$ROOT/build/excluded.txt" || true) left out"
