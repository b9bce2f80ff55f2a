/*
 * Drives the picture-picking paths end to end under Robolectric. A home tile or ChooseImage card
 * starts a gallery pick, camera capture or demo picture, and the Crop screen that follows hands
 * the picture to the uCrop activity. The test then presses uCrop's Crop button and feeds the
 * result back so that Crop opens the next editor. setUp starts the home screen and makes the pick
 * and capture intents resolve, and cropOnward and crop replay the Crop-to-uCrop round trip that
 * every test relies on. Pictures come from writePicture, whose red side bands and green centre
 * show where a crop fell.
 */
package com.teldevan.picturecraft.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.TestSupport;
import com.teldevan.picturecraft.data.PhotoData;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/** J2: gallery, camera and demo pictures go from the home screen or ChooseImage through Crop onward. */
@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // startHome gives the MainActivity whose shared fields (universalBitmap, modelFlag and the
        // rest) the assertions below read after Crop has written them.
        main = TestSupport.startHome();
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front lets the camera and gallery buttons start their
        // intents instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // The device has a gallery and a camera app, and its shared Pictures folder.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), app("gallery"));
        // Registering a ResolveInfo for each intent means resolving either one finds an app, so
        // starting them is allowed to go ahead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app("camera"));
        // Creates the shared Pictures folder so that code writing under it finds the folder in
        // place.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
    }

    @Test
    public void enhancerGalleryPickIsCroppedToSquareAndOpensEdit() throws Exception {
        // The enhancer tile opens a source dialog, and ShadowDialog.getLatestDialog returns that
        // dialog so its gallery button can be clicked.
        main.findViewById(R.id.photoEnhancer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers the pick result the way a gallery would: RESULT_OK with the picture's file Uri
        // as data.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo("pick.jpg")));

        Crop crop = cropOnward(main);
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(Edit.class.getName(), next.getComponent().getClassName());
        assertEquals("enhancer", next.getStringExtra("fromAction"));
        // resutUri is where Crop's output landed, so reading it back shows what uCrop actually
        // wrote.
        Bitmap square = decode(crop.resutUri);
        // Worked: a centre square of the 1200x800 picture is 800x800, spanning x 200 to 1000, and
        // it comes back as 512 px a side.
        assertEquals(512, square.getWidth());
        assertEquals(512, square.getHeight());
        // The centre square was kept: the red side bands of the 1200x800 picture are cut away.
        int edge = square.getPixel(2, 256);
        // Loose bounds are used rather than exact green because the source is JPEG-compressed and
        // pixels near the cut blur.
        assertTrue(Color.green(edge) > 200 && Color.red(edge) < 60);
        // The cropped picture also reaches main.universalBitmap, which is where Edit takes it
        // from, so its width matches the 512 px file.
        assertEquals(512, main.universalBitmap.getWidth());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cameraPictureIsReadBackFromThePhotoDataPath() throws Exception {
        main.findViewById(R.id.photoEnhancer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // The capture intent names its output as a content Uri, not as a file path.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera writes its picture into the file whose path PhotoData kept.
        String path = new PhotoData(main).getUriPath();
        // The picture must exist before the result is delivered, since that result is what leads
        // to the file being read.
        writePicture(new File(path));
        // The data is null, as a camera returns when EXTRA_OUTPUT was set, so the app must rely on
        // the path that PhotoData kept.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Crop crop = cropOnward(main);
        // Crop receives the camera picture in its DATA extra as the file Uri string of the
        // PhotoData path.
        assertEquals(Uri.fromFile(new File(path)).toString(), crop.getIntent().getStringExtra("DATA"));
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(Edit.class.getName(), next.getComponent().getClassName());
        assertEquals("enhancer", next.getStringExtra("fromAction"));
        // cameraFinalBitamp holds the cropped camera picture, and its height of 512 matches the
        // gallery case.
        assertEquals(512, main.cameraFinalBitamp.getHeight());
    }

    @Test
    public void cartoonDemoCardGoesThroughCropToCartoonGenerator() {
        main.findViewById(R.id.cartoon_generator_new).performClick();
        // ChooseImage is built from the intent that home started, so it carries whatever extras
        // home set for the chosen tool.
        ChooseImage choose = Robolectric.buildActivity(ChooseImage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // democard2 picks a bundled demo picture, which Crop later reports as "SECOND".
        choose.findViewById(R.id.democard2).performClick();

        Crop crop = cropOnward(choose);
        assertEquals("SECOND", crop.fromHomeDemoPerson);
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(CartoonGenerator.class.getName(), next.getComponent().getClassName());
        assertEquals("cartoongenerator", next.getStringExtra("fromAction"));
        // The bundled demo picture is square and small: it comes back whole.
        assertEquals(main.demoBitmap.getWidth(), main.demoCropBitmap.getWidth());
        assertEquals(main.demoBitmap.getHeight(), main.demoCropBitmap.getHeight());
    }

    @Test
    public void textFilePickedAsPictureIsTurnedAway() throws Exception {
        main.findViewById(R.id.photo_colorizer_new).performClick();
        ChooseImage choose = Robolectric.buildActivity(ChooseImage.class, shadowOf(main).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.dialog_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(choose).getNextStartedActivityForResult();
        // A plain-text file is given as the picked item to show that content which is not an image
        // gets refused.
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a picture".getBytes());
        }
        shadowOf(choose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        // galleryBitmap stays null because the picked bytes do not decode as a picture.
        assertNull(main.galleryBitmap);

        Crop crop = cropOnward(choose);
        // Crop shows this toast, starts nothing and finishes, so the flow ends at the crop step.
        assertEquals("Please upload the valid image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void cropRoutesByModelAndSource() throws Exception {
        // {modelFlag, finalFlag (1 camera, 2 gallery, 3 demo), screen opened, its fromAction}
        Object[][] routes = {
                {1, 1, CartoonGenerator.class, "cartoongenerator"},
                {1, 3, CartoonGenerator.class, "cartoongenerator"},
                {2, 2, ObjectRemover.class, null},
                {3, 1, BackgroundChanger.class, "backgroundchanger"},
                {4, 2, SkyChanger.class, "skychanger"},
                {5, 1, Edit.class, null},
                {6, 3, null, null},
                {7, 3, Edit.class, "colorizer"},
                {8, 2, Edit.class, "restorer"},
        };
        // One picture file serves every route; only the two flags change between rounds.
        String picture = photo("route.jpg").toString();
        for (Object[] route : routes) {
            // modelFlag on main and the static finalFlag are set before each Crop is built,
            // because Crop's choice of next screen follows them.
            main.modelFlag = (Integer) route[0];
            MainActivity.finalFlag = (Integer) route[1];
            // FROMHOME is "DEMOPIC" on every route, so only the two flags tell the rounds apart.
            Crop crop = crop(new Intent(main, Crop.class).putExtra("DATA", picture).putExtra("FROMHOME", "DEMOPIC"));
            Intent next = shadowOf(crop).getNextStartedActivity();
            // A label such as "3/1" is passed to each assertion so that a failure names its route.
            String name = route[0] + "/" + route[1];
            if (route[2] == null) {
                // Row 6/3 starts nothing after the crop.
                assertNull(name, next);
            } else {
                assertEquals(name, ((Class<?>) route[2]).getName(), next.getComponent().getClassName());
                assertEquals(name, route[3], next.getStringExtra("fromAction"));
            }
            // Crop also returns its output as a RESULT string; "" + resutUri keeps both sides
            // strings, so a null resutUri is expected as "null".
            assertEquals(name, "" + crop.resutUri, shadowOf(crop).getResultIntent().getStringExtra("RESULT"));
        }
        // Backing out of the crop screen opens nothing and closes Crop.
        Crop crop = Robolectric.buildActivity(Crop.class, new Intent(main, Crop.class).putExtra("DATA", picture)).setup().get();
        // RESULT_CANCELED with no data, as on the back key, is sent against the uCrop intent Crop
        // started; Crop then opens nothing and finishes.
        shadowOf(crop).receiveResult(shadowOf(crop).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertTrue(crop.isFinishing());
    }

    /** Opens the Crop that the screen started, presses Crop on the crop screen and hands its result to Crop. */
    private Crop cropOnward(Activity from) {
        // Idles before reading the started intent, so that a start the screen posts to the looper,
        // rather than makes at once, is already recorded.
        TestSupport.idle(500);
        Intent toCrop = shadowOf(from).getNextStartedActivity();
        // Fails here if the screen's next started activity is anything other than Crop.
        assertEquals(Crop.class.getName(), toCrop.getComponent().getClassName());
        return crop(toCrop);
    }

    private Crop crop(Intent toCrop) {
        // setup() runs Crop through create, start and resume; Crop starts uCrop on its own during
        // this, and the next line reads that intent.
        Crop crop = Robolectric.buildActivity(Crop.class, toCrop).setup().get();
        Intent toUCrop = shadowOf(crop).getNextStartedActivity();
        UCropActivity uCrop = Robolectric.buildActivity(UCropActivity.class, toUCrop).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches "Crop" as a substring regardless of case, so it can also find
        // titles; only Buttons are clicked below.
        uCrop.getWindow().getDecorView().findViewsWithText(found, "Crop", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
            }
        }
        // Clears anything Crop started meanwhile, so a later getNextStartedActivity sees only what
        // Crop starts after the result.
        shadowOf(crop).clearNextStartedActivities();
        // Hands uCrop's own result code and intent back to Crop under the uCrop request intent, as
        // Android would on return.
        shadowOf(crop).receiveResult(toUCrop, shadowOf(uCrop).getResultCode(), shadowOf(uCrop).getResultIntent());
        return crop;
    }

    /** A 1200x800 JPEG, green with red 200 px side bands, as a file Uri. */
    private static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file scheme Uri is readable both by Crop and by decode below.
        writePicture(file);
        return Uri.fromFile(file);
    }

    private static void writePicture(File file) throws Exception {
        // Worked: the whole bitmap is filled red, then painting is clipped to x 200..1000 and
        // filled green, leaving red bands at 0..200 and 1000..1200 and an 800x800 green centre.
        Bitmap bitmap = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(200, 0, 1000, 800);
        canvas.drawColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 keeps colours near their values but not exact, which is why the
            // assertions use thresholds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private static Bitmap decode(Uri uri) throws Exception {
        // Reads through the ContentResolver, so both file and content Uris open.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Builds the smallest ResolveInfo the package manager accepts here: an activity name, and the
     * same package name on activityInfo and its applicationInfo.
     */
    private static ResolveInfo app(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = name;
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
        return info;
    }
}
