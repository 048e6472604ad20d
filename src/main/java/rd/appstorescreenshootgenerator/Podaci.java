/*
 * Holds the editor's current state in static fields with plain getters and setters: the
 * selected-pattern flag, the screenshot flag, the device name or frame URL, the top text with its
 * color, position and rotation, the device position and rotation, the background and screenshot
 * bytes, and a background color. Because every member is static, all code in the process shares
 * one copy, and instances such as the adapter's reach the same fields. Setters store what they get
 * without checks, and values stay null, or 0 for the int, until set.
 */
package rd.appstorescreenshootgenerator;

public class Podaci {
    /**
     * A Boolean wrapper, so it reads null, not false, before any set.
     */
    public static Boolean isPatternSelected;
    public static String isScreenshotAdded;
    /**
     * The adapter stores either one of its device-name resources or a server frame URL here.
     */
    public static String deviceName;
    public static String txtTop;
    /**
     * Both byte arrays are kept by reference, so later changes to the caller's array show through.
     */
    public static byte [] background;
    public static byte [] screenshot_in_device;
    public static String txtTopCurrentColor;
    /**
     * Coordinates and rotations are kept as text, and any parsing is left to the code that reads
     * them.
     */
    public static String txtTopCoordinateX;
    public static String txtTopCoordinateY;
    public static String txtTopRotation;

    public static String DeviceCoordinateX;
    public static String DeviceCoordinateY;
    public static String DeviceRotation;

    public static int backgroundColorHistory;

    public static int getBackgroundColorHistory() {
        return backgroundColorHistory;
    }

    public static void setBackgroundColorHistory(int backgroundColorHistory) {
        Podaci.backgroundColorHistory = backgroundColorHistory;
    }

    public static String getDeviceName() {
        return deviceName;
    }

    public static void setDeviceName(String deviceName) {
        Podaci.deviceName = deviceName;
    }

    public static void setBackground(byte[] background) {
        Podaci.background = background;
    }

    public static byte[] getBackground() {
        return background;
    }

    public static void setTxtTop(String txtTop) {
        Podaci.txtTop = txtTop;
    }

    public static String getTxtTop() {
        return txtTop;
    }
    public static void setScreenshot_in_device(byte[] screenshot_in_device) { Podaci.screenshot_in_device = screenshot_in_device; }

    public static byte[] getScreenshot_in_device() {
        return screenshot_in_device;
    }

    public static void setTxtTopCurrentColor(String item) { Podaci.txtTopCurrentColor = item;}

    public static String getTxtTopCurrentColor() {return txtTopCurrentColor;}

    public static String getTxtTopCoordinateX() {
        return txtTopCoordinateX;
    }

    public static void setTxtTopCoordinateX(String txtTopCoordinateX) {
        Podaci.txtTopCoordinateX = txtTopCoordinateX;
    }

    public static String getTxtTopCoordinateY() {
        return txtTopCoordinateY;
    }

    public static void setTxtTopCoordinateY(String txtTopCoordinateY) {
        Podaci.txtTopCoordinateY = txtTopCoordinateY;
    }

    public static void setTxtTopRotation(String txtTopRotation) { Podaci.txtTopRotation = txtTopRotation;}

    public static String getTxtTopRotation() {
        return txtTopRotation;
    }


    /**
     * The capitalized fields are assigned without the class prefix, because the parameter names
     * differ from them in letter case.
     */
    public static void setDeviceCoordinateX(String deviceCoordinateX) { DeviceCoordinateX = deviceCoordinateX;}

    public static String getDeviceCoordinateX() { return DeviceCoordinateX;}

    public static void setDeviceCoordinateY(String deviceCoordinateY) { DeviceCoordinateY = deviceCoordinateY;}

    public static String getDeviceCoordinateY() { return DeviceCoordinateY;}

    public static void setDeviceRotation(String deviceRotation) { DeviceRotation = deviceRotation;}

    public static String getDeviceRotation() {return DeviceRotation; }

    public static String getIsScreenshotAdded() {
        return isScreenshotAdded;
    }

    public static void setIsScreenshotAdded(String isScreenshotAdded) {
        Podaci.isScreenshotAdded = isScreenshotAdded;
    }

    public static void setIsPatternSelected(Boolean isPatternSelected) {
        Podaci.isPatternSelected = isPatternSelected;
    }

    public static Boolean getIsPatternSelected() {
        return isPatternSelected;
    }
}
