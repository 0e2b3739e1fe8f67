/*
 * Static helper that asks ML Kit to set up its shared context from the given context if not
 * already done; not instantiable.
 */
package meldetra;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public class MlKitInitializer {

    public static void initialize(@NonNull Context context){
        MlKitContext.initializeIfNeeded(context);
    }
    private MlKitInitializer(){}
}
