/*
 * Builds one ImageView for each row of the pattern database, showing the row's stored export
 * picture decoded to a bitmap. A tap copies that row's fields into Podaci's static setters, marks
 * a pattern as selected, and starts MainActivity with no transition. The cursor and the helper are
 * closed before any tap can happen, so every value a listener needs is captured while its row is
 * current.
 */
package rd.appstorescreenshootgenerator.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import rd.appstorescreenshootgenerator.Podaci;
import rd.appstorescreenshootgenerator.R;
import rd.appstorescreenshootgenerator.databases.DatabaseHelperSQL;

import static rd.appstorescreenshootgenerator.databases.DatabaseHelperSQL.*;

/**
 * The saved patterns, each shown by its exported picture; a tap reopens the editor with it.
 */
public class History extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        LinearLayout historyList = findViewById(R.id.historyList);

        DatabaseHelperSQL myDb = new DatabaseHelperSQL(this);
        // The cursor starts before the first row, so moveToNext both advances and ends the loop;
        // an empty table adds no views and leaves the list empty.
        Cursor res = myDb.getAllData();
        while (res.moveToNext()) {
            // Each column is copied into a final local now, because the click listener runs after
            // the cursor has been closed and could not read it then.
            final String deviceName = res.getString(COL_DEVICE_NAME);
            final byte[] background = res.getBlob(COL_BACKGROUND);
            final byte[] screenshot = res.getBlob(COL_IN_DEVICE_IMAGE);
            final String txtTop = res.getString(COL_TXT_TOP);
            final String txtTopColor = res.getString(COL_TXT_TOP_COLOR);
            final String txtTopX = res.getString(COL_TXT_TOP_X);
            final String txtTopY = res.getString(COL_TXT_TOP_Y);
            final String txtTopRotation = res.getString(COL_TXT_TOP_ROTATION);
            final String deviceX = res.getString(COL_DEVICE_X);
            final String deviceY = res.getString(COL_DEVICE_Y);
            final String deviceRotation = res.getString(COL_DEVICE_ROTATION);
            final String isScreenshotAdded = res.getString(COL_IS_SCREENSHOT_ADDED);

            ImageView pattern = new ImageView(this);
            pattern.setAdjustViewBounds(true);
            // setPadding takes pixels, so each picture gets 8 px above and below whatever the
            // screen density.
            pattern.setPadding(0, 8, 0, 8);
            // Only the export picture is decoded here; the background and screenshot stay as byte
            // arrays until a tap hands them on.
            pattern.setImageBitmap(MainActivity.getBitmapFromBytes(res.getBlob(COL_EXPORT_IMAGE)));
            pattern.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Podaci.setDeviceName(deviceName);
                    Podaci.setBackground(background);
                    Podaci.setScreenshot_in_device(screenshot);
                    Podaci.setTxtTop(txtTop);
                    Podaci.setTxtTopCurrentColor(txtTopColor);
                    Podaci.setTxtTopCoordinateX(txtTopX);
                    Podaci.setTxtTopCoordinateY(txtTopY);
                    Podaci.setTxtTopRotation(txtTopRotation);
                    Podaci.setDeviceCoordinateX(deviceX);
                    Podaci.setDeviceCoordinateY(deviceY);
                    Podaci.setDeviceRotation(deviceRotation);
                    Podaci.setIsScreenshotAdded(isScreenshotAdded);
                    Podaci.setIsPatternSelected(true);

                    startActivity(new Intent(History.this, MainActivity.class));
                    // Zero for both the enter and exit animation opens the editor with no
                    // transition.
                    overridePendingTransition(0, 0);
                }
            });
            historyList.addView(pattern);
        }
        // Closed only after the loop, once every row has been turned into a view and its
        // listener's captured values.
        res.close();
        myDb.close();
    }
}
