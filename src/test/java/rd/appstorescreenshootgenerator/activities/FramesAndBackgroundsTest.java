/*
 * Covers the two lists filled from the server. The frame dialog has fourteen built-in frames
 * before the server's, plus a search box. The background dialog lists the server's images and also
 * takes a camera photo, a gallery image or a picked colour. Server results arrive off the UI
 * thread, so tests poll with waitFor, and one test stops the server to check the built-in fallback
 * and the "Failed!" toasts.
 */
package rd.appstorescreenshootgenerator.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rd.appstorescreenshootgenerator.R;
import stubs.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FramesAndBackgroundsTest extends AppTestBase {

    /**
     * Colour expected from the "Pixel Pink" frame once it has been downloaded and applied.
     */
    private static final int PINK_FRAME = 0xFFD81B60;
    private static final int SUNSET = 0xFFF4511E;

    private static String name(Dialog dialog, int position) {
        return ((TextView) row(dialog, position).findViewById(R.id.nazivTelefonaID)).getText().toString();
    }

    /**
     * The dialog is taken as the latest one shown, so it must be the last dialog opened.
     */
    private static Dialog backgroundDialog(MainActivity editor) {
        click(navigate(editor, R.id.resources).findViewById(R.id.addBackgroundButtonID));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void serverFramesFollowTheBuiltInOnesAndTheSearchMatchesNamePrefixes() throws Exception {
        Dialog frames = navigate(editor(), R.id.phone_template);
        ListAdapter list = ((ListView) frames.findViewById(R.id.lvProducts)).getAdapter();
        // Fourteen built-in frames plus the server's two, which sit last at positions 14 and 15.
        assertEquals(16, list.getCount());
        assertEquals("Pixel Pink", name(frames, 14));
        assertEquals("Sunny Yellow", name(frames, 15));

        EditText search = frames.findViewById(R.id.etSearch);
        search.setText("gAL");
        // The adapter count is polled rather than read at once after each change of the search
        // text.
        waitFor(() -> list.getCount() == 2);
        assertEquals(app.getString(R.string.device_name_8), name(frames, 0));
        assertEquals(app.getString(R.string.device_name_10), name(frames, 1));
        // With prefix matching, "axy" must find no frame, and clearing the text brings back all
        // sixteen.
        search.setText("axy");
        waitFor(() -> list.getCount() == 0);
        search.setText("");
        waitFor(() -> list.getCount() == 16);
    }

    @Test
    public void aTappedFrameIsAppliedAndTheDialogCloses() throws Exception {
        MainActivity editor = editor();
        View top = editor.findViewById(R.id.top_part);
        View special = editor.findViewById(R.id.specijalanOkvir);

        Dialog frames = navigate(editor, R.id.phone_template);
        // Row 7 is a pieced frame. It fills top_part and right_part, shows them, hides
        // specijalanOkvir and closes the dialog.
        click(row(frames, 7));
        assertFalse(frames.isShowing());
        assertTrue(editor.backgroundsCompare(top, R.drawable.top_samsung_s7));
        assertTrue(editor.backgroundsCompare(editor.findViewById(R.id.right_part), R.drawable.right_samsung_s7));
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, special.getVisibility());

        // Row 10 is a one-piece frame, so the two kinds of frame views swap visibility.
        click(row(navigate(editor, R.id.phone_template), 10));
        assertTrue(editor.backgroundsCompare(special, R.drawable.huawei_p30));
        assertEquals(View.VISIBLE, special.getVisibility());
        assertEquals(View.INVISIBLE, top.getVisibility());

        // A server frame is downloaded off the UI thread: the tap returns before it arrives.
        Dialog server = navigate(editor, R.id.phone_template);
        row(server, 14).performClick();
        assertTrue(server.isShowing());
        waitFor(() -> !server.isShowing());
        // The downloaded frame lands in specijalanOkvir, like the built-in one-piece frames.
        assertEquals(PINK_FRAME, colorOf(special.getBackground()));
        assertEquals(View.VISIBLE, special.getVisibility());
    }

    @Test
    public void backgroundDialogListsTheServersImagesAndPutsOneBehindTheDevice() throws Exception {
        MainActivity editor = editor();
        Dialog backgrounds = backgroundDialog(editor);
        assertEquals(" 3 backgrounds", ((TextView) backgrounds.findViewById(R.id.length)).getText().toString());
        assertEquals(View.INVISIBLE, backgrounds.findViewById(R.id.tryagainID).getVisibility());

        click(row(backgrounds, 0));
        assertFalse(backgrounds.isShowing());
        ImageView behind = editor.findViewById(R.id.backgroundImageViewID);
        // A server image arrives later as the view's drawable. The camera, gallery and colour
        // backgrounds in the last test are set as its background instead.
        waitFor(() -> behind.getDrawable() != null);
        assertEquals(SUNSET, colorOf(behind.getDrawable()));
    }

    @Test
    public void offlineTheBackgroundDialogOffersTryAgain() {
        MainActivity editor = editor();
        // With no active network the dialog offers tryagainID.
        shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Dialog backgrounds = backgroundDialog(editor);
        View tryAgain = backgrounds.findViewById(R.id.tryagainID);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());

        // Try again loads the three images although the network is still unset, and then hides
        // itself.
        click(tryAgain);
        assertEquals(" 3 backgrounds", ((TextView) backgrounds.findViewById(R.id.length)).getText().toString());
        assertEquals(View.INVISIBLE, tryAgain.getVisibility());
    }

    @Test
    public void withTheServerDownTheFetchFailsAndTheListsStayAsTheyWere() throws Exception {
        // Stopping the server before the editor exists makes its frame fetch fail at start-up,
        // which raises the first toast.
        StubServer.stop();
        try {
            MainActivity editor = editor();
            assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
            Dialog frames = navigate(editor, R.id.phone_template);
            assertEquals(14, ((ListView) frames.findViewById(R.id.lvProducts)).getAdapter().getCount());
            frames.dismiss();

            // Cleared so the next check sees the background dialog's toast, not the earlier one.
            ShadowToast.reset();
            Dialog backgrounds = backgroundDialog(editor);
            assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
            assertEquals(" 0 backgrounds", ((TextView) backgrounds.findViewById(R.id.length)).getText().toString());
        } finally {
            // Restarted in finally so that later tests, which expect the served frames and
            // backgrounds, find it again.
            StubServer.start(serverPort());
        }
    }

    @Test
    public void backgroundFromCameraGalleryOrCustomColour() throws Exception {
        MainActivity editor = editor();
        View behind = editor.findViewById(R.id.backgroundImageViewID);
        // Without CAMERA the camera button starts nothing, as ScreenshotTest checks, so the
        // permission is granted first.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        click(backgroundDialog(editor).findViewById(R.id.cameraPickForBackground));
        Bitmap photo = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // The photo comes back as a bitmap under the "data" extra and becomes the view's
        // background.
        shadowOf(editor).receiveResult(requested(editor, 2), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(Color.GREEN, colorOf(behind.getBackground()));

        click(backgroundDialog(editor).findViewById(R.id.galleryPickID));
        Intent pick = requested(editor, 1);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImage("bg", Color.CYAN)));
        assertEquals(Color.CYAN, colorOf(behind.getBackground()));
        // A gallery pick from this dialog leaves the phone's screenshot view empty, even though
        // ScreenshotTest gets its gallery request with the same requested(editor, 1).
        assertNull(((ImageView) editor.findViewById(R.id.addButton)).getDrawable());

        click(backgroundDialog(editor).findViewById(R.id.custom_color_btn));
        // pickRed answers the colour picker this button opens, and red becomes the background.
        pickRed();
        assertEquals(Color.RED, colorOf(behind.getBackground()));
    }
}
