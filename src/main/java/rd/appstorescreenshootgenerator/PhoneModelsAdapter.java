/*
 * Binds a list of device-frame rows, each with a bundled drawable or a remote image URL plus a
 * name, to a list with prefix search, and applies the tapped frame to the editor's frame buttons.
 * A row click compares the row's shown name with fourteen string resources. A match runs the
 * matching template method, which shows either the four edge buttons or the single special frame,
 * paints them, hides the dialog and stores the name in Podaci. Any other row is treated as a
 * server frame, whose image is downloaded on a worker thread before it is applied.
 * loadDeviceFromSQL replays the stored name through the same mapping, and the filter swaps
 * mDisplayedValues while keeping mOriginalValues.
 */
package rd.appstorescreenshootgenerator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Adapter over Product rows whose name field holds the device name. Tapping a row applies that
 * device's frame to the four edge buttons or the single special frame button, hides the dialog,
 * and records the name in Podaci.
 */
public class PhoneModelsAdapter extends BaseAdapter implements Filterable {

    /**
     * Full unfiltered list that performFiltering reads in both of its branches, so it must keep
     * every row; it starts as the very same list object as mDisplayedValues.
     */
    private ArrayList<Product> mOriginalValues; // Original Values
    /**
     * Rows currently shown; getCount, setData and the click handler all index into it, and
     * publishResults replaces it with each filter result.
     */
    private ArrayList<Product> mDisplayedValues;    // Values to be displayed
    LayoutInflater inflater;
    Context context;
    Button top_part ;
    Button left_part ;
    Button right_part ;
    Button bottom_part;
    /**
     * Single full-device frame used by PhoneTemplateClick_7, _10, _11 and by server frames, in
     * place of the four edge buttons.
     */
    Button specijalanOkvir;
    /**
     * May be null; every template method checks it before hiding it.
     */
    AlertDialog dialog;
    /**
     * Search box whose hint is set again on every getView call.
     */
    EditText etSearch;
    String frames;
    /**
     * Every Podaci member is static, so this instance reads and writes the same process-wide
     * device name as any other Podaci.
     */
    Podaci p = new Podaci();

    public PhoneModelsAdapter(Context context, ArrayList<Product> products_list, Button topframe, Button bottomframe
            , Button leftframe,Button rightframe,Button specialframe,AlertDialog dialog,EditText et) {
        // Both fields reference the caller's list, not a copy, until the first filter result
        // replaces mDisplayedValues.
        this.mOriginalValues = products_list;
        this.mDisplayedValues = products_list;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.top_part = topframe;
        this.left_part = leftframe;
        this.right_part = rightframe;
        this.bottom_part = bottomframe;
        this.specijalanOkvir = specialframe;
        this.dialog = dialog;
        this.etSearch = et;
    }

    /**
     * Counts only the rows that passed the last filter, e.g. 3 after a query that matches three
     * names out of 20.
     */
    public int getCount() {
        return mDisplayedValues.size();
    }

    /**
     * Returns the position itself rather than the Product; setData and the click handler read the
     * Product from mDisplayedValues instead.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Cached child views of one row, kept in the row's tag so that a recycled row skips the
     * findViewById lookups.
     */
    private class CellHolder {
        LinearLayout llContainer;
        ImageView imageOfPhoneModel;
        TextView nazivTelefona;
        TextView urlForFrame;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CellHolder cellHolder = null;
        etSearch.setHint("🔍 Search for phone frames...");
        // Inflation and lookups happen only for a fresh row; a recycled convertView brings its
        // holder in its tag. Inflating with a null parent means the row's root layout params are
        // not taken from the list.
        if (convertView == null) {
            cellHolder = new CellHolder();
            convertView = inflater.inflate(R.layout.row, null);
            cellHolder.llContainer = (LinearLayout) convertView
                    .findViewById(R.id.llContainer);
            cellHolder.imageOfPhoneModel = convertView.findViewById(R.id.imageOfPhoneModelID);
            cellHolder.nazivTelefona = convertView.findViewById(R.id.nazivTelefonaID);
            cellHolder.urlForFrame = convertView.findViewById(R.id.txtUrl);
            convertView.setTag(cellHolder);
        } else {
            cellHolder = (CellHolder) convertView.getTag();
        }
        // Rebinding always happens, because a recycled row still shows the previous position's
        // image, name and click listener.
        setData(position, cellHolder);
        return convertView;
    }

