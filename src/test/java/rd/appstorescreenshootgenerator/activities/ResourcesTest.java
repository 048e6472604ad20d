/*
 * Uses the resources dialog to add text fields and gallery images to the editor's container, drag
 * an added image, toggle the finger view and open the background dialog. Added texts get ids 1 and
 * 2 in order and the image gets id 101, which is how the test finds them.
 */
package rd.appstorescreenshootgenerator.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import rd.appstorescreenshootgenerator.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ResourcesTest extends AppTestBase {

    @Test
    public void addsDraggableTextsAndImagesAndShowsTheFinger() throws Exception {
        MainActivity editor = editor();
        View container = editor.findViewById(R.id.container);

        click(navigate(editor, R.id.resources).findViewById(R.id.addTextButtonID));
        click(navigate(editor, R.id.resources).findViewById(R.id.addTextButtonID));
        EditText first = editor.findViewById(1);
        assertEquals(container, first.getParent());
        assertEquals("Add Text", first.getHint().toString());
        assertNotNull(editor.findViewById(2));

        click(navigate(editor, R.id.resources).findViewById(R.id.addImageButtonID));
        // The add-image pick is the intent that requested(editor, 3) returns.
        Intent pick = requested(editor, 3);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryImage("added", Color.MAGENTA)));
        ImageView image = editor.findViewById(101);
        assertEquals(container, image.getParent());
        assertEquals(Color.MAGENTA, colorOf(image.getDrawable()));
        // Moving 25 right from the down point at (0, 0) moves the image by 25, so translationX
        // goes from 0 to 25.
        touch(image, MotionEvent.ACTION_DOWN, 0, 0);
        touch(image, MotionEvent.ACTION_MOVE, 25, 0);
        assertEquals(25f, image.getTranslationX(), 0.01);

        Dialog resources = navigate(editor, R.id.resources);
        CheckBox finger = resources.findViewById(R.id.handVisibleID);
        assertFalse(finger.isChecked());
        // The box starts unchecked, and checking it shows the finger and closes the dialog.
        click(finger);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fingerID).getVisibility());
        assertFalse(resources.isShowing());
        // A second click, from a reopened dialog, hides the finger again.
        click(navigate(editor, R.id.resources).findViewById(R.id.handVisibleID));
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.fingerID).getVisibility());

        click(navigate(editor, R.id.resources).findViewById(R.id.addBackgroundButtonID));
        // The latest dialog is recognised as the background dialog by its custom colour button.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.custom_color_btn));
    }
}
