package com.ch999.bid;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's start, run only by build/start.sh (excluded from the normal test run):
 * Robolectric creates the application named by the manifest, this launches the manifest's launcher
 * activity, follows the activities it starts, performs the taps listed in target/start/taps.txt
 * (one a line: a view's text, "id:name", "back" or "wait:ms") on the real views, and prints each
 * screen it reaches with a screenshot under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartRunner {
    private static final String LAUNCHER = "com.ch999.bid.activity.MainActivity";
    private static final String APPLICATION = "com.ch999.bid.BidApplication";
    private final File out = new File("target/start");
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastScreen = "";
    private int shots;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        String[] names = manifestNames(new File("src/main/AndroidManifest.xml"));
        if (!app.getClass().getName().equals(APPLICATION)) {
            System.out.println("START: the application " + APPLICATION + " is not in the build (manifest names "
                    + names[0] + ", Robolectric made " + app.getClass().getName() + "); nothing to start yet.");
            return;
        }
        Class<? extends Activity> launcher = activityClass(names[1] != null ? names[1] : LAUNCHER);
        if (launcher == null) {
            System.out.println("START: the launcher " + (names[1] != null ? names[1] : LAUNCHER) + " is not in the build yet.");
            return;
        }
        System.out.println("START: application " + app.getClass().getName() + ", launcher " + launcher.getName());
        stack.push(Robolectric.buildActivity(launcher).setup());
        settle();
        File taps = new File(out, "taps.txt");
        List<String> steps = taps.exists() ? Files.readAllLines(taps.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        for (String step : steps) {
            if (step.trim().isEmpty()) continue;
            System.out.println("START: tap " + step.trim());
            tap(step.trim());
            settle();
        }
        System.out.println("START: done, " + shots + " screens under " + out.getPath());
    }

    /** The application's and the launcher activity's class names, from the manifest. */
    private static String[] manifestNames(File manifest) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest).getDocumentElement();
        String pkg = root.getAttribute("package");
        String[] names = new String[2];
        NodeList apps = root.getElementsByTagName("application");
        if (apps.getLength() > 0) names[0] = full(pkg, ((Element) apps.item(0)).getAttribute("android:name"));
        NodeList acts = root.getElementsByTagName("activity");
        for (int i = 0; i < acts.getLength(); i++) {
            Element a = (Element) acts.item(i);
            NodeList cats = a.getElementsByTagName("category");
            for (int j = 0; j < cats.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) cats.item(j)).getAttribute("android:name"))) {
                    names[1] = full(pkg, a.getAttribute("android:name"));
                }
            }
        }
        return names;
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

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Lets the main looper, the clock and the network run until the screen stays the same for 6 s (15 s of
     * the app's clock), long enough for a splash count-down, which runs on real time, to end.
     */
    private void settle() throws Exception {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 60; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            boolean changed = follow();
            String screen = screenName();
            if (changed || !screen.equals(lastScreen)) {
                quiet = 0;
                if (!screen.equals(lastScreen)) shoot(screen);
            } else {
                quiet++;
            }
        }
    }

    /** Starts the activities the app asked for and drops the finished ones; true when the stack changed. */
    private boolean follow() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = nextStarted(app)) != null; ) {
            Class<? extends Activity> c = next.getComponent() == null ? null : activityClass(next.getComponent().getClassName());
            if (c == null) {
                System.out.println("START: no activity for " + next);
                continue;
            }
            if (top() != null) stack.peek().pause().saveInstanceState(new android.os.Bundle()).stop();
            stack.push(Robolectric.buildActivity(c, next).setup());
            changed = true;
        }
        // a finished activity below the top (the launcher, once it has routed on) goes too, with its window
        for (ActivityController<? extends Activity> done : new ArrayList<>(stack)) {
            if (!done.get().isFinishing()) continue;
            boolean wasTop = done == stack.peek();
            stack.remove(done);
            (wasTop ? done.pause().stop() : done).destroy();
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) stack.peek().restart().resume();
            changed = true;
        }
        return changed;
    }

    private Intent nextStarted(Application app) {
        Intent i = shadowOf(app).getNextStartedActivity();
        if (i == null && top() != null) i = shadowOf(top()).getNextStartedActivity();
        return i;
    }

    /** All window root views (activity decor first, then dialogs and pop-ups above it). */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) f.get(global));
            views.removeIf(v -> v.getWindowVisibility() != View.VISIBLE || !v.isShown());
            return views;
        } catch (ReflectiveOperationException e) {
            return new ArrayList<>();
        }
    }

    private String screenName() {
        Activity a = top();
        if (a == null) return "(no activity)";
        StringBuilder s = new StringBuilder(a.getClass().getSimpleName());
        for (View v : roots()) {
            if (v != a.getWindow().getDecorView() && v.getContext() != null) s.append(" + window ").append(label(v));
        }
        return s.toString();
    }

    private static String label(View root) {
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        return texts.isEmpty() ? root.getClass().getSimpleName() : "\"" + texts.get(0) + "\"";
    }

    private static void texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.add(((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /** Draws the activity and the windows above it into a PNG and prints the screen with its texts. */
    private void shoot(String screen) throws Exception {
        lastScreen = screen;
        Activity a = top();
        if (a == null) {
            System.out.println("SCREEN: the app has no activity left (closed)");
            return;
        }
        View decor = a.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        texts(decor, texts);
        for (View v : roots()) {
            if (v == decor) continue;
            if (v.getWidth() == 0) {
                v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
            texts(v, texts);
        }
        File png = new File(out, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream o = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("SCREEN " + shots + ": " + screen + "  -> " + png.getPath());
        System.out.println("  texts: " + String.join(" | ", texts.subList(0, Math.min(texts.size(), 25))));
    }

    /** Performs one step on the topmost window that holds the view. */
    private void tap(String step) throws Exception {
        if (top() == null) return;
        if (step.equals("back")) {
            top().onBackPressed();
            return;
        }
        if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5))));
            return;
        }
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View hit = find(roots.get(i), step);
            if (hit != null) {
                View clickable = hit;
                while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
                clickable.performClick();
                return;
            }
        }
        System.out.println("START: nothing to tap for \"" + step + "\" on " + screenName());
    }

    private View find(View v, String step) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (step.startsWith("id:")) {
            if (v.getId() != View.NO_ID) {
                try {
                    if (v.getResources().getResourceEntryName(v.getId()).equals(step.substring(3))) return v;
                } catch (Resources.NotFoundException ignored) {
                }
            }
        } else if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(step)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), step);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
