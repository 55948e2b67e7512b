package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.chat.ConversationActivity;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.utils.SPUtils;
import com.telberia.library.permission.AcPermissionActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import okhttp3.Dispatcher;

/**
 * The app's start as a user gets it: the backend stand-in up, then the manifest's application
 * (MyApplication) and launcher activity (GuideActivity, which passes a returning user straight on to
 * MainActivity) built and resumed under Robolectric. The services that the app starts are run as the
 * system would run them, and the network answers are let in until the app is quiet. {@link #start()}
 * prints what the screen then shows; the job tests start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends WithBackend {

    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    /** Launches the app as a returning user, who saw the guide at an earlier start: the screen shown then. */
    public static Activity launch() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "first", false);
        return startApp();
    }

    /**
     * Launches the manifest's launcher activity (the guide; a new user sees it) and lets the app settle;
     * a launcher that hands on and closes, as the guide does once seen, is followed to the screen it opened.
     */
    public static Activity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The system starts the screen a closing launcher hands on to at once: no time passes in between.
        Activity shown = create(launcher);
        if (shown.isFinishing()) {
            shown = create(nextStarted());
        }
        settle();
        return shown;
    }

    /** The user has chosen Los Angeles (city 11) and opens the app again; its main screen. */
    public static Activity relaunchInLosAngeles() {
        AppGlobal.setCurrentCity(new CityDao(RuntimeEnvironment.getApplication()).queryById("11"));
        closeAll();
        return launch();
    }

    /** Builds, resumes and shows the activity that intent names, then lets the app settle. */
    public static Activity open(Intent intent) {
        Activity shown = create(intent);
        settle();
        return shown;
    }

    /** Builds, resumes and shows the activity that intent names. */
    private static Activity create(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        OPEN.add(controller);
        controller.setup();
        return controller.get();
    }

    /** Closes every screen opened here (the user leaves the app), so none of them hears later events. */
    public static void closeAll() {
        // The user leaves a moment after the last step: what the app shows a second later (IM notices pop up
        // then, IMManager) still finds its screen.
        if (!OPEN.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = OPEN.remove(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        settle();
    }

    /** Opens the activity that the app started last (the screen a tap leads to). */
    public static Activity openNext() {
        return open(nextStarted());
    }

    /** The activity that the app started last, passing over the location permission prompt. */
    private static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The location permission prompt that MainActivity raises on its start may come first: passed over.
        while (next != null && next.getComponent().getClassName().equals(AcPermissionActivity.class.getName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("no screen was opened");
        }
        return next;
    }

    /** Opens the next screen of that type that the app started, passing over others (such as permission prompts). */
    public static <T extends Activity> T openNext(Class<T> type) {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return type.cast(open(next));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " was opened");
    }

    /** Opens the detail of the listing (module, post id) as its list opens it. */
    public static Activity openDetail(String module, String id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TypeConstant.getTypePosition(module).getClassDetail());
        open.putExtra("id", id);
        open.putExtra("modualsId", module);
        return open(open);
    }

    /** Opens the signed-in user's chat with the user. */
    public static Activity openChat(String userId) {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        chat.putExtra(RouteUtils.TARGET_ID, userId);
        chat.putExtra(RouteUtils.CONVERSATION_TYPE, Conversation.ConversationType.PRIVATE.name());
        return open(chat);
    }

    /**
     * What the WeChat app hands back to the app's screen (wxapi) for resp: the SDK's answer in the intent that
     * IWXAPI.handleIntent reads (it checks its checksum).
     */
    public static Intent weChatAnswer(Class<? extends Activity> screen, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
    }

    /** The pay screen that a tap opened: it asks for the total, which the balance covers, and pays it. */
    public static void payFromScore(String total) {
        Activity pay = openNext(ScorePayActivity.class);
        assertEquals(total, text(pay, R.id.tv_total_score));
        tap(pay.findViewById(R.id.btn_ok));
    }

    /** The user allows locating (the phone has no fix yet); its location service. */
    public static LocationManager allowLocating() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return locations;
    }

    /** The user allows locating, and the phone is at the point. */
    public static void locateAt(double lat, double lng) {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf(allowLocating()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Taps the view and lets the app settle. */
    public static void tap(View view) {
        // ClickUtil drops a second tap within its interval; a user's taps are further apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (!view.performClick() && !(view.getParent() instanceof AdapterView && tapRow(view))) {
            throw new AssertionError("nothing listens to taps on " + view);
        }
        settle();
    }

    /** A tap on a row of a list (ListView): the list hands it to its item listener. */
    private static boolean tapRow(View row) {
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        return list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Runs the main looper, the services started meanwhile, the OkGo calls and the app's own
     * background threads until nothing is left to do (or 20 s have passed).
     */
    public static void settle() {
        settle(false);
    }

    /**
     * Lets the app settle, the pictures that it asked Glide for included: Glide fetches them on its own
     * threads and hands them to the app on the main looper (the map screens add a marker once its icon is in).
     */
    public static void settleWithPictures() {
        settle(true);
    }

    private static void settle(boolean pictures) {
        Application app = RuntimeEnvironment.getApplication();
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                runService(service);
                quiet = 0;
            } else if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && !appThreadRunning(pictures)) {
                quiet++;
            } else {
                quiet = 0;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Whether another thread is running the app's code: work the app does off the main thread (such
     * as the read-status lookup of BaseHomeTwoActivity's list) and hands back to the main looper; with
     * pictures, a picture that Glide is loading for it (a DecodeJob) too.
     */
    private static boolean appThreadRunning(boolean pictures) {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) {
                continue;
            }
            if (isApps(thread.getKey().getClass().getName())) {
                return true;
            }
            for (StackTraceElement frame : thread.getValue()) {
                if (isApps(frame.getClassName())
                        || pictures && frame.getClassName().equals("com.bumptech.glide.load.engine.DecodeJob")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isApps(String className) {
        return className.startsWith("com.pridalix.wfus.") || className.startsWith("com.telberia.");
    }

    private static void runService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the screen out so that its lists bind their rows. */
    public static View laidOut(Activity activity) {
        return laidOut(activity.getWindow().getDecorView(), 1920);
    }

    /** Lays the views out, 1080 pixels wide and height tall, so that their lists bind their rows. */
    public static View laidOut(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
        return root;
    }

    /** The content of the popup window shown last, laid out so that its lists bind their rows. */
    public static View popup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        laidOut(content.getRootView(), 1920);
        return content;
    }

    /** The text that the screen's view shows. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's field (an EditText, or a row that holds one). */
    public static void type(Activity screen, int id, String text) {
        findView(screen.findViewById(id), EditText.class).setText(text);
    }

    /** Taps the shown text under root (the nearest view that takes taps, such as its list row). */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not shown; shown are " + visibleTexts(root));
        }
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root (root itself included) of the given type, in the order of the view tree, or null. */
    public static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the views that are shown, in the order of the view tree. */
    public static List<String> visibleTexts(View root) {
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
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The text of the selected bottom tab of the main screen. */
    public static String selectedTab(Activity main) {
        for (int id : new int[]{R.id.tab_page, R.id.tab_information, R.id.tab_messages, R.id.tab_services}) {
            TextView tab = main.findViewById(id);
            if (tab.isSelected()) {
                return tab.getText().toString();
            }
        }
        return null;
    }

    /** The fragment of the main screen's container that is shown. */
    public static Fragment shownTab(Activity main) {
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && !f.isHidden()) {
                if (shown != null) {
                    throw new AssertionError("two tabs shown: " + shown + " and " + f);
                }
                shown = f;
            }
        }
        return shown;
    }

    /**
     * The user picks, in the gallery that the screen's picker opened, pictures of the given sizes (width,
     * height, width, height, ...) that the test writes as a gallery holds them; the screen gets them.
     */
    public static void pickPictures(Activity screen, int... sizes) throws IOException {
        ClipData picked = null;
        for (int i = 0; i < sizes.length; i += 2) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + i + ".png");
            ImageIO.write(new BufferedImage(sizes[i], sizes[i + 1], BufferedImage.TYPE_INT_RGB), "png", file);
            if (picked == null) {
                picked = ClipData.newRawUri("", Uri.fromFile(file));
            } else {
                picked.addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        settle();
    }

    /** The user taps the screen's picture picker, chooses the gallery (相册) and picks pictures of the given sizes. */
    public static void pickFromGallery(Activity screen, View picker, int... sizes) throws IOException {
        tap(picker);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        pickPictures(screen, sizes);
    }

    /** The user taps the form's area row and picks the place in the city list: its state, city (and area). */
    public static void pickCity(Activity form, String... place) {
        tap(form.findViewById(R.id.cml_area));
        Activity cities = openNext();
        int[] columns = {R.id.country_01, R.id.country_02, R.id.country_03};
        for (int i = 0; i < place.length; i++) {
            tapText(laidOut(cities).findViewById(columns[i]), place[i]);
        }
    }

    /** Waits until the screen's picked pictures are uploaded: its grid shows no upload mark (iv_pic_progress). */
    public static void awaitUploads(Activity screen) throws InterruptedException {
        await("the pictures are uploaded", () -> !uploading(laidOut(screen)));
    }

    private static boolean uploading(View view) {
        if (view.getId() == R.id.iv_pic_progress && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (uploading(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void start() {
        Activity main = launch();
        System.out.println(main.getClass().getSimpleName() + ", tab " + selectedTab(main) + " ("
                + shownTab(main).getClass().getSimpleName() + ") shows:");
        for (String text : visibleTexts(main.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
