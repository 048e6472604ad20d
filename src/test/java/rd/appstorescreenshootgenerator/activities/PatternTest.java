/*
 * Saves the editor as a pattern and reopens it. The save dialog's pattern button writes one
 * DatabaseHelperSQL row of texts, colours, phone position, a screenshot flag and a window bitmap,
 * then a snackbar links to History. Tapping a pattern in History sets Podaci's flag and starts
 * MainActivity, which restores the saved state and clears the flag.
 */
package rd.appstorescreenshootgenerator.activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import rd.appstorescreenshootgenerator.Podaci;
import rd.appstorescreenshootgenerator.R;
import rd.appstorescreenshootgenerator.databases.DatabaseHelperSQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rd.appstorescreenshootgenerator.databases.DatabaseHelperSQL.*;

public class PatternTest extends AppTestBase {

    /**
     * The row is written before the click returns, since the tests query the table right after it.
     */
    private static void savePattern(MainActivity editor) {
        click(navigate(editor, R.id.save).findViewById(R.id.save_pattern_button_id));
    }

    @Test
    public void savingWritesOneRowOfTheEditorAndItsSnackbarOpensHistory() {
        MainActivity editor = editor();
        ((EditText) editor.findViewById(R.id.txtTop)).setText("Best app");
        savePattern(editor);

        DatabaseHelperSQL db = new DatabaseHelperSQL(app);
        Cursor row = db.getAllData();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(app.getString(R.string.default_device_name), row.getString(COL_DEVICE_NAME));
        assertEquals("Best app", row.getString(COL_TXT_TOP));
        // Values are stored as text: colours as #RRGGBB and positions as float strings, so the
        // default 30 down reads "30.0".
        assertEquals("#212121", row.getString(COL_TXT_TOP_COLOR));
        assertEquals("0.0", row.getString(COL_DEVICE_X));
        assertEquals("30.0", row.getString(COL_DEVICE_Y));
        assertEquals("false", row.getString(COL_IS_SCREENSHOT_ADDED));
        View screen = editor.getWindow().getDecorView();
        // The blob decodes through getBitmapFromBytes into a bitmap the size of the window.
        Bitmap export = MainActivity.getBitmapFromBytes(row.getBlob(COL_EXPORT_IMAGE));
        assertEquals(screen.getWidth(), export.getWidth());
        assertEquals(screen.getHeight(), export.getHeight());
        row.close();
        db.close();

        // The confirmation is found by its text in the window, and its VIEW action starts History.
        assertNotNull(byText(screen, "Pattern saved!"));
        click(byText(screen, "VIEW"));
        assertEquals(History.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyReopensTheEditorWithThePatternAndItsFrame() throws Exception {
        MainActivity editor = editor();
        addScreenshot(editor, Color.YELLOW);
        EditText caption = editor.findViewById(R.id.txtTop);
        caption.setText("Reopened");
        // Tapping focuses the caption, so the red picked next applies to it.
        tap(caption);
        click(navigate(editor, R.id.text).findViewById(R.id.buttonShowCustomDialog));
        pickRed();
        Dialog rotate = navigate(editor, R.id.rotate);
        // From the default x 0 and y 30, these two clicks leave the phone at x 30 and 5 degrees,
        // as checked after reopening.
        click(rotate.findViewById(R.id.button_right_rotate_id));
        click(byText(rotate, "Right"));
        rotate.dismiss();
        // Row 7 is the pieced frame, whose top piece the reopened editor must show.
        click(row(navigate(editor, R.id.phone_template), 7));
        savePattern(editor);

        History history = Robolectric.buildActivity(History.class).setup().get();
        LinearLayout patterns = history.findViewById(R.id.historyList);
        assertEquals(1, patterns.getChildCount());
        click(patterns.getChildAt(0));
        // The flag is set before the editor starts and is cleared by the reopened editor, as
        // checked below.
        assertTrue(Podaci.getIsPatternSelected());
        Intent reopen = shadowOf(history).getNextStartedActivity();
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class, reopen).setup().get();

        EditText text = reopened.findViewById(R.id.txtTop);
        assertEquals("Reopened", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        View phone = reopened.findViewById(R.id.telefonLayout);
        assertEquals(30f, phone.getTranslationX(), 0.01);
        assertEquals(30f, phone.getTranslationY(), 0.01);
        assertEquals(5f, phone.getRotation(), 0.01);
        assertTrue(reopened.backgroundsCompare(reopened.findViewById(R.id.top_part), R.drawable.top_samsung_s7));
        // The reopened phone has its screenshot back: the add button's label is empty and
        // addButton's background is yellow.
        assertEquals("", ((Button) reopened.findViewById(R.id.txtAddSceenshot)).getText().toString());
        assertEquals(Color.YELLOW, colorOf(reopened.findViewById(R.id.addButton).getBackground()));
        assertFalse(Podaci.getIsPatternSelected());

        // A one-piece frame chosen straight from the default reopens as itself.
        editor = editor();
        click(row(navigate(editor, R.id.phone_template), 9));
        savePattern(editor);
        history = Robolectric.buildActivity(History.class).setup().get();
        // History lists the earlier pattern first, so this second save is at index 1.
        click(((LinearLayout) history.findViewById(R.id.historyList)).getChildAt(1));
        reopened = Robolectric.buildActivity(MainActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        // The pieced views stay hidden and the frame is restored into specijalanOkvir.
        assertEquals(View.INVISIBLE, reopened.findViewById(R.id.left_part).getVisibility());
        assertTrue(reopened.backgroundsCompare(reopened.findViewById(R.id.specijalanOkvir), R.drawable.samsung_s10));
    }
}
