/*
 * Receives a source image URI, runs the uCrop cropping screen on it, and hands the cropped result
 * to the next screen. onCreate reads the DATA and PERSON extras, styles the status bar, sets
 * MainActivity's cameraFlag to 2 and starts uCrop with a square crop capped at 512 by 512 pixels,
 * writing to a fresh file in the cache directory. When uCrop returns, onActivityResult decodes the
 * output into bitmaps stored on the static MainActivity instance. It then picks a target activity
 * from that instance's modelFlag and the static MainActivity.finalFlag. The target gets the image
 * through those shared fields, and this activity finishes whatever the outcome.
 */
package com.teldevan.picturecraft.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.teldevan.picturecraft.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/*
* CROP ACTIVITY
* Crops the selected image and forwards it to the activity of the selected model.
 */
public class Crop extends AppCompatActivity {

    /**
     * Source image to crop, parsed from the DATA extra by readIntent before uCrop is started.
     */
    Uri fileUri;
    /**
     * Raw DATA string as received; fileUri is parsed from it, so the launcher must put a URI
     * string in DATA.
     */
    String result;

    /**
     * Static handle to the current instance, assigned in onCreate; it points to whichever Crop was
     * created last.
     */
    public static Crop crop;
    /**
     * Location of the cropped file returned by uCrop; set only when a crop succeeds, and turned
     * into text for the RESULT and CROPPED extras.
     */
    public Uri resutUri;
    /**
     * PERSON extra from the launching intent, null when absent; it is only stored and, in the demo
     * branches, copied into the CALLBACKPERSON extra of the result intent.
     */
    public String fromHomeDemoPerson;

    /**
     * Setup runs in a fixed order: readIntent must fill fileUri before UCrop.of uses it as the
     * source, and uCrop is launched at the end of onCreate, so the crop screen opens as soon as
     * this activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);

        //this allows us use this activity in other activities
        crop = Crop.this;

        //we get the demo person using this intent
        Intent launchIntent = getIntent();
        fromHomeDemoPerson = launchIntent.getStringExtra("PERSON");
        System.out.println(fromHomeDemoPerson);

        // setStatusBarColor only takes effect while the window draws system bar backgrounds and
        // the status bar is not translucent, so both flags are adjusted before the colour is set.
        Window window = crop.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(crop, R.color.background));

        //we read the image uri passed in the intent
        readIntent();

        //change camera flag
        MainActivity.mainActivity.cameraFlag = 2;

        //unique name of image
        String destinationFileName = new StringBuffer(UUID.randomUUID().toString()).append(".jpg").toString();

        //cropActivity details
        UCrop.Options options = new UCrop.Options();
        // These colours style uCrop's own toolbar and status bar, since the crop itself runs in
        // uCrop's activity rather than in this layout.
        options.setToolbarWidgetColor(getResources().getColor(R.color.white));
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.background));
        options.setToolbarTitle(getString(R.string.Crop));

        //Uri of the cropped image in the cache directory
        Uri uri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        // The random UUID file name means each crop writes a new cache file, so an earlier result
        // is never overwritten. With a 1:1 aspect ratio and a 512 by 512 cap, a 2000 by 1500 photo
        // yields a square crop no larger than 512 pixels a side. start launches with
        // UCrop.REQUEST_CROP, the code onActivityResult checks.
        UCrop.of(fileUri, uri).withOptions(options)
                .withAspectRatio(1,1)
                .withMaxResultSize(512, 512)
                .start(Crop.this);
    }

    /**
     * Parses the DATA extra into fileUri and keeps the raw string in result; called from onCreate
     * before the crop starts.
     */
    private void readIntent() {
        Intent intent = getIntent();
        result = intent.getStringExtra("DATA");
        fileUri = Uri.parse(result);
    }

