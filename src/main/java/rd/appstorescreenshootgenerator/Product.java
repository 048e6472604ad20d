package rd.appstorescreenshootgenerator;

/**
 * One row of the frame and background lists: a drawable id, the text the row shows (a device
 * name, or a background's URL), and the URL of a server frame, null for a built-in one.
 */
public class Product {
    int top_text;
    String price;
    private String urlFrame;

    public Product(int top_text, String price, String urlFrame) {
        this.top_text = top_text;
        this.price = price;
        this.urlFrame = urlFrame;
    }

    public String getUrlFrame() {
        return urlFrame;
    }
}
