/*
 * Runs an Android app inside Robolectric as a device would. It keeps its own back stack of
 * ActivityControllers, and settle() repeatedly idles the main looper, starts each intent the app
 * queued, removes finished screens, resumes whatever is on top and delivers results to screens
 * that started another for a result. The public step methods find views by id name or text across
 * the top activity's windows, act on them, call settle(), and return a line of text ending with
 * the events gathered since the last step; step() parses one text command into these calls. The
 * constructor traps System.exit, aligns the shadow clock with the machine's clock and mounts
 * external storage.
 */
package com.drateren.newmtrader.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * The host's part of Android for the start command and the tests: it starts the manifest's
 * LAUNCHER activity, then each activity the app starts, pausing or finishing the one before as the
 * intent and finish() say, and drives the screen with short steps (show, tap, type, back, wait,
 * shot).
 */
public class AppHost {

    /** One started activity, with the request that started it when it was started for a result. */
    private static final class Entry {
        /**
         * parent and requestCode are set only for a start for a result; a plain start has no
         * parent and -1, and finish delivers a result only when requestCode >= 0.
         */
        final ActivityController<? extends Activity> controller;
        /**
         * The starting intent is passed to receiveResult so that the parent's shadow can match the
         * request.
         */
        final Intent intent;
        final Entry parent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, Entry parent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.parent = parent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * The application Robolectric built for this test; the app's startActivity calls on it queue
     * up until settle reads them back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head of the deque is the screen on top: push and peek work there, and iteration runs
     * from top to bottom.
     */
    private final Deque<Entry> stack = new ArrayDeque<>();
    /**
     * Lines added by settle, start and finish, cleared by drainEvents at the end of each step.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The last toast count seen, so that settle reports only toasts shown since then.
     */
    private int toastCount;