    /**
     * Fills one row from mDisplayedValues at position and replaces its click listener, so the
     * listener always refers to the position currently bound.
     */
    private void setData(final int position,CellHolder cellHolder) {

        // Clears the bitmap left by the row's previous binding, so a recycled row shows no stale
        // frame while the new one loads.
        cellHolder.imageOfPhoneModel.setImageBitmap(null);
        // A null URL means a bundled frame: imageResource is used as a drawable resource id. A non-null
        // URL is loaded remotely through Picasso.
        if(mDisplayedValues.get(position).getUrlFrame() == null){
            // A server frame's image still loading for this recycled row must not land on it.
            Picasso.with(this.context).cancelRequest(cellHolder.imageOfPhoneModel);
            // The bundled frame is set as the background, not the image; the image was cleared
            // above, so only this drawable shows.
            cellHolder.imageOfPhoneModel.setBackgroundResource(mDisplayedValues.get(position).imageResource);
        }else{
            // The URL is written to the row's TextView and then read back from it for Picasso, so
            // the row shows and loads the same string.
            cellHolder.urlForFrame.setText(mDisplayedValues.get(position).getUrlFrame());
            // Removes any bundled drawable background that a null-URL row left on this recycled
            // view; Picasso sets only the image, not the background.
            cellHolder.imageOfPhoneModel.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            Picasso.with(this.context).load(cellHolder.urlForFrame.getText().toString()).into(cellHolder.imageOfPhoneModel);
        }

        // Concatenating with an empty string turns the value into text. A null name shows as
        // "null".
        cellHolder.nazivTelefona.setText(mDisplayedValues.get(position).name + "");

        // Set on every bind, replacing the listener of the position this view showed before.
        cellHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read from the clicked row's TextView, not from the Product, and
                // compared ignoring case, so a shown name that differs from device_name_3 only in
                // letter case still runs PhoneTemplateClick_3. The first match wins, so a name
                // equal to two resources runs the lower-numbered template.
                if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_1))) {
                    PhoneTemplateClick_1(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_2))) {
                    PhoneTemplateClick_2(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_3))) {
                    PhoneTemplateClick_3(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_4))) {
                    PhoneTemplateClick_4(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_5))) {
                    PhoneTemplateClick_5(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_6))) {
                    PhoneTemplateClick_6(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_7))) {
                    PhoneTemplateClick_7(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_8))) {
                    PhoneTemplateClick_8(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_9))) {
                    PhoneTemplateClick_9(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_10))) {
                    PhoneTemplateClick_10(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_11))) {
                    PhoneTemplateClick_11(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_12))) {
                    PhoneTemplateClick_12(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_13))) {
                    PhoneTemplateClick_13(null);
                }else if (((TextView)view.findViewById(R.id.nazivTelefonaID)).getText().toString().equalsIgnoreCase(context.getString(R.string.device_name_14))) {
                    PhoneTemplateClick_14(null);
                }else {
                    // A row whose name matches none of the fourteen resources is a server frame,
                    // and its URL comes from the Product at the captured position.
                    PhoneTemplateClick_FROM__SERVER(mDisplayedValues.get(position).getUrlFrame());
                }
            }
        });
    }

    /**
     * The edge-frame templates follow one pattern: show the four edge buttons and hide the special
     * frame, paint the four edge backgrounds, then hide the dialog if there is one and store the
     * resource's device name, in either order.
     */
    public void PhoneTemplateClick_1(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_black);
        bottom_part.setBackgroundResource(R.drawable.bottom_black);
        left_part.setBackgroundResource(R.drawable.left_black);
        right_part.setBackgroundResource(R.drawable.right_black);
        if (dialog != null)
        dialog.hide();
        // The stored string must equal the resource exactly, because loadDeviceFromSQL matches it
        // case-sensitively to replay this template.
        p.setDeviceName(context.getString(R.string.device_name_1));
    }

    public void PhoneTemplateClick_2(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_white);
        bottom_part.setBackgroundResource(R.drawable.bottom_white);
        left_part.setBackgroundResource(R.drawable.left_white);
        right_part.setBackgroundResource(R.drawable.right_white);
        if (dialog != null)
        dialog.hide();
        p.setDeviceName(context.getString(R.string.device_name_2));
    }

    public void PhoneTemplateClick_3(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top);
        bottom_part.setBackgroundResource(R.drawable.bottom);
        left_part.setBackgroundResource(R.drawable.left);
        right_part.setBackgroundResource(R.drawable.right);
        p.setDeviceName(context.getString(R.string.device_name_3));
        if (dialog != null)
        dialog.hide();
    }

    public void PhoneTemplateClick_4(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_iphone7white);
        bottom_part.setBackgroundResource(R.drawable.bottom_iphone7white);
        left_part.setBackgroundResource(R.drawable.left_iphone7white);
        right_part.setBackgroundResource(R.drawable.right_iphone7white);
        p.setDeviceName(context.getString(R.string.device_name_4));

        if (dialog != null)
        dialog.hide();
    }

    public void PhoneTemplateClick_5(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_blue);
        bottom_part.setBackgroundResource(R.drawable.bottom_blue);
        left_part.setBackgroundResource(R.drawable.left_blue);
        right_part.setBackgroundResource(R.drawable.right_blue);
        p.setDeviceName(context.getString(R.string.device_name_5));
        if (dialog != null)
        dialog.hide();
    }

    public void PhoneTemplateClick_6(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_lg_g3);
        bottom_part.setBackgroundResource(R.drawable.bottom_lg_g3);
        left_part.setBackgroundResource(R.drawable.left_lg_g3);
        right_part.setBackgroundResource(R.drawable.right_lg_g3);
        p.setDeviceName(context.getString(R.string.device_name_6));
        if (dialog != null)
        dialog.hide();
    }

    /**
     * Special-frame templates hide the edge buttons, show specijalanOkvir instead and paint only
     * that one button.
     */
    public void PhoneTemplateClick_7(View view) {
        hideTopLeftRightBottom_Frames();
        specijalanOkvir.setBackgroundResource(R.drawable.huaweil_mate20_pro);
        p.setDeviceName(context.getString(R.string.device_name_7));
        if (dialog != null)
            dialog.hide();
    }

    public void PhoneTemplateClick_8(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_samsung_s7);
        bottom_part.setBackgroundResource(R.drawable.bottom_samsung_s7);
        left_part.setBackgroundResource(R.drawable.left_samsung_s7);
        right_part.setBackgroundResource(R.drawable.right_samsung_s7);
        p.setDeviceName(context.getString(R.string.device_name_8));
        if (dialog != null)
        dialog.hide();
    }

    public void PhoneTemplateClick_9(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_asus_zenfone_2);
        bottom_part.setBackgroundResource(R.drawable.bottom_asus_zenfone_2);
        left_part.setBackgroundResource(R.drawable.left_asus_zenfone_2);
        right_part.setBackgroundResource(R.drawable.right_asus_zenfone_2);
        p.setDeviceName(context.getString(R.string.device_name_9));
        if (dialog != null)
        dialog.hide();
    }

    public void PhoneTemplateClick_10(View view) {
        hideTopLeftRightBottom_Frames();
        specijalanOkvir.setBackgroundResource(R.drawable.samsung_s10);
        if (dialog != null)
            dialog.hide();
        p.setDeviceName(context.getString(R.string.device_name_10));
    }

    public void PhoneTemplateClick_11(View view) {
        hideTopLeftRightBottom_Frames();
        specijalanOkvir.setBackgroundResource(R.drawable.huawei_p30);
        if (dialog != null)
            dialog.hide();
        p.setDeviceName(context.getString(R.string.device_name_11));
    }

    public void PhoneTemplateClick_12(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_lg_g3_white);
        bottom_part.setBackgroundResource(R.drawable.bottom_lg_g3_white);
        left_part.setBackgroundResource(R.drawable.left_lg_g3_white);
        right_part.setBackgroundResource(R.drawable.right_lg_g3_white);
        p.setDeviceName(context.getString(R.string.device_name_12));
        if (dialog != null)
        dialog.hide();
    }

    public void PhoneTemplateClick_13(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_iphone6);
        bottom_part.setBackgroundResource(R.drawable.bottom_iphone6__);
        // The left and right edges reuse PhoneTemplateClick_1's drawables.
        left_part.setBackgroundResource(R.drawable.left_black);
        right_part.setBackgroundResource(R.drawable.right_black);
        if (dialog != null)
        dialog.hide();
        p.setDeviceName(context.getString(R.string.device_name_13));
    }

    public void PhoneTemplateClick_14(View view) {
        showTopLeftRightBottom_Frames();
        top_part.setBackgroundResource(R.drawable.top_iphone6_white);
        bottom_part.setBackgroundResource(R.drawable.bottom_iphone6_white);
        left_part.setBackgroundResource(R.drawable.left_iphone6_white);
        right_part.setBackgroundResource(R.drawable.right_iphone6_white);
        if (dialog != null)
        dialog.hide();
        p.setDeviceName(context.getString(R.string.device_name_14));
    }

    /**
     * The image is fetched and decoded on a worker thread, as the row click runs on the UI thread.
     * Only once it has arrived is the frame shown, the dialog hidden and the URL recorded, on the
     * UI thread; a failed download leaves all of them as they were and says so.
     */
    public void  PhoneTemplateClick_FROM__SERVER(final String url) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A malformed URL throws MalformedURLException, a subclass of IOException, so
                    // it also ends in the catch below.
                    URL url1 = new URL(url);
                    InputStream stream = url1.openConnection().getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    stream.close();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // Shows the special frame and hides the edges before the downloaded
                            // bitmap becomes its background.
                            hideTopLeftRightBottom_Frames();
                            BitmapDrawable bdrawable = new BitmapDrawable(context.getResources(),bitmap);
                            specijalanOkvir.setBackground(bdrawable);
                            if (dialog != null)
                            dialog.hide();
                            // The URL stands for the frame, so loadDeviceFromSQL downloads it again.
                            p.setDeviceName(url);
                        }
                    });

                } catch (IOException e) {
                    // Only IOException is caught; the exception goes to standard output, and the
                    // user sees a toast.
                    System.out.println(e);
                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            // The toast is shown from the UI thread as well, because this code
                            // runs on the worker thread.
                            new PosebnaKlasa(context).showToast("Failed!");
                        }
                    });
                }
            }
        }).start();
    }

