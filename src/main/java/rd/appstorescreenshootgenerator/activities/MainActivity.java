/*
 * Runs the editing screen that composes a store screenshot from a draggable caption (txtTop), a
 * phone frame group (relativaLPhone) holding the user's screenshot, a background image view, and
 * any texts or images added at run time. onCreate binds the views and moves the phone according to
 * the static Data layout flags. When Podaci marks a saved pattern, onCreate also reloads that
 * pattern's texts, bitmaps and coordinates. The bottom navigation opens dialogs that all share the
 * single dialog field, and gallery or camera results come back through onActivityResult, routed by
 * the akoJeSlikaIzGalerijeZa_Background and akoJeZaTelefon flags. Added texts take ids 1, 2, 3 and
 * so on, added images take 101, 102 and so on, and several helpers find them by scanning ids with
 * findViewById. Saving either captures the root view to a PNG under DCIM and opens SaveActivity,
 * or writes the pattern as one SQLite row through DatabaseHelperSQL.
 */
package rd.appstorescreenshootgenerator.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rd.appstorescreenshootgenerator.BackgroundImagesAdapter;
import rd.appstorescreenshootgenerator.Data;
import rd.appstorescreenshootgenerator.MultiTouchListener;
import rd.appstorescreenshootgenerator.PhoneModelsAdapter;
import rd.appstorescreenshootgenerator.Podaci;
import rd.appstorescreenshootgenerator.Product;
import rd.appstorescreenshootgenerator.R;
import rd.appstorescreenshootgenerator.databases.DatabaseHelperSQL;
import rd.appstorescreenshootgenerator.databases.HttpHandlerJSON;

import yuku.ambilwarna.AmbilWarnaDialog;

public class MainActivity extends AppCompatActivity {

    /**
     * Bundle keys under which onSaveInstanceState keeps the camera bitmap and whether the
     * screenshot view should be visible; onRestoreInstanceState reads the same two keys back.
     */
    private static final String BITMAP_STORAGE_KEY = "viewbitmap";
    private static final String IMAGEVIEW_VISIBILITY_STORAGE_KEY = "imageviewvisibility";
    ImageView mImageView;
    /**
     * Holds the last camera thumbnail, whether it went into the screenshot view or the background;
     * only this bitmap survives a state save, not gallery picks.
     */
    private Bitmap mImageBitmap;
    /**
     * Request codes for startActivityForResult: 2 for a camera capture and 3 for an extra image.
     * Gallery picks for the screenshot and for the background both use the literal 1 and are told
     * apart by akoJeSlikaIzGalerijeZa_Background.
     */
    private static final int ACTION_TAKE_PHOTO_S = 2;
    private static final int ADD_NEW_IMAGE = 3;
    Data d = new Data();
    Podaci p = new Podaci();
    /**
     * Tracks rotation opposite to the rotate buttons: each left press adds 5 and each right press
     * subtracts 5, so after three left presses the phone sits at -15 degrees and this holds 15.
     */
    float postition_to_back = 0;
    /**
     * Offsets in pixels that the arrow buttons apply as absolute translations; onCreate starts
     * amountToMoveDown at 30, and each press changes one of them by 30.
     */
    float amountToMoveRight = 0;
    float amountToMoveDown = 0;

    /**
     * Counters that number added views: the nth added text gets id n and the nth added image gets
     * id n + 100.
     */
    private int editTextCount = 0;
    private int imageViewCount = 0;
    final Context context = this;

    ImageView finger_point;

    /**
     * True when a camera shot is meant for the screenshot inside the phone, false when it goes to
     * the background; whichever dialog launched the camera sets it.
     */
    boolean akoJeZaTelefon = false;
    /**
     * For request code 1, decides whether the picked gallery image becomes the background (true)
     * or the screenshot (false).
     */
    boolean akoJeSlikaIzGalerijeZa_Background = false;
    /**
     * The one dialog reference reused by every dialog here; click handlers read it at click time,
     * so they cancel whichever dialog was created last.
     */
    AlertDialog dialog;

    /**
     * Set true by text edits, color and font changes and any activity result, and cleared by
     * ExportPicture.
     */
    boolean isART_CHANGED = false;

    /**
     * Gates flipping and exporting. A gallery or camera screenshot or a loaded pattern sets it,
     * and each saved pattern stores it as the string true or false.
     */
    boolean isScreenshotAdded = false;

    private ArrayList<Product> mProductArrayList = new ArrayList<>();
    private ArrayList<Product> mBackgroundImagesArrayList = new ArrayList<>();
    private PhoneModelsAdapter phoneModelsAdapter;
    private BackgroundImagesAdapter backgroundImagesAdapter;

    /**
     * Record which frame size is applied. The two flags are opposite after either radio handler
     * runs, and they stop the same size change from being applied twice.
     */
    boolean isBigSizeChecked = true;
    boolean isSmallSizeChecked = false;

    DatabaseHelperSQL myDb;
    /**
     * Progress dialog shown while a pick, capture, export or image fetch is pending; onResume
     * dismisses it when control returns here.
     */
    ProgressDialog pDialog;

    Button hide, settings;

    // buttons
    Button top_part, left_part, right_part, bottom_part, specijalanOkvir, shadow_visible, shadowDiagonal, TRYaGAIN;

    ImageView backgroundImageView;
    ImageView imageview;
    Button txtAddSceenshot;

    EditText txtTop;
    RelativeLayout relativaLPhone;
    BottomNavigationView navigation;

    String DEFAULT_DEVICE_NAME;

    private LinearLayout colorLayout;
    /**
     * Color painted behind a newly picked gallery screenshot.
     */
    String displayColor = "#232323";
    /**
     * Starting color of the background picker, updated to each color the user confirms.
     */
    private int currentColor;

    /**
     * Keeps the last URL read while parsing online background images.
     */
    String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide notification bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup comes first.
        setContentView(R.layout.activity_main);

        DEFAULT_DEVICE_NAME = getString(R.string.default_device_name);

        myDb = new DatabaseHelperSQL(this);

        getSupportActionBar().hide();

        initialize();

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        removeBottomNavigationLabels(navigation);

        // Item 0 starts non-checkable; rotateDialog makes it checkable again.
        navigation.getMenu().getItem(0).setCheckable(false);

        colorLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                removeAllTextFocuses();
                txtTop.setCursorVisible(false);
            }
        });

        // Both calls only install click listeners. Settings shows the navigation and hide hides
        // it, each swapping which of the two buttons is visible.
        showBottomNavigationMenu();

        hideBottomNavigationMenu();

        onFrameClick();

        setOnAllTextChangedListener();

        // Default placement puts the caption at the top and the phone 30 px down; the 30 is
        // recorded in amountToMoveDown so the arrow buttons continue from there.
        txtTop.setTranslationY(0);
        amountToMoveDown = amountToMoveDown + 30;
        relativaLPhone.setTranslationY(amountToMoveDown);

        // Starts from the small frame. With isSmallSizeChecked still false, the handler shrinks
        // every frame part, so the sizes in the layout file are the big size. The View argument is
        // never read, so null is accepted.
        onSmallRadioButtonClick(null);

        // The eight Data flags are checked independently. If several are set, later presets
        // override the translations or rotation set by earlier ones, and each preset leaves alone
        // whatever it does not set.
        if(Data.isPrva_od_osam()){
            prviLayoutOdUkupnoOsam();
        }

        if(Data.isDruga_od_osam()){
            drugiLayoutOdUkupnoOsam();
        }

        if(Data.isTreca_od_osam()){
            setRightSide_captionAbove();
        }

        if (Data.isCetvrta_od_osam()){
            setLeftSide_captionAbove();
        }

        if (Data.isPeta_od_osam()){
            setDoublePicture_FirstPic();
        }

        if (Data.isSesta_od_osam()){
            setDoublePicture_SecondPic();
        }

        if (Data.isSedma_od_osam()){
            setRightSide_captionBelow();
        }

        if (Data.isOsma_od_osam()){
            setLeftSide_captionBelow();
        }

        // getIsPatternSelected returns a Boolean that may be null, hence the null check before
        // unboxing. The flag is cleared after loading so the pattern is applied once, and because
        // loading runs after the presets, the saved coordinates win.
        if(Podaci.getIsPatternSelected() != null) {
            if (Podaci.getIsPatternSelected()) {
                loadPattern();
                Podaci.setIsPatternSelected(false);
            }
        }

        // Runs last, so the device list is still empty when loadPattern builds its adapter.
        initalizePhoneModelsListView();

    }

    /**
     * Places the caption near the bottom and raises the phone: on a 1920 px high screen the
     * caption moves to 1920 - 220 = 1700 px and the phone to -60 px.
     */
    public void drugiLayoutOdUkupnoOsam(){

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        float density = dm.density;

        txtTop.setTranslationY(height-220);

        relativaLPhone.setTranslationY(-60);

    }


    /**
     * Resets to the default: caption at the top, phone centered and unrotated, and phone lowered
     * by the current amountToMoveDown (30 right after onCreate's default).
     */
    public void prviLayoutOdUkupnoOsam(){

        txtTop.setTranslationY(0);
        relativaLPhone.setRotation(0);
        setCenterHorizontalPhone();
        relativaLPhone.setTranslationY(amountToMoveDown);
    }


    /**
     * The hide button hides the navigation bar and its line, then swaps itself for the settings
     * button; showBottomNavigationMenu installs the reverse.
     */
    public void hideBottomNavigationMenu(){

            hide.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    linija.setVisibility(View.INVISIBLE);
                    navigation.setVisibility(View.INVISIBLE);
                    settings.setVisibility(View.VISIBLE);
                    hide.setVisibility(View.INVISIBLE);
                }
            });
    }


    public void showBottomNavigationMenu(){

            settings.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    linija.setVisibility(View.VISIBLE);
                    navigation.setVisibility(View.VISIBLE);
                    settings.setVisibility(View.INVISIBLE);
                    hide.setVisibility(View.VISIBLE);
                }
            });
    }


    /**
     * Binds the fields to the layout's views and must run before the rest of onCreate's setup,
     * since those steps read these fields. txtTop and finger_point get a MultiTouchListener so
     * they can be dragged, and the dotted background marks txtTop as the selected text.
     */
    public void initialize(){

        relativaLPhone = findViewById(R.id.telefonLayout);
        backgroundImageView = findViewById(R.id.backgroundImageViewID);
        linija  = findViewById(R.id.linija);

        navigation = findViewById(R.id.navigation);

        currentColor = ContextCompat.getColor(this, R.color.colorAccent);

        colorLayout = findViewById(R.id.color_background);

        imageview = findViewById(R.id.addButton);
        // The camera photo is shown here, and onRestoreInstanceState puts it back here.
        mImageView = imageview;
        txtAddSceenshot = findViewById(R.id.txtAddSceenshot);
        txtTop = findViewById(R.id.txtTop);

        // select at the end of text in EditText
        txtTop.setSelection(txtTop.getText().length());
        txtTop.setCursorVisible(true);

        txtTop.setBackgroundResource(R.drawable.dotted);

        // Declare multi-touch listeners
        txtTop.setOnTouchListener(new MultiTouchListener(this));

        top_part = findViewById(R.id.top_part);
        left_part = findViewById(R.id.left_part);
        right_part = findViewById(R.id.right_part);
        bottom_part = findViewById(R.id.bottom_part);
        specijalanOkvir = findViewById(R.id.specijalanOkvir);

        finger_point = findViewById(R.id.fingerID);
        finger_point.setOnTouchListener(new MultiTouchListener(this));

        shadow_visible = findViewById(R.id.shadowVisibleID);
        shadowDiagonal = findViewById(R.id.dialogShadowID);

        hide = findViewById(R.id.hideId);
        settings = findViewById(R.id.settings);

    }


    /**
     * Starts the given activity with the transition animations disabled.
     */
    public void goTo(Class g){
        Intent intent = new Intent(context, g);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }


    /**
     * Applies the pattern staged in Podaci, but only if it has a background image. The steps run
     * in order inside one try, so a bad stored value stops the rest, leaves the earlier steps
     * applied and shows the exception as a toast. Examples are a coordinate Float.valueOf cannot
     * parse or a color parseColor rejects.
     */
    public void loadPattern() {
        if (Podaci.getBackground() != null) {

            try {

                // teks
                txtTop.setText(Podaci.getTxtTop());
                // cursor na kraj teksta
                txtTop.setSelection(txtTop.getText().length());
                // text color
                txtTop.setTextColor(Color.parseColor(Podaci.getTxtTopCurrentColor()));

                // background
                backgroundImageView.setBackgroundDrawable(new BitmapDrawable(getBitmapFromBytes(Podaci.getBackground())));

                // in device image
                imageview.setBackgroundDrawable(new BitmapDrawable(getBitmapFromBytes(Podaci.getScreenshot_in_device())));

                // Boolean.parseBoolean yields true only for the text true, ignoring case; null or
                // any other value leaves the placeholder in place.
                if (Boolean.parseBoolean(Podaci.getIsScreenshotAdded())){

                    txtAddSceenshot.setText("");
                    txtAddSceenshot.setBackgroundResource(android.R.color.transparent);
                    isScreenshotAdded=true;
                }

                // next lines are forcing to show selected phone model all the time
                phoneModelsAdapter = new PhoneModelsAdapter(context, mProductArrayList,
                        top_part, bottom_part, left_part, right_part, specijalanOkvir, dialog,
                        null);
                // This adapter gets no search field; showPhoneTeplates replaces it with a new one
                // each time the template dialog opens.
                phoneModelsAdapter.loadDeviceFromSQL();

                // text coordinates
                txtTop.setTranslationX(Float.valueOf(Podaci.getTxtTopCoordinateX()));
                txtTop.setTranslationY(Float.valueOf(Podaci.getTxtTopCoordinateY()));
                txtTop.setRotation(Float.valueOf(Podaci.getTxtTopRotation()));

                // phone coordinates
                relativaLPhone.setTranslationX(Float.valueOf(Podaci.getDeviceCoordinateX()));
                relativaLPhone.setTranslationY(Float.valueOf(Podaci.getDeviceCoordinateY()));
                relativaLPhone.setRotation(Float.valueOf(Podaci.getDeviceRotation()));



            } catch (Exception e) {
                makeToast("" + e);
            }
        }
    }


    /**
     * Offers saving to history or exporting a picture. The dialog field is assigned after the
     * listeners are set, which works because the listeners read it when clicked, not when created.
     */
    public void showSaveOptions() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.save_design_layout, null);
        // Set the custom layout as alert dialog view
        builder.setView(view);

        Button buttonSavePattern = view.findViewById(R.id.save_pattern_button_id);
        Button buttonExportPattern = view.findViewById(R.id.export_picture_button_id);

        buttonSavePattern.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                savePatternToHistory();
                dialog.dismiss();
            }
        });

        buttonExportPattern.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExportPicture();
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;
        dialog.show();
    }


    // convert from bitmap to byte array
    public static byte[] getBytes(Bitmap bitmap) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored and the full image is encoded; a
        // null bitmap throws NullPointerException.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);

        return stream.toByteArray();
    }

    // convert from byte array to bitmap
    public static Bitmap getBitmapFromBytes(byte[] image) {

        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image; a
        // null array throws NullPointerException at image.length.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }


    // Fills the phone models list and fetches the online frames
    public void initalizePhoneModelsListView(){

        // Adds fourteen built-in frames, the last two reusing the temp1 and temp4 drawables under
        // their own names. The third argument is null where fetched frames carry a URL. Each call
        // appends, so a second call would list every frame twice.
        mProductArrayList.add(new Product(R.drawable.temp1, getString(R.string.device_name_1), null));
        mProductArrayList.add(new Product(R.drawable.temp2, getString(R.string.device_name_2), null));
        mProductArrayList.add(new Product(R.drawable.temp3, getString(R.string.device_name_3), null));
        mProductArrayList.add(new Product(R.drawable.temp4, getString(R.string.device_name_4), null));
        mProductArrayList.add(new Product(R.drawable.temp5, getString(R.string.device_name_5), null));
        mProductArrayList.add(new Product(R.drawable.temp6, getString(R.string.device_name_6), null));
        mProductArrayList.add(new Product(R.drawable.temp7, getString(R.string.device_name_7), null));
        mProductArrayList.add(new Product(R.drawable.temp8, getString(R.string.device_name_8), null));
        mProductArrayList.add(new Product(R.drawable.temp9, getString(R.string.device_name_9), null));
        mProductArrayList.add(new Product(R.drawable.temp10, getString(R.string.device_name_10), null));
        mProductArrayList.add(new Product(R.drawable.temp11, getString(R.string.device_name_11), null));
        mProductArrayList.add(new Product(R.drawable.temp12, getString(R.string.device_name_12), null));
        mProductArrayList.add(new Product(R.drawable.temp1, getString(R.string.device_name_13), null));
        mProductArrayList.add(new Product(R.drawable.temp4, getString(R.string.device_name_14), null));

        // Online frames are fetched only when a network is connected or connecting at startup;
        // nothing here retries later.
        if (isNetworkConnected()){

            //Calling the AsyncTask to fetch the items
            new GetFramesFromJSON().execute();

        }

    }


    public void makeToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the message in the custom_toast_message layout, centered horizontally and raised 140
     * px from the bottom.
     */
    public void customToast(String message){
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast_message, null);

        Toast toast = new Toast(context);
        toast.setView(layout);

        TextView txtMessage = layout.findViewById(R.id.ct_message_id);
        txtMessage.setText(message);

        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 140);
        toast.show();
    }

    public void makeSnackBar(String message){

        // The VIEW action opens History, so a just-saved pattern can be looked at right away.
        Snackbar.make(findViewById(R.id.container), message, Snackbar.LENGTH_LONG)
                .setAction("VIEW",new View.OnClickListener() {
                    public void onClick(View view) {
                        startActivity(new Intent(context, History.class));
                    }
                }).show();
    }


    // handles clicks on the bottom menu items
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Returning true lets the navigation mark the item as selected, and an unlisted id
            // returns false. The template and resources cases also clear text focus, so no text
            // keeps its dotted frame while the dialog is open.
            switch (item.getItemId()) {
                case R.id.save:
                    showSaveOptions();
                    return true;

                case R.id.phone_template:
                    showPhoneTeplates();
                    removeAllTextFocuses();
                    return true;

                case R.id.text:
                    showTextSettings();
                    return true;

                case R.id.resources:
                    showAddResources();
                    removeAllTextFocuses();
                    return true;

                case R.id.rotate:
                    rotateDialog();
                    return true;
            }
            return false;
        }
    };


    /**
     * Hides both label TextViews of every item in any BottomNavigationMenuView child, then sizes
     * each icon with 10 px of top padding. The second loop casts child 0 directly, so the menu
     * view must be the first child or the cast throws ClassCastException.
     */
    private void removeBottomNavigationLabels(BottomNavigationView navigationView){
        for (int i = 0; i<navigationView.getChildCount(); i++){
            View view = navigationView.getChildAt(i);

            if (view instanceof BottomNavigationMenuView){
                BottomNavigationMenuView menuView = (BottomNavigationMenuView) view;
                for (int i2=0; i2<menuView.getChildCount(); i2++){
                    View item = menuView.getChildAt(i2);
                    View smallLabel = item.findViewById(R.id.smallLabel);

                    if (smallLabel instanceof TextView){
                        smallLabel.setVisibility(View.GONE);
                    }
                    View largeLabel = item.findViewById(R.id.largeLabel);
                    if (largeLabel instanceof TextView){
                        largeLabel.setVisibility(View.GONE);
                    }
                }
            }
        }

        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        for (int i=0; i<menuView.getChildCount(); i++){
            View iconView = menuView.getChildAt(i).findViewById(R.id.icon);

            // design icon
            iconView.setPadding(0, 10, 0, 0);

            // applyDimension converts 35 dp to pixels and the int cast truncates: at density 2.625
            // that is 91.875, stored as 91.
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            DisplayMetrics metrics = getResources().getDisplayMetrics();

            // set icon size
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, metrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, metrics);

            iconView.setLayoutParams(layoutParams);
        }
    }


    // rotate
    public void rotateDialog() {

        // Each button rotates the phone group 5 degrees from its current angle, left subtracting
        // and right adding, while postition_to_back moves the other way. The radio buttons are
        // only set to mirror isSmallSizeChecked and isBigSizeChecked; this method attaches no
        // listener to them.
        navigation.getMenu().getItem(0).setCheckable(true);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rotate_telephone, null);
        // Set the custom layout as alert dialog view
        builder.setView(view);

        Button buttonLeft = view.findViewById(R.id.button_left_rotate_id);
        Button buttonRight = view.findViewById(R.id.button_right_rotate_id);

        // Looks up the same view as relativaLPhone; the local is final so the click listeners can
        // capture it.
        final RelativeLayout telefonRL = findViewById(R.id.telefonLayout);

        buttonLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                telefonRL.setRotation(telefonRL.getRotation() - 5f);
                postition_to_back = postition_to_back + 5f;
            }
        });

        buttonRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                telefonRL.setRotation(telefonRL.getRotation() + 5f);
                postition_to_back = postition_to_back - 5f;
            }
        });

        RadioButton rb_big = view.findViewById(R.id.big_phone_radio_ID);
        RadioButton rb_small = view.findViewById(R.id.small_phone_radio_ID);

        if(isSmallSizeChecked){
            rb_small.setChecked(true);
        }
        else
        {
            rb_small.setChecked(false);
        }

        if (isBigSizeChecked){
            rb_big.setChecked(true);
        }
        else
        {
            rb_big.setChecked(false);
        }

        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;
        dialog.show();
    }


    @Override
    protected void onResume() {

        super.onResume();

        // Closes any progress dialog opened before a pick, capture or export when the activity
        // resumes; this is how the gallery and camera flows end it.
        if (pDialog != null) {
            pDialog.dismiss();
        }

    }


    @Override
    public void onBackPressed() {

        // super is not called, so Back never finishes this activity; it opens
        // Selection8LayoutsActivity on top instead.
        BACK_TO_MAIN_MENU_QUESTION();

    }


    // here you can go back to main menu
    public void BACK_TO_MAIN_MENU_QUESTION(){
        Intent i = new Intent(context, Selection8LayoutsActivity.class);
        startActivity(i);
        overridePendingTransition(0,0);
    }


    //*******************************************Background Color****************************************************
    private void openDialog(boolean supportsAlpha) {
        // On OK, the background view's image bitmap is cleared and its background becomes the
        // chosen color, replacing any drawable set there. currentColor keeps the color as the next
        // starting point, and the color is also passed to setBackgroundColorHistory. Cancel
        // changes nothing.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, currentColor, supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {

                isART_CHANGED = true;

                currentColor = color;
                p.setBackgroundColorHistory(color);
                backgroundImageView.invalidate();
                backgroundImageView.setImageBitmap(null);
                backgroundImageView.setBackgroundColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }
        });
        dialog.show();
    }

    private void openTextColorPicker(boolean supportsAlpha) {
        // Starts from txtTop's color. On OK the color goes only to the focused text: txtTop first,
        // otherwise a focused EditText among ids 0 to 994. With nothing focused, no text changes.
        // The hint takes the same color, and dialogButton must already have been set by
        // showTextSettings.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, txtTop.getCurrentTextColor(), supportsAlpha, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {

                isART_CHANGED = true;

                if (txtTop.isFocused()) {
                    txtTop.setTextColor(color);

                    // add same color to hint text
                    txtTop.setHintTextColor(color);

                } else {

                    for (int i = 0; i < 995; i++) {
                        // The lookup casts to EditText, so an id held by another view type throws
                        // ClassCastException; this per-id catch skips it and the scan goes on.
                        try {
                            EditText myEditText = findViewById(i);

                            if (myEditText != null) {
                                if (myEditText.isFocused()) {

                                    myEditText.setTextColor(color);

                                    // add same color to hint text
                                    myEditText.setHintTextColor(color);

                                }
                            }

                        } catch (Exception e) {

                        }
                    }
                }

                // Repaints the text settings button so it shows the color just chosen.
                dialogButton.setBackgroundColor(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // cancel was selected by the user
            }
        });
        dialog.show();
    }

    // set Font
    public void setFont(int fontFile) {

        // Gives the focused text the font resource, found by the same txtTop-then-id-scan search
        // as the color picker, then cancels the shared dialog.
        isART_CHANGED = true;

        if (txtTop.isFocused()) {
            txtTop.setTypeface(ResourcesCompat.getFont(context, fontFile));
        } else {
            for (int i = 0; i < 995; i++) {
                try {
                    EditText myEditText = findViewById(i);
                    if (myEditText != null) {
                        if (myEditText.isFocused()) {
                            myEditText.setTypeface(ResourcesCompat.getFont(context, fontFile));

                        }
                    }

                } catch (Exception e) {
                }
            }
        }

        dialog.cancel();
    }


    public void removeAllTextFocuses() {

        // Clears focus and the dotted selection frame from txtTop and from every EditText with an
        // id below 995. The try encloses the whole loop, so a lookup that throws, such as at an id
        // held by an image, ends the scan at that id.
        try {
            txtTop.clearFocus();
            txtTop.setBackgroundResource(android.R.color.transparent);

            for (int i = 0; i < 995; i++) {
                EditText myEditText = findViewById(i);

                if (myEditText != null) {
                    myEditText.setBackgroundResource(android.R.color.transparent);
                    if (myEditText.isFocused()) {

                        myEditText.clearFocus();
                    }

                }

            }
        } catch (Exception e) {
        }
    }



    /**
     * A tap on any of the four frame sides drops the current text selection.
     */
    public void onFrameClick (){

        // LEFT SIDE
        left_part.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                removeAllTextFocuses();
            }
        });

        // RIGHT SIDE
        right_part.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                removeAllTextFocuses();
            }
        });

        // TOP SIDE
        top_part.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                removeAllTextFocuses();
            }
        });

        // BOTTOM SIDE
        bottom_part.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                removeAllTextFocuses();
            }
        });
    }



    //*******************************************************************
    //                       Screenshot From Gallery or Camera
    //*******************************************************************
    public void pickFromGallery(View v) {

        // This dialog picks and edits the screenshot; clearing the flag makes a gallery result
        // under request code 1 land in the phone, not the background.
        akoJeSlikaIzGalerijeZa_Background=false;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.camera_or_gallery, null);
        // Set the custom layout as alert dialog view
        builder.setView(view);

        Button galleryPick = view.findViewById(R.id.galleryPick);
        Button cameraPick = view.findViewById(R.id.cameraPick);

        galleryPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // process dialog
                showAlertProcess();
                // The progress dialog is dismissed by onResume on return. The shared dialog still
                // points at this chooser, since it was assigned when the chooser was built.
                dialog.cancel();
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
            }
        });

        cameraPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // process dialog
                showAlertProcess();

                dialog.cancel();
                dispatchTakePictureIntent(ACTION_TAKE_PHOTO_S);
                // Setting the flag after the launch still counts, because startActivityForResult
                // returns at once and the result arrives later in onActivityResult.
                akoJeZaTelefon = true;
            }
        });

        Button flipHorizontal = view.findViewById(R.id.flipHorizontal);

        Button flipVertical = view.findViewById(R.id.flipVertical);

        flipVertical.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Each flip toggles the scale between 1 and -1, mirroring the screenshot about its
                // center; any scale other than exactly 1 is set back to 1.
                if(isScreenshotAdded) {
                    if (imageview.getScaleY() == 1)
                        imageview.setScaleY(-1f);
                    else
                        imageview.setScaleY(1);
                }else{
                    // dodaj sliku
                    customToast("Add screenshot first & try again");
                }

            }
        });


        flipHorizontal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(isScreenshotAdded) {
                    if (imageview.getScaleX() == 1)
                        imageview.setScaleX(-1f);
                    else
                        imageview.setScaleX(1);
                }else{
                    // dodaj sliku
                    customToast("Add screenshot first & try again");
                }
            }
        });


        CheckBox cb = view.findViewById(R.id.shadowVisibleID);

        // The checkbox mirrors the shadow's current visibility, and toggling it shows or hides
        // both shadow views together.
        if (shadow_visible.getVisibility() == View.VISIBLE)
            cb.setChecked(true);
        else
            cb.setChecked(false);

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    shadow_visible.setVisibility(View.VISIBLE);
                    shadowDiagonal.setVisibility(View.VISIBLE);

                } else {
                    shadow_visible.setVisibility(View.INVISIBLE);
                    shadowDiagonal.setVisibility(View.INVISIBLE);
                }
            }
        });

        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result marks the art as changed, including cancelled ones. Request code 1 serves
        // both gallery picks and is split by akoJeSlikaIzGalerijeZa_Background;
        // ACTION_TAKE_PHOTO_S is the camera, and ADD_NEW_IMAGE adds a draggable image.
        super.onActivityResult(requestCode, resultCode, data);

        isART_CHANGED = true;

        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    imageview.setImageURI(selectedImage);
                }

                break;

            case 1:
                if (resultCode == RESULT_OK) {

                    Uri selectedImage = data.getData();

                // Turns the gallery URI into a file path and reads it with
                // Drawable.createFromPath, which returns null for a file it cannot decode, leaving
                // no background drawable.
                if (akoJeSlikaIzGalerijeZa_Background){

                    String path = getRealPathFromURI(selectedImage);
                    File imgFile = new  File(path);

                    String mPath = imgFile.getAbsolutePath();
                    Drawable dr = Drawable.createFromPath(mPath);
                    backgroundImageView.setBackgroundDrawable(dr);

                }else {

                    // The screenshot branch hides the add-screenshot placeholder and paints
                    // displayColor behind the image.
                    isScreenshotAdded = true;

                    imageview.setImageURI(selectedImage);
                    imageview.setVisibility(View.VISIBLE);
                    txtAddSceenshot.setText("");
                    txtAddSceenshot.setBackgroundResource(R.drawable.transparent);

                    // set screenshot background color
                    imageview.setBackgroundColor(Color.parseColor(displayColor));

                }
                }

                break;

            // za slikanje fotografije
            case ACTION_TAKE_PHOTO_S:
                if (resultCode == RESULT_OK) {

                    // A photo for the background is no screenshot.
                    if (akoJeZaTelefon)
                        isScreenshotAdded = true;

                    handleSmallCameraPhoto(data);
                }
                break;

            case ADD_NEW_IMAGE:

                if (resultCode == RESULT_OK) {

                    // Ids count up from 101 for the first image and 102 for the second, the range
                    // the image focus helpers scan. The new view starts with a dotted frame and
                    // padding and can be dragged.
                    imageViewCount++;

                    RelativeLayout main_layout = findViewById(R.id.container);

                    // zatim napravi image view
                    ImageView imageButton = new ImageView(context);
                    removeAllTextFocuses();
                    imageButton.setBackgroundResource(R.drawable.dotted);
                    imageButton.setPadding(60, 60, 40, 60);
                    imageButton.setId(imageViewCount + 100);

                    // enable multi-touch dragging
                    imageButton.setOnTouchListener(new MultiTouchListener(context));
                    imageButton.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                    main_layout.addView(imageButton);

                    Uri uri = data.getData();

                    imageButton.setImageURI(uri);
                    break;
                }
        }
    }


    /**
     * Reads the MediaStore DATA column of the first row for a content URI; when the resolver
     * returns no cursor, the URI's own path is used as is.
     */
    private String getRealPathFromURI(Uri contentUri) {

        Cursor cursor = getContentResolver().query( contentUri,
                null, // all columns
                null,       // WHERE clause; which rows to return (all rows)
                null,       // WHERE clause selection arguments (none)
                null); // Order-by clause (ascending by name)
        if(cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String my_res =  cursor.getString(column_index);
            cursor.close();
            return my_res;
        }
    }






    //*******************************************************************
    //                       Edit Text
    //*******************************************************************
    TextView linija;

    /**
     * Opens the text dialog with its color button painted in the focused text's color, or txtTop's
     * when no text has focus. Both buttons open the color picker. Fonts come through the
     * click_font handlers, each ending in setFont, which cancels the shared dialog, normally this
     * one.
     */
    public void showTextSettings() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.text_settings, null);
        // Set the custom layout as alert dialog view
        builder.setView(view);

        final Button buttonFont = view.findViewById(R.id.buttonShowCustomDialog2);
        dialogButton = view.findViewById(R.id.buttonShowCustomDialog);

        if (getFocusedEditText()!=null){
            dialogButton.setBackgroundColor(getFocusedEditText().getCurrentTextColor());
        }else{
            dialogButton.setBackgroundColor(txtTop.getCurrentTextColor());
        }

        // text color
        dialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openTextColorPicker(true);
            }
        });

        // Font color
        buttonFont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openTextColorPicker(true);
            }
        });

        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;
        dialog.show();
    }


    /**
     * Returns txtTop if it is focused, else the focused EditText with an id from 0 to 994, else
     * null; ids held by other view types are skipped by the per-id catch.
     */
    public EditText getFocusedEditText() {
        if (txtTop.isFocused())
            return txtTop;
        else {
            for (int i = 0; i < 995; i++) {
                try {
                    EditText editText = findViewById(i);
                    if (editText != null) {
                        if (editText.isFocused()) {
                            return editText;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    Button dialogButton;

    // **************************** Clicks on FONT_SETTINGS for all editTexts ******************************************************

    public void click_font1(View v) {
        // Each click_font method hands one font resource to setFont; the View parameter is not
        // read and only gives them the shape of a click handler.
        setFont(R.font.impact);
    }

    // DK COOL CRAYON
    public void click_font2(View v) {
        setFont(R.font.dk_cool_crayon);
    }

    // TWISTED SYSTEM
    public void click_font3(View v) {
        setFont(R.font.twisted_system);
    }

    // MIGHTY BRUSH DEMO
    public void click_font4(View v) {
        setFont(R.font.mighty_brush_demo);
    }

    // GISTLIGHT
    public void click_font5(View v) {
        setFont(R.font.gistlight);
    }

    // I AM HUECA
    public void click_font6(View v) {
        setFont(R.font.i_am_hueca);
    }

    // I DID IT MY WAY
    public void click_font7(View v) {
        setFont(R.font.i_did_it_my_way);
    }

    // I DID THIS
    public void click_font8(View v) {
        setFont(R.font.i_did_this);
    }

    // THIS NIGHT
    public void click_font9(View v) {
        setFont(R.font.this_night);
    }

    // BLOODCROW
    public void click_font10(View v) {
        setFont(R.font.bloodcrow);
    }

    // SCRATCHED LETTERS
    public void click_font11(View v) {
        setFont(R.font.scratched_letters);
    }

    public void click_font12(View v) {
        setFont(R.font.vtks);
    }

    public void click_font13(View v) {
        setFont(R.font.panic);
    }

    public void click_font14(View v) {
        setFont(R.font.fadetogray);
    }

    public void click_font15(View v) {
        setFont(R.font.bebas);
    }

    public void click_font16(View v) {
        setFont(R.font.stencil);
    }

    public void click_font17(View v) {
        setFont(R.font.snap);
    }

    public void click_font18(View v) {
        setFont(R.font.roboto_thin);
    }

    public void click_font19(View v) {
        setFont(R.font.wozcott);
    }

    public void click_font20(View v) {
        setFont(R.font.homegarden_sans);
    }

    public void click_font21(View v) {
        setFont(R.font.ghost_brush_font);
    }


    //*******************************************************************
    //                       Background Images
    //*******************************************************************
    public void showBackgroundDialog() {
        // Builds the background chooser. The shared dialog is assigned before the fetch starts,
        // because GetImagesFromJSON hands dialog to the adapter in onPostExecute and it must be
        // this chooser. TRYaGAIN and length are kept in fields so the task can update them.
        removeAllTextFocuses();
        //*****************************Changing background image dialog*****************************
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.background_options, null);
        // Set the custom layout as alert dialog view
        builder.setView(view);

        TRYaGAIN = view.findViewById(R.id.tryagainID);
        length = view.findViewById(R.id.length);

        Button cameraPick = view.findViewById(R.id.cameraPickForBackground);

        dialog = builder.create();

        lvBackgroundImages = view.findViewById(R.id.lvProducts);

        // With no network the try-again button shows; when connected, it hides and the fetch
        // starts.
        if (isNetworkConnected()){

            //Calling the AsyncTask to fetch the items
            new GetImagesFromJSON().execute();

            TRYaGAIN.setVisibility(View.INVISIBLE);

        }else{

            // TRY AGAIN BUTTON
            TRYaGAIN.setVisibility(View.VISIBLE);
        }

        // TRY AGAIN BUTTON CLICK
        TRYaGAIN.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Retrying does not check the network again; a successful parse hides the button.
                new GetImagesFromJSON().execute();
            }
        });


        Button galleryPick = view.findViewById(R.id.galleryPickID);

        galleryPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Marks the next request-code-1 result as a background.
                akoJeSlikaIzGalerijeZa_Background=true;

                // process dialog
                showAlertProcess();
                dialog.cancel();
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 1);
            }
        });


        //*****************************Custom Color functions*****************************
        Button buttonCustomColor = view.findViewById(R.id.custom_color_btn);

        buttonCustomColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                openDialog(true);
            }
        });


        cameraPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The camera here feeds the background, so akoJeZaTelefon is cleared; unlike the
                // screenshot path, no progress dialog is shown.
                dispatchTakePictureIntent(ACTION_TAKE_PHOTO_S);

                akoJeZaTelefon= false;
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;
        dialog.show();
    }


    /**
     * ListView and count label of the open background dialog, filled when GetImagesFromJSON
     * finishes.
     */
    private ListView lvBackgroundImages;
    TextView length;

    //Fetch JSON images from the server
    private class GetImagesFromJSON extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the fetch, showing a non-cancelable progress dialog and
            // emptying the list so a retry does not append to old results.
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();

                mBackgroundImagesArrayList.clear();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            HttpHandlerJSON sh = new HttpHandlerJSON();

            // Making a request to url and getting response
            String url = getString(R.string.SERVER_URL);
            // A null response counts as failure. The JSON must hold an online-images array of URL
            // strings, and each becomes an entry with the temp1 drawable and an empty third field.
            String jsonString = sh.makeServiceCall(url);

            if (jsonString != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);

                    // Getting JSON Array node
                    JSONArray array = jsonObj.getJSONArray("online-images");

                    // looping through All images
                    for (int i = 0; i < array.length(); i++) {

                        imgUrl = array.getString(i);

                        mBackgroundImagesArrayList.add(new Product(R.drawable.temp1,imgUrl, ""));
                    }

                    if (TRYaGAIN != null) {
                        // views may only be changed on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TRYaGAIN.setVisibility(View.INVISIBLE);
                            }
                        });
                    }

                } catch (final JSONException e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            makeToast("parsing error: " + e.toString());
                        }
                    });

                }

            } else {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        makeToast("Failed!");
                    }
                });
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the UI thread even after a failure, so the list shows whatever was parsed.
            // With nothing parsed the label reads " 0 backgrounds", and with 12 images it reads "
            // 12 backgrounds". The background view is passed to the adapter twice.
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();


            backgroundImagesAdapter = new BackgroundImagesAdapter(context, mBackgroundImagesArrayList, dialog, backgroundImageView, backgroundImageView);
            lvBackgroundImages.setAdapter(backgroundImagesAdapter);


            length.setText(" "+backgroundImagesAdapter.getCount()+" backgrounds");


        }
    }







    //*******************************************************************
    //                       Phone Templates
    //*******************************************************************
    private ListView lvProducts;
    /**
     * Opens the device frame picker with a new adapter over mProductArrayList. The dialog is
     * created first because the adapter receives it, and each keystroke in the search field goes
     * to the adapter's filter.
     */
    public void showPhoneTeplates() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.phone_template, null);
        // Set the custom layout as alert dialog view
        builder.setView(view);

        dialog = builder.create();

        EditText etSearch = view.findViewById(R.id.etSearch);

        phoneModelsAdapter = new PhoneModelsAdapter(context, mProductArrayList,
                                                top_part, bottom_part, left_part, right_part, specijalanOkvir,dialog,
                                                etSearch);

        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start,
                                        int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                phoneModelsAdapter.getFilter().filter(s.toString());

            }
        });

        lvProducts = view.findViewById(R.id.lvProducts);

        lvProducts.setAdapter(phoneModelsAdapter);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;
        dialog.show();
    }


    /**
     * Draws the view in its current state into a new ARGB_8888 bitmap of the given size; width and
     * height must be positive, or Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Screen size in pixels from the display metrics, returned as float; savePatternToHistory
     * casts it back to int for the background capture.
     */
    public float getFullScreenWidth() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        return width;
    }

    public float getFullScreenHeight() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        return height;
    }

    /**
     * Reads the width from imageview's layout params, the value the size handlers change; the
     * getImageViewHeight method below does the same for height.
     */
    public int getImageViewWidth(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
        int width = layoutParams.width;
        return width;
    }

    public int getImageViewHeight(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = imageview.getLayoutParams();
        int height = layoutParams.height;
        return height;
    }

    /**
     * Formats the text color as a six-digit hex string. The mask drops alpha, so 0x80FF0000
     * becomes #FF0000 and 0xFF232323 becomes #232323; loadPattern parses this string back with
     * Color.parseColor.
     */
    public String getCurrentTextColor(TextView textView) {
        String hexColor = String.format("#%06X", (0xFFFFFF & textView.getCurrentTextColor()));
        return hexColor;
    }

    /**
     * Hides every empty text, txtTop included, so a hint such as Add Text does not show in the
     * capture; setVisibleTextsBeforeSaving undoes it.
     */
    public void setInvisibleTextsBeforeSaving(){

        try {

            if (txtTop.getText().toString().equals("")){
                txtTop.setVisibility(View.INVISIBLE);
            }

            for (int i = 0; i < 995; i++) {
                EditText myEditText = findViewById(i);
                if (myEditText != null) {

                    if(myEditText.getText().toString().equals("")){
                        myEditText.setVisibility(View.INVISIBLE);
                    }

                }
            }

        }catch (Exception e){

        }
    }


    /**
     * Shows the empty texts again after the capture and turns each scanned text's cursor back on.
     */
    public void setVisibleTextsBeforeSaving(){

        if (txtTop.getText().toString().equals("")){
            txtTop.setVisibility(View.VISIBLE);
        }

        try {

            for (int i = 0; i < 995; i++) {
                EditText myEditText = findViewById(i);
                if (myEditText != null) {
                    // setTransparentBgAllEditTexts hid its cursor for the capture.
                    myEditText.setCursorVisible(true);

                    if(myEditText.getText().toString().equals("")){
                        myEditText.setVisibility(View.VISIBLE);
                    }

                }
            }

        }catch (Exception e){

        }
    }


    //**************************** Set Listener with another functionality ******************************************************
    public void setOnAllTextChangedListener(){

        // Any edit to txtTop marks the art as changed. The scan below covers only EditTexts
        // present when onCreate calls this, so texts added later from the resources dialog get no
        // such listener.
        txtTop.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                isART_CHANGED = true;
            }
        });


        try {
            for (int i = 0; i < 995; i++) {

                EditText myEditText = findViewById(i);

                if (myEditText != null) {

                    myEditText.addTextChangedListener(new TextWatcher() {

                        public void afterTextChanged(Editable s) {}

                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            isART_CHANGED = true;
                        }
                    });
                }
            }
        }catch (Exception e){

        }
    }



    //*******************************************************************
    //                      Add Resources (textu, image, )
    //*******************************************************************
    public void showAddResources() {

        // Lets the user add a background, a text or an image, or toggle the finger icon; the
        // checkbox mirrors the icon's visibility and closes the dialog when changed.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.add_resources, null);
        // Set the custom layout as alert dialog view
        builder.setView(view);

        Button addBackgroundButton = view.findViewById(R.id.addBackgroundButtonID);
        Button addTextButton = view.findViewById(R.id.addTextButtonID);
        Button addImageButton = view.findViewById(R.id.addImageButtonID);

        // finger icon
        CheckBox cb = view.findViewById(R.id.handVisibleID);

        if (finger_point.getVisibility() == View.VISIBLE)
            cb.setChecked(true);
        else
            cb.setChecked(false);

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                dialog.dismiss();

                if (isChecked) {

                    finger_point.setVisibility(View.VISIBLE);

                } else {
                    finger_point.setVisibility(View.INVISIBLE);

                }

            }
        });



        addBackgroundButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                showBackgroundDialog();
            }
        });

        addTextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The counter becomes the new text's id, 1 for the first, so it falls in the 0 to
                // 994 range the text helpers scan; texts numbered above 100 share ids with images,
                // which start at 101.
                editTextCount++;
                RelativeLayout main_layout = findViewById(R.id.container);

                // zatim napravi Edit Text
                EditText editBtn = new EditText(context);

                // add dotted background
                editBtn.setBackgroundResource(R.drawable.dotted);

                editBtn.setPadding(75, 45, 50, 50);

                // first, remove focus from all other editTexts...
                removeAllTextFocuses();

                // then set current editText focused...
                editBtn.requestFocus();

                editBtn.setId(editTextCount);
                editBtn.setHint("Add Text");
                // A new text starts in the impact font with the hint Add Text, can be dragged, and
                // after the other texts lose focus it alone carries the dotted selection frame.
                editBtn.setTypeface(ResourcesCompat.getFont(context, R.font.impact));
                // select at the end of text in EditText
                editBtn.setSelection(editBtn.getText().length());

                // enable multi-touch dragging
                editBtn.setOnTouchListener(new MultiTouchListener(context));
                editBtn.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                LayerDrawable ld = (LayerDrawable) context.getResources().getDrawable(R.drawable.dotted);

                main_layout.addView(editBtn);

                dialog.cancel();

            }
        });

        addImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The picked image comes back in onActivityResult under ADD_NEW_IMAGE.
                startActivityForResult(i, ADD_NEW_IMAGE);
                dialog.dismiss();
            }
        });


        dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;
        dialog.show();
    }



    @Override
    protected void onStop() {
        // When the activity stops, hides the soft keyboard using txtTop's window token and turns
        // off the transition animation.
        super.onStop();
        overridePendingTransition(0, 0);

        // hide keyboard
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtTop.getWindowToken(), 0);
    }


    /**
     * Removes the dotted frame and cursor from each text before a capture; as in
     * removeAllTextFocuses, the first lookup that throws ends the scan.
     */
    public void setTransparentBgAllEditTexts(){

        try {

            for (int i=0; i<995; i++){

                txtTop.setBackgroundResource(android.R.color.transparent);
                EditText myEditText = findViewById(i);

                if (myEditText != null) {
                    myEditText.setCursorVisible(false);
                    myEditText.setBackgroundResource(android.R.color.transparent);
                }
            }
        }
        catch (Exception e){

        }
    }


    // RemoveAllImageFocus
    public void removeAllImageFocus (){

                // Looks up ids 100 through 100094 and makes each found view's background
                // transparent, which removes the dotted frame from added images; addAllImageFocus
                // restores it over the same range.
                for (int i=0; i < (99995); i++){
                    if(findViewById(i+100) != null)
                        findViewById(i+100).setBackgroundResource(android.R.color.transparent);
                }
        }

        // add dotted frame for all images
        public void addAllImageFocus(){

            for (int i=0; i < (99995); i++){

                if(findViewById(i+100) != null)
                    findViewById(i+100).setBackgroundResource(R.drawable.dotted);
            }
        }


    /**
     * Hides the navigation, its line, the hide button, empty texts, cursors and selection frames,
     * captures the whole window from view's root, then restores them. The hiding must come first,
     * because the drawing cache is rendered from the views as they are at that moment.
     */
    public Bitmap getScreenShot(View view) {

        removeAllTextFocuses();
        navigation.setVisibility(View.INVISIBLE);
        linija.setVisibility(View.INVISIBLE);
        setInvisibleTextsBeforeSaving();
        txtTop.setCursorVisible(false);
        setTransparentBgAllEditTexts();
        hide.setVisibility(View.INVISIBLE);
        if (finger_point.getVisibility() == View.VISIBLE)
            finger_point.setBackgroundResource(android.R.color.transparent);


        removeAllImageFocus();

        View screenView = view.getRootView();

        screenView.setDrawingCacheEnabled(true);

        // The cache bitmap belongs to the view and is released when caching is turned off on the
        // next line, so it is copied with Bitmap.createBitmap first.
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());

        screenView.setDrawingCacheEnabled(false);

        navigation.setVisibility(View.VISIBLE);
        linija.setVisibility(View.VISIBLE);
        setVisibleTextsBeforeSaving();
        txtTop.setCursorVisible(true);
        hide.setVisibility(View.VISIBLE);
        // The finger icon gets its dotted frame back only when it is visible.
        finger_point.setBackgroundResource(android.R.color.transparent);
        if (finger_point.getVisibility() == View.VISIBLE)
            finger_point.setBackgroundResource(R.drawable.dotted);
        addAllImageFocus();

        return bitmap;
    }



    /**
     * Writes the bitmap as PNG to DCIM/App Store Screenshots on external storage, creating the
     * folder if needed, then records the file in Data and opens SaveActivity. The quality 85 is
     * ignored for PNG. On failure the progress dialog is dismissed here; on success onResume
     * dismisses it when the user comes back.
     */
    public void store(Bitmap bm, String fileName) {

        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/App Store Screenshots";

        File dir = new File(dirPath);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dirPath, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
            fOut.flush();
            fOut.close();

            Data d = new Data();
            // set this bitmap on static class called Data...
            d.setBitmap(bm);
            String path = "file:/" + dirPath + "/" + fileName;
            Data.setFileName(path);
            Data.setShareImageLocation(dirPath + "/" + fileName);
            Data.setImageName(fileName);

            Intent i = new Intent(context, SaveActivity.class);
            startActivity(i);
            overridePendingTransition(0,0);

        }catch (Exception e) {
            e.printStackTrace();
            pDialog.dismiss();
            customToast("Picture not Saved");
        }

    }


    /**
     * The arrow handlers step the phone 30 px and set its translation from the counter, not from
     * the current translation: from the default 30, up gives 0 and two downs give 90. The layout
     * presets do not update the counters.
     */
    public void topMOVEClick (View v){
        amountToMoveDown = amountToMoveDown - 30;
        relativaLPhone.setTranslationY(amountToMoveDown);
    }


    public void downMOVEClick (View v){
        amountToMoveDown = amountToMoveDown + 30;
        relativaLPhone.setTranslationY(amountToMoveDown);
    }

    public void leftMOVEClick (View v){

        amountToMoveRight = amountToMoveRight - 30;
        relativaLPhone.setTranslationX(amountToMoveRight);
    }

    public void rightMOVEClick (View v){
        amountToMoveRight = amountToMoveRight + 30;
        relativaLPhone.setTranslationX(amountToMoveRight);
    }


    /**
     * Ends with the phone at translation 0 on both axes and both counters at 0. From
     * amountToMoveDown 60, the first step sets Y to -60 and the later step sets it to -0, that is
     * 0.
     */
    public void centerMoveClick (View v){

        // UP vs DOWN
        relativaLPhone.setTranslationY(-amountToMoveDown);
        amountToMoveDown = 0;

        // Left vs RIGHT
        relativaLPhone.setTranslationX(-amountToMoveRight);
        amountToMoveRight = 0;

        // UP vs DOWN
        relativaLPhone.setTranslationY(-amountToMoveDown);
        amountToMoveDown = 0;

        // Left vs RIGHT
        relativaLPhone.setTranslationX(-amountToMoveRight);
        amountToMoveRight = 0;

    }


    /**
     * Launches the camera capture only when CAMERA permission is already granted, otherwise
     * starting nothing; the thumbnail returns to onActivityResult under actionCode.
     */
    private void dispatchTakePictureIntent(int actionCode) {

        // camera permission is required
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            int currentapiVersion = Build.VERSION.SDK_INT;

        }else {
            // Permission has already been granted
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, actionCode);
        }
    }


    private void handleSmallCameraPhoto(Intent intent) {
        // Takes the small thumbnail the camera returns in the data extra, keeps it in
        // mImageBitmap, and puts it into the screenshot view or the background according to
        // akoJeZaTelefon.
        Bundle extras = intent.getExtras();
        mImageBitmap = (Bitmap) extras.get("data");

        if(akoJeZaTelefon){
            imageview.setImageBitmap(mImageBitmap);
            imageview.setVisibility(View.VISIBLE);

            txtAddSceenshot.setText("");
            txtAddSceenshot.setBackgroundResource(R.drawable.transparent);

        }else {
            backgroundImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), mImageBitmap));
        }

    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Saves the camera bitmap and whether one exists; a null bitmap saves false, which
        // onRestoreInstanceState turns into an invisible screenshot view.
        outState.putParcelable(BITMAP_STORAGE_KEY, mImageBitmap);
        outState.putBoolean(IMAGEVIEW_VISIBILITY_STORAGE_KEY, (mImageBitmap != null));

        super.onSaveInstanceState(outState);
    }



    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);


        mImageBitmap = savedInstanceState.getParcelable(BITMAP_STORAGE_KEY);
        mImageView.setImageBitmap(mImageBitmap);
        mImageView.setVisibility(
                savedInstanceState.getBoolean(IMAGEVIEW_VISIBILITY_STORAGE_KEY) ?
                        ImageView.VISIBLE : ImageView.INVISIBLE
        );
    }







    // Export as image
    public void ExportPicture(){

        // Exports only when a screenshot is in the phone. The file is named after the current time
        // as yyyyMMdd_HHmmss plus .jpg, and the capture is taken from colorLayout's root view.
        if(isScreenshotAdded) {

            removeAllTextFocuses();
            showAlertProcess();
            isART_CHANGED = false;
            // Get real time to name image
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String currentDateandTime = sdf.format(new Date());

            store(getScreenShot(colorLayout), currentDateandTime + ".jpg");
        }else{
            customToast("Add screenshot first & try again");

        }
    }



    /********************************
    *
    *           8 LAYOUTS
    *
    * */


    public void setRightSide_captionAbove (){

        // Keeps the caption at the top and shifts the phone right by half the screen width using
        // int division: 1080 gives 540, and 1081 also gives 540.
        txtTop.setTranslationY(0);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        float density = dm.density;

        relativaLPhone.setTranslationX(width/2);
    }


    public void setLeftSide_captionAbove (){

        // Mirror of the right-side preset: on a 1080 px wide screen the phone moves to -540.
        txtTop.setTranslationY(0);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        float density = dm.density;

        relativaLPhone.setTranslationX(-(width/2));
    }


    public void setRightSide_captionBelow(){

        // Puts the caption 220 px above the bottom edge, raises the phone 60 px and shifts it
        // right by half the width; float division here makes 1081 give 540.5.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float height = dm.heightPixels;
        float width = dm.widthPixels;

        txtTop.setTranslationY(height-220);

        relativaLPhone.setTranslationY(-60);

        relativaLPhone.setTranslationX(width/2);
    }


    public void setLeftSide_captionBelow(){

        // Mirror of the right-side caption-below preset, shifting left instead: on a 1081 px wide
        // screen the phone moves to -540.5.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float height = dm.heightPixels;
        float width = dm.widthPixels;

        txtTop.setTranslationY(height-220);

        relativaLPhone.setTranslationY(-60);

        relativaLPhone.setTranslationX(-width/2);
    }



    public void setDoublePicture_FirstPic(){

        // Shifts the phone right by half the width and tilts it 15 degrees clockwise.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        float density = dm.density;

        relativaLPhone.setTranslationX(width/2);

        relativaLPhone.setRotation(15);
    }


    public void setDoublePicture_SecondPic(){

        // Negates the width before halving; int division truncates toward zero, so 1081 gives
        // -540. The tilt is the same 15 degrees.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = -dm.widthPixels;
        float density = dm.density;

        relativaLPhone.setTranslationX(width/2);

        relativaLPhone.setRotation(15);
    }


    /**
     * Centers the phone horizontally and removes its rotation, leaving the vertical offset alone.
     */
    public void setCenterHorizontalPhone(){

        relativaLPhone.setTranslationX(0);

        relativaLPhone.setRotation(0);
    }


    /*
       RADIO BUTTONS
     */

    public void onBigRadioButtonClick(View v) {

        // Acts only when the small size is applied. Top and bottom widths grow by 84, side heights
        // by 80, the screenshot and shadow areas by 83 by 85, and the special frame by 98 by 102.
        // Toggling restores exact sizes because the small handler subtracts the same amounts. The
        // params must hold pixel sizes, since MATCH_PARENT and WRAP_CONTENT are negative constants
        // and would be shifted as numbers.
        if (!isBigSizeChecked) {

            ViewGroup.LayoutParams params;

            int number = 80;
            int wrapNumber = 3;
            int hNumber = 5;
            int diffLeftRight = 4;

            params = top_part.getLayoutParams();
            params.width = params.width + number + diffLeftRight;
            top_part.setLayoutParams(params);

            params = bottom_part.getLayoutParams();
            params.width = params.width + number + diffLeftRight;
            bottom_part.setLayoutParams(params);

            params = left_part.getLayoutParams();
            params.height = params.height + number;
            left_part.setLayoutParams(params);

            params = right_part.getLayoutParams();
            params.height = params.height + number;
            right_part.setLayoutParams(params);


            params = txtAddSceenshot.getLayoutParams();
            params.width = params.width + number + wrapNumber;
            params.height = params.height + number + hNumber;
            txtAddSceenshot.setLayoutParams(params);

            params = imageview.getLayoutParams();
            params.width = params.width + number + wrapNumber;
            params.height = params.height + number + hNumber;
            imageview.setLayoutParams(params);

            params = specijalanOkvir.getLayoutParams();
            params.width = params.width + number + 18;
            params.height = params.height + number + 22;
            specijalanOkvir.setLayoutParams(params);

            params = shadowDiagonal.getLayoutParams();
            params.width = params.width + number + wrapNumber;
            params.height = params.height + number + hNumber;
            shadowDiagonal.setLayoutParams(params);

            isBigSizeChecked = true;
            isSmallSizeChecked = false;
        }

    }


    public void onSmallRadioButtonClick(View v) {

        // Shrinks by the same amounts the big handler adds, so a 400 px top part becomes 316 px;
        // onCreate also runs it once.
        if (!isSmallSizeChecked) {

            ViewGroup.LayoutParams params;

            int number = 80;
            int wrapNumber = 3;
            int hNumber = 5;
            int diffLeftRight = 4;

            params = top_part.getLayoutParams();
            params.width = params.width - number - diffLeftRight;
            top_part.setLayoutParams(params);

            params = bottom_part.getLayoutParams();
            params.width = params.width - number - diffLeftRight;
            bottom_part.setLayoutParams(params);

            params = left_part.getLayoutParams();
            params.height = params.height - number;
            left_part.setLayoutParams(params);

            params = right_part.getLayoutParams();
            params.height = params.height - number;
            right_part.setLayoutParams(params);


            params = txtAddSceenshot.getLayoutParams();
            params.width = params.width - number - wrapNumber;
            params.height = params.height - number - hNumber;
            txtAddSceenshot.setLayoutParams(params);

            params = imageview.getLayoutParams();
            params.width = params.width - number - wrapNumber;
            params.height = params.height - number - hNumber;
            imageview.setLayoutParams(params);

            params = specijalanOkvir.getLayoutParams();
            params.width = params.width - number - 18;
            params.height = params.height - number - 22;
            specijalanOkvir.setLayoutParams(params);

            params = shadowDiagonal.getLayoutParams();
            params.width = params.width - number - wrapNumber;
            params.height = params.height - number - hNumber;
            shadowDiagonal.setLayoutParams(params);

            isBigSizeChecked = false;
            isSmallSizeChecked = true;
        }

    }


    //Fetch JSON items from the server
    private class GetFramesFromJSON extends AsyncTask<Void, Void, Void> {

        // The list backs the frames dialog's adapter, so the fetched frames join it in
        // onPostExecute, on the UI thread.
        private final ArrayList<Product> frames = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            HttpHandlerJSON sh = new HttpHandlerJSON();

            // Making a request to url and getting response
            String url = getString(R.string.SERVER_URL);
            // frame-name and frame-url are parallel arrays read at the same index. If frame-url is
            // shorter, urls.getString throws JSONException partway: with five names and three
            // URLs, the first three frames are kept and a parsing error toast appears.
            String jsonString = sh.makeServiceCall(url);

            if (jsonString != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);

                    // Getting JSON Array node
                    JSONArray models = jsonObj.getJSONArray("frame-name");
                    JSONArray urls = jsonObj.getJSONArray("frame-url");

                    // looping through All items
                    for (int i = 0; i < models.length(); i++) {

                        frames.add(new Product(R.drawable.temp1, models.getString(i), urls.getString(i)));

                    }
                } catch (final JSONException e) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            makeToast("parsing error: " + String.valueOf(e));
                        }
                    });
                }
            } else {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        makeToast("Failed!");
                    }
                });

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Merges the fetched frames into the device list on the UI thread and refreshes the
            // adapter if one exists; a template dialog opened later sees them through the shared
            // list.
            mProductArrayList.addAll(frames);
            if (phoneModelsAdapter != null)
                phoneModelsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Treats a network that is connected or still connecting as available; with no active network
     * it returns false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {

            return ni.isConnectedOrConnecting();

        } else {

            return false;
        }
    }





    /**
     * Collects the design into one history row: three PNG byte arrays plus the caption's text,
     * color and placement and the phone's placement as strings. The arrays hold the background
     * drawn at screen size, the screenshot view at its layout size, and a full-screen capture. The
     * capture runs getScreenShot, which briefly hides and restores the editing UI.
     */
    public void savePatternToHistory(){

        // If deviceName nije promijenjen, spremati defaultni deviceName
        String deviceName = Podaci.getDeviceName();

        // Two drawables loaded from the same resource share one ConstantState, so this tests
        // whether the showing left frame still wears that resource; a one-piece frame hides it.
        // The view must have a background, or getBackground() returns null.
        if (left_part.getVisibility() == View.VISIBLE && backgroundsCompare(left_part, R.drawable.left_iphone6_white)){
            deviceName = DEFAULT_DEVICE_NAME;
        }

        addRowDataToSQL(deviceName,
                // background
                getBytes(viewToBitmap(backgroundImageView, (int)getFullScreenWidth(), (int) getFullScreenHeight() )),
                // in device image
                getBytes(viewToBitmap(imageview, getImageViewWidth(imageview), getImageViewHeight(imageview))),
                // export pcture
                getBytes(getScreenShot(colorLayout)),
                // text
                txtTop.getText().toString(),
                // text color
                getCurrentTextColor(txtTop),
                // text location
                String.valueOf(txtTop.getTranslationX()),
                String.valueOf(txtTop.getTranslationY()),
                // text rotation
                String.valueOf(txtTop.getRotation()),

                // device location
                String.valueOf(relativaLPhone.getTranslationX()),
                String.valueOf(relativaLPhone.getTranslationY()),
                // device rotation
                String.valueOf(relativaLPhone.getRotation()),

                String.valueOf(isScreenshotAdded));
    }


    /**
     * getDrawable creates a new drawable for res on each call, so only the shared ConstantState
     * can match; a look-alike image from another resource does not count.
     */
    public Boolean backgroundsCompare(View view, int res){
        if (view.getBackground().getConstantState() == context.getResources().getDrawable(res).getConstantState())
        {
            return true;
        }else {

            return false;
        }
    }


    public void addRowDataToSQL(String deviceName, byte[] background, byte[] in_device_image,
                                byte[] export_image,
                                String txtTop, String txtTopCurrentColor, // CONFIGUE TEXT COLOR
                                String txtTopCoordinateX, String txtTopCoordinateY, // CONFIGURE TEXT LOCATION ON EXACT PLACE
                                String txtTopRotation, // CONFIGURE TEXT ROTATION
                                String deviceCoordinateX, String deviceDoordinateY, // CONFIGURE UP, BOTTOM, LEFT, RIGTH the whole phone
                                String deviceRotation, // CONFIGURE ROTATION PHONE
                                String isScreenshotAdded
                                ) {

        // calling the method insertData to do insert operation
        boolean isInserted = myDb.insertData(currentTimeID(),
                deviceName,
                background,
                in_device_image,
                export_image,
                txtTop,
                txtTopCurrentColor, // CONFIGUE TEXT COLOR
                txtTopCoordinateX, txtTopCoordinateY, // CONFIGURE TEXT LOCATION ON EXACT PLACE
                txtTopRotation, // CONFIGURE TEXT ROTATION
                deviceCoordinateX, deviceDoordinateY, // CONFIGURE UP, BOTTOM, LEFT, RIGTH the whole phone
                deviceRotation, isScreenshotAdded // CONFIGURE ROTATION PHONE
        );

        // The row is keyed by currentTimeID at the moment of saving. A successful insert shows a
        // snackbar whose VIEW action opens History, and a failed one shows the custom toast.
        if (isInserted) {

            makeSnackBar("Pattern saved!");
        }
        else {
            customToast("Pattern not Saved");
        }
    }

    /**
     * A 14-digit local timestamp down to the second, so two saves within the same second produce
     * the same id.
     */
    public String currentTimeID(){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;
    }


    /**
     * Creates a new progress dialog on each call and keeps it in pDialog, replacing the reference
     * to any earlier one; onResume or store's failure path dismisses it.
     */
    public void showAlertProcess(){

        // Configuring progress dialog
        pDialog = new ProgressDialog(context, AlertDialog.THEME_TRADITIONAL);
        pDialog.setMessage("Please wait....");
        pDialog.setIndeterminate(false);
        pDialog.show();
    }
}
