package com.qualeren.ai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.ProductDetails;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.mine.setting.SettingAdapter;
import com.qualeren.ai.module.mine.setting.SettingsActivity;
import com.qualeren.ai.module.purchase.PurchaseActivity;
import com.qualeren.ai.util.purchase.VipInfoManager;
import com.qualeren.ai.view.dialog.PurchaseSuccessfulDialog;
import com.qualeren.art.ai.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app as a user would, for the tests: from the launcher activity, with the backend
 * stand-in up, each Activity the app starts is created as the system would create it (a singleTask
 * activity that is alive comes to the front with the new intent, the ones above it go), and the
 * main looper runs in frames while the app's worker threads and the server answer in real time.
 */
public final class AppDriver {
    /**
     * Each frame advances the main looper by 50 ms of app time, so run(500) is 10 frames.
     */
    private static final long FRAME_MS = 50;

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Intents with no component are recorded here instead of started.
     */
    private final List<Intent> outside = new ArrayList<>();

    /** Starts the backend stand-in and the app's launcher activity; the user may use the camera and media. */
    public static AppDriver launch() {
        StubServer.startFromConfig();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch, so permission checks see them as held from the start.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA");
        AppDriver driver = new AppDriver();
        driver.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return driver;
    }

    /** Runs the app for ms of its time, starting what it starts. */
    public void run(long ms) {
        // ms is rounded up to whole frames: run(120) runs 3 frames, which is 150 ms of app time.
        for (long t = 0; t < ms; t += FRAME_MS) {
            frame();
        }
    }

    /** Runs the app until cond holds, for at most maxMs of its time; @return whether it holds */
    public boolean runUntil(long maxMs, BooleanSupplier cond) {
        // cond is checked before every frame and once after the last, so a condition met in the
        // final frame still counts.
        for (long t = 0; t < maxMs; t += FRAME_MS) {
            if (cond.getAsBoolean()) {
                return true;
            }
            frame();
        }
        return cond.getAsBoolean();
    }