//..............................zajednicke metode
    public void hideTopLeftRightBottom_Frames(){
        // INVISIBLE, rather than GONE, keeps the hidden buttons' space in the layout, so the
        // surrounding views do not shift.
        top_part.setVisibility(View.INVISIBLE);
        left_part.setVisibility(View.INVISIBLE);
        right_part.setVisibility(View.INVISIBLE);
        bottom_part.setVisibility(View.INVISIBLE);

        // The two frame styles exclude each other: hiding the edges always shows the special
        // frame, and showTopLeftRightBottom_Frames does the reverse.
        specijalanOkvir.setVisibility(View.VISIBLE);


    }
    public void showTopLeftRightBottom_Frames(){
        top_part.setVisibility(View.VISIBLE);
        left_part.setVisibility(View.VISIBLE);
        right_part.setVisibility(View.VISIBLE);
        bottom_part.setVisibility(View.VISIBLE);

        specijalanOkvir.setVisibility(View.INVISIBLE);
    }

    //UCITAVA PRETHODNO SELEKTOVANI FRAME
   public void loadDeviceFromSQL() {
       // Nothing happens until a name has been stored. The same fourteen resources are tested in
       // the same order as in the row click, but with exact, case-sensitive equals. Any other
       // value is taken as a server URL, so a stored URL string fails all fourteen checks and
       // reaches the last branch.
       if (p.getDeviceName() != null) {
           if (p.getDeviceName().equals(context.getString(R.string.device_name_1))) {
               PhoneTemplateClick_1(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_2))) {
               PhoneTemplateClick_2(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_3))) {
               PhoneTemplateClick_3(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_4))) {
               PhoneTemplateClick_4(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_5))) {
               PhoneTemplateClick_5(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_6))) {
               PhoneTemplateClick_6(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_7))) {
               PhoneTemplateClick_7(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_8))) {
               PhoneTemplateClick_8(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_9))) {
               PhoneTemplateClick_9(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_10))) {
               PhoneTemplateClick_10(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_11))) {
               PhoneTemplateClick_11(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_12))) {
               PhoneTemplateClick_12(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_13))) {
               PhoneTemplateClick_13(null);
           } else if (p.getDeviceName().equals(context.getString(R.string.device_name_14))) {
               PhoneTemplateClick_14(null);
           } else {
               PhoneTemplateClick_FROM__SERVER(p.getDeviceName());
           }
       }
    }

   //Klasa koja filtrira podatke

    @Override
    public android.widget.Filter  getFilter() {
        // A new Filter is built on each call; android.widget.Filter runs performFiltering on a
        // worker thread and publishResults on the UI thread.
        android.widget.Filter filter = new android.widget.Filter() {
            // Rebuilt at the start of each performFiltering call, so earlier matches do not
            // accumulate.
            ArrayList<Product> FilteredArrList;

            @SuppressLint("DefaultLocale")
            @Override
            protected android.widget.Filter.FilterResults performFiltering(CharSequence constraint) {

                android.widget.Filter.FilterResults results = new android.widget.Filter.FilterResults();
                FilteredArrList = new ArrayList<>();

                // Falls back to a copy of the shown rows when no original list is present.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<>(mDisplayedValues);
                }

                // A null or empty query restores the complete original list object.
                if (constraint == null || constraint.length() == 0) {

                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;

                } else {
                    // The query and each name are both lowercased, so the prefix test ignores
                    // case: query "Ab" becomes "ab" and matches "abc" and "ABX" but not "xab".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String data = mOriginalValues.get(i).name;
                        if (data.toLowerCase().startsWith(constraint.toString())) {
                            // Each match is a new Product carrying the same image resource, name
                            // and URL, so the filtered list never shares entries with the
                            // original.
                            FilteredArrList.add(new Product(mOriginalValues.get(i).imageResource, mOriginalValues.get(i).name,mOriginalValues.get(i).getUrlFrame()));
                        }
                    }

                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, android.widget.Filter.FilterResults results) {
                // Swaps only the displayed list, which leaves mOriginalValues intact for the next
                // query; notifyDataSetChanged makes the list call getCount and getView again.
                mDisplayedValues = (ArrayList<Product>) results.values;
                notifyDataSetChanged();
            }
        };

        return filter;

    }


}