    /**
     * Routes the crop result. On success the cropped file is decoded into MainActivity's bitmap
     * fields and a target screen is started; on a uCrop error a toast is shown; every path ends in
     * finish. modelFlag picks the target (1 CartoonGenerator, 2 ObjectRemover, 3
     * BackgroundChanger, 4 SkyChanger, 5 to 8 Edit) and finalFlag picks the source field (1
     * camera, 2 gallery, anything else the demo path, which exists only for models 1, 7 and 8).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: a cancelled crop returns without RESULT_OK, and the request code
        // confirms the result came from the uCrop launch in onCreate.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Uri of the cropped output, the cache file named in onCreate.
            resutUri = UCrop.getOutput(data);

            Intent intent = new Intent();
            // String concatenation turns the Uri into text, and a null Uri into the text null
            // rather than a missing extra.
            intent.putExtra("RESULT", "" + resutUri);
            // The result is set before any branch runs, so if this activity was started for a
            // result, that caller receives RESULT_OK with RESULT even though the next screen is
            // started directly from here.
            setResult(RESULT_OK, intent);


            //object is null then just close.
            if (MainActivity.mainActivity != null) {

                //Cartoon Generator
                if (MainActivity.mainActivity.modelFlag == 1) {

                    //when camera select
                    if (MainActivity.finalFlag == 1) {

                        // Each source branch follows the same pattern: decode the cropped file,
                        // store it in the source-specific field, then point universalRealBitmap
                        // and universalBitmap at that same Bitmap object, so all three fields
                        // share one bitmap.
                        try {
                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            // If decoding throws, the assignments that follow it are skipped, so
                            // the shared fields keep whatever bitmaps they held before, yet the
                            // next screen is still started below.
                            e.printStackTrace();
                            e.getMessage();
                        }
                        // main carries only fromAction; the cropped image reaches CartoonGenerator
                        // through MainActivity's bitmap fields, not through this intent.
                        Intent main = new Intent(Crop.this, CartoonGenerator.class);

                        // CROPPED is added to intent, the object passed to setResult, not to main.
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "cartoongenerator");
                        startActivity(main);
                        // Crop is closed after launching the target, so back navigation from the
                        // target does not return to the crop step.
                        finish();

                    } else if (MainActivity.finalFlag == 2) {
                        try {
                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, CartoonGenerator.class);

                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "cartoongenerator");
                        startActivity(main);
                        finish();

                    } else {
                        //demo image
                        Intent i = getIntent();
                        // Demo path: reached when finalFlag is neither 1 nor 2, and acted on only
                        // when the launcher passed FROMHOME equal to DEMOPIC; otherwise nothing is
                        // started and the activity simply finishes at the end of the method.
                        String fromHome = i.getStringExtra("FROMHOME");
                        // fromHome is checked for null before equals, so a missing FROMHOME extra
                        // skips the branch instead of throwing.
                        if (i != null && fromHome != null && fromHome.equals("DEMOPIC")) {

                            try {
                                // Demo crops go into demoCropBitmap, leaving the camera and
                                // gallery fields untouched.
                                MainActivity.mainActivity.demoCropBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                                MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.demoCropBitmap;
                                MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.demoCropBitmap;

                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                            Intent main = new Intent(Crop.this, CartoonGenerator.class);

                            intent.putExtra("CROPPED", "" + resutUri);
                            // DEMOIMAGE and CALLBACKPERSON, like CROPPED, go onto the result
                            // intent; main still carries only fromAction.
                            intent.putExtra("DEMOIMAGE", "FROMCROPACTIVITY");

                            intent.putExtra("CALLBACKPERSON", fromHomeDemoPerson);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            main.putExtra("fromAction", "cartoongenerator");
                            startActivity(main);
                            finish();
                        }
                    }
                } else if (MainActivity.mainActivity.modelFlag == 2) {  //Object Remover

                    //when camera select
                    if (MainActivity.finalFlag == 1) {
                        try {

                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                        // Object Remover is started with no fromAction extra, unlike the cartoon,
                        // background and sky targets. This model has no demo branch, so any other
                        // finalFlag leaves the crop unused and the activity finishes at the end of
                        // the method.
                        Intent main = new Intent(Crop.this, ObjectRemover.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        startActivity(main);
                        finish();

                    } else if (MainActivity.finalFlag == 2) {
                        //when gallery select
                        try {
                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, ObjectRemover.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        startActivity(main);
                        finish();
                    }
                } else if (MainActivity.mainActivity.modelFlag == 3) { //Change background



                    //when camera select
                    if (MainActivity.finalFlag == 1) {
                        try {
                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }


                        // Background changer target, tagged with fromAction backgroundchanger; the
                        // camera and gallery branches differ only in which source field receives
                        // the bitmap.
                        Intent main = new Intent(Crop.this, BackgroundChanger.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "backgroundchanger");
                        startActivity(main);
                        finish();

                    } else if (MainActivity.finalFlag == 2) {
                        //when gallery select
                        try {
                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, BackgroundChanger.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "backgroundchanger");
                        startActivity(main);
                        finish();
                    }
                } else if (MainActivity.mainActivity.modelFlag == 4) { //Change Sky

                    //when camera select
                    if (MainActivity.finalFlag == 1) {

                        try {
                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        // Sky changer target, tagged with fromAction skychanger; like the
                        // background model it has no demo branch.
                        Intent main = new Intent(Crop.this, SkyChanger.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "skychanger");
                        startActivity(main);
                        finish();

                    } else if (MainActivity.finalFlag == 2) {
                        //when gallery select
                        try {

                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, SkyChanger.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "skychanger");
                        startActivity(main);
                        finish();
                    }
                } else if (MainActivity.mainActivity.modelFlag == 5) {

                    //when camera select
                    if (MainActivity.finalFlag == 1) {

                        try {
                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);

                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        // modelFlag 5 opens Edit with no fromAction extra, while modelFlags 6, 7
                        // and 8 open the same activity tagged enhancer, colorizer or restorer, so
                        // from this activity the fromAction extra is the only difference between
                        // the Edit launches.
                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(main);
                        finish();

                    } else if (MainActivity.finalFlag == 2) {
                        //when gallery select
                        try {
                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        startActivity(main);
                        finish();
                    }
                } else if (MainActivity.mainActivity.modelFlag == 6) { //Enhance Image

                    //when camera select
                    if (MainActivity.finalFlag == 1) {

                        try {

                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);

                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        // Same Edit target as modelFlag 5, but tagged enhancer; as with models 2
                        // to 5 there is no demo branch.
                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "enhancer");
                        startActivity(main);
                        finish();

                    } else if (MainActivity.finalFlag == 2) {
                        //when gallery select
                        try {

                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "enhancer");
                        startActivity(main);
                        finish();
                    }
                } else if (MainActivity.mainActivity.modelFlag == 7) { //Colorize

                    //when camera select
                    if (MainActivity.finalFlag == 1) {

                        try {
                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "colorizer");
                        startActivity(main);
                        finish();

                    } else if (MainActivity.finalFlag == 2) {
                        //when gallery select
                        try {
                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "colorizer");
                        startActivity(main);
                        finish();
                    } else {
                        //demo image
                        Intent i = getIntent();
                        // Colorizer demo path mirrors the cartoon one: it needs FROMHOME equal to
                        // DEMOPIC and stores the crop in demoCropBitmap.
                        String fromHome = i.getStringExtra("FROMHOME");
                        if (i != null && fromHome != null && fromHome.equals("DEMOPIC")) {

                            try {
                                MainActivity.mainActivity.demoCropBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                                MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.demoCropBitmap;
                                MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.demoCropBitmap;

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Intent main = new Intent(Crop.this, Edit.class);
                            intent.putExtra("CROPPED", "" + resutUri);
                            intent.putExtra("DEMOIMAGE", "FROMCROPACTIVITY");

                            // main is tagged colorizer here as well, so the demo launch carries
                            // the same fromAction as the camera and gallery branches of this
                            // model.
                            main.putExtra("fromAction", "colorizer");

                            intent.putExtra("CALLBACKPERSON", fromHomeDemoPerson);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            startActivity(main);
                            finish();
                        }
                    }
                } else if (MainActivity.mainActivity.modelFlag == 8) { //Image Restorer

                    //when camera select
                    if (MainActivity.finalFlag == 1) {

                        try {
                            MainActivity.mainActivity.cameraFinalBitamp = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.cameraFinalBitamp;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.cameraFinalBitamp;

                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "restorer");
                        startActivity(main);
                        finish();

                    } else if (MainActivity.finalFlag == 2) {

                        //when gallery select
                        try {
                            MainActivity.mainActivity.galleryFinalBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                            MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.galleryFinalBitmap;
                            MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.galleryFinalBitmap;


                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }

                        Intent main = new Intent(Crop.this, Edit.class);
                        intent.putExtra("CROPPED", "" + resutUri);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        main.putExtra("fromAction", "restorer");
                        startActivity(main);
                        finish();
                    } else {
                        //demo image
                        Intent i = getIntent();
                        // Restorer demo path, with the same FROMHOME condition as the colorizer
                        // one; main is tagged restorer.
                        String fromHome = i.getStringExtra("FROMHOME");
                        if (i != null && fromHome != null && fromHome.equals("DEMOPIC")) {

                            try {
                                MainActivity.mainActivity.demoCropBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resutUri);
                                MainActivity.mainActivity.universalRealBitmap = MainActivity.mainActivity.demoCropBitmap;
                                MainActivity.mainActivity.universalBitmap = MainActivity.mainActivity.demoCropBitmap;

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            Intent main = new Intent(Crop.this, Edit.class);
                            intent.putExtra("CROPPED", "" + resutUri);
                            intent.putExtra("DEMOIMAGE", "FROMCROPACTIVITY");

                            main.putExtra("fromAction", "restorer");

                            intent.putExtra("CALLBACKPERSON", fromHomeDemoPerson);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            startActivity(main);
                            finish();
                        }
                    }
                }
            } else {
                // Without the static MainActivity instance there is nowhere to store the bitmaps
                // or read modelFlag from, so the crop is dropped and the user is asked to restart.
                finish();
                Toast.makeText(Crop.this, "Restart application", Toast.LENGTH_SHORT).show();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // uCrop reported a failure; only a generic toast is shown and no screen is started.
            UCrop.getError(data);
            Toast.makeText(this, "Please upload the valid image", Toast.LENGTH_SHORT).show();
        }

        // Runs for every outcome, including a cancelled crop, an unmatched modelFlag or finalFlag,
        // and the error branch, so Crop never stays on screen once uCrop returns.
        finish();
    }

    /**
     * super is not called, so the default back handling does not finish this activity; a new
     * MainActivity is started on top instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
