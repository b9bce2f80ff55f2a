/*
 * Shows a two-column grid of the entries in the PictureCraft folder under the shared Pictures
 * directory, newest first, and shows an empty-state layout when there is nothing to list. onCreate
 * checks the save path reported by Edit, lists the folder through getImagesFromDevice, and hands
 * the paths to CreationsAdapter. A NetworkChangeReceiver is registered in onCreate and
 * unregistered in onDestroy. While the network is down it shows a bottom sheet that cannot be
 * cancelled, and it dismisses the sheet when the network returns. noInternetBottomSheet is the
 * state that the receiver and noInternetDialog share.
 */
package com.teldevan.picturecraft.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.adapters.CreationsAdapter;
import com.teldevan.picturecraft.services.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Creation extends AppCompatActivity {
    public static Creation creationActivity;
    /**
     * Appended directly to the public Pictures directory path, so it must keep its leading slash.
     */
    private static final String subFolderName2 = "/PictureCraft";
    public LinearLayout imageNotThereLay;
    private LinearLayout creationRecyclerViewLayout;
    private RecyclerView mRecyclerView;
    private ArrayList<String> imagesList;
    private ImageView backButton;
    Dialog confirmation;
    private NetworkChangeReceiver networkChangeReceiver;
    private BottomSheetDialog noInternetBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is an inner class, so its broadcasts act on this activity's
        // noInternetBottomSheet field.
        registerReceiver(networkChangeReceiver, intentFilter);
        // A static handle that other classes can use to reach this activity's views. Each onCreate
        // overwrites it, and onDestroy clears it.
        creationActivity = this;
        imageNotThereLay = findViewById(R.id.imageNotThereLay);
        creationRecyclerViewLayout = findViewById(R.id.creationRecyclerViewLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        backButton = findViewById(R.id.bakkbtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The gate checks the path from Edit.pathtoSave(), while the list below is read from the
        // Pictures/PictureCraft folder. When the gate fails, the empty-state layout shows and no
        // adapter is set.
        if (isDirectoryNotEmpty(Edit.pathtoSave())) {
            imagesList = getImagesFromDevice(subFolderName2);
            // getImagesFromDevice returns null for a missing or empty folder, so a null list and a
            // zero size both lead to the empty-state layout. The adapter is set either way in this
            // branch.
            if (imagesList != null && imagesList.size() > 0) {
                imageNotThereLay.setVisibility(View.GONE);
            } else {
                imageNotThereLay.setVisibility(View.VISIBLE);
            }
            setImageAdapter(imagesList);
        } else {
            imageNotThereLay.setVisibility(View.VISIBLE);
        }
    }

    private void setImageAdapter(ArrayList<String> imagesList) {
        CreationsAdapter creationsAdapter = new CreationsAdapter(Creation.this, imagesList);
        // Two columns laid out top to bottom, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(creationsAdapter);
    }

    /**
     * Returns the absolute paths of every entry in the folder, newest first, with no filter by
     * file type. It returns null, not an empty list, when the folder is missing, is not a
     * directory, or is empty. The parameter is not used.
     */
    public ArrayList<String> getImagesFromDevice(String subFolderName2) {
        ArrayList<String> imagesList = new ArrayList<>();
        // The folder is always the app's own subfolder, whatever is passed in
        String subFolder = Creation.subFolderName2;

        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + subFolder;
        File directory = new File(folderPath);
        File[] files = directory.listFiles();

        if (files != null) {
            // Sorts by last-modified time in descending order. A file stamped 2000 ms comes before
            // one stamped 1000 ms because compare returns -1. Arrays.sort on objects is stable, so
            // entries with equal times keep their listing order.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    if (f1.lastModified() > f2.lastModified()) {
                        return -1; // For descending order
                    } else if (f1.lastModified() < f2.lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }

        // When listFiles gave null, this check also returns false, either for a missing path or
        // because list() fails and its exception is caught. So the loop is not reached with a null
        // array.
        if (isDirectoryNotEmpty(folderPath)) {
            for (int i = 0; i < files.length; i++) {
                imagesList.add(files[i].getAbsolutePath());
                Log.e("Files", "FileName:" + files[i].getAbsolutePath());
            }
            return imagesList;
        } else {
            return null;
        }

    }

    /**
     * True only when the path exists, is a directory and holds at least one entry of any kind. Any
     * exception, such as one from a null path, is caught and gives false.
     */
    public boolean isDirectoryNotEmpty(String directoryPath) {
        Log.e("TEST_1", "directoryPath" + directoryPath);
        try {
            File directory = new File(directoryPath);
            if (directory.exists() && directory.isDirectory()) {
                if (directory.exists() && directory.list().length > 0) {
                    System.out.println("Directory is not empty!");
                    return true;
                } else {
                    System.out.println("Directory is empty!");
                    return false;
                }
            } else {
                System.out.println("This is not a directory");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // The transition is set after super.onBackPressed so that the finish slides the screen out
        // to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void noInternetDialog() {
        // Stops a sheet from being built on a window that is closing.
        if (isFinishing()) {
            return; // Don't show the dialog if the activity is finishing
        }

        // A second call while the sheet is showing leaves it up, with no second sheet: the network
        // is still down.
        if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
            // The dialog is already visible and stays so
        } else {
            // Show the dialog
            noInternetBottomSheet = new BottomSheetDialog(this);
            noInternetBottomSheet.setContentView(R.layout.no_internet_dialog);
            // The user cannot dismiss the sheet. It closes only when the receiver sees the network
            // again.
            noInternetBottomSheet.setCancelable(false);

            // Looked up after setContentView, so the sheet's own layout is searched. If that
            // layout has no such id, the sheet shows with no button action.
            TextView turnOn = noInternetBottomSheet.findViewById(R.id.turnOnButton);

            if (noInternetBottomSheet != null) {
                noInternetBottomSheet.show();
            }
            if (turnOn != null) {
                turnOn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the system wireless settings. The sheet stays up until the
                        // receiver sees the network again.
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each connectivity broadcast. A down network goes through noInternetDialog,
            // which does not stack sheets. A working network only dismisses a sheet that is
            // already showing.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Network is not available, show the no-internet dialog
                if (!isFinishing()) {
                    noInternetDialog();
                }
            } else {
                // Network is available, dismiss the no-internet dialog if it's showing
                if (noInternetBottomSheet != null && noInternetBottomSheet.isShowing()) {
                    noInternetBottomSheet.dismiss();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver leaks past the
        // activity.
        unregisterReceiver(networkChangeReceiver);
        creationActivity = null;

    }
}
