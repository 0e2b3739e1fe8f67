package meldetra;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.common.sdkinternal.railing_2;

/**
 * Static entry point. The private constructor prevents instances.
 */
public class MlKitInitializer {

    public static void initialize(@NonNull Context context){
        railing_2.punningly(context);
    }
    private MlKitInitializer(){}
}
