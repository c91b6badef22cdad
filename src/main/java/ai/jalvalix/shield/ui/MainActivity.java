package ai.jalvalix.shield.ui;

import N.A0_2;

import Q.W_2;
import Q.d_2;
import Q.g0_2;
import Q.j0_2;
import Q.l_2;
import Q.p_2;
import Q.r0_2;


import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.G_2;

import app.check.WatchdogUtils;

import contracts.ResultContract;

import common.SettingsStore;

import screens.ActivityActions;
import screens.ActivityLambda;
import screens.MainActivityTask;
import screens.UpdateTask;
import screens.MainResultHandler;
import screens.ScreenContent;
import screens.ShieldComponents;
import screens.ShieldScreenContent;

import update.VersionInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import s1.k_2;
import s1.u_2;

public final class MainActivity extends ComponentActivity {
    public final ActivityResultLauncher vpnPermissionLauncher;
    public final ActivityResultLauncher notificationPermissionLauncher;
    public final ActivityResultLauncher appInfoLauncher;
    public final ActivityResultLauncher filePickerLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public final j0_2 screen;
    public final j0_2 selectedPkg;
    public final g0_2 launchCount;
    public final j0_2 pendingAction;
    public final Lazy prefs;
    public final List tabs;
    public final Object tabIcons;
    /** Each route's title, read by the screen header: the tab labels. */
    public final java.util.Map titles = new java.util.LinkedHashMap();

