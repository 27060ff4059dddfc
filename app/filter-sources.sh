#!/usr/bin/env bash
# Copies the app's sources ($1) to $2, leaving out the files (relative to $1) listed in $3.
set -e
rm -rf "$2" && mkdir -p "$2" && cp -r "$1"/. "$2"/
grep -v '^\s*\(#\|$\)' "$3" | while read -r f; do rm -f "$2/$f"; done
