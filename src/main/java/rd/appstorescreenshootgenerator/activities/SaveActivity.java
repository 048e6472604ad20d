/*
 * Takes everything it shows from Data rather than from the Intent that started it: the bitmap
 * through a Data instance, and the image name and share path through static getters.
 */
package rd.appstorescreenshootgenerator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import rd.appstorescreenshootgenerator.Data;
import rd.appstorescreenshootgenerator.R;

/**
 * Shows the picture that MainActivity.store() exported, and shares the saved file.
 */
public class SaveActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        ImageView savedImage = findViewById(R.id.savedImage);
        // getBitmap is an instance method, so a new Data is made just to call it.
        savedImage.setImageBitmap(new Data().getBitmap());

        TextView imageName = findViewById(R.id.imageName);
        imageName.setText(Data.getImageName());

        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The stream is a file Uri built from the path Data holds, and the chooser lets
                // the user pick which app receives it.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Data.getShareImageLocation())));
                startActivity(Intent.createChooser(share, "Share image"));
            }
        });
    }
}
