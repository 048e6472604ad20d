/*
 * Checks under Robolectric the album folders that the two directory factories build for the name
 * Shots, and that PosebnaKlasa.showToast shows its text as a long toast.
 */
package rd.appstorescreenshootgenerator;

import android.os.Environment;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void albumFoldersAndTheToastHelper() {
        // The base factory puts the album under dcim on the external storage root; the Froyo one
        // uses the public Pictures directory.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "dcim/Shots"),
                new BaseAlbumDirFactory().getAlbumStorageDir("Shots"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Shots"),
                new FroyoAlbumDirFactory().getAlbumStorageDir("Shots"));

        new PosebnaKlasa(RuntimeEnvironment.getApplication()).showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
