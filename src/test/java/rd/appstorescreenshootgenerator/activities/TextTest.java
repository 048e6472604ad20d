/*
 * Tests the text tools. The text dialog's colour picker and font buttons change only the focused
 * text field, one finger drags a movable view and two fingers scale and turn it. Focus comes from
 * tapping, so the first two tests tap their target before opening the dialog, and fingers builds
 * raw multi-pointer events for the gestures.
 */
package rd.appstorescreenshootgenerator.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import rd.appstorescreenshootgenerator.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TextTest extends AppTestBase {

    /**
     * The first added text gets id 1, which is how it is found.
     */
    private static EditText addText(MainActivity editor) {
        click(navigate(editor, R.id.resources).findViewById(R.id.addTextButtonID));
        return editor.findViewById(1);
    }

    /** Sends a touch event with a finger at each x, y pair. */
    private static void fingers(View view, int action, float... xy) {
        // xy holds x, y pairs, so the pointer count is half its length and an odd last value is
        // ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Each pointer's id equals its index.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void colourPickerRecoloursTheFocusedText() {
        MainActivity editor = editor();
        EditText caption = editor.findViewById(R.id.txtTop);
        // Read first so the caption can be shown to keep its colour.
        int captionColor = caption.getCurrentTextColor();
        EditText added = addText(editor);
        // The tap focuses the added text, so the colour applies to it alone.
        tap(added);
        assertTrue(added.isFocused());

        Dialog text = navigate(editor, R.id.text);
        click(text.findViewById(R.id.buttonShowCustomDialog));
        pickRed();

        assertEquals(Color.RED, added.getCurrentTextColor());
        assertEquals(captionColor, caption.getCurrentTextColor());
    }

    @Test
    public void fontButtonsSetTheFocusedTextsFont() {
        MainActivity editor = editor();
        EditText caption = editor.findViewById(R.id.txtTop);
        EditText added = addText(editor);
        tap(caption);

        Dialog text = navigate(editor, R.id.text);
        click(byText(text, "Bebas"));

        assertEquals(ResourcesCompat.getFont(editor, R.font.bebas), caption.getTypeface());
        // The unfocused added text keeps impact, its starting font, and the button also closes the
        // dialog.
        assertEquals(ResourcesCompat.getFont(editor, R.font.impact), added.getTypeface());
        assertFalse(text.isShowing());
    }

    @Test
    public void oneFingerDragsTwoFingersScaleAndTurnAndATapFocuses() {
        MainActivity editor = editor();
        View finger = editor.findViewById(R.id.fingerID);
        // One finger moving from (10, 10) to (40, 50) drags the finger view by the offset: 30
        // across and 40 down.
        fingers(finger, MotionEvent.ACTION_DOWN, 10, 10);
        fingers(finger, MotionEvent.ACTION_MOVE, 40, 50);
        fingers(finger, MotionEvent.ACTION_UP, 40, 50);
        assertEquals(30f, finger.getTranslationX(), 0.01);
        assertEquals(40f, finger.getTranslationY(), 0.01);

        EditText added = addText(editor);
        // The second finger's down and up carry its pointer index, 1, in the bits from
        // ACTION_POINTER_INDEX_SHIFT up.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        fingers(added, MotionEvent.ACTION_DOWN, 10, 10);
        fingers(added, secondDown, 10, 10, 20, 10);
        // The fingers move twice as far apart and turn a quarter.
        fingers(added, MotionEvent.ACTION_MOVE, 10, 10, 10, 30);
        fingers(added, secondUp, 10, 10, 10, 30);
        fingers(added, MotionEvent.ACTION_UP, 10, 10);
        // Scale is the ratio of finger distances, 20 over 10 = 2. Rotation is the turn of the line
        // between the fingers, from along x to along y, which is 90 degrees. The first finger
        // stays put, so there is no drag.
        assertEquals(2f, added.getScaleX(), 0.01);
        assertEquals(2f, added.getScaleY(), 0.01);
        assertEquals(90f, added.getRotation(), 0.01);
        assertEquals(0f, added.getTranslationX(), 0.01);

        EditText caption = editor.findViewById(R.id.txtTop);
        // A tap on the caption moves focus to it and off the added text.
        tap(caption);
        assertTrue(caption.isFocused());
        assertFalse(added.isFocused());
    }
}
