package rd.appstorescreenshootgenerator;

/**
 * One row of the frame and background lists: a drawable id, the text the row shows (a device
 * name, or a background's URL), and the URL of a server frame, null for a built-in one.
 */
public class Product {
    int imageResource;
    String name;
    private String urlFrame;

    public Product(int imageResource, String name, String urlFrame) {
        this.imageResource = imageResource;
        this.name = name;
        this.urlFrame = urlFrame;
    }

    public String getUrlFrame() {
        return urlFrame;
    }
}