    private void frame() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        Intent intent;
        // Every activity started during the frame is taken in order. Intents with a component
        // start an activity here, and the rest are recorded.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                start(intent);
            } else {
                outside.add(intent);
            }
        }
    }

    private void start(Intent intent) {
        try {
            // asSubclass throws ClassCastException, which is not caught here, when the component
            // is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            int mode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
            ActivityController<? extends Activity> alive = alive(type);
            // As with singleTask on a device, the activities above the live instance are finished
            // and destroyed, and that instance gets the intent instead of a new one being created.
            if (mode == ActivityInfo.LAUNCH_SINGLE_TASK && alive != null) {
                while (screens.get(screens.size() - 1) != alive) {
                    ActivityController<? extends Activity> above = screens.remove(screens.size() - 1);
                    // An activity above that is already destroyed is only dropped from the list,
                    // not driven through its lifecycle again.
                    if (!above.get().isDestroyed()) {
                        above.get().finish();
                        above.pause().stop().destroy();
                    }
                }
                alive.newIntent(intent);
                return;
            }
            // Otherwise a new instance is created and taken through create, start and resume.
            screens.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ActivityController<? extends Activity> alive(Class<? extends Activity> type) {
        // Searched from the top of the stack, so the newest live instance wins.
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if (type.isInstance(activity) && !activity.isFinishing() && !activity.isDestroyed()) {
                return screens.get(i);
            }
        }
        return null;
    }

    /**
     * Runs the app until an activity of the type (started for a result) finishes; then, as the system
     * does when it goes, destroys it and hands its result to the live activity below it, its starter.
     */
    public void awaitResult(Class<? extends Activity> type) {
        BooleanSupplier finished = () -> screens.stream().anyMatch(s -> type.isInstance(s.get()) && s.get().isFinishing());
        if (!runUntil(60_000, finished)) {
            throw new AssertionError(type.getSimpleName() + " did not finish");
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity started = screens.get(i).get();
            if (type.isInstance(started) && started.isFinishing()) {
                // The finishing activity is destroyed before its caller gets the result.
                screens.remove(i).pause().stop().destroy();
                // The caller is the nearest activity below that is not finishing itself.
                Activity caller = screens.get(--i).get();
                while (caller.isFinishing()) {
                    caller = screens.get(--i).get();
                }
                shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                        shadowOf(started).getResultIntent());
                // One frame lets the caller handle the result before returning.
                run(FRAME_MS);
                return;
            }
        }
    }

    /** @return the intents the app sent to other apps (chooser, browser, camera...), oldest first */
    public List<Intent> outsideIntents() {
        return outside;
    }

    /** @return the newest live activity of the type, or null */
    public <T extends Activity> T screen(Class<T> type) {
        ActivityController<? extends Activity> controller = alive(type);
        return controller == null ? null : type.cast(controller.get());
    }

    /** Runs the app until an activity of the type is up; @return it, or null */
    public <T extends Activity> T await(Class<T> type) {
        runUntil(20_000, () -> screen(type) != null);
        return screen(type);
    }

    /** Runs the app until a fragment of the type shows in the activity; @return it, or null */
    public <T extends Fragment> T await(Activity activity, Class<T> type) {
        // Waits for the fragment to be resumed, not only added.
        runUntil(60_000, () -> find(activity, type) != null && find(activity, type).isResumed());
        return find(activity, type);
    }

    /** @return a fragment of the type in the activity, at any depth, or null */
    public static <T extends Fragment> T find(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth-first: a fragment's children are searched before its later siblings.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** From an unpaid user's start: the user closes the purchase page it opens; @return Home, once it is up */
    public HomeActivity closePurchasePage() {
        PurchaseActivity page = await(PurchaseActivity.class);
        if (page == null) {
            throw new AssertionError("the start opens no purchase page");
        }
        run(500);
        tap(page.getWindow().getDecorView(), R.id.iv_close);
        return await(HomeActivity.class);
    }

    /** Home's templates tab; the guide that a new user gets over it is skipped (its Skip button). */
    public void openTemplatesTab(HomeActivity home) {
        tap(home.getWindow().getDecorView(), R.id.tabTemplates);
        // The guide is not always shown, so its absence after 5 s is not a failure.
        if (runUntil(5_000, () -> home.findViewById(R.id.skip) != null)) {
            tap(home.getWindow().getDecorView(), R.id.skip);
        }
    }

    /** Home's Mine tab, then its settings button; @return the Settings screen, once it is up */
    public SettingsActivity openSettings(HomeActivity home) {
        run(500);
        tap(home.getWindow().getDecorView(), R.id.tabMine);
        run(500);
        tap(home.getWindow().getDecorView(), R.id.setting);
        SettingsActivity settings = await(SettingsActivity.class);
        if (settings == null) {
            throw new AssertionError("Mine's settings button opens no Settings");
        }
        run(300);
        return settings;
    }

    /** @return the Settings row with the title, scrolled into view */
    public static View settingsRow(SettingsActivity settings, int titleRes) {
        RecyclerView list = settings.findViewById(R.id.list);
        // The row is scrolled to first, since the list only has views for shown positions and
        // withText searches only those.
        list.scrollToPosition(((SettingAdapter) list.getAdapter()).getPositionBySectionItemRes(titleRes));
        shadowOf(Looper.getMainLooper()).idle();
        View title = withText(list, settings.getString(titleRes));
        if (title == null) {
            throw new AssertionError("Settings has no row " + settings.getString(titleRes));
        }
        return list.findContainingItemView(title);
    }

    /** Taps the view with the id under root. */
    public void tap(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    /**
     * Taps the view as a finger does: brings it on screen as a swipe would (its scrolling parents
     * scrolled to it), then touches its window at the view's centre; fails when the view is not
     * shown inside its window there, or when the touch goes to another view.
     */
    public void tap(View view) {
        // Asks the scrolling parents to bring the whole view on screen at once; one frame then
        // lets the scroll settle.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        run(FRAME_MS);
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        Rect shown = new Rect();
        // The view's centre must lie in its visible part and inside the window, or the touch would
        // land on something else.
        if (!view.isShown() || !view.getLocalVisibleRect(shown) || !shown.contains(view.getWidth() / 2, view.getHeight() / 2)
                || x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError(name(view) + " (" + view.getWidth() + "x" + view.getHeight() + ") is not shown in its window at ("
                    + x + ", " + y + "), window " + window.getWidth() + "x" + window.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        down.recycle();
        View touched = window;
        List<View> path = new ArrayList<>();
        while (touched != null) {
            path.add(touched);
            // Follows each ViewGroup's first touch target after ACTION_DOWN to get the chain of
            // views that took the touch. It reads private platform fields by reflection.
            Object target = touched instanceof ViewGroup ? ReflectionHelpers.getField(touched, "mFirstTouchTarget") : null;
            touched = target == null ? null : ReflectionHelpers.<View>getField(target, "child");
        }
        // The path is read before UP, since the touch targets are cleared when the gesture ends.
        // UP comes 80 ms after DOWN.
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        up.recycle();
        // The view only needs to be on the path. A child of it taking the touch passes, but a view
        // covering it fails.
        if (!path.contains(view)) {
            throw new AssertionError("the touch at the centre of " + name(view) + " goes to " + name(path.get(path.size() - 1)));
        }
        run(FRAME_MS);
    }

    private static String name(View view) {
        try {
            // A view without an id, or whose id has no name in the resources, is named by its
            // class only.
            return view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException noName) {
            return view.getClass().getSimpleName();
        }
    }

    /** @return the first view under root that shows the text, or null */
    public static View withText(View root, CharSequence text) {
        // The whole text must match exactly, and the first match in depth-first order is returned.
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** Scrolls the list to the adapter position; @return the holder shown there */
    public RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        run(FRAME_MS * 2);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** In a photo picker that is up: picks the first model picture of the strip under its camera tile. */
    public void pickModelPicture(Activity picker) {
        RecyclerView strip = picker.findViewById(R.id.modelPictureRecyclerView);
        // Position 1 is tapped, so the strip needs at least two items.
        if (!runUntil(10_000, () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 1)) {
            throw new AssertionError("no model pictures");
        }
        tap(holder(strip, 1).itemView, R.id.image);
    }

    /** @return the signed-in user (a visitor at first), once there is one */
    public User user() {
        // Waits for a user with a non-empty uid. After 20 s it returns whatever is cached,
        // possibly null.
        runUntil(20_000, () -> BaseAuthManager.Companion.currentUserOrCached() != null
                && !BaseAuthManager.Companion.currentUserOrCached().getUid().isEmpty());
        return BaseAuthManager.Companion.currentUserOrCached();
    }

    /**
     * On the purchase page that is up: the store offers the product (the test's own call to the
     * billing stand-in), the user taps Continue and the store completes the purchase.
     */
    public void buy(Activity purchasePage, String productId, String productType) {
        PlayStoreStandIn.addProduct(product(productId, productType));
        tap(purchasePage.getWindow().getDecorView(), R.id.continueContainer);
        // Polled until completePurchase returns non-null; a null after 10 s is taken to mean the
        // app never began a purchase.
        if (!runUntil(10_000, () -> PlayStoreStandIn.completePurchase() != null)) {
            throw new AssertionError("no purchase flow for " + productId);
        }
    }

    /**
     * Starts the app with the store offering the weekly VIP: the user buys it on the start's
     * purchase page and closes the success dialog; @return the driver
     */
    public static AppDriver launchAndBuyVip() {
        // Offered before launch so it is there when the start's purchase page opens.
        PlayStoreStandIn.addProduct(product("vip_weekly", "subs"));
        AppDriver app = launch();
        PurchaseActivity page = app.await(PurchaseActivity.class);
        app.run(500);
        app.buy(page, "vip_weekly", "subs");
        if (!app.runUntil(20_000, () -> VipInfoManager.Companion.getInstance().isVip())) {
            throw new AssertionError("the purchase makes the user no VIP");
        }
        PurchaseSuccessfulDialog success = app.await(page, PurchaseSuccessfulDialog.class);
        app.tap(withText(success.requireView(), page.getString(R.string.purchase_successful_button)));
        return app;
    }

    /** @return a store product: a weekly subscription offer, or a one-time price */
    public static ProductDetails product(String productId, String productType) {
        if ("subs".equals(productType)) {
            // 4_990_000 is the price in micros: 4.99 USD times 1,000,000, matching "$4.99".
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase("$4.99", 4_990_000, "USD");
            ProductDetails.SubscriptionOfferDetails offer = new ProductDetails.SubscriptionOfferDetails(
                    productId + "-offer", new ProductDetails.PricingPhases(Collections.singletonList(phase)));
            return new ProductDetails(productId, productType, Collections.singletonList(offer), null);
        }
        // Any type other than subs gets a one-time offer at the same price and no subscription
        // offers.
        return new ProductDetails(productId, productType, null,
                new ProductDetails.OneTimePurchaseOfferDetails("$4.99", 4_990_000, "USD"));
    }
}
