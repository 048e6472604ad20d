/*
 * Exports from the editor under Robolectric. With no screenshot, the save dialog's export button
 * only shows a toast. Otherwise it writes one PNG into the export folder and starts SaveActivity,
 * which must show that image under the file's name and share it.
 */
package rd.appstorescreenshootgenerator.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;

import rd.appstorescreenshootgenerator.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExportTest extends AppTestBase {

    /**
     * Both tests inspect this folder, and the first expects it not to exist when nothing was
     * exported.
     */
    private static File exportFolder() {
        return new File(Environment.getExternalStorageDirectory(), "DCIM/App Store Screenshots");
    }

    /**
     * Assertions follow this click with no waiting, so the export must finish within it.
     */
    private static void export(MainActivity editor) {
        click(navigate(editor, R.id.save).findViewById(R.id.export_picture_button_id));
    }

    @Test
    public void exportWithoutAScreenshotWritesNothing() {
        MainActivity editor = editor();
        export(editor);
        assertEquals("Add screenshot first & try again", customToastText());
        assertFalse(exportFolder().exists());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void exportWritesThePngAndSaveActivityShowsAndSharesIt() throws Exception {
        MainActivity editor = editor();
        addScreenshot(editor, Color.YELLOW);
        export(editor);

        File[] files = exportFolder().listFiles();
        assertEquals(1, files.length);
        // Only the shape of the name is checked: eight digits, an underscore, six digits and .jpg.
        assertTrue(files[0].getName().matches("\\d{8}_\\d{6}\\.jpg"));
        // The first four bytes are decoded as ISO-8859-1, which maps byte 0x89 to char U+0089, and
        // compared with the start of the PNG signature.
        byte[] signature = new byte[4];
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(4, in.read(signature));
        }
        assertEquals("\u0089PNG", new String(signature, "ISO-8859-1"));
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        View screen = editor.getWindow().getDecorView();
        // The image covers the whole window, so it has the decor view's size.
        assertEquals(screen.getWidth(), png.getWidth());
        assertEquals(screen.getHeight(), png.getHeight());

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // SaveActivity is built from the very intent the editor started, so it reads whatever the
        // editor put there.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) save.findViewById(R.id.savedImage)).getDrawable()).getBitmap();
        assertTrue(png.sameAs(shown));
        assertEquals(files[0].getName(), ((TextView) save.findViewById(R.id.imageName)).getText().toString());

        click(save.findViewById(R.id.shareButton));
        // The share click starts an intent that carries the ACTION_SEND intent in its EXTRA_INTENT
        // extra, and that intent's stream Uri must name the exported file.
        Intent share = shadowOf(save).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(files[0], new File(stream.getPath()));
    }
}
