/*
 * Lets the user pick a source image for the tab chosen on MainActivity (camera, gallery or a
 * bundled demo picture) and hands it to the Crop activity as a Uri string in the DATA extra.
 * onCreate reads the shared MainActivity instance to decide which demo rows are shown, whether the
 * camera option is hidden and which looping background video plays. Each choice is recorded in
 * flags and bitmaps on MainActivity (finalFlag, flagValueDemoImage, Check, demoBitmap,
 * cameraBitmap, galleryBitmap) before Crop is started. Permission requests come back through
 * onRequestPermissionsResult, which calls openCamera or openGallery. Their results return in
 * onActivityResult under request codes 11 and 101, and demo pictures are first written to JPEG
 * files by bitmapToUri so that Crop gets a file Uri like any other source.
 */
package com.teldevan.picturecraft.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.data.CommonMethods;
import com.teldevan.picturecraft.data.RootData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChooseImage extends AppCompatActivity {

    VideoView enhanceVideo;
    ImageView backCI;
    /**
     * Shared by every analytics event in this activity. Its "Activity" key is set once in
     * onCreate, and each permission result overwrites CONTENT_TYPE before logging.
     */
    Bundle homeActivityAnlyticsBundle = new Bundle();
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult matches on them to
     * choose between opening the camera and opening the gallery.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int REQUEST_STORAGE_PERMISSION = 2;
    /**
     * Android resource Uri for the background video, chosen by tab in onCreate. It stays null when
     * MainActivity has no instance or the tab is outside 1 to 5, and playVideo then sets no video.
     */
    String videoPath;

    ImageView Restorer1, Restorer2, Colorizer1, Colorizer2;

    LinearLayout CartoonDemo, RestorerDemo, ColorizerDemo;
    CardView democard1, democard2, democard3;
    LinearLayout dialog_camera, dialog_gallery;

    /**
     * Registered in onCreate for the GetContent contract. Because the field is static, each new
     * ChooseImage instance replaces the previous launcher.
     */
    public static ActivityResultLauncher<String> mGetContent;

    /**
     * Set to the current instance in onCreate so this activity can be reached statically.
     */
    public static ChooseImage chooseImage;

    /**
     * This class only increments it, once per goToHome call.
     */
    public static int adInterstitialCount = 0;

    FrameLayout nativeAdFrame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_image);

        enhanceVideo = findViewById(R.id.video_view);
        chooseImage = this;

        Restorer1 = findViewById(R.id.restorerBefore1);
        Restorer2 = findViewById(R.id.restorerBefore2);
        Colorizer1 = findViewById(R.id.bwBefore1);
        Colorizer2 = findViewById(R.id.bwBefore2);
        CartoonDemo = findViewById(R.id.cartoonDemoImages);
        RestorerDemo = findViewById(R.id.restorerDemoImages);
        ColorizerDemo = findViewById(R.id.colorizerDemoImages);

        democard1 = findViewById(R.id.democard1);
        democard2 = findViewById(R.id.democard2);
        democard3 = findViewById(R.id.democard3);

        dialog_camera = findViewById(R.id.dialog_camera);
        dialog_gallery = findViewById(R.id.dialog_gallery);

        backCI = findViewById(R.id.back_ci);

        nativeAdFrame = findViewById(R.id.native_ad_choose_image);

        // A native ad is shown only when both enableNative and nativeOnChooseImage equal the
        // string "true"; any other enableNative value hides the frame. When getOurRemote() or
        // enableNative is null, no branch runs and the frame keeps its layout visibility.
        if(RootData.getOurRemote() != null && RootData.getOurRemote().getEnableNative()!=null){
            if(RootData.getOurRemote().getEnableNative().equals("true")){
                if(RootData.getOurRemote().getNativeOnChooseImage().equals("true")){
                    CommonMethods.getInstance().loadAndDisplayNativeAd(nativeAdFrame,this);
                    nativeAdFrame.setBackground(null);
                }else {
                    nativeAdFrame.setVisibility(View.GONE);
                }

            }else {
                nativeAdFrame.setVisibility(View.GONE);
            }
        }



        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        homeActivityAnlyticsBundle.putString("Activity", "ChooseImage");


        // Clear any flags left over from a previous selection
        if (MainActivity.mainActivity != null && (MainActivity.finalFlag >= 1 || MainActivity.mainActivity.flagValueDemoImage >= 1 || MainActivity.Check >= 1)) {
            MainActivity.finalFlag = 0;
            MainActivity.mainActivity.flagValueDemoImage = 0;
            MainActivity.Check = 0;
        }

        // The tab decides which demo row shows: tabs 1 and 5 show none, tab 2 shows the cartoon
        // cards, tab 3 the restorer images and tab 4 the colorizer images. Tabs 3 and 4 also hide
        // the camera option, leaving gallery and demo pictures as the only sources.
        if (MainActivity.mainActivity != null) {
            if (MainActivity.mainActivity.OnSelectTab == 1) {
                CartoonDemo.setVisibility(View.GONE);
                RestorerDemo.setVisibility(View.GONE);
                ColorizerDemo.setVisibility(View.GONE);
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.background_video;
            } else if (MainActivity.mainActivity.OnSelectTab == 2) {
                CartoonDemo.setVisibility(View.VISIBLE);
                ColorizerDemo.setVisibility(View.GONE);
                RestorerDemo.setVisibility(View.GONE);
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.videocartoonanime;
            } else if (MainActivity.mainActivity.OnSelectTab == 3) {
                CartoonDemo.setVisibility(View.GONE);
                RestorerDemo.setVisibility(View.VISIBLE);
                ColorizerDemo.setVisibility(View.GONE);
                dialog_camera.setVisibility(View.GONE);
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.restorevideo;
            } else if (MainActivity.mainActivity.OnSelectTab == 4) {
                CartoonDemo.setVisibility(View.GONE);
                RestorerDemo.setVisibility(View.GONE);
                ColorizerDemo.setVisibility(View.VISIBLE);
                dialog_camera.setVisibility(View.GONE);
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.videocolorizing;
            } else if (MainActivity.mainActivity.OnSelectTab == 5) {
                CartoonDemo.setVisibility(View.GONE);
                RestorerDemo.setVisibility(View.GONE);
                ColorizerDemo.setVisibility(View.GONE);
                videoPath = "android.resource://" + getPackageName() + "/" + R.raw.video_enhance;
            }
        }

        // Runs after the tab branch so that playVideo picks up the videoPath just chosen.
        playVideo();

        backCI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHome();
            }
        });


        // The three demo cards share one sequence. Each sets finalFlag 3 for a demo source, sets
        // flagValueDemoImage to 1, 2 or 3 for the card tapped, loads the drawable into demoBitmap,
        // writes it to a JPEG with bitmapToUri, then starts Crop with that Uri plus FROMHOME
        // "DEMOPIC" and a PERSON tag.
        democard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MainActivity.mainActivity != null) {
                    MainActivity.finalFlag = 3;
                    MainActivity.mainActivity.flagValueDemoImage = 1;
                    MainActivity.mainActivity.demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.dempcrop1);
                    Uri filePath = bitmapToUri(getApplicationContext(), MainActivity.mainActivity.demoBitmap);
                    Intent intent = new Intent(ChooseImage.this, Crop.class);
                    intent.putExtra("DATA", filePath.toString());
                    intent.putExtra("FROMHOME", "DEMOPIC");
                    intent.putExtra("PERSON", "FRISTPESRON");
                    // Request code 999 matches neither check in onActivityResult, so when Crop
                    // returns only the codes are printed.
                    startActivityForResult(intent, 999);
                }
            }
        });


        democard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.mainActivity != null) {
                    MainActivity.finalFlag = 3;
                    MainActivity.mainActivity.flagValueDemoImage = 2;
                    MainActivity.mainActivity.demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.dempcrop2);
                    Uri filePath = bitmapToUri(getApplicationContext(), MainActivity.mainActivity.demoBitmap);
                    Intent intent = new Intent(ChooseImage.this, Crop.class);
                    intent.putExtra("DATA", filePath.toString());
                    intent.putExtra("FROMHOME", "DEMOPIC");
                    intent.putExtra("PERSON", "SECOND");
                    startActivityForResult(intent, 999);

                }
            }
        });


        democard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.mainActivity != null) {
                    MainActivity.finalFlag = 3;
                    MainActivity.mainActivity.flagValueDemoImage = 3;
                    MainActivity.mainActivity.demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.dempcrop3);
                    Uri filePath = bitmapToUri(getApplicationContext(), MainActivity.mainActivity.demoBitmap);
                    Intent intent = new Intent(ChooseImage.this, Crop.class);
                    intent.putExtra("DATA", filePath.toString());
                    intent.putExtra("FROMHOME", "DEMOPIC");
                    intent.putExtra("PERSON", "THIRD");
                    startActivityForResult(intent, 999);
                }
            }
        });


        // The restorer and colorizer samples leave finalFlag as it is and set Check instead: 2 for
        // restorer and 1 for colorizer. flagValueDemoImage 4 to 7 names the picture, and all four
        // send PERSON "GAL", the same tag used for gallery picks.
        Restorer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.flagValueDemoImage = 4;
                    MainActivity.Check = 2;
                    MainActivity.mainActivity.demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.restore_before_1);
                    Uri filePath = bitmapToUri(getApplicationContext(), MainActivity.mainActivity.demoBitmap);
                    Intent intent = new Intent(ChooseImage.this, Crop.class);
                    intent.putExtra("DATA", filePath.toString());
                    intent.putExtra("FROMHOME", "DEMOPIC");
                    intent.putExtra("PERSON", "GAL");
                    startActivityForResult(intent, 999);
                }
            }
        });

        Restorer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.flagValueDemoImage = 5;
                    MainActivity.Check = 2;
                    MainActivity.mainActivity.demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.restore_before_2);
                    Uri filePath = bitmapToUri(getApplicationContext(), MainActivity.mainActivity.demoBitmap);
                    Intent intent = new Intent(ChooseImage.this, Crop.class);
                    intent.putExtra("DATA", filePath.toString());
                    intent.putExtra("FROMHOME", "DEMOPIC");
                    intent.putExtra("PERSON", "GAL");
                    startActivityForResult(intent, 999);
                }
            }
        });

        Colorizer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.flagValueDemoImage = 6;
                    MainActivity.Check = 1;
                    MainActivity.mainActivity.demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.colorize_before_1);
                    Uri filePath = bitmapToUri(getApplicationContext(), MainActivity.mainActivity.demoBitmap);
                    Intent intent = new Intent(ChooseImage.this, Crop.class);
                    intent.putExtra("DATA", filePath.toString());
                    intent.putExtra("FROMHOME", "DEMOPIC");
                    intent.putExtra("PERSON", "GAL");
                    startActivityForResult(intent, 999);
                }
            }
        });

        Colorizer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.flagValueDemoImage = 7;
                    MainActivity.Check = 1;
                    MainActivity.mainActivity.demoBitmap = drawableToBitmap(getApplicationContext(), R.drawable.colorize_before_2);
                    Uri filePath = bitmapToUri(getApplicationContext(), MainActivity.mainActivity.demoBitmap);
                    Intent intent = new Intent(ChooseImage.this, Crop.class);
                    intent.putExtra("DATA", filePath.toString());
                    intent.putExtra("FROMHOME", "DEMOPIC");
                    intent.putExtra("PERSON", "GAL");
                    startActivityForResult(intent, 999);
                }
            }
        });


        dialog_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From API 33 (TIRAMISU) image access is checked through READ_MEDIA_IMAGES. If it
                // is missing, the request uses REQUEST_STORAGE_PERMISSION, and the gallery opens
                // later from onRequestPermissionsResult instead of here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(ChooseImage.this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ChooseImage.this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_STORAGE_PERMISSION);
                    } else {
                        openGallery();
                    }
                } else {
                    // For devices below API level 33, request READ_EXTERNAL_STORAGE permission
                    if (ContextCompat.checkSelfPermission(ChooseImage.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ChooseImage.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
                    } else {
                        openGallery();
                    }
                }


            }
        });

        dialog_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This code is for checking the camera permission, If the camera permission is granted than open the camera untill than ask the permission of camera
                if (ContextCompat.checkSelfPermission(ChooseImage.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Once granted, the camera is opened from onRequestPermissionsResult under
                    // REQUEST_CAMERA_PERMISSION.
                    ActivityCompat.requestPermissions(ChooseImage.this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                } else {
                    openCamera();
                }
            }
        });
        // Registration happens inside onCreate because the AndroidX result API rejects
        // registration once the activity has reached STARTED. The callback gets null when the user
        // backs out of the picker, so only a real Uri starts Crop, with request code 101 as in
        // openGallery.
        mGetContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new ActivityResultCallback<Uri>() {
                    @Override
                    public void onActivityResult(Uri uri) {
                        if (uri != null) {
                            Intent intent = new Intent(ChooseImage.this, Crop.class);
                            intent.putExtra("DATA", uri.toString());
                            startActivityForResult(intent, 101);
                        }
                    }
                });

    }

    /**
     * Starts MainActivity with extra fromSplash "chooseImage" and counts the trip in
     * adInterstitialCount. This activity does not call finish here.
     */
    public void goToHome() {
        Intent intent = new Intent(ChooseImage.this, MainActivity.class);
        intent.putExtra("fromSplash", "chooseImage");
        adInterstitialCount++;
        startActivity(intent);
    }

    /**
     * super.onBackPressed is not called, so Back never runs the default finish and always goes
     * through goToHome and its counter.
     */
    @Override
    public void onBackPressed() {
        goToHome();
    }

    /**
     * A MediaController is created and anchored, but setMediaController(null) leaves the VideoView
     * with no controls. Playback starts once prepared, and the completion listener seeks to 0 and
     * starts again, so the clip loops for as long as the view plays.
     */
    public void playVideo() {
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(enhanceVideo);
        enhanceVideo.setMediaController(null);
        if (videoPath != null) {
            enhanceVideo.setVideoURI(Uri.parse(videoPath));
        }
        enhanceVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                enhanceVideo.start();

            }

        });
        enhanceVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                enhanceVideo.seekTo(0);
                enhanceVideo.start();
            }
        });
        enhanceVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Error handling for video playback
                Log.e("VideoError", "Error during video playback - what: " + what + ", extra: " + extra);
                // Returning false means this listener does not consume the error, so VideoView
                // goes on with its own default error handling after the log line.
                return false;
            }
        });


    }

    /**
     * Two request codes are handled: 11 for the capture started by openCamera and 101 for the pick
     * started by openGallery. Any other code only reaches the two println calls.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11) {
            Intent intent = new Intent(ChooseImage.this, Crop.class);

            if (MainActivity.mainActivity != null) {
                // The camera app wrote the photo to the file whose path openCamera saved in
                // photoData. The Uri is rebuilt from that path because an ACTION_IMAGE_CAPTURE
                // with EXTRA_OUTPUT may return no data Uri.
                Uri imageUri = Uri.fromFile(new File(MainActivity.mainActivity.photoData.getUriPath()));
                // Cleared first so a failed decode does not leave the previous capture's bitmap
                // behind.
                MainActivity.mainActivity.cameraBitmap = null;
                if (imageUri != null) {
                    try {
                        // startActivity sits inside the try, so if decoding throws, the stack
                        // trace is printed and Crop is not started for this capture.
                        MainActivity.mainActivity.cameraBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        intent.putExtra("DATA", imageUri.toString());
                        intent.putExtra("PERSON", "CAM");
                        startActivity(intent);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


            }
        }

        System.out.println(requestCode);
        System.out.println(resultCode);

        // On a gallery pick a decode failure only leaves galleryBitmap null. Crop still starts
        // whenever the result carries a Uri, unlike the camera path above.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK && data != null) {
                Intent intent = new Intent(ChooseImage.this, Crop.class);
                Uri imageUri = data.getData();

                if (MainActivity.mainActivity != null) {
                    // Reset before decoding so a stale bitmap from an earlier pick is never paired
                    // with the new Uri.
                    MainActivity.mainActivity.galleryBitmap = null;
                    if (imageUri != null) {
                        try {
                            // Use MediaStore to get the image bitmap from the Uri
                            MainActivity.mainActivity.galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    if (imageUri != null) {
                        // Pass the Uri to the Crop activity
                        intent.putExtra("DATA", imageUri.toString());
                        intent.putExtra("PERSON", "GAL");
                        startActivity(intent);
                    }


                }

            }

        }
    }


    /**
     * Only grantResults[0] is checked because each request in this class asks for a single
     * permission. An empty array, as when a request is interrupted, counts as denied. Camera and
     * storage results each log a granted or denied event and then either open the source or show a
     * toast; code 1000 is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1000) {
            // Check if permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("ContentValues", "Permission granted");
            } else {
                Log.d("ContentValues", "Permission denied");
            }
        }



        if (requestCode == REQUEST_CAMERA_PERMISSION) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mFirebaseAnaytics != null) {
                    homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "CAMERA_PERMISSION_GRANTED");
                    mFirebaseAnaytics.logEvent("camer_permission_granted", homeActivityAnlyticsBundle);
                }
                openCamera();
            }
            else {
                if (mFirebaseAnaytics != null) {
                    homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "CAMERA_PERMISSION_DENIED");
                    mFirebaseAnaytics.logEvent("camer_permission_denied", homeActivityAnlyticsBundle);
                }
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }

        }
        if (requestCode == REQUEST_STORAGE_PERMISSION) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // On storage grant the gallery opens before the event is logged, while the camera
                // branch logs first and opens afterwards.
                openGallery();

                if (mFirebaseAnaytics != null) {
                    homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "STORAGE_PERMISSION_GRANTED");
                    mFirebaseAnaytics.logEvent("storage_permission_granted", homeActivityAnlyticsBundle);
                }
            }
            else {
                if (mFirebaseAnaytics != null) {
                    homeActivityAnlyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "STORAGE_PERMISSION_DENIED");
                    mFirebaseAnaytics.logEvent("storage_permission_denied", homeActivityAnlyticsBundle);
                }
                Toast.makeText(this, "Gallery permission denied", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * For a BitmapDrawable the backing bitmap is returned as is, so callers share that instance.
     * Other drawable types produce a new ARGB_8888 bitmap with the drawable's intrinsic width and
     * height, and nothing is drawn into it here.
     */
    public Bitmap drawableToBitmap(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            return Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
    }


    public void openGallery() {
        if (MainActivity.mainActivity != null) {
            MainActivity.finalFlag = 2;
        }
        Intent pickPicture = new Intent(Intent.ACTION_PICK);
        pickPicture.setType("image/*");

        if (pickPicture.resolveActivity(getPackageManager()) != null) {
            // Open image gallery
            try {
                startActivityForResult(pickPicture, 101);
            } catch (ActivityNotFoundException e) {
                Log.e("TAG", "Not Found.");
            }
        }
    }


    /**
     * finalFlag 1 marks the camera as the source. If the image file cannot be created, the camera
     * is not started and a toast says so, but the transition below still runs.
     */
    private void openCamera() {

        if (MainActivity.mainActivity != null) {
            MainActivity.finalFlag = 1;
        }
        try {
            File photoFile = createImageFiles();
            // getUriForFile looks up the authority "<package>.provider" among the app's
            // FileProviders and gives a content Uri, which lets the camera app write into a file
            // it could not open by path.
            Uri photoURI = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider",
                    photoFile);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (MainActivity.mainActivity != null) {
                // The plain file path is saved before launching because onActivityResult runs
                // after this method has returned and needs the path to find the photo under code
                // 11.
                MainActivity.mainActivity.photoData.saveUriPath(Uri.fromFile(photoFile).getPath());
            }

            // When no camera app resolves the intent, nothing is launched and no message is shown,
            // but the path has already been saved above.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(takePictureIntent, 11);

            }
        } catch (IOException ex) {
            // The camera is not opened when the image file can't be created
            Toast.makeText(this, R.string.camera_file_failed, Toast.LENGTH_SHORT).show();
        }
        // Runs on every path: after launching the camera, after the failure toast, and when no
        // camera app resolves.
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);

    }

    /**
     * Writes the bitmap as a quality-100 JPEG named image_<current millis>.jpg into MyAppImages
     * under the app-specific external Pictures directory and returns its file Uri. Two calls in
     * the same millisecond target the same name, so the second write replaces the first. When
     * writing throws, the trace is printed and the Uri is still returned.
     */
    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        // Save the bitmap to a file
        File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImages");
        if (!directory.exists()) {
            directory.mkdirs(); // Create directory if not exists
        }
        String fileName = "image_" + System.currentTimeMillis() + ".jpg"; // Unique file name using timestamp
        File file = new File(directory, fileName);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Convert the file path to a Uri and return it
        return Uri.fromFile(file);
    }


    /**
     * createTempFile adds a unique number between the JPEG_yyyyMMdd_HHmmss_ prefix and the .jpg
     * suffix, so two captures in the same second still get separate files. The file goes in the
     * shared public Pictures directory, and any IOException from it propagates to openCamera,
     * which shows its failure toast.
     */
    private File createImageFiles() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }


}
