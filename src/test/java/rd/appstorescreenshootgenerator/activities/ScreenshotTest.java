/*
 * Covers the screenshot dialog opened from the add-screenshot button. A gallery image or camera
 * photo goes into addButton and empties the button's label, flips mirror the screenshot by
 * negating its scale, and a check box shows or hides two shadow views. Camera capture starts only
 * once CAMERA is granted, and a camera photo must outlive recreation of the editor.
 */
package rd.appstorescreenshootgenerator.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rd.appstorescreenshootgenerator.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ScreenshotTest extends AppTestBase {

    /**
     * Returns the latest dialog, which the click just opened.
     */
    private static Dialog screenshotDialog(MainActivity editor) {
        click(editor.findViewById(R.id.txtAddSceenshot));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void galleryScreenshotGoesIntoThePhone() throws Exception {
        MainActivity editor = editor();
        click(screenshotDialog(editor).findViewById(R.id.galleryPick));
        Intent pick = requested(editor, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImage("red", Color.RED)));

        assertEquals(Color.RED, colorOf(((ImageView) editor.findViewById(R.id.addButton)).getDrawable()));
        assertEquals("", ((Button) editor.findViewById(R.id.txtAddSceenshot)).getText().toString());
    }

    @Test
    public void cameraPhotoNeedsThePermissionAndIsKeptWhenTheEditorIsRecreated() throws Exception {
        // The controller is kept so that this same editor can be recreated several times.
        ActivityController<MainActivity> controller = editorController();
        // Recreated without a camera photo, the phone's screen shows a screenshot from the gallery
        // or the camera again.
        controller.recreate();
        idle();
        addScreenshot(controller.get(), Color.RED);
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.addButton).getVisibility());
        controller.recreate();
        idle();
        MainActivity editor = controller.get();
        ImageView screen = editor.findViewById(R.id.addButton);

        click(screenshotDialog(editor).findViewById(R.id.cameraPick));
        // Without CAMERA the click starts nothing for a result.
        assertNull(shadowOf(editor).getNextStartedActivityForResult());

        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screenshotDialog(editor).findViewById(R.id.cameraPick));
        // With the permission the click starts an ACTION_IMAGE_CAPTURE, which requested(editor, 2)
        // returns.
        Intent capture = requested(editor, 2);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The photo is returned as a bitmap under "data", the extra ACTION_IMAGE_CAPTURE uses for
        // its small bitmap.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(Color.BLUE, colorOf(screen.getDrawable()));
        assertEquals(View.VISIBLE, screen.getVisibility());

        // After another recreate, addButton still shows the blue photo and is visible.
        controller.recreate();
        idle();
        ImageView phone = controller.get().findViewById(R.id.addButton);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(Color.BLUE, colorOf(phone.getDrawable()));
    }

    @Test
    public void flipsRefuseWithoutAScreenshotAndTurnItWithOne() throws Exception {
        MainActivity editor = editor();
        View phone = editor.findViewById(R.id.addButton);
        // Without a screenshot the flip is refused with a toast and scaleX stays 1.
        click(screenshotDialog(editor).findViewById(R.id.flipHorizontal));
        assertEquals("Add screenshot first & try again", customToastText());
        assertEquals(1f, phone.getScaleX(), 0);

        addScreenshot(editor, Color.GREEN);
        Dialog dialog = screenshotDialog(editor);
        // Each flip negates one axis. Horizontal takes scaleX from 1 to -1, vertical takes scaleY
        // to -1, and a second horizontal brings scaleX back to 1.
        click(dialog.findViewById(R.id.flipHorizontal));
        assertEquals(-1f, phone.getScaleX(), 0);
        click(dialog.findViewById(R.id.flipVertical));
        assertEquals(-1f, phone.getScaleY(), 0);
        click(dialog.findViewById(R.id.flipHorizontal));
        assertEquals(1f, phone.getScaleX(), 0);
    }

    @Test
    public void shadowCheckBoxShowsAndHidesBothShadows() {
        MainActivity editor = editor();
        View shadow = editor.findViewById(R.id.shadowVisibleID);
        View diagonal = editor.findViewById(R.id.dialogShadowID);

        // Looked up in the dialog, this id finds the check box, while the same id in the editor
        // above finds a shadow view.
        CheckBox box = screenshotDialog(editor).findViewById(R.id.shadowVisibleID);
        // The first click hides both shadow views.
        click(box);
        assertEquals(View.INVISIBLE, shadow.getVisibility());
        assertEquals(View.INVISIBLE, diagonal.getVisibility());

        // The reopened dialog shows the box unchecked, and clicking it shows both shadows again.
        box = screenshotDialog(editor).findViewById(R.id.shadowVisibleID);
        assertFalse(box.isChecked());
        click(box);
        assertEquals(View.VISIBLE, shadow.getVisibility());
        assertEquals(View.VISIBLE, diagonal.getVisibility());
    }
}
