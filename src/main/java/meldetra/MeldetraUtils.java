/*
 * No members at all; the private constructor prevents instantiation of it.
 */
package meldetra;

public final class MeldetraUtils {
    private MeldetraUtils(){}
}
