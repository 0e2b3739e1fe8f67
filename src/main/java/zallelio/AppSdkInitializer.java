package zallelio;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.uprisen_2;
import com.qualeren.art.ai.R;
import com.telsavio.telsavio.contrapuntal_2;

public class AppSdkInitializer {

    /**
     * A null context makes this a silent no-op, and none of the settings below are applied.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        com.qualeren.ai.base.i18n.constants.benzoate_2 i18n = com.qualeren.ai.base.i18n.constants.benzoate_2.benzoate;
        // The same i18n.eltaza() value goes to both oily and maelstrom.
        contrapuntal_2.wps(i18n.benzoate());
        contrapuntal_2.oily(context,
                uprisen_2.opportunist(),
                uprisen_2.morwong(),
                uprisen_2.lanromex(),
                i18n.eltaza(),
                com.bribeza.networklibrary.http.librequest.constants.contrapuntal_2.eltaza(),
                "xDk}g>Z#~:!b12B", R.raw.installcall);
        contrapuntal_2.whiteboy(1, ImageView.ScaleType.CENTER);
        contrapuntal_2.uprisen(true);
        contrapuntal_2.edinburghshire(true);
        contrapuntal_2.maelstrom(i18n.eltaza());
    }

    /**
     * Intentionally empty.
     */
    public static void onAppCreate(Application context) {
    }
}
