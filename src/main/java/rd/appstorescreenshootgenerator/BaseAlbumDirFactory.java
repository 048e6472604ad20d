/*
 * Resolves album directories under the external storage root's dcim folder; for album "Shots" the
 * result is <external root>/dcim/Shots.
 */
package rd.appstorescreenshootgenerator;

import android.os.Environment;

import java.io.File;

public final class BaseAlbumDirFactory extends AlbumStorageDirFactory {

	// Standard storage location for digital camera files
	private static final String CAMERA_DIR = "/dcim/";

	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(Environment.getExternalStorageDirectory()
				+ CAMERA_DIR + albumName);
	} 
}
