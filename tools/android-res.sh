#!/usr/bin/env bash
# Runs inside Maven (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin:copy-dependencies has copied every AAR into
# <build>/aar/<scope>/<groupId>.<artifactId>.aar.
#
#  1. explodes each AAR into <build>/aars/<name>/
#  2. puts each AAR's classes.jar (and libs/*.jar) on the class path:
#       compile/runtime-scope AARs -> <build>/classes       (compile + test class path)
#       test-scope AARs            -> <build>/test-classes  (test class path only)
#  3. runs aapt over src/main/res + every AAR's res: R.java for the app package
#     and for every library package whose classes reference their own R,
#     plus the resource apk Robolectric loads
#  4. writes com/android/tools/test_config.properties for Robolectric
#
# Usage: android-res.sh <basedir> <build-dir> <framework-res.apk> <app-package>
set -euo pipefail

base=$1 build=$2 framework=$3 app_pkg=$4
manifest=$base/src/main/AndroidManifest.xml
copied=$build/aar
exploded=$build/aars
gen=$build/generated-sources/r
apk=$build/resources.ap_

unz() { # unz <archive> <dest-dir>
    mkdir -p "$2"
    if command -v unzip >/dev/null 2>&1; then
        unzip -qo "$1" -d "$2"
    else
        (cd "$2" && "${JAVA_HOME:-/usr}/bin/jar" xf "$1")
    fi
}

# classes.jar + libs/*.jar of an exploded AAR -> <aar>/classes -> destination class folder
add_classes() { # add_classes <exploded-aar> <dest-dir>
    local d=$1 dest=$2 j
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unz "$j" "$d/classes"; fi
    done
    [ -d "$d/classes" ] || return 0
    rm -rf "$d/classes/META-INF"
    mkdir -p "$dest"
    cp -R "$d/classes/." "$dest/"
}

rm -rf "$exploded" "$gen" "$apk"
mkdir -p "$exploded" "$gen"

res_args=()
extra_pkgs=()

for scope in compile runtime provided system test; do
    for aar in "$copied/$scope"/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        d=$exploded/$name
        unz "$aar" "$d"
        if [ "$scope" = test ]; then
            add_classes "$d" "$build/test-classes"
            continue  # test-only AARs (androidx.test:monitor, ...) bring no app resources
        fi
        add_classes "$d" "$build/classes"
        if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
            res_args+=(-S "$d/res")
        fi
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n1 | sed 's/package="\(.*\)"/\1/')
        # the library needs its own R only if its classes reference <pkg>/R$...
        if [ -n "$pkg" ] && [ -d "$d/classes" ] && grep -rqaF "${pkg//.//}/R\$" "$d/classes"; then
            case " ${extra_pkgs[*]-} " in *" $pkg "*) ;; *) extra_pkgs+=("$pkg") ;; esac
        fi
    done
done

aapt_cmd=(aapt package -f -m --auto-add-overlay
    -M "$manifest"
    -I "$framework"
    -S "$base/src/main/res" "${res_args[@]}")
[ -d "$base/src/main/assets" ] && aapt_cmd+=(-A "$base/src/main/assets")
if [ ${#extra_pkgs[@]} -gt 0 ]; then
    aapt_cmd+=(--extra-packages "$(IFS=:; echo "${extra_pkgs[*]}")")
fi
aapt_cmd+=(-J "$gen" -F "$apk")

echo "[android-res] ${aapt_cmd[*]}"
"${aapt_cmd[@]}"

cfg=$build/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_pkg
PROPS
echo "[android-res] wrote $cfg"
