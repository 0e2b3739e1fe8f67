package pyroelectricity;

/** An app's listener of rewarded-ad loads. */
public interface uprisen_2 extends benzoate_2 {
}