    /**
     * Turns the app's System.exit into an exception, so that a test's JVM outlives the app (the
     * app exits from MainActivity.onDestroy and from its crash handler). exitRequested() tells
     * whether the app asked.
     */
    @SuppressWarnings("removal")
    public static void trapExit() {
        // Cleared first, so that exitRequested reports only an exit asked for after this trap was
        // set.
        System.clearProperty(ExitTrap.EXIT_REQUESTED);
        try {
            // The trap class is loaded and initialized through the system class loader before an
            // instance is made.
            System.setSecurityManager((SecurityManager) Class.forName(ExitTrap.class.getName(), true,
                    ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets System.exit end the JVM again (the start command: closing the app ends it). */
    @SuppressWarnings("removal")
    public static void releaseExit() {
        System.setSecurityManager(null);
    }

    public static boolean exitRequested() {
        // Boolean.getBoolean is true only when the system property holds "true", case ignored.
        return Boolean.getBoolean(ExitTrap.EXIT_REQUESTED);
    }

    public AppHost() {
        // Every AppHost installs the exit trap, so a test that never calls trapExit itself still
        // outlives the app's System.exit.
        trapExit();
        // The app mixes System.currentTimeMillis() (the host's clock) with java.util dates (the
        // machine's clock): start the host's clock at the machine's time.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // A device has mounted shared storage; the app keeps its logs there.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Points the app at the stand-in servers through its own settings: the HTTP server it asks
     * first, and the best-server address of each socket server (what an earlier ip/bestServer
     * answer would have left), so that no connection goes to an address written in the code.
     */
    public void pointAt(standin.StandIns standIns) {
        for (java.util.Map.Entry<String, String> e : standIns.addresses().entrySet()) {
            // Server names are lowercased with Locale.ROOT so the key does not depend on the
            // machine's locale; e.g. "QuoteServer" becomes "sp_best_ip_key_quoteserver".
            String key = "sp_best_ip_key_" + e.getKey().toLowerCase(java.util.Locale.ROOT);
            // Only MobileBackgroundServer gets the path suffix; every other address is stored as
            // given.
            String value = "MobileBackgroundServer".equals(e.getKey()) ? e.getValue() + "zdtd/" : e.getValue();
            com.dalverix.android.common.utils.SharePrefUtil.put(app, key, value);
        }
    }

    /** Starts the LAUNCHER activity of the manifest and settles. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolved from the manifest through the package manager, so no activity class is named
        // here.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // A manifest without a LAUNCHER activity fails at once instead of leaving the stack empty.
        if (found.isEmpty()) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest");
        }
        // When several activities match, the first one wins.
        main.setClassName(app, found.get(0).activityInfo.name);
        start(main, null, -1);
        settle();
        return top();
    }

    public Activity top() {
        // Null when the stack is empty, e.g. before launch or after the last screen finished.
        Entry e = stack.peek();
        return e == null ? null : e.activity();
    }

    /** Rebuilds the top screen as Android does on a configuration change (night mode, language). */
    public void recreate() {
        // Needs a screen on the stack, since peek gives null otherwise.
        stack.peek().controller.recreate();
        settle();
    }

    /** Runs the main looper and follows the activities the app starts and finishes. */
    public void settle() {
        // At most 100 rounds, so an app that keeps starting screens cannot hang a test; the loop
        // ends early at the first round that changes nothing.
        for (int round = 0; round < 100; round++) {
            // idle runs every task already due on the main looper without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Entry from = stack.peek();
            // The top screen's pending request for a result is read first, so the matching intent
            // can be paired with it below.
            ShadowActivity.IntentForResult forResult = from == null ? null
                    : shadowOf(from.activity()).getNextStartedActivityForResult();
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null) {
                // Compared with ==, not equals: only the very intent object the top screen passed
                // for a result makes that screen the result's parent.
                if (forResult != null && forResult.intent == next) {
                    start(next, from, forResult.requestCode);
                    forResult = null;
                } else {
                    start(next, null, -1);
                }
                changed = true;
                next = shadowOf(app).getNextStartedActivity();
            }
            // Any screen, not only the top one, that finished or was destroyed leaves the stack;
            // finish gets the new top so that screen resumes before the finished one stops.
            for (Iterator<Entry> it = stack.iterator(); it.hasNext(); ) {
                Entry e = it.next();
                if (e.activity().isFinishing() || e.activity().isDestroyed()) {
                    it.remove();
                    finish(e, stack.peek());
                    changed = true;
                }
            }
            Entry t = stack.peek();
            // A top screen left paused or stopped is brought back through restart and resume.
            if (t != null && !resumed(t.activity()) && !t.activity().isFinishing()) {
                t.controller.restart().resume();
                events.add("back to " + name(t.activity()));
                changed = true;
            }
            if (!changed) {
                break;
            }
        }
        // Toasts are checked once per settle, so two toasts within one settle report only the
        // latest text.
        int count = ShadowToast.shownToastCount();
        if (count != toastCount) {
            toastCount = count;
            events.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void start(Intent intent, Entry parent, int requestCode) {
        // A permission request is answered here instead of being started as an activity.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            grant(intent, parent, requestCode);
            return;
        }
        // An explicit intent names its class; an implicit one is resolved through the manifest,
        // and an unresolved one only leaves an event, without failing the step.
        String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (cls == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                events.add("no activity here for " + intent);
                return;
            }
            cls = info.activityInfo.name;
        }
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity, and that
            // is not caught here.
            type = Class.forName(cls).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            events.add("no class " + cls);
            return;
        }
        int flags = intent.getFlags();
        // CLEAR_TASK finishes every screen first, bringing none of them back, so the new screen
        // starts on an empty stack.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                finish(stack.pop());
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP acts only when a screen of that class is already on the stack: the screens
            // above it finish, and it gets the intent through newIntent instead of a new instance.
            // Without one, the intent starts a new screen as usual.
            boolean present = false;
            for (Entry e : stack) {
                present |= e.activity().getClass() == type;
            }
            while (present && !stack.isEmpty() && stack.peek().activity().getClass() != type) {
                finish(stack.pop());
            }
            if (present && !stack.isEmpty()) {
                Entry same = stack.peek();
                same.controller.newIntent(intent);
                if (!resumed(same.activity())) {
                    same.controller.restart().resume();
                }
                events.add("back to " + name(same.activity()));
                return;
            }
        }
        Entry previous = stack.peek();
        // The screen beneath pauses before the new one is created and stops only after the new one
        // is set up, the order a device uses.
        if (previous != null && resumed(previous.activity())) {
            previous.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Entry entry = new Entry(controller, intent, parent, requestCode);
        stack.push(entry);
        // setup runs create, start, postCreate, resume and visible, so the new screen is resumed
        // when start returns.
        controller.setup();
        events.add("started " + name(controller.get()));
        // A screen that finished while the new one started is not stopped here; settle removes it.
        if (previous != null && !previous.activity().isFinishing()) {
            previous.controller.stop();
        }
    }

    /** The system's permission prompt: the user grants what the app asks for. */
    private void grant(Intent intent, Entry parent, int requestCode) {
        // A request without the names extra is ignored, so the asking screen never gets a
        // callback.
        String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (names == null) {
            return;
        }
        shadowOf(app).grantPermissions(names);
        // A new int array holds zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported granted.
        int[] results = new int[names.length];
        // Without a parent that started the request for a result, the top screen is told.
        Activity asker = parent != null ? parent.activity() : top();
        if (asker != null) {
            asker.onRequestPermissionsResult(requestCode, names, results);
        }
        events.add("granted " + String.join(", ", names));
    }

    private void finish(Entry e) {
        finish(e, null);
    }

    /**
     * Finishes e; the screen beneath, when given, comes back after e pauses and before it stops, as
     * on a device (so the app never sees all its screens stopped, as when it goes to the background).
     */
    private void finish(Entry e, Entry beneath) {
        Activity a = e.activity();
        if (resumed(a)) {
            // Only a resumed screen is paused; one already paused or stopped goes straight on.
            e.controller.pause();
        }
        // A result goes back only for a start for a result whose parent is still on the stack; the
        // code and data are what the finishing screen set.
        if (e.parent != null && e.requestCode >= 0 && stack.contains(e.parent)) {
            shadowOf(e.parent.activity()).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        if (beneath != null && !resumed(beneath.activity()) && !beneath.activity().isFinishing()) {
            beneath.controller.restart().resume();
            events.add("back to " + name(beneath.activity()));
        }
        // The exit trap's refusal of System.exit during stop or destroy shows up as a
        // SecurityException, which is recorded instead of failing the step.
        if (!a.isDestroyed()) {
            try {
                e.controller.stop().destroy();
            } catch (SecurityException exit) {
                events.add("the app exited");
            }
        }
        events.add("finished " + name(a));
    }

    // ---- the steps ----

    /** Runs one step line and returns what it did. */
    public String step(String line) {
        // The line splits into at most three parts, so the text of type keeps its spaces; tap,
        // longtap, hear and push instead take the whole rest of the line by cutting off the
        // command word by its length.
        String[] parts = line.trim().split("\\s+", 3);
        String cmd = parts[0];
        try {
            switch (cmd) {
                case "show":
                    return show();
                case "tap":
                    return tap(line.trim().substring(3).trim());
                case "longtap":
                    return longtap(line.trim().substring(7).trim());
                case "drag":
                    String[] drag = line.trim().split("\\s+");
                    // drag needs all four words; a missing or non-numeric row throws, and the
                    // catch below reports it.
                    return drag(drag[1], Integer.parseInt(drag[2]), Integer.parseInt(drag[3]));
                case "type":
                    // type without text sets the field to an empty string.
                    return type(parts[1], parts.length > 2 ? parts[2] : "");
                case "back":
                    return back();
                case "wait":
                    return waitMs(Long.parseLong(parts[1]));
                case "shot":
                    return shot(new File(parts[1]));
                case "scroll":
                    // Any third word other than up scrolls down.
                    return scroll(parts[1], parts.length > 2 && "up".equals(parts[2]));
                case "hear":
                    return hear(line.trim().substring(4).trim());
                case "link":
                    return link(parts[1]);
                case "push":
                    return push(line.trim().substring(4).trim());
                case "start":
                    return startScreen(parts[1]);
                case "debug":
                    return debugBuild();
                default:
                    return "steps: show, tap <id name|text> [n], longtap <id name|text> [n], drag <list id name> <from row> <to row>,"
                            + " type <id name> <text>, back, wait <ms>, shot <file.png>,"
                            + " scroll <id name> [up], hear <text>, link <uri>, push <extras json>, start <activity class>, debug, quit";
            }
        } catch (RuntimeException e) {
            // Any runtime failure, including a bad argument, becomes the step's answer together
            // with the pending events, so one failing step does not end a session.
            e.printStackTrace();
            return cmd + " failed: " + e + drainEvents();
        }
    }

    /** The visible views of the top screen and the windows over it: id name, class, text. */
    public String show() {
        // Settles first, so the listing includes screens started since the last step.
        settle();
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("screen: ").append(a == null ? "(none)" : name(a)).append('\n');
        for (View root : windows()) {
            sb.append("[window ").append(root.getClass().getSimpleName()).append("]\n");
            describe(root, 1, sb);
        }
        return sb.toString() + drainEvents();
    }

    /** A tap on the view at target (an id name or text, then optionally n: its n-th visible match). */
    public String tap(String target) {
        View v = pick(target);
        if (v == null) {
            return "nothing to tap: " + target;
        }
        View c = v;
        // Climbs from the matched view to the nearest clickable ancestor, stopping at a list row
        // so that the list handles it.
        while (c != null && !c.isClickable() && !(c.getParent() instanceof android.widget.AdapterView)) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        View hit = c == null ? v : c;
        if (!hit.isClickable() && hit.getParent() instanceof android.widget.AdapterView) {
            // A row of a list (a spinner's popup too) is chosen through its list.
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) hit.getParent();
            int at = list.getPositionForView(hit);
            list.performItemClick(hit, at, list.getItemIdAtPosition(at));
        } else if (hit.hasOnClickListeners() || hit instanceof android.widget.CompoundButton) {
            // performClick calls the listener directly, not through touch events.
            hit.performClick();
        } else {
            // A view that reads touches itself (a switch that toggles on a short touch) gets one;
            // where nothing around the view takes a click, the finger reaches what lies under it
            // (a word over an icon), through its window.
            touch(c == null ? v.getRootView() : hit, hit);
        }
        // Settling here lets the screens the click started begin before the events are drained.
        settle();
        return "tapped " + label(v) + drainEvents();
    }

    /** A long press on the view at target (as for tap), or on the nearest view around it that takes one. */
    public String longtap(String target) {
        View v = pick(target);
        if (v == null) {
            return "nothing to long-press: " + target;
        }
        longPress(v);
        return "long-pressed " + label(v) + drainEvents();
    }

    /** A long press on v, as a finger held on it: on v or the nearest view around it that takes one. */
    public void longPress(View v) {
        View c = v;
        // The nearest long-clickable view from v upward takes the press; when there is none, v
        // itself gets performLongClick.
        while (c != null && !c.isLongClickable()) {
            c = c.getParent() instanceof View ? (View) c.getParent() : null;
        }
        (c == null ? v : c).performLongClick();
        settle();
    }

    /** A drag of the list's row from onto the row to (rows as show lists them, from 1), as its ItemTouchHelper reports it: picked up, moved, dropped. */
    public String drag(String listName, int from, int to) {
        View v = find(listName);
        if (!(v instanceof androidx.recyclerview.widget.RecyclerView)) {
            return "no list " + listName;
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
        androidx.recyclerview.widget.ItemTouchHelper.Callback callback = null;
        // The helper is found among the item decorations, where it registers itself, and its
        // private mCallback is read; with several helpers the last one wins.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) {
                try {
                    Field f = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
                    f.setAccessible(true);
                    callback = (androidx.recyclerview.widget.ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Rows count from 1 among the attached children only, so a row scrolled off screen cannot
        // be dragged; e.g. with 8 rows on screen, drag list 2 9 is refused.
        if (callback == null || from < 1 || to < 1 || Math.max(from, to) > list.getChildCount()) {
            return "nothing to drag in " + listName;
        }
        // Child order is screen order, counted from the first visible row, not adapter positions.
        androidx.recyclerview.widget.RecyclerView.ViewHolder moving = list.getChildViewHolder(list.getChildAt(from - 1));
        androidx.recyclerview.widget.RecyclerView.ViewHolder target = list.getChildViewHolder(list.getChildAt(to - 1));
        // The callback gets the calls a real drag makes: selection in drag state, onMove, then
        // clearView, each followed by settle so the app's reactions run in that order.
        callback.onSelectedChanged(moving, androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_DRAG);
        boolean moved = callback.onMove(list, moving, target);
        settle();
        callback.clearView(list, moving);
        settle();
        return (moved ? "dragged row " : "did not move row ") + from + " to " + to + drainEvents();
    }

    public String type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof EditText)) {
            return "no text field " + idName;
        }
        // Focus comes first, so listeners tied to the field's focus run before the text changes.
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
        return "typed into " + idName + drainEvents();
    }

    public String back() {
        // A dialog of the top screen gets the back press before the screen does; the last one
        // shown counts as topmost.
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
        return "back" + drainEvents();
    }

    /** Runs the looper and the clock for ms, in steps, while the app's threads run for real. */
    public String waitMs(long ms) {
        long left = ms;
        while (left > 0) {
            // Works in slices of at most 50 ms: each one sleeps for real so background threads
            // progress, then moves the looper's clock by the same span, draws a frame and settles;
            // e.g. 120 ms runs as 50, 50, 20.
            long step = Math.min(left, 50);
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // On interrupt the flag is restored and the wait ends early, though the answer
                // still states the full time asked.
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            frame();
            settle();
            left -= step;
        }
        return "waited " + ms + " ms" + drainEvents();
    }

    /** Draws the top screen and the windows over it into a PNG. */
    public String shot(File file) {
        settle();
        Activity a = top();
        if (a == null) {
            return "no screen";
        }
        View decor = a.getWindow().getDecorView();
        // At least 1x1, because createBitmap rejects a zero size before layout.
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background keeps undrawn areas from coming out transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            // Windows other than the activity's own that carry window layout params are placed by
            // their gravity within the screen.
            if (root != decor && root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                // No window manager places the windows here: over the screen as their gravity asks.
                android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
                android.graphics.Rect placed = new android.graphics.Rect();
                // Gravity.apply places the window's box within the screen by lp.gravity, offset by
                // lp.x and lp.y; e.g. a centred 200x100 popup on a 1080x1920 screen lands at
                // 440,910.
                android.view.Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new android.graphics.Rect(0, 0, w, h), lp.x, lp.y, placed);
                at = new int[] {placed.left, placed.top};
            }
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // A bare file name has no parent, so mkdirs is skipped.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return "shot failed: " + e;
        }
        return "wrote " + file.getAbsolutePath() + " (" + w + "x" + h + ")";
    }

    /** What happened since the last step: activities started and finished, toasts. */
    public String drainEvents() {
        // Gives an empty string when nothing happened, so a step's answer stays on one line.
        if (events.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String e : events) {
            sb.append("\n  ").append(e);
        }
        events.clear();
        return sb.toString();
    }

    // ---- views ----

    /** The attached windows that belong to the top activity (its dialogs and popups too), bottom first. */
    public List<View> windows() {
        List<View> result = new ArrayList<>();
        Activity a = top();
        for (View v : allWindows()) {
            // Only visible roots owned by the top activity are kept; with no activity on the
            // stack, every visible window counts.
            if (v.getVisibility() == View.VISIBLE && (a == null || owner(v) == a)) {
                result.add(v);
            }
        }
        // The activity's own window lies under its dialogs and popups.
        if (a != null && result.remove(a.getWindow().getDecorView())) {
            result.add(0, a.getWindow().getDecorView());
        }
        return result;
    }

    /** The root views of all attached windows (WindowManagerGlobal's), bottom first. */
    @SuppressWarnings("unchecked")
    private static List<View> allWindows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            // The list is copied, so windows added or removed during a walk do not change the list
            // being iterated.
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity a window belongs to: the context of its Window, or of its root view. */
    private Activity owner(View v) {
        android.content.Context c = v.getContext();
        try {
            // A root with an mWindow field takes its Window's context; any other root throws here
            // and goes to the catch.
            Field window = v.getClass().getDeclaredField("mWindow");
            window.setAccessible(true);
            Object w = window.get(v);
            if (w instanceof android.view.Window) {
                c = ((android.view.Window) w).getContext();
            }
        } catch (ReflectiveOperationException e) {
            // not a DecorView: its own context tells, or the window it is shown over (a popup's
            // context may be its anchor's window context, which tells no activity)
            if (v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams) {
                android.os.IBinder token = ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).token;
                for (View root : allWindows()) {
                    // A popup whose token equals another root's window token belongs to whatever
                    // activity owns that root.
                    if (root != v && token != null && token == root.getWindowToken()) {
                        return owner(root);
                    }
                }
            }
        }
        // Unwraps context wrappers until an Activity appears; reaching a context that is not a
        // wrapper, such as the application's base, gives null.
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private Dialog topDialog() {
        Dialog found = null;
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Goes through all shown dialogs and keeps the last one that belongs to the top
            // screen.
            if (d.isShowing() && owner(d.getWindow().getDecorView()) == top()) {
                found = d;
            }
        }
        return found;
    }

