/*
 * Process-wide static holder for a share image location, image and file names, one bitmap and
 * eight boolean flags, which start as null or false and last as long as the class stays loaded.
 * The fields are not private, so other classes in the package can also read and write them
 * directly, bypassing these accessors.
 */
package rd.appstorescreenshootgenerator;

import android.graphics.Bitmap;

public class Data {

    static String shareImageLocation;
    static String imageName;
    static String fileName;
    static Bitmap bitmap;


    public static String getImageName() {
        return imageName;
    }

    public static void setImageName(String imageNameIn) {
        imageName = imageNameIn;
    }

    public static String getFileName() {
        return fileName;
    }

    public static void setFileName(String fileNameIn) {
        fileName = fileNameIn;
    }

    /**
     * This is an instance method but reads a static field, so every Data instance sees the same
     * bitmap, and setBitmap on any instance replaces it for all.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmapIn) {
        bitmap = bitmapIn;
    }

    public static void setShareImageLocation(String shareImageLocationIn) {

        shareImageLocation = shareImageLocationIn;

    }

    public static String getShareImageLocation() {

        return shareImageLocation;

    }

    /**
     * Eight flags that are set independently, each starting false; nothing in this class clears
     * the others when one is set.
     */
    public static boolean druga_od_osam = false;
    public static boolean cetvrta_od_osam = false;
    public static boolean peta_od_osam = false;
    public static boolean prva_od_osam = false;
    public static boolean sedma_od_osam = false;
    public static boolean osma_od_osam = false;
    public static boolean sesta_od_osam = false;
    public static boolean treca_od_osam = false;


    public static boolean isDruga_od_osam() {
        return druga_od_osam;
    }

    public static boolean isCetvrta_od_osam() {
        return cetvrta_od_osam;
    }

    public static boolean isPeta_od_osam() {
        return peta_od_osam;
    }

    public static boolean isPrva_od_osam() {
        return prva_od_osam;
    }

    public static boolean isSedma_od_osam() {
        return sedma_od_osam;
    }

    public static boolean isOsma_od_osam() {
        return osma_od_osam;
    }

    public static boolean isSesta_od_osam() {
        return sesta_od_osam;
    }

    public static boolean isTreca_od_osam() {
        return treca_od_osam;
    }

    /**
     * The setters must qualify the field with Data. because the parameter shadows it; without the
     * prefix the assignment would change only the parameter.
     */
    public static void setSesta_od_osam(boolean sesta_od_osam) {
        Data.sesta_od_osam = sesta_od_osam;
    }

    public static void setSedma_od_osam(boolean sedma_od_osam) {
        Data.sedma_od_osam = sedma_od_osam;
    }

    public static void setOsma_od_osam(boolean osma_od_osam) {
        Data.osma_od_osam = osma_od_osam;
    }

    public static void setPeta_od_osam(boolean peta_od_osam) {
        Data.peta_od_osam = peta_od_osam;
    }

    public static void setTreca_od_osam(boolean treca_od_osam) {
        Data.treca_od_osam = treca_od_osam;
    }

    public static void setCetvrta_od_osam(boolean cetvrta_od_osam) {
        Data.cetvrta_od_osam = cetvrta_od_osam;
    }

    public static void setPrva_od_osam(boolean prva_od_osam) {
        Data.prva_od_osam = prva_od_osam;
    }

    public static void setDruga_od_osam(boolean druga_od_osam) {
        Data.druga_od_osam = druga_od_osam;
    }
}
