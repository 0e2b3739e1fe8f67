/*
 * Lists the compiled classes of two packages in the build folder, keeps each class that has a
 * static inflate returning its own type, and calls that inflate with an Activity's inflater.
 * Failures are gathered by root cause instead of stopping the loop, so one run reports every
 * broken binding, and the count check catches a scan that finds too few.
 */
package overdrawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Every view binding inflates its layout and finds each view it binds (a missing one throws). */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // an Activity's inflater, for the layouts that hold a FragmentContainerView
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // Material widgets inflate only under a MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[] {"overdrawn", "alderix"}) {
            // Reads classes from build.dir, or else from target; the folder must exist, because
            // File.list() gives null for a missing one.
            for (String file : new File(System.getProperty("build.dir", "target"), "classes/" + pkg).list()) {
                // Skips other files and nested classes, whose names hold $.
                if (!file.endsWith(".class") || file.contains("$")) {
                    continue;
                }
                // Drops the six characters of .class to get the class name.
                Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
                Method inflate = inflateMethod(type);
                if (inflate == null) {
                    continue;
                }
                count++;
                try {
                    // Calls inflate(inflater), or else inflate(inflater, null, false), which gives
                    // no parent and doesn't attach.
                    Object[] args = inflate.getParameterTypes().length == 1
                            ? new Object[] {inflater} : new Object[] {inflater, null, false};
                    View root = ((ViewBinding) inflate.invoke(null, args)).getRoot();
                    assertTrue(root != null);
                } catch (InvocationTargetException e) {
                    // Walks to the deepest cause, such as the error for a missing bound view, and
                    // records it with the binding's name.
                    Throwable t = e; while (t.getCause() != null) t = t.getCause(); failed.add(type.getSimpleName() + ": " + t);
                }
            }
        }
        assertEquals(218, count);
        assertEquals(new ArrayList<String>(), failed);
    }

    /** The binding's static inflate(LayoutInflater), or else inflate(LayoutInflater, ViewGroup, boolean). */
    private static Method inflateMethod(Class<?> type) {
        Method found = null;
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            // Accepts a static method that returns the binding type and takes a LayoutInflater
            // first; when both overloads exist, the one with fewer parameters wins, so the
            // one-argument form is chosen whatever order getMethods gives.
            if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == type
                    && params.length > 0 && params[0] == LayoutInflater.class
                    && (found == null || params.length < found.getParameterTypes().length)) {
                found = method;
            }
        }
        return found;
    }
}