    /** A view by id name or text, searched from the topmost window down. */
    public View find(String target) {
        return find(target, 1);
    }

    /** The n-th (from 1) visible view by id name or text, from the topmost window down; exact matches first. */
    public View find(String target, int n) {
        List<View> roots = windows();
        // Two passes: exact id or text matches across all windows first, then contained text, so
        // "Buy" finds a view reading Buy before one reading Buy now.
        for (boolean exact : new boolean[] {true, false}) {
            // The count restarts for each pass and is shared across windows within a pass, so n
            // counts matches from the topmost window on.
            int[] left = {n};
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = findIn(roots.get(i), target, exact, left);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** A step's target: an id name or text, then optionally n for its n-th match (when the whole does not show). */
    private View pick(String target) {
        // The whole target is tried first, so text ending in a number, e.g. "Level 2", still
        // matches as a whole; only when that finds nothing is the trailing number read as n.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.+?)\\s+(\\d+)").matcher(target);
        View v = find(target);
        return v != null || !m.matches() ? v : find(m.group(1), Integer.parseInt(m.group(2)));
    }

    private View findIn(View v, String target, boolean exact, int[] left) {
        if (!v.isShown()) {
            return null;
        }
        // Id names match only in the exact pass; text is trimmed and matched exactly or, in the
        // second pass, by contains on non-empty text.
        boolean match = exact && target.equals(idName(v));
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            match |= exact ? t.equals(target) : (!t.isEmpty() && t.contains(target));
        }
        // left counts down across the whole walk, so the n-th match in tree order, parent before
        // children, is returned.
        if (match && --left[0] == 0) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = findIn(g.getChildAt(i), target, exact, left);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private void describe(View v, int depth, StringBuilder sb) {
        // Views that are hidden or wholly clipped are left out together with their children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText()
                : v instanceof android.webkit.WebView ? webPage((android.webkit.WebView) v) : v.getContentDescription();
        boolean hasText = text != null && text.toString().trim().length() > 0;
        // Only views with an id name or text get a line, and their children indent one step
        // deeper; other views pass the same depth on, so plain layouts add no indentation.
        if (id != null || hasText) {
            sb.append("  ".repeat(depth)).append(id == null ? "-" : id).append("  ").append(v.getClass().getSimpleName());
            if (hasText) {
                sb.append("  \"").append(text.toString().trim().replace('\n', ' ')).append('"');
            }
            if (v.isClickable()) {
                sb.append("  (tap)");
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), depth + (id != null || hasText ? 1 : 0), sb);
            }
        }
    }

