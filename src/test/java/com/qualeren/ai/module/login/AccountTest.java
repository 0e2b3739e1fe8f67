/*
 * Drives the app with AppDriver from Home through Settings to the account screen, taps its views
 * and reads the signed-in user back from the driver. startHome and signIn bring each case to a
 * signed-in Home, and openAccount opens a fresh account screen after every sign-in or logout. Name
 * order runs a_, which ends as a visitor, before b_ signs in again.
 */
package com.qualeren.ai.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.auth.bean.User;
import com.qualeren.ai.AppDriver;
import com.qualeren.ai.module.home.HomeActivity;
import com.qualeren.ai.module.login.dialog.ConfirmDeleteDialog;
import com.qualeren.ai.module.login.dialog.LogoutDialog;
import com.qualeren.ai.module.mine.setting.SettingsActivity;
import com.qualeren.art.ai.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * The account screen (Settings, Account): Google sign-in shows the linked account, logout and
 * account deletion (after its question) leave a visitor. Sign-ins last for the process: fixed order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountTest {

    /**
     * The start shows the purchase page first, and closing it must land on Home; the app then runs
     * 500 ms so Home settles.
     */
    private static HomeActivity startHome(AppDriver app) {
        HomeActivity home = app.closePurchasePage();
        assertNotNull(home);
        app.run(500);
        return home;
    }

    /**
     * Goes through Settings to the row titled settings_account and waits for the account screen to
     * open.
     */
    private static AccountActivity openAccount(AppDriver app, HomeActivity home) {
        SettingsActivity settings = app.openSettings(home);
        app.tap(AppDriver.settingsRow(settings, R.string.settings_account));
        AccountActivity account = app.await(AccountActivity.class);
        assertNotNull(account);
        app.run(300);
        return account;
    }

    private static View googleRow(AccountActivity account) {
        RecyclerView platforms = account.findViewById(R.id.recycler_view);
        // Finds the view whose text is Google inside the list, then climbs to the list item that
        // holds it, so the row's own views such as tv_email can be looked up.
        return platforms.findContainingItemView(AppDriver.withText(platforms, "Google"));
    }

    /** Taps Google on the account screen; the app goes back Home signed in. */
    private static User signIn(AppDriver app, HomeActivity home) {
        AccountActivity account = openAccount(app, home);
        app.tap(googleRow(account));
        // Sign-in is over once the account screen is finishing, and it gets up to 20 s.
        assertTrue("the sign-in ends on Home", app.runUntil(20_000, account::isFinishing));
        return app.user();
    }

    @Test
    public void a_signInShowsTheAccountAndLogoutReturnsToAVisitor() {
        AppDriver app = AppDriver.launch();
        HomeActivity home = startHome(app);

        User user = signIn(app, home);
        // After a Google sign-in loginWith reads "user"; after logout or deletion it reads
        // "visitor".
        assertEquals("user", user.getLoginWith());
        AccountActivity account = openAccount(app, home);
        TextView email = googleRow(account).findViewById(R.id.tv_email);
        assertEquals(View.VISIBLE, email.getVisibility());
        assertTrue(email.getText().toString(), email.getText().toString().endsWith("@gmail.example"));
        assertEquals(View.VISIBLE, account.findViewById(R.id.logout_button).getVisibility());

        // Tapping the linked row again must neither close the screen nor replace the user: after 2
        // s the token still equals the one from sign-in.
        app.tap(googleRow(account));
        app.run(2000);
        assertFalse("a linked account's row signs in nothing again", account.isFinishing());
        assertEquals(user.getToken(), app.user().getToken());

        // Logout first shows a LogoutDialog, and only its logout button signs out.
        app.tap(account.getWindow().getDecorView(), R.id.logout_button);
        LogoutDialog ask = app.await(account, LogoutDialog.class);
        app.tap(ask.requireView(), R.id.logout);
        assertTrue("logout ends on Home", app.runUntil(20_000, account::isFinishing));
        // The screen closes before the user turns into a visitor, so this waits for loginWith to
        // change on its own.
        assertTrue(app.runUntil(20_000, () -> "visitor".equals(app.user().getLoginWith())));
        account = openAccount(app, home);
        // As a visitor the Google row hides its email entirely, and the logout button turns
        // invisible but keeps its space.
        assertEquals(View.GONE, googleRow(account).findViewById(R.id.tv_email).getVisibility());
        assertEquals(View.INVISIBLE, account.findViewById(R.id.logout_button).getVisibility());
    }

    @Test
    public void b_deleteAccountAsksAndSignsOut() {
        AppDriver app = AppDriver.launch();
        HomeActivity home = startHome(app);
        User user = signIn(app, home);
        AccountActivity account = openAccount(app, home);

        // delete_account_button opens DeleteAccountActivity; the same id on that screen then asks
        // with ConfirmDeleteDialog.
        app.tap(account.getWindow().getDecorView(), R.id.delete_account_button);
        DeleteAccountActivity delete = app.await(DeleteAccountActivity.class);
        assertNotNull(delete);
        app.tap(delete.getWindow().getDecorView(), R.id.delete_account_button);
        ConfirmDeleteDialog ask = app.await(delete, ConfirmDeleteDialog.class);
        app.tap(ask.requireView(), R.id.cancel);
        app.run(1000);
        // Cancel leaves the delete screen open and the same uid signed in.
        assertFalse("Cancel keeps the account", delete.isFinishing());
        assertEquals(user.getUid(), app.user().getUid());

        // After Cancel a new confirm dialog is awaited before Delete is tapped.
        app.tap(delete.getWindow().getDecorView(), R.id.delete_account_button);
        ask = app.await(delete, ConfirmDeleteDialog.class);
        app.tap(ask.requireView(), R.id.delete);
        assertTrue("deletion ends on Home", app.runUntil(20_000, delete::isFinishing));
        assertTrue(app.runUntil(20_000, () -> "visitor".equals(app.user().getLoginWith())));
        // Once the account is deleted, no AccountActivity stays open.
        assertNull(app.screen(AccountActivity.class));
    }
}
