package com.dalsalix.dengdeng_server.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of running the app under Robolectric: it starts the activities the app asks for,
 * hands results back, answers permission prompts and the camera, lets time pass, and prints the
 * screen. The start command and the tests share it.
 */
public class AppHost {

    /** An activity on the stack, with the request code its caller started it for (-1: none). */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** Intents that no activity of the app answers (share sheet, market, settings page...). */
    public final List<Intent> outside = new ArrayList<>();
    /** A pending camera request: its caller and request code. */
    private Intent cameraIntent;
    private Activity cameraCaller;
    private int cameraRequest;
    /** The permissions of the pending permission prompt, until it is answered. */
    private String[] prompt;
    private Activity promptCaller;
    private String lastResult;
    /** How many toasts had been shown when the screen was last printed: each toast prints once. */
    private int toastsPrinted;
    /** The latest share sheet the app opened (its own actions can be picked). */
    private Intent shareSheet;
    /** Whether the Home key sent the app to the background (its top activity stopped). */
    private boolean background;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Starts an activity of the app as the system would, with optional extras under "BUNDLE". */
    public Activity start(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(app(), cls);
        if (bundle != null) {
            intent.putExtra("BUNDLE", bundle);
        }
        return start(intent);
    }

    /** Starts an activity of the app with the given intent and its extras. */
    public Activity start(Intent intent) {
        launch(intent, -1);
        settle();
        return current();
    }

