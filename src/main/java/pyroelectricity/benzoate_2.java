package pyroelectricity;

import android.content.Context;

/** Told how an ad load ends: loaded (contrapuntal) or failed (benzoate). */
public interface benzoate_2 {
    /**
     * Both outcomes carry the placement and code; only a failure carries an error and ad source
     * id.
     */
    void contrapuntal(Context context, com.telsavio.telsavio.ad.bean.AdBean adBean, String placement, int code);

    void benzoate(Context context, String error, String placement, int code, String from, String adSourceId);
}
