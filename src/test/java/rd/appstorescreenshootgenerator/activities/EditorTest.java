/*
 * Drives MainActivity under Robolectric through AppTestBase's helpers. The tests check the first
 * screen and its navigation bar, the frame list, the hide and settings toggle, how the rotate
 * dialog turns and moves the phone, and how the big and small phone sizes switch. Expected sizes
 * come from dp converted with the test display's density, then offset by the fixed pixel amounts
 * the editor adds for the big phone.
 */
package rd.appstorescreenshootgenerator.activities;

import android.app.Dialog;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;

import rd.appstorescreenshootgenerator.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class EditorTest extends AppTestBase {

    /**
     * Rounds dp times the display density, so at density 1 px(205) is 205 and at density 2 it is
     * 410.
     */
    private int px(int dp) {
        return Math.round(dp * app.getResources().getDisplayMetrics().density);
    }

    @Test
    public void editorOpensFullScreenWithTheDefaultPhoneInItsSmallSize() {
        MainActivity editor = editor();

        // FLAG_FULLSCREEN is one bit among the window flags, so it is masked out and tested for
        // non-zero.
        assertTrue((editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(editor.getSupportActionBar().isShowing());
        assertTrue(editor.backgroundsCompare(editor.findViewById(R.id.left_part), R.drawable.left_iphone6_white));
        assertTrue(editor.backgroundsCompare(editor.findViewById(R.id.top_part), R.drawable.top_iphone6_white));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.txtTop).getVisibility());
        assertEquals("+ Add screenshot", ((Button) editor.findViewById(R.id.txtAddSceenshot)).getText().toString());

        BottomNavigationView navigation = editor.findViewById(R.id.navigation);
        int[] items = {R.id.save, R.id.phone_template, R.id.text, R.id.resources, R.id.rotate};
        String[] titles = {"Save", "Frame", "Text", "Add", "Rotate"};
        assertEquals(items.length, navigation.getMenu().size());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], navigation.getMenu().getItem(i).getItemId());
            assertNotNull(navigation.getMenu().getItem(i).getIcon());
            View item = editor.findViewById(items[i]);
            TextView small = item.findViewById(R.id.smallLabel);
            // An item shows either its small or its large label depending on its state, so the
            // test checks whichever one is visible.
            TextView label = small.getVisibility() == View.VISIBLE ? small : item.findViewById(R.id.largeLabel);
            assertEquals(View.VISIBLE, label.getVisibility());
            assertEquals(titles[i], label.getText().toString());
            // The title shows below its icon, not covered by it.
            assertTrue(((View) label.getParent()).getTop() + label.getTop() >= item.findViewById(R.id.icon).getBottom());
        }

        ViewGroup.LayoutParams screenshot = editor.findViewById(R.id.addButton).getLayoutParams();
        // The small phone is the dp size less what the big size adds back: 83 by 85 px for the
        // screenshot area and 84 px of width for the top part, matching the growth table below.
        assertEquals(px(205) - 83, screenshot.width);
        assertEquals(px(300) - 85, screenshot.height);
        assertEquals(px(226) - 84, editor.findViewById(R.id.top_part).getLayoutParams().width);

        Dialog frames = navigate(editor, R.id.phone_template);
        ListView list = frames.findViewById(R.id.lvProducts);
        // The list holds sixteen rows, and only the first 14 are compared with the strings
        // device_name_1 to device_name_14.
        assertEquals(16, list.getAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            String name = ((TextView) row(frames, i).findViewById(R.id.nazivTelefonaID)).getText().toString();
            // getIdentifier looks the string up by its name, so row i is checked against
            // device_name_(i + 1).
            int device = app.getResources().getIdentifier("device_name_" + (i + 1), "string", app.getPackageName());
            assertEquals(app.getString(device), name);
        }
    }

    @Test
    public void hideAndSettingsHideAndShowTheNavigation() {
        MainActivity editor = editor();
        View navigation = editor.findViewById(R.id.navigation);
        View hide = editor.findViewById(R.id.hideId);
        View settings = editor.findViewById(R.id.settings);

        click(hide);
        assertEquals(View.INVISIBLE, navigation.getVisibility());
        assertEquals(View.INVISIBLE, hide.getVisibility());
        assertEquals(View.VISIBLE, settings.getVisibility());

        click(settings);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals(View.VISIBLE, hide.getVisibility());
        assertEquals(View.INVISIBLE, settings.getVisibility());
    }

    @Test
    public void rotateDialogTurnsAndMovesThePhone() {
        MainActivity editor = editor();
        View phone = editor.findViewById(R.id.telefonLayout);
        Dialog rotate = navigate(editor, R.id.rotate);

        // Two left turns and one right end at -5 degrees, which fits 5-degree steps with left
        // counted as negative.
        click(rotate.findViewById(R.id.button_left_rotate_id));
        click(rotate.findViewById(R.id.button_left_rotate_id));
        click(rotate.findViewById(R.id.button_right_rotate_id));
        assertEquals(-5f, phone.getRotation(), 0.01);

        // The phone starts 30 px down.
        click(byText(rotate, "Down"));
        // From the 30 px start, one Down gives 60, so each step is 30 px; two Ups then bring it
        // back to 0.
        assertEquals(60f, phone.getTranslationY(), 0.01);
        click(byText(rotate, "Up"));
        click(byText(rotate, "Up"));
        assertEquals(0f, phone.getTranslationY(), 0.01);
        // Two Rights and one Left leave one net step of 30 px.
        click(byText(rotate, "Right"));
        click(byText(rotate, "Right"));
        click(byText(rotate, "Left"));
        assertEquals(30f, phone.getTranslationX(), 0.01);

        // Centre zeroes both translations, and the Down after it lands on 30, so the starting
        // offset is not restored by Centre.
        click(byText(rotate, "Centre"));
        assertEquals(0f, phone.getTranslationX(), 0.01);
        assertEquals(0f, phone.getTranslationY(), 0.01);
        click(byText(rotate, "Down"));
        assertEquals(30f, phone.getTranslationY(), 0.01);
    }

    @Test
    public void bigAndSmallPhoneUndoEachOtherAndApplyOnce() {
        MainActivity editor = editor();
        int[] views = {R.id.top_part, R.id.bottom_part, R.id.left_part, R.id.right_part, R.id.txtAddSceenshot,
                R.id.addButton, R.id.specijalanOkvir, R.id.dialogShadowID};
        int[][] small = sizes(editor, views);
        Dialog rotate = navigate(editor, R.id.rotate);
        // The small phone is the starting size, shown by its radio button being checked when the
        // dialog opens.
        assertTrue(((RadioButton) rotate.findViewById(R.id.small_phone_radio_ID)).isChecked());

        click(rotate.findViewById(R.id.big_phone_radio_ID));
        int[][] big = sizes(editor, views);
        // Pixels added to width and height by the big size, in the order of views: top and bottom
        // grow only in width, left and right only in height, and specijalanOkvir by 98 by 102.
        int[][] growth = {{84, 0}, {84, 0}, {0, 80}, {0, 80}, {83, 85}, {83, 85}, {98, 102}, {83, 85}};
        for (int i = 0; i < views.length; i++) {
            assertEquals(small[i][0] + growth[i][0], big[i][0]);
            assertEquals(small[i][1] + growth[i][1], big[i][1]);
        }

        // Choosing big while it is already chosen must leave every size unchanged rather than grow
        // it again.
        click(rotate.findViewById(R.id.big_phone_radio_ID));
        assertArrayEquals(big, sizes(editor, views));

        // Going back to small removes exactly what big added, restoring every starting size.
        click(rotate.findViewById(R.id.small_phone_radio_ID));
        assertArrayEquals(small, sizes(editor, views));
    }

    /**
     * Snapshots the layout-param width and height of each view in the given order, so two
     * snapshots can be compared element by element.
     */
    private static int[][] sizes(MainActivity editor, int[] views) {
        int[][] sizes = new int[views.length][];
        for (int i = 0; i < views.length; i++) {
            ViewGroup.LayoutParams params = editor.findViewById(views[i]).getLayoutParams();
            sizes[i] = new int[]{params.width, params.height};
        }
        return sizes;
    }
}
