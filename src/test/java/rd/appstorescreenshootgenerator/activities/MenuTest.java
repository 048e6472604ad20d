/*
 * Checks the layout menu. Each of its eight choices sets exactly one of Data's eight static flags
 * and starts MainActivity, and an editor built from that intent is arranged by the latest choice
 * only.
 */
package rd.appstorescreenshootgenerator.activities;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import rd.appstorescreenshootgenerator.Data;
import rd.appstorescreenshootgenerator.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends AppTestBase {

    /**
     * Same order as flags(), so index i of one matches index i of the other.
     */
    private static final int[] CHOICES = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4,
            R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8};

    private static boolean[] flags() {
        return new boolean[]{Data.isPrva_od_osam(), Data.isDruga_od_osam(), Data.isTreca_od_osam(),
                Data.isCetvrta_od_osam(), Data.isPeta_od_osam(), Data.isSesta_od_osam(),
                Data.isSedma_od_osam(), Data.isOsma_od_osam()};
    }

    /** Chooses a layout in the menu and answers the phone of the editor that it opens. */
    private static View choose(Selection8LayoutsActivity menu, int choice) {
        click(menu.findViewById(choice));
        // The editor is built from the menu's started intent, after the choice has taken effect.
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        return editor.findViewById(R.id.telefonLayout);
    }

    @Test
    public void eachChoiceSetsOnlyItsOwnFlagAndOpensTheEditor() {
        Selection8LayoutsActivity menu = Robolectric.buildActivity(Selection8LayoutsActivity.class).setup().get();
        // All choices run on one menu, so each click must also clear the flag that the previous
        // one set.
        for (int i = 0; i < CHOICES.length; i++) {
            click(menu.findViewById(CHOICES[i]));
            boolean[] expected = new boolean[CHOICES.length];
            expected[i] = true;
            assertArrayEquals(expected, flags());
            assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theEditorIsArrangedByTheLastChoiceAlone() {
        Selection8LayoutsActivity menu = Robolectric.buildActivity(Selection8LayoutsActivity.class).setup().get();
        int width = app.getResources().getDisplayMetrics().widthPixels;

        // layout3 shifts the phone right by half the screen width; with a width of 1080,
        // translationX is 540.
        View phone = choose(menu, R.id.layout3);
        assertEquals(width / 2, phone.getTranslationX(), 0.01);

        // layout1 after layout3 gives no sideways shift and 30 down, so nothing of the earlier
        // choice carries over.
        phone = choose(menu, R.id.layout1);
        assertEquals(0f, phone.getTranslationX(), 0.01);
        assertEquals(30f, phone.getTranslationY(), 0.01);

        // layout6 shifts the phone left by half the width and turns it 15 degrees.
        phone = choose(menu, R.id.layout6);
        assertEquals(-width / 2, phone.getTranslationX(), 0.01);
        assertEquals(15f, phone.getRotation(), 0.01);
    }

    @Test
    public void backInTheEditorOpensTheMenu() {
        MainActivity editor = editor();
        editor.onBackPressed();
        assertEquals(Selection8LayoutsActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
