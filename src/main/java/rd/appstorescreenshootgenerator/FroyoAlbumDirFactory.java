/*
 * Resolves album directories as subfolders of the platform's public Pictures directory, so album
 * "Shots" becomes Pictures/Shots.
 */
package rd.appstorescreenshootgenerator;

import android.os.Environment;

import java.io.File;

public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {

	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(
			Environment.getExternalStoragePublicDirectory( 
			Environment.DIRECTORY_PICTURES), albumName 
		);
	}

}
