/*
 * Runs the app under Robolectric as a scripted session: start() launches the manifest's launcher,
 * then calls step() and settle() for each line of the script. launch(), remove() and front() keep
 * the task as a list of Records, moving each between resumed, paused and stopped and carrying
 * results from a finished record to its starter. After every looper turn, follow() turns what the
 * host recorded (activities started or finishing, toasts) into those calls. settle() advances
 * clock and looper, redraws the window roots and shoots a screen whenever screenName() or the
 * texts differ from lastScreen and lastTexts. Permission requests wait on the asking record until
 * answer() queues their result.
 */
package com.ch999.bid;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * The platform's part of the app's start, run only by build/start.sh (excluded from the normal test run).
 * Robolectric is the host: it creates the application named by the manifest ({@link Platform}: the manifest's content
 * providers are created first, by initOrder, as the platform does). This launches the manifest's launcher activity
 * and does for the activities what the platform does: resolves an intent naming no class through the manifest's
 * intent filters, keeps the task's stack by launchMode and the intent flags CLEAR_TOP, SINGLE_TOP and NEW_TASK|CLEAR_TASK
 * (an instance kept gets onNewIntent, those above it finish), hands a finished activity's result to the one that started
 * it for a result, asks the user's permission (steps allow / deny) and shows toasts. It performs the steps listed in
 * target/start/taps.txt, one a line: a view's text or id:name (tap), long:<text or id:name>, drag:<text or id:name>=dx,dy,
 * type:<id name or hint>[#N]=<text>, view:<url> (a link opened from outside the app), location:<lat>,<lng> (the device's position
 * fix), photo:<file> (a picture put in the device's gallery), allow, deny, back, wait:ms; and prints each screen it reaches with
 * its texts and the activity stack, with a screenshot under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", application = StartRunner.Platform.class, shadows = StartRunner.DeviceDisplay.class)
public class StartRunner {
    /**
     * Relative to the working directory, so the run must start in the module folder that holds
     * src/main.
     */
    private static final File MANIFEST = new File("src/main/AndroidManifest.xml");
    /**
     * Each Record's life state; launch(), remove() and front() move records between them, and
     * roots() hides the windows of STOPPED ones.
     */
    private static final int RESUMED = 0, PAUSED = 1, STOPPED = 2;
    /**
     * The action and extras of the intent a permission request starts; launch() catches this
     * action instead of starting an activity, and answer() builds the result intent with the same
     * keys.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS",
            PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
            PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    /**
     * Screenshots are written here and taps.txt is read from here; start() creates it.
     */
    private final File out = new File("target/start");
    /** The task's activities, bottom first. */
    private final List<Record> stack = new ArrayList<>();
    /**
     * SurfaceViews already given surfaceCreated, so each hears it once however many settle rounds
     * see it.
     */
    private final Set<View> surfaced = new HashSet<>();
    private Record asking; // the activity whose permission request the system's dialog shows
    /**
     * How many of the host's shown toasts are already printed; follow() prints only those past
     * this index.
     */
    private int toasts;
    /**
     * What the last shot showed; settle() shoots again when the screen name or the joined texts
     * differ from these.
     */
    private String lastScreen = "", lastTexts = "";
    /**
     * Count of screenshots, also the two-digit prefix of each PNG's name.
     */
    private int shots;
    private double[] position; // the device's position fix (step location:), reported by its providers
    private Media media; // the device's media store (step photo:)

    /** The application the manifest names; its content providers are made before its onCreate, by initOrder. */
    public static class Platform extends BidApplication {
        /**
         * Providers are sorted by descending initOrder, a missing attribute counting as 0, so
         * initOrder 5 comes before none, and none before -1. Each gets its ProviderInfo from the
         * package manager, is attached to this application and registered under its authority;
         * only then does BidApplication.onCreate run, so its code can already query them. Any
         * failure ends the run with an IllegalStateException.
         */
        @Override
        public void onCreate() {
            try {
                Element root = manifest();
                NodeList nodes = root.getElementsByTagName("provider");
                List<Element> providers = new ArrayList<>();
                for (int i = 0; i < nodes.getLength(); i++) providers.add((Element) nodes.item(i));
                providers.sort(Comparator.comparingInt((Element e) -> -parseInt(e.getAttribute("android:initOrder"))));
                for (Element e : providers) {
                    // A name starting with '.' is relative to the manifest's package.
                    String name = full(root.getAttribute("package"), e.getAttribute("android:name"));
                    ProviderInfo info = getPackageManager().getProviderInfo(new ComponentName(this, name), 0);
                    ContentProvider provider = (ContentProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                    // attachInfo also runs the provider's onCreate, as the platform does when it
                    // starts a provider.
                    provider.attachInfo(this, info);
                    // Registered by authority, so the app's content resolver calls reach this
                    // instance.
                    ShadowContentResolver.registerProviderInternal(info.authority, provider);
                }
            } catch (Exception e) {
                throw new IllegalStateException("the manifest's content providers", e);
            }
            super.onCreate();
        }
    }

    /**
     * The display as Robolectric's view shadow reads it for a window's visible display frame: below the status bar
     * while that shows, where a device's frame starts.
     */
    @Implements(Display.class)
    public static class DeviceDisplay extends ShadowDisplay {
        /**
         * The Display this shadow is attached to, injected by Robolectric.
         */
        @RealObject private Display display;

        /**
         * The real size is taken first; then, while the status bar is visible, the top edge moves
         * down by the bar's size, so a layout that fits system windows gets room below the bar.
         */
        @Implementation
        protected void getRectSize(Rect outSize) {
            Shadow.directlyOn(display, Display.class, "getRectSize", ReflectionHelpers.ClassParameter.from(Rect.class, outSize));
            Object bar = ReflectionHelpers.callInstanceMethod(systemUi(), "getStatusBar");
            if (ReflectionHelpers.<Boolean>callInstanceMethod(bar, "isVisible")) outSize.top = ReflectionHelpers.<Integer>callInstanceMethod(bar, "getSize");
        }
    }

    /** Robolectric's system UI of the display (its status bar, in the windows' insets). */
    private static Object systemUi() {
        return ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(StartRunner.class.getClassLoader(), "org.robolectric.shadows.SystemUi"), "systemUiForDefaultDisplay");
    }

    /** One activity of the task: who started it for which result, the results waiting for its return. */
    private static final class Record {
        /**
         * Drives the activity's lifecycle; every state change of the Record goes through it.
         */
        final ActivityController<? extends Activity> c;
        /**
         * The Record on top when this one was started for a result; null for plain starts, whose
         * requestCode is below 0.
         */
        final Record starter;
        final int requestCode;
        final String who; // the part of the starter that asked for the result (a fragment), as the host noted it
        /**
         * Each entry is {requestCode, resultCode, data Intent, who}, queued by remove() or
         * answer() and delivered by front() in arrival order.
         */
        final List<Object[]> results = new ArrayList<>();
        /**
         * New records start RESUMED because launch() builds them with setup().
         */
        int state = RESUMED;
        String[] asked; // the permissions it asks for on the system's dialog, with the request's code and asker
        /**
         * The request code and asker of the pending permission request, copied into its result by
         * answer().
         */
        int askedCode;
        String askedWho;

        Record(ActivityController<? extends Activity> c, Record starter, int requestCode, String who) {
            this.c = c;
            this.starter = starter;
            this.requestCode = requestCode;
            this.who = who;
        }

        Activity a() {
            return c.get();
        }
    }

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Element root = manifest();
        // Stays null if no activity has the LAUNCHER category; when several do, the last in
        // manifest order wins.
        String launcher = null;
        NodeList acts = root.getElementsByTagName("activity");
        for (int i = 0; i < acts.getLength(); i++) {
            Element a = (Element) acts.item(i);
            NodeList cats = a.getElementsByTagName("category");
            for (int j = 0; j < cats.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) cats.item(j)).getAttribute("android:name"))) {
                    launcher = full(root.getAttribute("package"), a.getAttribute("android:name"));
                }
            }
        }
        // The superclass is printed because the instance is Platform, a subclass of the manifest's
        // application.
        System.out.println("START: application " + app.getClass().getSuperclass().getName() + ", launcher " + launcher);
        // a device's status bar (24dp) at the display's top, in the windows' insets and visible display frames
        Class<?> ui = systemUi().getClass();
        // Switches Robolectric's system UI to a standard status bar by reflection: the behaviour
        // enum is loaded as a nested class and its constant read as a static field.
        ReflectionHelpers.callInstanceMethod(systemUi(), "setStatusBarBehavior", ReflectionHelpers.ClassParameter.from(
                Class.forName(ui.getName() + "$StatusBarBehavior"), ReflectionHelpers.getStaticField(ui, "STANDARD_STATUS_BAR")));
        // -1 as request code marks a plain start: no starter is recorded and no result is
        // returned.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
        // The launcher's own screens, the splash among them, are shown before any step is taken.
        settle();
        File taps = new File(out, "taps.txt");
        // Without taps.txt the run only launches and settles.
        List<String> steps = taps.exists() ? Files.readAllLines(taps.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        for (String step : steps) {
            if (step.trim().isEmpty()) continue;
            System.out.println("START: step " + step.trim());
            // Each step is followed by a settle, so the next step acts on the screen the previous
            // one led to.
            step(step.trim());
            settle();
        }
        System.out.println("START: done, " + shots + " screens under " + out.getPath() + "; stack: " + stackText());
    }

    private static Element manifest() throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(MANIFEST).getDocumentElement();
    }

    private static int parseInt(String s) {
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static String full(String pkg, String name) {
        return name == null || name.isEmpty() ? null : name.startsWith(".") ? pkg + name : name;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            Class<?> c = Class.forName(name);
            return Activity.class.isAssignableFrom(c) ? (Class<? extends Activity>) c : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private Record top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private String stackText() {
        StringBuilder s = new StringBuilder();
        for (Record r : stack) s.append(s.length() == 0 ? "" : " > ").append(r.a().getClass().getSimpleName());
        return s.length() == 0 ? "(empty)" : s.toString();
    }

    /**
     * Lets the main looper, the clock and the network run (the windows changed drawn, as a device draws its frames)
     * until the screen stays the same for 6 s (15 s of the app's clock), long enough for a splash count-down, which runs on real time, to end.
     */
    private void settle() throws Exception {
        int quiet = 0;
        DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // One display-sized bitmap is the target of every redraw; its pixels are never read, the
        // draw only runs the views' drawing and animations.
        Canvas frame = new Canvas(Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888));
        // Capped at 300 rounds, 30 s of real time and 75 s of looper time, for a screen that never
        // stays put.
        for (int i = 0; i < 300 && quiet < 60; i++) {
            // Real sleep lets network threads and real-time timers progress, which idling the
            // looper alone does not.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            for (View v : roots()) if (v.isDirty()) v.draw(frame); // the frame a device draws for the windows changed
            // Run after the draw, so views just made visible count as shown.
            for (View v : roots()) surfaces(v);
            boolean changed = follow();
            String screen = screenName();
            // A stack change resets the quiet count even when the name is unchanged; only a new
            // name is shot here.
            if (changed || !screen.equals(lastScreen)) {
                quiet = 0;
                if (!screen.equals(lastScreen)) shoot(screen);
            } else {
                quiet++;
            }
        }
        if (!String.join(" | ", screenTexts()).equals(lastTexts)) shoot(screenName()); // the same screen, filled in or changed since
    }

    /**
     * The platform's turn: shows the toasts shown, starts the activities asked for, drops the finished ones (their
     * results to their starters), brings the new top back and opens the permission dialog; true when the stack changed.
     */
    private boolean follow() {
        Application app = RuntimeEnvironment.getApplication();
        List<Toast> shown = shadowOf(app).getShownToasts();
        while (toasts < shown.size()) System.out.println("TOAST on " + screenName() + ": " + toastText(shown.get(toasts++)));
        boolean changed = false;
        // Repeated because an activity just started may itself start or finish others while it is
        // created; 100 rounds bound a chain that never ends.
        for (int round = 0; round < 100; round++) {
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            // Drained one at a time from the host's queue; clearing the host's lists afterwards
            // leaves the next round only new starts, so no intent is launched twice.
            for (ShadowActivity.IntentForResult s; (s = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(s);
            shadowOf(app).clearNextStartedActivities();
            Collections.reverse(started); // the host keeps them newest first
            // A plain startActivity is recorded with requestCode -1, so launch() gives it no
            // starter.
            for (ShadowActivity.IntentForResult s : started) launch(s.intent, s.requestCode, who(s.intent));
            boolean removed = false;
            // Iterates a copy because remove() edits the stack.
            for (Record r : new ArrayList<>(stack)) {
                if (stack.contains(r) && r.a().isFinishing()) {
                    remove(r);
                    removed = true;
                }
            }
            if (started.isEmpty() && !removed) break;
            changed = true;
        }
        Record t = top();
        // A top left paused or stopped by a removal or a start above it is resumed, unless it
        // waits behind the permission dialog.
        if (t != null && t.state != RESUMED && t != asking) {
            front(t, null);
            changed = true;
        }
        return changed;
    }

    private static String toastText(Toast t) {
        // A custom toast view is read through its visible texts; a plain text toast keeps its
        // message only in the shadow's text field.
        if (t.getView() != null) {
            List<String> texts = new ArrayList<>();
            texts(t.getView(), texts);
            return String.join(" ", texts);
        }
        return String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(t), "text"));
    }

    /** Who in the starting activity started the intent (a fragment, a permission request), as the host noted it. */
    private static String who(Intent intent) {
        // Looks the intent up, by filter equality, in the shadow instrumentation's
        // intentRequestCodeMap and returns that entry's target field; null when the intent was not
        // recorded there.
        Object shadow = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Map<Intent.FilterComparison, Object> asked = ReflectionHelpers.getField(shadow, "intentRequestCodeMap");
        Object target = asked.get(new Intent.FilterComparison(intent));
        return target == null ? null : ReflectionHelpers.getField(target, "target");
    }

    /** Starts the activity the intent names or the manifest resolves it to, as its launch mode and flags say. */
    private void launch(Intent intent, int requestCode, String who) {
        if (PERMISSIONS.equals(intent.getAction()) && top() != null) { // the system's dialog, above the asking activity
            asking = top();
            asking.asked = intent.getStringArrayExtra(PERMISSIONS_NAMES);
            asking.askedCode = requestCode;
            asking.askedWho = who;
            // Only a resumed asker is paused; it stays paused, not stopped, as under a dialog,
            // until answer() brings it back.
            if (asking.state == RESUMED) {
                asking.c.pause();
                asking.state = PAUSED;
            }
            System.out.println("START: the system asks for " + Arrays.toString(asking.asked) + " (steps allow / deny)");
            return;
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = null;
        // An intent naming no class is resolved through the manifest's intent filters and
        // rewritten to name the class found.
        if (intent.getComponent() == null) {
            ResolveInfo found = pm.resolveActivity(intent, 0);
            if (found != null) {
                info = found.activityInfo;
                intent = new Intent(intent).setClassName(info.packageName, info.name);
            }
        } else {
            try {
                // Here the info only supplies the launch mode; a class missing from the manifest
                // still launches, in standard mode.
                info = pm.getActivityInfo(intent.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Also null when the class cannot be loaded or is not an Activity, and then nothing is
        // started.
        Class<? extends Activity> c = intent.getComponent() == null ? null : activityClass(intent.getComponent().getClassName());
        if (c == null) {
            System.out.println("START: no activity for " + intent);
            return;
        }
        // Example: a singleTask activity also counts as singleTop, so relaunching it while an
        // instance is in the task brings that instance back with onNewIntent instead of creating a
        // new one.
        int mode = info == null ? ActivityInfo.LAUNCH_MULTIPLE : info.launchMode, flags = intent.getFlags();
        boolean single = mode == ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean singleTop = single || mode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        // Only starts for a result remember the current top as the one that gets the result.
        Record starter = requestCode >= 0 ? top() : null;
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set; every record is finished now and removed by the next follow(),
        // while the new activity is still added on top.
        if ((flags & clearTask) == clearTask) {
            for (Record r : stack) r.a().finish();
        } else {
            Record old = null;
            // The unfinished instance of the class nearest the top is the one reused.
            for (Record r : stack) if (r.a().getClass() == c && !r.a().isFinishing()) old = r;
            // Everything above it is removed first; with singleTop the kept instance gets the
            // intent, otherwise it is removed too and a fresh one is built, as standard mode with
            // CLEAR_TOP does.
            if (old != null && (single || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                while (top() != old) remove(top());
                if (singleTop) {
                    front(old, intent);
                    return;
                }
                remove(old);
            } else if (old != null && old == top() && singleTop) {
                front(old, intent);
                return;
            }
        }
        // The old top is paused before the new activity is created, and stopped only after the new
        // one has resumed, the order the platform keeps.
        Record below = top();
        if (below != null && below.state == RESUMED) {
            below.c.pause();
            below.state = PAUSED;
        }
        stack.add(new Record(Robolectric.buildActivity(c, intent).setup(), starter, requestCode, who));
        // A finishing old top is not stopped here; follow() removes it. State is saved before the
        // stop, as on a device.
        if (below != null && below.state == PAUSED && !below.a().isFinishing()) {
            below.c.saveInstanceState(new Bundle()).stop();
            below.a().getWindow().getDecorView().setVisibility(View.INVISIBLE); // hidden as the platform hides it
            below.state = STOPPED;
        }
    }

    /** Finishes the activity and ends its life; its result waits for its starter's return. */
    private void remove(Record r) {
        Activity a = r.a();
        if (!a.isFinishing()) a.finish();
        // Walks the lifecycle down from the current state so no callback repeats: a paused record
        // skips pause, a stopped one also skips stop.
        if (r.state == RESUMED) r.c.pause();
        if (r.state != STOPPED) r.c.stop();
        List<Object[]> own = new ArrayList<>();
        // Its other windows, those on its token, are collected before destroy.
        for (Object[] w : windows()) if (w[0] != a.getWindow().getDecorView() && owns(a, w)) own.add(w);
        r.c.destroy();
        // the windows it leaked (dialogs still showing) go with it, as the platform closes them
        for (Object[] w : own) WindowManagerGlobal.getInstance().removeView((View) w[0], true);
        stack.remove(r);
        // A pending permission request of a removed activity is dropped.
        if (r == asking) asking = null;
        // Queued only while the starter is still in the task; front() delivers it when the starter
        // returns. Example: B started by A with code 7 and finishing with RESULT_OK queues {7,
        // RESULT_OK, data, who} on A.
        if (r.starter != null && r.requestCode >= 0 && stack.contains(r.starter)) {
            ShadowActivity s = shadowOf(a);
            r.starter.results.add(new Object[] {r.requestCode, s.getResultCode(), s.getResultIntent(), r.who});
        }
    }

    /** Brings the activity back to the front: the results waiting for it, then the new intent, then onResume. */
    private void front(Record r, Intent newIntent) {
        // A resumed record is paused first so the resume() below is a valid transition, e.g. when
        // a singleTop top gets a new intent.
        if (r.state == RESUMED) r.c.pause();
        if (r.state == STOPPED) {
            // restart() runs onRestart and onStart; the decor hidden by launch() is shown again.
            r.c.restart();
            r.a().getWindow().getDecorView().setVisibility(View.VISIBLE);
        }
        // Results first, then the new intent, then resume: the platform's order, so
        // onActivityResult sees the activity before it resumes.
        for (Object[] res : r.results) {
            // res[3] is the asker noted by who(), so a fragment's request reaches that fragment.
            shadowOf(r.a()).internalCallDispatchActivityResult((String) res[3], (int) res[0], (int) res[1], (Intent) res[2]);
        }
        r.results.clear();
        if (newIntent != null) r.c.newIntent(newIntent);
        r.c.resume();
        r.state = RESUMED;
    }

    /** The user's answer on the system's permission dialog. */
    private void answer(boolean allow) {
        if (asking == null) {
            System.out.println("START: no permission request to answer");
            return;
        }
        Record r = asking;
        // Cleared first so follow() no longer holds the record paused.
        asking = null;
        int[] results = new int[r.asked.length];
        // Every permission asked gets the same answer.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The application's permissions change too, so later permission checks agree with the
        // result.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.asked);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(r.asked);
        Intent data = new Intent(PERMISSIONS).putExtra(PERMISSIONS_NAMES, r.asked).putExtra(PERMISSIONS_RESULTS, results);
        // Queued as an activity result under the recorded asker; the activity's result dispatch
        // uses that asker to route it to its permission callback.
        r.results.add(new Object[] {r.askedCode, Activity.RESULT_OK, data, r.askedWho});
        // When another activity covers it, the answer waits in results until it returns.
        if (r == top()) front(r, null);
    }

    /** The windows (their root views and layout parameters) the window manager holds, bottom first. */
    @SuppressWarnings("unchecked")
    private static List<Object[]> windows() {
        // Read by reflection from WindowManagerGlobal's parallel lists; index i of each describes
        // the same window.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<WindowManager.LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
        List<Object[]> out = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) out.add(new Object[] {views.get(i), params.get(i)});
        return out;
    }

    /** Whether the window belongs to the activity (its own, or a dialog's or pop-up's on its token). */
    private static boolean owns(Activity a, Object[] window) {
        IBinder token = ((WindowManager.LayoutParams) window[1]).token;
        // A window belongs to the activity if it is its decor, or if its token is the activity's
        // own token or its decor's window token, as dialogs and pop-ups over it carry.
        return window[0] == a.getWindow().getDecorView() || token != null
                && (token == ReflectionHelpers.getField(a, "mToken") || token == a.getWindow().getDecorView().getWindowToken());
    }

    /** A SurfaceView shown gets its surface once, as on a device: its holder's callbacks hear surfaceCreated (the scan preview's camera opens). */
    private void surfaces(View v) {
        // surfaced.add comes last in the condition, so a hidden view is not marked and hears the
        // callback when first shown; the callbacks are copied because one may add or remove
        // others.
        if (v instanceof SurfaceView && v.isShown() && surfaced.add(v))
            for (SurfaceHolder.Callback c : new ArrayList<>(shadowOf((SurfaceView) v).getFakeSurfaceHolder().getCallbacks()))
                c.surfaceCreated(((SurfaceView) v).getHolder());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
    }

    /** The window root views shown (activity decor first, then dialogs and pop-ups above it); a stopped activity's are hidden. */
    private List<View> roots() {
        List<View> views = new ArrayList<>();
        for (Object[] w : windows()) {
            View v = (View) w[0];
            // Windows whose root or window is hidden are skipped.
            if (v.getWindowVisibility() != View.VISIBLE || !v.isShown()) continue;
            boolean hidden = false;
            // A stopped record's windows, dialogs included, stay out, so they are neither drawn,
            // shot nor searched by steps.
            for (Record r : stack) hidden |= r.state == STOPPED && owns(r.a(), w);
            if (!hidden) views.add(v);
        }
        return views;
    }

    private String screenName() {
        Record r = top();
        if (r == null) return "(no activity)";
        Activity a = r.a();
        StringBuilder s = new StringBuilder(a.getClass().getSimpleName());
        for (View v : roots()) {
            // Each window over the activity adds its label to the name, so a dialog appearing or
            // closing counts as a new screen.
            if (v != a.getWindow().getDecorView() && v.getContext() != null) s.append(" + window ").append(label(v));
        }
        if (r == asking) s.append(" + the system's permission dialog ").append(Arrays.toString(r.asked));
        return s.toString();
    }

    private static String label(View root) {
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        // Named by its first text in quotes, else by its root view's class.
        return texts.isEmpty() ? root.getClass().getSimpleName() : "\"" + texts.get(0) + "\"";
    }

    private static void texts(View v, List<String> into) {
        // An invisible or gone view hides its whole subtree; newlines become spaces so each text
        // stays on one printed line.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** The texts of the activity and the windows above it. */
    private List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        if (top() == null) return texts;
        // The top activity's decor first, then the other windows bottom to top, so the activity's
        // texts lead.
        texts(top().a().getWindow().getDecorView(), texts);
        for (View v : roots()) if (v != top().a().getWindow().getDecorView()) texts(v, texts);
        return texts;
    }

    /** Draws the activity and the windows above it into a PNG and prints the screen with its texts and the stack. */
    private void shoot(String screen) throws Exception {
        // Recorded before the early return, so a closed app is announced once.
        lastScreen = screen;
        if (top() == null) {
            lastTexts = "";
            System.out.println("SCREEN: the app has no activity left (closed)");
            return;
        }
        Activity a = top().a();
        View decor = a.getWindow().getDecorView();
        // Clamped to 1 because a bitmap cannot have size 0, which a decor not yet laid out has.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (decor.isLayoutRequested()) { // the frame's layout pass a device would run before it draws
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View v : roots()) {
            if (v == decor) continue;
            // A window never laid out is measured at most the screen's size and placed at its
            // measured size.
            if (v.getWidth() == 0) {
                v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            // A window that dims behind it darkens everything drawn before it.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(0x66000000);
            Rect at = new Rect(); // where the window manager puts it: its gravity and x/y (a pop-up's anchor or location)
            // Example: CENTER gravity, a 200 px wide window and a 720 px wide screen put its left
            // edge at 260.
            Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, w, h), lp.x, lp.y, at, v.getLayoutDirection());
            canvas.save();
            canvas.translate(at.left, at.top);
            v.draw(canvas);
            canvas.restore();
        }
        // The permission dialog has no view here, so it shows only as a dim over the asking
        // activity.
        if (top() == asking) canvas.drawColor(0x66000000);
        // Names such as 03-MainActivity.png; the counter keeps the files in order.
        File png = new File(out, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("SCREEN " + shots + ": " + screen + "  -> " + png.getPath());
        List<String> texts = screenTexts();
        lastTexts = String.join(" | ", texts);
        System.out.println("  texts: " + String.join(" | ", texts.subList(0, Math.min(texts.size(), 25)))); // the first ones
        System.out.println("  stack: " + stackText());
    }

    /** Performs one step: the system's answers and links first, else on the topmost window that holds the view. */
    private void step(String step) throws Exception {
        if (step.equals("allow") || step.equals("deny")) {
            answer(step.equals("allow"));
            return;
        }
        // The text after the prefix splits into latitude and longitude.
        if (step.startsWith("location:")) {
            locate(step.substring(9).split(","));
            return;
        }
        if (step.startsWith("photo:")) {
            photo(new File(step.substring(6)));
            return;
        }
        // Opened as from another app: no class is named, so launch() resolves it through the
        // manifest's filters, and not for a result.
        if (step.startsWith("view:")) {
            launch(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))).addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
            return;
        }
        // The steps below need an activity; with none left they do nothing.
        if (top() == null) return;
        if (step.equals("back")) {
            back(top().a());
            return;
        }
        if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
            lastTexts = ""; // shot again after the wait: what it drew meanwhile (an image loaded) shows
            return;
        }
        boolean typing = step.startsWith("type:"), longPress = step.startsWith("long:"), dragging = step.startsWith("drag:");
        // drag: splits at the last '=' so its target may hold one; type: splits at the first so
        // the typed text may.
        int eq = dragging ? step.lastIndexOf('=') : step.indexOf('=');
        // type: always addresses a field by id or hint; long: takes the rest, drag: the part
        // before '='; a plain step is a text or id:name.
        String target = typing ? "id:" + step.substring(5, eq < 0 ? step.length() : eq) : longPress ? step.substring(5)
                : dragging ? step.substring(5, eq) : step;
        // Example: type:phone#2=123 gives {phone, 2}; type:phone=123 gets #1 appended and gives
        // {phone, 1}.
        String[] field = typing ? (target.matches(".*#\\d+") ? target : target + "#1").substring(3).split("#(?=\\d+$)") : null; // name, N
        List<View> roots = roots();
        // Topmost window first, so a dialog's view is found before the same text under it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View hit = typing ? field(roots.get(i), field[0], Integer.parseInt(field[1])) : find(roots.get(i), target);
            if (hit == null) continue;
            // A matching field is focused and set; the cursor goes to the end, as after typing.
            if (typing && hit instanceof TextView) {
                hit.requestFocus();
                ((TextView) hit).setText(eq < 0 ? "" : step.substring(eq + 1));
                if (hit instanceof EditText) ((EditText) hit).setSelection(((EditText) hit).length());
            } else if (longPress) { // a finger on the view's centre, held twice the long-press timeout (some views wait longer), lifted
                int[] at = new int[2];
                hit.getLocationInWindow(at);
                float x = at[0] + hit.getWidth() / 2f, y = at[1] + hit.getHeight() / 2f;
                long down = SystemClock.uptimeMillis();
                roots.get(i).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                // The clock advances while the finger is down, so the view's long-press callback
                // fires before the lift.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2L * ViewConfiguration.getLongPressTimeout()));
                roots.get(i).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            } else if (dragging) {
                String[] by = step.substring(eq + 1).split(",");
                drag(roots.get(i), hit, Float.parseFloat(by[0]), Float.parseFloat(by[1]));
                lastTexts = ""; // shot again after it: what it drew (a stroke, a slider moved) shows
            } else if (!typing) {
                while (!hit.isClickable() && hit.getParent() instanceof View) hit = (View) hit.getParent();
                hit.performClick();
            } else {
                // A field match that is not a TextView lets the search go on to lower windows.
                continue;
            }
            return;
        }
        System.out.println("START: nothing to " + (typing ? "type into" : longPress ? "long-press" : dragging ? "drag" : "tap") + " for \"" + target + "\" on " + screenName());
    }

    /** A finger down at the view's centre, moved by dx,dy px in ten moves 20 ms apart, lifted: events to the window's root. */
    private static void drag(View root, View hit, float dx, float dy) {
        int[] at = new int[2];
        hit.getLocationInWindow(at);
        float x = at[0] + hit.getWidth() / 2f, y = at[1] + hit.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten steps of a tenth each: dx 100 moves the finger 10, 20, ... 100 px from the centre,
        // 20 ms of clock apart.
        for (int n = 1; n <= 10; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * n / 10, y + dy * n / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The device's position: its network and GPS providers on, each reporting the fix every second, as a device's do. */
    private void locate(String[] at) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String p : providers) shadowOf(lm).setProviderEnabled(p, true);
        // A later location: step only updates position; the loop already running reads it on its
        // next report.
        boolean reporting = position != null;
        position = new double[] {Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim())};
        if (reporting) return;
        Handler main = new Handler(Looper.getMainLooper());
        // Posted on the main looper and reposting itself, so fixes arrive whenever settle() or a
        // step advances the clock.
        main.post(new Runnable() {
            @Override
            public void run() {
                for (String p : providers) {
                    Location fix = new Location(p);
                    fix.setLatitude(position[0]);
                    fix.setLongitude(position[1]);
                    // GPS fixes report 5 m accuracy, network ones 30 m.
                    fix.setAccuracy(p.equals(LocationManager.GPS_PROVIDER) ? 5 : 30);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    shadowOf(lm).simulateLocation(fix);
                }
                main.postDelayed(this, 1000);
            }
        });
    }

    /** A picture put on the device: copied into its Pictures folder and entered in its media store, as the media scanner does. */
    private void photo(File picture) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The store is made and registered on first use only, under MediaStore's authority, so the
        // app's gallery queries reach it.
        if (media == null) {
            ProviderInfo info = new ProviderInfo();
            info.authority = MediaStore.AUTHORITY;
            info.exported = true;
            media = new Media();
            // attachInfo also runs Media.onCreate, which creates its tables.
            media.attachInfo(app, info);
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file = new File(dir, picture.getName());
        dir.mkdirs();
        Files.copy(picture.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Bounds-only decoding fills the size and MIME type without decoding pixels.
        BitmapFactory.decodeFile(file.getPath(), size);
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        v.put(MediaStore.MediaColumns.MIME_TYPE, size.outMimeType);
        v.put(MediaStore.MediaColumns.SIZE, file.length());
        v.put(MediaStore.MediaColumns.WIDTH, size.outWidth);
        v.put(MediaStore.MediaColumns.HEIGHT, size.outHeight);
        // Seconds, the unit of the store's date columns.
        v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        v.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        // The bucket id is the hash of the folder's lowercased path, as the media scanner computes
        // it, so every picture of one folder shares a bucket.
        v.put(MediaStore.MediaColumns.BUCKET_ID, dir.getPath().toLowerCase().hashCode());
        v.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, dir.getName());
        v.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        // insert returns the new row's URI, printed so the log shows its id.
        System.out.println("START: the gallery holds " + app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v) + " (" + file + ")");
    }

    /**
     * The device's media store as apps read it (content://media/external/...): a table of files with the MediaStore
     * columns, queried with the caller's selection, sort and limit (files/, images/media/ its images, a trailing id one),
     * and one of thumbnails (none made yet); a file's content opened by its id.
     */
    public static class Media extends ContentProvider {
        /**
         * An in-memory database (null path), lost when the run ends; onCreate builds its tables.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER,"
                    + " width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " date_added INTEGER, date_modified INTEGER)");
            db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, image_id INTEGER, kind INTEGER, width INTEGER, height INTEGER)");
            return true;
        }

        private String where(Uri uri, String selection, List<String> args) {
            // "1" makes an empty selection match every row; a given one is parenthesised so the
            // added conditions bind to all of it.
            String where = selection == null || selection.isEmpty() ? "1" : "(" + selection + ")";
            // Example: images/media/12 becomes (selection) AND media_type = image type AND _id =
            // ?, with 12 appended to the args.
            if (uri.getPath().contains("/images/media")) where += " AND media_type = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            if (uri.getLastPathSegment().matches("\\d+")) {
                where += " AND _id = ?";
                args.add(uri.getLastPathSegment());
            }
            return where;
        }

        private Cursor rows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sort, String limit) {
            List<String> args = new ArrayList<>(selectionArgs == null ? Collections.emptyList() : Arrays.asList(selectionArgs));
            // Any URI with a thumbnails segment reads the thumbnails table, which no insert fills,
            // so such queries return no rows.
            String table = uri.getPathSegments().contains("thumbnails") ? "thumbnails" : "files";
            return db.query(table, projection, where(uri, selection, args), args.toArray(new String[0]), null, null, sort, limit);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sort) {
            return rows(uri, projection, selection, selectionArgs, sort, null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle q, CancellationSignal cancel) {
            // The bundle form of query; a null bundle counts as empty, and the limit arrives under
            // the SQL limit key.
            if (q == null) q = Bundle.EMPTY;
            return rows(uri, projection, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                    q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), q.getString("android:query-arg-sql-limit"));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert goes to files whatever the URI; the new id is appended to the URI
            // given, and a failed insert's -1 is appended the same way.
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // A URI matching no row has a null type.
            try (Cursor c = rows(uri, new String[] {"mime_type"}, null, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor c = rows(uri, new String[] {"_data"}, null, null, null, null)) {
                if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
                // Opened read-only whatever mode is asked for.
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * The back key goes to the focused window: the top dialog or focusable pop-up shown over the activity (its key
     * handling: a cancelable dialog cancels, a pop-up dismisses), else the activity.
     */
    private static void back(Activity a) {
        List<Object[]> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = (View) windows.get(i)[0];
            // Skipped: the activity's own decor, windows of other activities, hidden ones and
            // those that cannot take focus.
            if (v == a.getWindow().getDecorView() || !owns(a, windows.get(i)) || !v.isShown()
                    || (((WindowManager.LayoutParams) windows.get(i)[1]).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            // Down and up both go to the window's root, as a key press sends them.
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // onKeyDown, then onKeyUp:
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); // onBackPressed unless overridden
    }

    /** The Nth (1-based) shown field with that id name, else showing that hint, from the top of the window. */
    private View field(View root, String name, int n) {
        List<View> hits = new ArrayList<>();
        fields(root, "id:" + name, hits);
        if (hits.isEmpty()) fields(root, "hint:" + name, hits); // no such id: the fields showing that hint
        // Sorted by window top, so #1 is the highest on screen; equal tops keep tree order, as the
        // sort is stable.
        hits.sort(Comparator.comparingInt((View v) -> {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return at[1];
        }));
        // An N past the count, e.g. #3 of two fields, gives null, and the step reports nothing to
        // type into.
        return n <= hits.size() ? hits.get(n - 1) : null;
    }

    private void fields(View v, String step, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) return;
        // find() returns v only when v itself matches, since it checks v before its children.
        if (find(v, step) == v) hits.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), step, hits);
    }

    private View find(View v, String step) {
        // A hidden view and all below it never match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (step.startsWith("id:")) {
            if (v.getId() != View.NO_ID) {
                try {
                    // Ids are compared by their resource entry name, so id:name works without the
                    // R class; ids with no entry are skipped.
                    if (v.getResources().getResourceEntryName(v.getId()).equals(step.substring(3))) return v;
                } catch (Resources.NotFoundException ignored) {
                }
            }
        } else if (step.startsWith("hint:")) {
            if (v instanceof TextView && ((TextView) v).getHint() != null && ((TextView) v).getHint().toString().equals(step.substring(5))) return v;
        } else if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(step)) {
            return v;
        }
        // Depth-first in child order: the first match in tree order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), step);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
