package rd.appstorescreenshootgenerator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import rd.appstorescreenshootgenerator.Data;
import rd.appstorescreenshootgenerator.R;

/**
 * The main menu: eight layouts, each of which opens the editor arranged by it.
 */
public class Selection8LayoutsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection8_layouts);
    }

    // Sets the flag of the chosen layout, clears the other seven, and opens the editor.
    public void onLayoutClick(View v) {
        int id = v.getId();
        Data.setPrva_od_osam(id == R.id.layout1);
        Data.setDruga_od_osam(id == R.id.layout2);
        Data.setTreca_od_osam(id == R.id.layout3);
        Data.setCetvrta_od_osam(id == R.id.layout4);
        Data.setPeta_od_osam(id == R.id.layout5);
        Data.setSesta_od_osam(id == R.id.layout6);
        Data.setSedma_od_osam(id == R.id.layout7);
        Data.setOsma_od_osam(id == R.id.layout8);

        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(0, 0);
    }
}