    private String idName(View v) {
        // Ids without a resource entry make getResourceEntryName throw, which gives null below.
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String label(View v) {
        String id = idName(v);
        if (id != null) {
            return id;
        }
        return v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : v.getClass().getSimpleName();
    }

    private static boolean resumed(Activity a) {
        // Read from the Lifecycle, so an activity that is not a LifecycleOwner always counts as
        // not resumed.
        return a instanceof androidx.lifecycle.LifecycleOwner
                && ((androidx.lifecycle.LifecycleOwner) a).getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    private static String name(Activity a) {
        return a.getClass().getSimpleName();
    }

    // ---- the outside world: speech, links, pushes, adb-style starts ----

    /** The microphone hears text (the speech stand-in's SpeechRecognizer.hearNext). */
    public String hear(String text) {
        // hearNext is a static hook on the recognizer class; the settle after it runs what the app
        // does with the result.
        com.microsoft.cognitiveservices.speech.SpeechRecognizer.hearNext(text);
        settle();
        return "heard \"" + text + "\"" + drainEvents();
    }

    /** A link opened from outside the app (a browser, a notification): a VIEW intent for uri. */
    public String link(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).setPackage(app.getPackageName());
        // NEW_TASK because the application context starts it; setPackage keeps the intent inside
        // the app.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(view);
        settle();
        return "opened " + uri + drainEvents();
    }

    /**
     * A tap on a push notification with the given extras, as the push SDK reports it: to the
     * JPushMessageService the manifest declares.
     */
    public String push(String extras) {
        android.content.pm.PackageInfo info;
        try {
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "no package info";
        }
        // Services come from the package info; a class that cannot be loaded is skipped, and the
        // first one extending JPushMessageService receives the open.
        for (android.content.pm.ServiceInfo service : info.services == null ? new android.content.pm.ServiceInfo[0] : info.services) {
            Class<?> type;
            try {
                type = Class.forName(service.name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (cn.jpush.android.service.JPushMessageService.class.isAssignableFrom(type)) {
                cn.jpush.android.service.JPushMessageService receiver =
                        (cn.jpush.android.service.JPushMessageService) Robolectric.buildService(type.asSubclass(android.app.Service.class)).create().get();
                cn.jpush.android.api.NotificationMessage message = new cn.jpush.android.api.NotificationMessage();
                message.notificationExtras = extras;
                // The extras reach the app as the message's notificationExtras string, through the
                // callback for a tapped notification.
                receiver.onNotifyMessageOpened(app, message);
                settle();
                return "push opened " + extras + drainEvents();
            }
        }
        return "no push service in the manifest";
    }

    /** Starts an activity of the manifest by class name, as adb's am start -n would. */
    public String startScreen(String className) {
        // The class name is not checked here; an unknown one ends as a "no class" event from
        // settle.
        app.startActivity(new Intent().setClassName(app, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
        return "start " + className + drainEvents();
    }

    /** Runs the app as its debug build type would (tester tools and logs on). */
    public String debugBuild() {
        // These are static fields, so the change lasts for the rest of the process, across tests.
        com.dalverix.android.common.base.Constant.BUILDCONFIG_TYPE_RELEASE = "debug";
        com.dalverix.android.common.base.AccessConfig.isDebugOn = true;
        return "debug build";
    }

    /** A web view's page: the address it was asked to load. */
    private static String webPage(android.webkit.WebView web) {
        // Null when the web view was never asked to load, so describe shows no text for it.
        String url = shadowOf(web).getLastLoadedUrl();
        return url == null ? null : "web page " + url;
    }

    /** A short touch (down, then up) in the middle of at, handed to to (at itself or a view around it). */
    private void touch(View to, View at) {
        long now = SystemClock.uptimeMillis();
        int[] atPlace = new int[2];
        int[] toPlace = new int[2];
        at.getLocationInWindow(atPlace);
        to.getLocationInWindow(toPlace);
        // The touch point is the centre of at in to's coordinates: at's window position minus
        // to's, plus half its size; e.g. at at 100,400 sized 60x40, with to at 0,300, gives
        // 130,120.
        float x = atPlace[0] - toPlace[0] + at.getWidth() / 2f;
        float y = atPlace[1] - toPlace[1] + at.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        // Up follows down by 50 ms, well under the long-press timeout, so the pair reads as a tap.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        to.dispatchTouchEvent(down);
        to.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Scrolls the list or scroll view at target (or around it) by most of its height. */
    public String scroll(String target, boolean up) {
        View v = find(target);
        if (v == null) {
            return "nothing to scroll: " + target;
        }
        View s = v;
        // Climbs to the nearest view that can scroll either way, so a list already at one end
        // still qualifies through the other direction.
        while (s != null && !s.canScrollVertically(1) && !s.canScrollVertically(-1)) {
            s = s.getParent() instanceof View ? (View) s.getParent() : null;
        }
        if (s == null) {
            return "nothing scrolls at " + target;
        }
        // Three quarters of the height in integer math: e.g. 800 px gives 600, or -600 upward.
        int by = s.getHeight() * 3 / 4 * (up ? -1 : 1);
        // A list view moves its rows through scrollListBy; any other view scrolls through
        // scrollBy.
        if (s instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) s).scrollListBy(by);
        } else {
            s.scrollBy(0, by);
        }
        settle();
        return "scrolled " + label(s) + drainEvents();
    }

    /** Scrolls the list (down, or up) until a view with that id name or text shows, at most six times; that view, or null. */
    public View scrollTo(String list, String target, boolean up) {
        // find runs before each scroll, so there are at most six scrolls, and none when the view
        // already shows.
        for (int i = 0; i < 6 && find(target) == null; i++) {
            scroll(list, up);
        }
        return find(target);
    }

    /** A toast showed text, alone or, as the app joins the toasts that it shows within half a second, in the last one. */
    public static boolean toastHolds(String text) {
        String latest = ShadowToast.getTextOfLatestToast();
        // Also true when the latest toast only contains the text, since the app joins toasts shown
        // within half a second into one.
        return ShadowToast.showedToast(text) || latest != null && latest.contains(text);
    }

    /**
     * A display frame: every view of the top screen's windows runs computeScroll, as drawing does
     * on a device (a ViewPager sent to another page scrolls there only so).
     */
    public void frame() {
        // Called once per waitMs slice, so scroll animations advance along with the clock.
        for (View root : windows()) {
            computeScrolls(root);
        }
    }

    private static void computeScrolls(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                computeScrolls(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The address the first web view of the top screen was asked to load, or null. */
    public String webPage() {
        // Needs a screen on top, since top() is used without a null check.
        android.webkit.WebView web = webView(top().getWindow().getDecorView());
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static android.webkit.WebView webView(View v) {
        // Depth-first, so the first WebView in child order wins.
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
