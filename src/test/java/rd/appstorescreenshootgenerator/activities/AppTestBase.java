package rd.appstorescreenshootgenerator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import rd.appstorescreenshootgenerator.Data;
import rd.appstorescreenshootgenerator.Podaci;
import rd.appstorescreenshootgenerator.R;
import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server, runs the app's AsyncTasks at once, and clears the app's static state,
 * which outlives each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Context app;

    @Before
    public void setUpApp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        StubServer.start(serverPort());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Data.setPrva_od_osam(false);
        Data.setDruga_od_osam(false);
        Data.setTreca_od_osam(false);
        Data.setCetvrta_od_osam(false);
        Data.setPeta_od_osam(false);
        Data.setSesta_od_osam(false);
        Data.setSedma_od_osam(false);
        Data.setOsma_od_osam(false);
        Podaci.setIsPatternSelected(null);
        Podaci.setDeviceName(null);
    }

    protected int serverPort() {
        return Uri.parse(app.getString(R.string.SERVER_URL)).getPort();
    }

    protected static MainActivity editor() {
        return editorController().get();
    }

    protected static ActivityController<MainActivity> editorController() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper and its clock on until the condition holds, for work done on other
     * threads (Picasso batches its results 200 ms later on that clock).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a navigation item, which opens its dialog, and answers that dialog. */
    protected static Dialog navigate(MainActivity editor, int item) {
        click(editor.findViewById(item));
        return ShadowDialog.getLatestDialog();
    }

    protected static View row(Dialog dialog, int position) {
        ListView list = dialog.findViewById(R.id.lvProducts);
        return list.getAdapter().getView(position, null, list);
    }

    protected static String customToastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.ct_message_id)).getText().toString();
    }

    /** A tap without a drag, which focuses a text. */
    protected static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
    }

    protected static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The colour of a ColorDrawable, or of a bitmap's first pixel. */
    protected static int colorOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    protected static View byText(Dialog dialog, String text) {
        return byText(dialog.getWindow().getDecorView(), text);
    }

    protected static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Picks red in the colour picker that is showing, and presses its OK. */
    protected static void pickRed() {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        touch(picker.findViewById(R.id.ambilwarna_viewHue), MotionEvent.ACTION_DOWN, 0, 0);
        View satVal = picker.findViewById(R.id.ambilwarna_viewSatBri);
        touch(satVal, MotionEvent.ACTION_DOWN, satVal.getWidth(), 0);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Answers the request that the editor started for a result, after checking its request code. */
    protected static Intent requested(MainActivity editor, int requestCode) {
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        return request.intent;
    }

    /** Puts a screenshot of one colour into the phone, from the gallery. */
    protected void addScreenshot(MainActivity editor, int color) throws IOException {
        click(editor.findViewById(R.id.txtAddSceenshot));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.galleryPick));
        Intent pick = requested(editor, 1);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImage("shot", color)));
        idle();
    }

    /** A picture of one colour, as the gallery would hand it over. */
    protected Uri galleryImage(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(MainActivity.getBytes(bitmap));
        }
        return Uri.fromFile(file);
    }
}
