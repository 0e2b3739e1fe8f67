/*
 * An empty holder class whose private constructor blocks any instances.
 */
package lanromex;

public final class LanromexUtils {
    private LanromexUtils(){}
}
