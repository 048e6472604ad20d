/*
 * Abstract resolver that maps an album name to a storage directory File.
 */
package rd.appstorescreenshootgenerator;

import java.io.File;

abstract class AlbumStorageDirFactory {
	public abstract File getAlbumStorageDir(String albumName);
}
