/*
 * Sets up the ad SDK with the publisher id, app package, version name and code, test-mode flag, a
 * value from the network library's constants, a string and a raw resource, then sets image config,
 * turns on reporting and ad reporting, and applies test mode again. A null context makes init do
 * nothing, and onAppCreate has an empty body.
 */
package zallelio;

import android.app.Application;
import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.qualeren.art.ai.R;
import com.qualeren.ai.base.i18n.constants.AdConfig;
import com.telsavio.telsavio.TelsavioSdk;

public class AppSdkInitializer {

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        AdConfig i18n = AdConfig.INSTANCE;
        // The same test-mode value goes to both init and setTestMode.
        TelsavioSdk.setAdmobPubId(i18n.getPublisherId());
        TelsavioSdk.init(context,
                AppUtils.getAppPackageName(),
                AppUtils.getAppVersionName(),
                AppUtils.getAppVersionCode(),
                i18n.isTestMode(),
                com.bribeza.networklibrary.http.librequest.constants.contrapuntal_2.eltaza(),
                "xDk}g>Z#~:!b12B", R.raw.installcall);
        TelsavioSdk.setImageConfig(1, ImageView.ScaleType.CENTER);
        TelsavioSdk.setReportEnabled(true);
        TelsavioSdk.setAdReportEnabled(true);
        TelsavioSdk.setTestMode(i18n.isTestMode());
    }

    public static void onAppCreate(Application context) {
    }
}
