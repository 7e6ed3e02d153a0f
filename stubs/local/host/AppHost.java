/*
 * Stand-in for a device: it starts the app under Robolectric from its launcher activity (the
 * manifest's MAIN/LAUNCHER) and does no more than a device would - it shows each screen that the
 * app starts, types and taps where a user is asked to (an optional login), and waits while
 * requests go to the backend. The backend is the stand-in local.backend.BackendStub on 127.0.0.1,
 * and the app finds it through its own settings (ServerConfig.properties, overridden by Java
 * system properties of the same name, as StartupConfig reads them).
 *
 * Usage: AppHost [--data <folder>] [--login <account> <password>] [--phone] [--uri <launch uri>]
 * --phone runs on a phone-sized portrait screen instead of the landscape tablet; --uri starts the
 * launcher with that URI as its data, as a link opening the app would.
 * Prints each screen's class and visible texts, and writes the last screen to target/screens/<Activity>.png.
 */
package local.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import local.backend.BackendStub;

public class AppHost {

    static final String LAUNCHER = "com.quanevan.inst.klxt.activity.SplashActivity";
    static final String LOGIN_SCREEN = "com.quanevan.tyty.inst.activity.UserLoginRegistActivity";
    static final String SMS_LOGIN_SCREEN = "com.quanevan.tyty.inst.activity.UserLoginNoteVerificationActivity";
    /**
     * A device has no such cap: the walk shows the launcher plus at most eight more screens, then
     * writes its screenshot even if the last screen would have gone on to start another.
     */
    static final int MAX_HOPS = 8;

    // The run happens in Robolectric's sandbox, which loads its own copy of this class: the
    // arguments reach it as system properties.
    static final String LOGIN_ACCOUNT = "apphost.login.account";
    static final String LOGIN_PASSWORD = "apphost.login.password";
    static final String PHONE = "apphost.phone";
    static final String LAUNCH_URI = "apphost.uri";

