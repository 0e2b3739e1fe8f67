/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package eltaza;

public final class EltazaUtils {
    private EltazaUtils() {}
}
