/*
 * Shows an update screen in the update status-bar color. Its button opens this app's store
 * listing, built from the running package name, through an ACTION_VIEW intent.
 */
package com.teldevan.picturecraft.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.teldevan.picturecraft.R;

public class Update extends AppCompatActivity {
    CardView updateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        updateButton = findViewById(R.id.update);

        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.update));

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Building the link from getPackageName keeps it pointing at whichever package
                // this build is installed as.
                String storeUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(storeUrl));
                startActivity(i);

            }
        });

    }
}
