/*
 * Wraps a Context in order to show long toasts; the adapter uses it on the UI thread to report a
 * failed frame download.
 */
package rd.appstorescreenshootgenerator;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

public class PosebnaKlasa {
    Context context;
    private ArrayList<Product> mBackgroundImagesArrayList = new ArrayList<>();
    ProgressDialog pDialog;
    String imgUrl;


    public PosebnaKlasa(Context c){
        this.context = c;
    }

    public void showToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void changeButtonText(){

    }
}