    public final void Content(int $changed, p_2 $composer) {
        $composer.S(-402380462);
        // Bits 4 and 2 record whether this activity instance changed. When nothing changed and
        // skipping is allowed, the body below is skipped.
        int $dirty = ($changed & 6) == 0 ? ($composer.h(this) ? 4 : 2) | $changed : $changed;
        if (($dirty & 3) == 2 && $composer.x()) {
            $composer.L();
        } else {
            // True on every screen except "home".
            boolean z = !Intrinsics.areEqual(this.screen.getValue(), "home");
            $composer.Q(1417280953);
            boolean z2 = $composer.h(this);
            Object er = $composer.G();
            if (z2 || er == l_2.a) {
                er = new ActivityActions(this, 15);
                $composer.a0(er);
            }
            $composer.p(false);
            g0.d_2.a(z, (Function0) er, $composer, 0);
            ScreenContent screenContent = new ScreenContent(this, 1);
            ShieldScreenContent shieldScreenContent = new ShieldScreenContent(this, 1);
            long j = ShieldComponents.backgroundColor;
            A0_2.a(null, null, Y.f_2.b(-820037801, shieldScreenContent, $composer), null, null, 0, j, 0L, null, Y.f_2.b(692481697, screenContent, $composer), $composer, 806879616);
        }
        r0_2 endRestartGroup = $composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActivityLambda(this, $changed, 1);
        }
    }

    public MainActivity() {
        W_2 policy = W_2.i;
        // The app always starts on the "home" screen with no package selected.
        this.screen = d_2.H("home", policy);
        this.selectedPkg = d_2.H(null, policy);
        this.launchCount = d_2.G(0);
        this.pendingAction = d_2.H(null, policy);
        this.prefs = LazyKt.lazy(new ActivityActions(this, 14));
        // Launchers are registered during construction because registerForActivityResult must run
        // before the activity reaches STARTED.
        this.vpnPermissionLauncher = registerForActivityResult(new ResultContract(4), new MainResultHandler(this, 0));
        this.notificationPermissionLauncher = registerForActivityResult(new ResultContract(3), new MainResultHandler(this, 1));
        this.appInfoLauncher = registerForActivityResult(new ResultContract(0), new MainResultHandler(this, 2));
        this.filePickerLauncher = registerForActivityResult(new ResultContract(1), new MainResultHandler(this, 3));
        this.settingsLauncher = registerForActivityResult(new ResultContract(2), new MainResultHandler(this, 4));
        // The tab keys double as screen names. Each key here needs a matching entry in tabIcons.
        this.tabs = k_2.X(new r1.f_2[]{new r1.f_2("home", "בית"), new r1.f_2("log", "יומן"), new r1.f_2("apps", "אפליקציות"), new r1.f_2("privacy", "פרטיות"), new r1.f_2("settings", "הגדרות")});
        for (Object tab : this.tabs) {
            this.titles.put(((r1.f_2) tab).d, ((r1.f_2) tab).e);
        }
        this.tabIcons = u_2.B(new r1.f_2("home", "⌂"), new r1.f_2("log", "☰"), new r1.f_2("apps", "▦"), new r1.f_2("privacy", "◎"), new r1.f_2("settings", "⚙"));
    }

    public final SettingsStore getPrefs() {
        return (SettingsStore) this.prefs.getValue();
    }

    public final SettingsStore prefs() {
        return getPrefs();
    }

    /**
     * Accepts a null intent. An empty or missing "screen" extra leaves the current screen
     * unchanged.
     */
    public final void handleIntent(Intent intent) {
        String stringExtra = intent != null ? intent.getStringExtra("screen") : null;
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = intent != null ? intent.getStringExtra("pkg") : null;
        String pkg = stringExtra2 != null ? stringExtra2 : "";
        // "app" opens the package page only when "pkg" is non-empty. With an empty package it
        // falls through and just switches to the "app" screen.
        if (Intrinsics.areEqual(stringExtra, "app") && pkg.length() > 0) {
            openApp(pkg);
        } else if (Intrinsics.areEqual(stringExtra, "install_update")) {
            setScreen("home");
            // Null info is passed when the install is requested from an intent rather than with
            // known version data.
            installUpdate(null);
        } else {
            if (stringExtra.length() > 0) {
                setScreen(stringExtra);
            }
        }
    }

    public final void installUpdate(VersionInfo info) {
        // Without the unknown-sources grant, this opens the settings page for this package and
        // returns. The user has to start the install again afterwards.
        if (!getPackageManager().canRequestPackageInstalls()) {
            showToast("צריך לאשר פעם אחת ״התקנת אפליקציות לא ידועות״ למגן, ואז ללחוץ שוב");
            try {
                startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())));
                return;
            } catch (Throwable th) {
                WatchdogUtils.failure(th);
                return;
            }
        }
        // The install work runs off the main thread.
        new Thread(new UpdateTask(info, this)).start();
    }

    public final void openApp(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        this.selectedPkg.setValue(pkg);
        setScreen("app");
    }

    public final void setLaunchCount(int i) {
        g0_2 intState = this.launchCount;
        intState.h(i);
    }

    public final void setScreen(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.screen.setValue(value);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handleIntent(getIntent());
        // The request is made only when the permission is not yet held.
        if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ActivityResultLauncher activityResultLauncher = this.notificationPermissionLauncher;
            activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        Y.a_2 content = new Y.a_2(507050816, new ShieldScreenContent(this, 4), true);
        ViewGroup.LayoutParams LayoutParams = m.b_2.a;
        View originalComposeView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView originalComposeView2 = originalComposeView instanceof ComposeView ? (ComposeView) originalComposeView : null;
        // An existing ComposeView in the content frame is reused rather than replaced.
        if (originalComposeView2 != null) {
            originalComposeView2.setParentCompositionContext(null);
            originalComposeView2.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View DecorView = getWindow().getDecorView();
            // Attach the view tree owners the composition needs
            if (G_2.b(DecorView) == null) {
                G_2.d(DecorView, this);
            }
            if (G_2.c(DecorView) == null) {
                DecorView.setTag(2131034198, this);
            }
            if (g0.d_2.s(DecorView) == null) {
                DecorView.setTag(2131034197, this);
            }

            setContentView(composeView, LayoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // The count goes up on every resume, not only on first launch.
        setLaunchCount(this.launchCount.g() + 1);
        new Thread(new MainActivityTask(this, 2)).start();
    }

    public final void finishOnboarding() {
        // Both flags are saved before the service starts.
        getPrefs().putBoolean("enabled", true);
        getPrefs().putBoolean("onboarded", true);
        WatchdogUtils.startVpnService(this);
        getWindow().getDecorView().postDelayed(new MainActivityTask(this, 5), 1200L);
    }

    public final void showToast(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }
}
