/*
 * Feeds image rows to a list view: getView inflates or reuses a row, loads a preview with Picasso,
 * and a tap on the row cancels the held dialog and loads the same image source into
 * backgroundBehindDevice.
 */
package rd.appstorescreenshootgenerator;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists Product entries; each item's name field is used as the Picasso image source and label.
 */
public class BackgroundImagesAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    Button left_part;
    Button right_part;
    private ArrayList<Product> mOriginalValues;
    private ArrayList<Product> mDisplayedValues;
    AlertDialog dialog;
    final ImageView backgroundBehindDevice;
    final ImageView colorLayout;
    Button top_part;
    Button bottom_part;
    Button specijalanOkvir;

    public BackgroundImagesAdapter(Context context,final ArrayList<Product> imagesList, final AlertDialog dialog, final ImageView backgroundBehindDevice, final ImageView colorLayout) {

        this.mOriginalValues = imagesList;
        // Both fields start as the same ArrayList object passed in by the caller, so later changes
        // the caller makes to that list show up in getCount and getView.
        this.mDisplayedValues = imagesList;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.backgroundBehindDevice = backgroundBehindDevice;
        this.colorLayout = colorLayout;
        this.dialog = dialog;

    }

    @Override
    public int getCount() {
        return mDisplayedValues.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Product, so a caller that needs the entry must
        // index the list with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A row is inflated and its child views cached in a ViewHolder tag only when no recycled
        // view is offered; otherwise the cached holder is reused to skip repeated findViewById
        // calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.background_image_row, null);
            holder.llContainer = convertView.findViewById(R.id.llContainer);
            holder.imagePreview = convertView.findViewById(R.id.imagePreviewlID);
            holder.nazivSlike = convertView.findViewById(R.id.nazivSlikeID);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Picasso.with(context).load(mDisplayedValues.get(position).name).into(holder.imagePreview);
        holder.nazivSlike.setText(mDisplayedValues.get(position).name + "");
        // A new listener is set on every bind, so a recycled row acts on the position it now shows
        // rather than the one it was first built for.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; Picasso then fills backgroundBehindDevice
                // asynchronously once the image is loaded.
                dialog.cancel();
                Picasso.with(context).load(mDisplayedValues.get(position).name).into(backgroundBehindDevice);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        ImageView imagePreview;
        TextView nazivSlike;
        LinearLayout llContainer;
    }

}