    public Activity start(Class<? extends Activity> cls) {
        return start(cls, null);
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                destroy(stack.remove(stack.size() - 1));
            }
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == cls) {
                    while (stack.size() > i + 1) {
                        destroy(stack.remove(stack.size() - 1));
                    }
                    Entry top = stack.get(i);
                    background = false;
                    top.controller.restart(); // started again if it was stopped
                    top.controller.newIntent(intent).resume();
                    return;
                }
            }
        }
        Activity previous = current();
        if (previous != null && !background) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        background = false;
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, parceled(intent, cls));
        stack.add(new Entry(controller, intent, requestCode));
        controller.setup();
    }

    /** The copy the started activity gets, as the system passes intents between processes (no shared extras). */
    private static Intent parceled(Intent intent, Class<?> cls) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(cls.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    private void destroy(Entry entry) {
        try {
            entry.controller.pause().stop().destroy();
        } catch (RuntimeException ignored) {
            // already past that state
        }
    }

    /** Runs the main looper, starts what the app asked for and closes what it finished, until calm. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            List<View> animating = animating();
            shadowOf(Looper.getMainLooper()).idle();
            endAnimations(animating);
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                changed = true;
                int requestCode = -1;
                Activity caller = current();
                if (caller != null) {
                    ShadowActivity.IntentForResult forResult = shadowOf(caller).peekNextStartedActivityForResult();
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        shadowOf(caller).getNextStartedActivityForResult();
                        requestCode = forResult.requestCode;
                    }
                }
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    prompt = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    promptCaller = caller;
                } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
                    cameraIntent = next;
                    cameraCaller = caller;
                    cameraRequest = requestCode;
                } else if (isOwn(next)) {
                    if (next.getComponent() == null) {
                        next.setComponent(resolve(next));
                    }
                    launch(next, requestCode);
                } else {
                    outside.add(next);
                    if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                        shareSheet = next;
                    }
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                Activity activity = entry.controller.get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    changed = true;
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    ShadowActivity shadow = shadowOf(activity);
                    destroy(entry);
                    Activity caller = i > 0 ? stack.get(i - 1).controller.get() : null;
                    if (entry.requestCode >= 0 || shadow.getResultIntent() != null) {
                        lastResult = activity.getClass().getSimpleName() + " result " + shadow.getResultCode()
                                + (shadow.getResultIntent() != null ? " " + describe(shadow.getResultIntent().getExtras()) : "");
                        if (caller != null && entry.requestCode >= 0) {
                            shadowOf(caller).receiveResult(entry.intent, shadow.getResultCode(), shadow.getResultIntent());
                        }
                    }
                    if (wasTop && caller != null) {
                        stack.get(i - 1).controller.restart().resume();
                    }
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private boolean isOwn(Intent intent) {
        return intent.getComponent() != null
                ? intent.getComponent().getPackageName().equals(app().getPackageName()) || resolve(intent) != null
                : resolve(intent) != null;
    }

    private ComponentName resolve(Intent intent) {
        if (intent.getComponent() != null) {
            try {
                app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
                return intent.getComponent();
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        android.content.pm.ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null
                : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /**
     * Lets the given seconds of time pass on the looper's clock and in real time alike (the
     * network and the app's java.util.Timer tasks run in real time).
     */
    public void waitFor(double seconds) {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            List<View> animating = animating();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            endAnimations(animating);
            settle();
        }
    }

    private List<View> animating() {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collectAnimating(root, found);
        }
        return found;
    }

    private static void collectAnimating(View view, List<View> found) {
        if (view.getAnimation() != null) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAnimating(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Robolectric runs a view animation but draws no frame, and the frame is what tells the view
     * that its animation ended (View.onAnimationEnd; a SwipeRefreshLayout refreshes on it).
     */
    private static void endAnimations(List<View> animating) {
        for (View view : animating) {
            if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
                try {
                    java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Waits until the condition holds, up to 30 seconds. */
    public boolean waitUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 300 && !holds(condition); i++) {
            waitFor(0.1);
        }
        return holds(condition);
    }

    /** A condition that names a view not shown yet does not hold yet. */
    private static boolean holds(java.util.function.BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---- finding views ----

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            roots.add(popup.getContentView().getRootView());
        }
        for (Dialog dialog : shownDialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
        }
        return roots;
    }

    /** The dialogs on the screen, the newest (topmost) first: one closed on top shows the one below. */
    private List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && ofTopScreen(dialog)) {
                shown.remove(dialog); // shown again: it counts once, as the newest
                shown.add(0, dialog);
            }
        }
        return shown;
    }

    /** A dialog of a screen under the top one stays behind that screen. */
    private boolean ofTopScreen(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current();
    }

    /**
     * Views whose id name is NAME (or, for views without an id, whose class is NAME), in the
     * dialog, popup, then the screen; "NAME#N" picks the Nth.
     */
    public View find(String ref) {
        String name = ref;
        int index = 0;
        int hash = ref.indexOf('#');
        if (hash > 0) {
            name = ref.substring(0, hash);
            index = Integer.parseInt(ref.substring(hash + 1));
        }
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, name, found);
            if (found.size() > index) {
                return found.get(index);
            }
        }
        throw new IllegalArgumentException("no shown view " + ref);
    }

    /** The row count of a RecyclerView's adapter, shown rows or not. */
    public int rows(String ref) {
        return ((RecyclerView) find(ref)).getAdapter().getItemCount();
    }

    /** The texts of the shown text views whose id name is NAME (a list's rows, say), in order. */
    public List<String> texts(String name) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, name, found);
        }
        List<String> texts = new ArrayList<>();
        for (View view : found) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private void collect(View view, String name, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        if (name.equals(id) || id == null && name.equals(view.getClass().getSimpleName())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), name, found);
            }
        }
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    // ---- actions ----

    public void tap(String ref) {
        View view = find(ref);
        if (!takesTaps(view)) {
            return; // a touch on a disabled or unclickable view does nothing
        }
        if (!view.performClick()) {
            view.callOnClick();
        }
        settle();
    }

    public void longTap(String ref) {
        find(ref).performLongClick();
        settle();
    }

    public void type(String ref, String text) {
        View view = find(ref);
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    private static boolean takesTaps(View view) {
        return view.isEnabled() && (view.isClickable() || !view.hasOnClickListeners());
    }

    /** Clicks row N of a list (RecyclerView, ListView or GridView), or child N of another group (chips). */
    public void item(String ref, int position) {
        View view = find(ref);
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new IllegalArgumentException("no row " + position + " in " + ref);
            }
            holder.itemView.performClick();
        } else if (!(view instanceof AdapterView)) {
            ((ViewGroup) view).getChildAt(position).performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) view;
            ListAdapter adapter = (ListAdapter) list.getAdapter();
            View row = adapter.getView(position, null, list);
            list.performItemClick(row, position, adapter.getItemId(position));
        }
        settle();
    }

    public void page(String ref, int page) {
        ((ViewPager) find(ref)).setCurrentItem(page);
        settle();
    }

    /** A finger dragged leftward across the view (to the next page), as the screen delivers it. */
    public void swipe(String ref) {
        View view = find(ref);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + view.getWidth() * 0.9f;
        float to = at[0] + view.getWidth() * 0.1f;
        long t = android.os.SystemClock.uptimeMillis();
        Activity activity = current();
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, to, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.computeScroll(); // the page settles, as the next frame draws it
        settle();
    }

    /** A finger dragged up (dy < 0) or down the view by dy pixels and held before lifting, as a wheel is turned; then the wheel rests. */
    public void drag(String ref, int dy) {
        View view = find(ref);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = Math.max(1, Math.abs(dy) / 5);
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE,
                    x, y + dy * i / (float) steps, 0));
        }
        long end = t + steps * 20 + 300;
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, end, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, end, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        waitFor(0.5); // the wheel comes to rest
    }

    /** A finger tapping the view at the given fractions of its width and height (a chart's point). */
    public void touch(String ref, float fx, float fy) {
        View view = find(ref);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * fx;
        float y = at[1] + view.getHeight() * fy;
        long t = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    public void back() {
        Dialog dialog = shownDialogs().isEmpty() ? null : shownDialogs().get(0);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else if (dialog != null) {
            dialog.onBackPressed();
        } else if (current() != null) {
            // the back key as the system delivers it: down, then up (onKeyDown overrides see it)
            current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            Activity top = current();
            if (top.isFinishing()) {
                // Robolectric's onBackPressed only marks the screen finished; the system's ends in
                // the screen's own finish() (through finishAfterTransition), which screens override
                shadowOf(top).resetIsFinishing();
                top.finish();
            }
        }
        settle();
    }

    /** Answers the pending permission prompt of the top activity. */
    public void answerPermission(String permission, boolean grant) {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        prompt = null;
        if (grant) {
            shadowOf(app()).grantPermissions(permission);
        } else {
            shadowOf(app()).denyPermissions(permission);
        }
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                boolean granted = activity.checkSelfPermission(request.requestedPermissions[i]) == PackageManager.PERMISSION_GRANTED;
                results[i] = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            // the system's answer ends the pending request, so the activity may ask again later
            org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        settle();
    }

    /** The camera takes a photo for the pending capture request and returns it. */
    public void camera() throws IOException {
        if (cameraIntent == null) {
            throw new IllegalStateException("no camera request");
        }
        android.net.Uri output = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        Intent data = new Intent();
        if (output != null) {
            try (java.io.OutputStream out = app().getContentResolver().openOutputStream(output)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } else {
            data.putExtra("data", photo);
        }
        shadowOf(cameraCaller).receiveResult(cameraIntent, Activity.RESULT_OK, data);
        cameraIntent = null;
        settle();
    }

    /** Puts a picture on the device's shared storage (DCIM/Camera) and returns its path. */
    public String picture(String name, int color) throws IOException {
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name.endsWith(".jpg") ? name : name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Writes a picture of the top window. */
    public void shot(String path) throws IOException {
        List<View> roots = roots();
        View view = roots.get(0);
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The user takes a screenshot: the system adds a picture of the screen to the media store
     * under Pictures/Screenshots on the shared storage and tells the store's observers. Returns
     * the picture's path.
     */
    public String screenshot() throws IOException {
        android.content.ContentResolver resolver = app().getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots");
        android.net.Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (android.database.Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        shot(path);
        resolver.notifyChange(uri, null);
        settle();
        return path;
    }

    /** The app's process ends: every activity is destroyed, ending what it registered (EventBus...). */
    public void closeAll() {
        while (!stack.isEmpty()) {
            Entry entry = stack.remove(stack.size() - 1);
            try {
                entry.controller.destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
    }

    /** The Home key: the app goes to the background, its top activity paused and stopped. */
    public void home() {
        if (current() != null && !background) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
        background = true;
        settle();
    }

    /** The screen turns: the top activity saves its state and is made anew from it. */
    public void rotate() {
        stack.get(stack.size() - 1).controller.recreate();
        settle();
    }

    // ---- push ----

    /**
     * Firebase delivers a message to the app's messaging service: JSON {notification: {title, body},
     * data: {key: value}}, a value that is not a string being passed on as its JSON text.
     */
    public void push(String json) throws org.json.JSONException {
        org.json.JSONObject message = new org.json.JSONObject(json);
        java.util.Map<String, String> data = new java.util.HashMap<>();
        org.json.JSONObject dataJson = message.optJSONObject("data");
        if (dataJson != null) {
            for (java.util.Iterator<String> keys = dataJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, String.valueOf(dataJson.get(key)));
            }
        }
        org.json.JSONObject shown = message.optJSONObject("notification");
        com.google.firebase.messaging.RemoteMessage.Notification notification = shown == null ? null
                : new com.google.firebase.messaging.RemoteMessage.Notification(shown.optString("title"), shown.optString("body"));
        Robolectric.buildService(com.dalsalix.dengdeng_server.service.FirebaseMessagingService.class).create().get()
                .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data, notification));
        settle();
    }

    /** The notifications the app has posted and not cancelled, latest first. */
    public List<android.service.notification.StatusBarNotification> notifications() {
        List<android.service.notification.StatusBarNotification> shown = new ArrayList<>(java.util.Arrays.asList(
                app().getSystemService(NotificationManager.class).getActiveNotifications()));
        shown.sort((a, b) -> Long.compare(b.getNotification().when, a.getNotification().when));
        return shown;
    }

    /** The user taps the latest posted notification: its content intent is sent, and auto-cancel removes it. */
    public void tapNotification() throws PendingIntent.CanceledException {
        List<android.service.notification.StatusBarNotification> shown = notifications();
        if (shown.isEmpty()) {
            throw new IllegalStateException("no notification");
        }
        android.service.notification.StatusBarNotification latest = shown.get(0);
        if ((latest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            app().getSystemService(NotificationManager.class).cancel(latest.getTag(), latest.getId());
        }
        latest.getNotification().contentIntent.send();
        settle();
    }

    /** The user picks the app's own action N of the latest share sheet (such as "copy link"); returns its label. */
    public String shareAction(int n) throws PendingIntent.CanceledException {
        android.service.chooser.ChooserAction action = (android.service.chooser.ChooserAction)
                shareSheet.getParcelableArrayExtra(Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS)[n];
        action.getAction().send();
        settle();
        return action.getLabel().toString();
    }

    /** The text on the clipboard, or null. */
    public String clipboard() {
        android.content.ClipData clip = app().getSystemService(android.content.ClipboardManager.class).getPrimaryClip();
        return clip == null ? null : String.valueOf(clip.getItemAt(0).getText());
    }

    /** JPush delivers "notification opened", with the notification's extras JSON, to the app's receiver. */
    public void jpushOpened(String extras) {
        Intent intent = new Intent(cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.putExtra(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA, extras);
        intent.setPackage(app().getPackageName());
        app().sendBroadcast(intent);
        settle();
    }

    // ---- printing ----

    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current();
        sb.append("== ").append(activity == null ? "(no activity)" : activity.getClass().getName())
                .append(background ? " (in the background)" : "").append('\n');
        if (activity != null) {
            print(activity.getWindow().getDecorView(), sb, "  ");
        }
        List<Dialog> dialogs = shownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            sb.append("-- dialog\n");
            print(dialogs.get(i).getWindow().getDecorView(), sb, "  ");
        }
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) {
            sb.append("-- popup\n");
            print(popup.getContentView(), sb, "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.shownToastCount() != toastsPrinted) {
            toastsPrinted = ShadowToast.shownToastCount();
            sb.append("-- toast: ").append(toast).append('\n');
        }
        if (lastResult != null) {
            sb.append("-- ").append(lastResult).append('\n');
            lastResult = null;
        }
        for (android.service.notification.StatusBarNotification shown : notifications()) {
            sb.append("-- notification: ").append(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" / ").append(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        if (prompt != null && promptCaller == activity) {
            sb.append("-- permission prompt: ").append(String.join(", ", prompt)).append(" (grant / deny)\n");
        }
        for (Intent intent : outside) {
            sb.append("-- outside the app: ").append(intent.getAction()).append(' ')
                    .append(intent.getDataString() != null ? intent.getDataString() + " " : "").append(describe(intent.getExtras())).append('\n');
        }
        outside.clear();
        return sb.toString();
    }

    private void print(View view, StringBuilder sb, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String line = describe(view, id);
        if (line != null) {
            sb.append(indent).append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (group instanceof ViewPager && group.getWidth() > 0 && !(child.getLayoutParams() instanceof ViewPager.LayoutParams
                        && ((ViewPager.LayoutParams) child.getLayoutParams()).isDecor)
                        && (child.getRight() <= group.getScrollX() || child.getLeft() >= group.getScrollX() + group.getWidth())) {
                    continue; // a page kept beside the shown one
                }
                print(child, sb, id != null ? indent + "  " : indent);
            }
        }
    }

    private String describe(View view, String id) {
        StringBuilder sb = new StringBuilder();
        if (id != null) {
            sb.append(id).append(' ');
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                sb.append('"').append(text.getText().toString().replace("\n", "\\n")).append("\" ");
            } else if (text.getHint() != null) {
                sb.append("hint=\"").append(text.getHint()).append("\" ");
            }
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            sb.append("rows=").append(((RecyclerView) view).getAdapter().getItemCount()).append(' ');
        } else if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
            sb.append("rows=").append(((AbsListView) view).getAdapter().getCount()).append(' ');
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            sb.append("page=").append(((ViewPager) view).getCurrentItem() + 1).append('/')
                    .append(((ViewPager) view).getAdapter().getCount()).append(' ');
        }
        if (view instanceof android.widget.NumberPicker) { // the wheel draws its value, the input shows only at rest
            android.widget.NumberPicker picker = (android.widget.NumberPicker) view;
            String[] shown = picker.getDisplayedValues();
            sb.append("value=").append(shown != null ? shown[picker.getValue() - picker.getMinValue()] : String.valueOf(picker.getValue())).append(' ');
        }
        if (view instanceof android.webkit.WebView && ((android.webkit.WebView) view).getUrl() != null) {
            sb.append("url=").append(((android.webkit.WebView) view).getUrl()).append(' ');
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            sb.append("checked ");
        }
        if (view.isSelected()) {
            sb.append("selected ");
        }
        if (!takesTaps(view)) {
            sb.append("disabled ");
        }
        if (sb.length() == 0) {
            return null;
        }
        return view.getClass().getSimpleName() + " " + sb.toString().trim();
    }

    static String describe(Bundle extras) {
        if (extras == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder("{");
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            sb.append(key).append('=').append(value instanceof Bundle ? describe((Bundle) value) : String.valueOf(value)).append(", ");
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 2);
        }
        return sb.append('}').toString();
    }
}
