package gibbet;

/**
 * A fragment that may handle the Back press itself (BackHandledFragment implements it).
 */
public interface benzoate_2 {
    /** @return whether the press was handled */
    boolean onBackPressed();
}