    public static void main(String[] args) throws Exception {
        String data = "stubs/local/host/data";
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data") && i + 1 < args.length) {
                data = args[++i];
            } else if (args[i].equals("--login") && i + 2 < args.length) {
                System.setProperty(LOGIN_ACCOUNT, args[++i]);
                System.setProperty(LOGIN_PASSWORD, args[++i]);
            } else if (args[i].equals("--phone")) {
                System.setProperty(PHONE, "true");
            } else if (args[i].equals("--uri") && i + 1 < args.length) {
                System.setProperty(LAUNCH_URI, args[++i]);
            } else {
                System.err.println("usage: AppHost [--data <folder>] [--login <account> <password>] [--phone] [--uri <launch uri>]");
                System.exit(2);
            }
        }
        BackendStub backend = new BackendStub(new File(data)).start();
        System.out.println("backend stand-in on " + backend.url() + " serving " + new File(data).getAbsolutePath());
        pointSettingsAt(backend.url());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");

        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        System.out.println("requests the app sent:");
        for (BackendStub.Recorded r : backend.requests()) {
            System.out.println("  " + r);
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Sets each server setting of ServerConfig.properties to the stand-in, as a system property of the same name. */
    static void pointSettingsAt(String url) throws Exception {
        Properties props = new Properties();
        try (InputStream in = AppHost.class.getResourceAsStream("/assets/ServerConfig.properties")) {
            if (in == null) {
                throw new IllegalStateException("/assets/ServerConfig.properties is not on the class path");
            }
            props.load(in);
        }
        for (String name : props.stringPropertyNames()) {
            System.setProperty(name, props.getProperty(name).endsWith("/") ? url + "/" : url);
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(sdk = 35, qualifiers = "w1024dp-h600dp-land-mdpi")
    public static class Run {

        @Test
        public void runFromLauncher() throws Exception {
            if (Boolean.getBoolean(PHONE)) {
                org.robolectric.RuntimeEnvironment.setQualifiers("w400dp-h800dp-port-mdpi");
            }
            Intent launch = new Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), LAUNCHER);
            if (System.getProperty(LAUNCH_URI) != null) {
                launch.setData(android.net.Uri.parse(System.getProperty(LAUNCH_URI)));
            }
            Activity screen = start(launch, LAUNCHER);
            String account = System.getProperty(LOGIN_ACCOUNT);
            boolean loggedIn = false;
            for (int hop = 0; hop < MAX_HOPS; hop++) {
                // A device waits for the user indefinitely, but here a screen that starts nothing
                // within 2 seconds ends the walk. After a login the wait is 10 seconds instead.
                Intent next = waitForNextActivity(screen, 2000);
                if (next == null && account != null && !loggedIn && Class.forName(SMS_LOGIN_SCREEN).isInstance(screen)) {
                    logInBySms(screen, account, System.getProperty(LOGIN_PASSWORD));
                    loggedIn = true;
                    next = waitForNextActivity(screen, 10000);
                }
                if (next == null && account != null && !loggedIn && Class.forName(LOGIN_SCREEN).isInstance(screen)) {
                    logIn(screen, account, System.getProperty(LOGIN_PASSWORD));
                    loggedIn = true;
                    next = waitForNextActivity(screen, 10000);
                    if (next == null && ShadowToast.getTextOfLatestToast() != null) {
                        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                    }
                }
                if (next == null) {
                    break;
                }
                screen = start(next, next.getComponent().getClassName());
            }
            writePng(screen);
        }

        private static Activity start(Intent intent, String className) throws Exception {
            Class<? extends Activity> type = Class.forName(className).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(300);
            System.out.println("screen: " + className);
            for (String text : visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            return activity;
        }

        /** Lets time pass on the main looper, as it would on a device, until the screen starts another or the time is up. */
        private static Intent waitForNextActivity(Activity screen, long millis) throws InterruptedException {
            long end = System.currentTimeMillis() + millis;
            while (true) {
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null || System.currentTimeMillis() >= end) {
                    return next;
                }
                idle(50);
            }
        }

        private static void idle(long millis) throws InterruptedException {
            // The real sleep lets background threads such as network calls make progress. idleFor
            // then moves the main looper's clock forward by the same span and runs the tasks that
            // fall due, because Robolectric's main looper does not advance on its own the way a
            // device's does.
            Thread.sleep(millis);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        /** The SMS login: the phone, the code button (the code is sent), then the code and login. */
        private static void logInBySms(Activity screen, String phone, String code) throws InterruptedException {
            System.out.println("  log in by SMS code as " + phone);
            ((EditText) screen.findViewById(com.quanevan.tyty.inst.R.id.start_sms_phone_edit)).setText(phone);
            screen.findViewById(com.quanevan.tyty.inst.R.id.start_sms_get_code_btn).performClick();
            idle(1000);
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(com.quanevan.tyty.inst.R.id.start_sms_code_edit)).setText(code);
            screen.findViewById(com.quanevan.tyty.inst.R.id.start_sms_login_btn).performClick();
        }

        private static void logIn(Activity screen, String account, String password) {
            System.out.println("  log in as " + account);
            ((EditText) screen.findViewById(com.quanevan.tyty.inst.R.id.start_login_account_edit)).setText(account);
            ((EditText) screen.findViewById(com.quanevan.tyty.inst.R.id.start_login_password_edit)).setText(password);
            screen.findViewById(com.quanevan.tyty.inst.R.id.start_login_btn).performClick();
        }

        private static List<String> visibleTexts(View root) {
            List<String> out = new ArrayList<>();
            collect(root, out);
            return out;
        }

        private static void collect(View view, List<String> out) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text == null || text.length() == 0) {
                    text = ((TextView) view).getHint();
                    if (text != null && text.length() > 0) {
                        text = "(" + text + ")";
                    }
                }
                if (text != null && text.length() > 0) {
                    out.add("[" + view.getClass().getSimpleName() + "] " + text);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), out);
                }
            }
        }

        private static void writePng(Activity screen) throws Exception {
            View decor = screen.getWindow().getDecorView();
            DisplayMetrics dm = screen.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
            Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File("target/screens", screen.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        }
    }
}
