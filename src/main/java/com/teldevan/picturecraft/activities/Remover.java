/*
 * Shows the picture MainActivity holds in universalBitmap and offers close, remove and next
 * actions, with next opening the Edit screen.
 */
package com.teldevan.picturecraft.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.teldevan.picturecraft.R;

public class Remover extends AppCompatActivity {

    ImageView userImage;
    public static Remover remover;
    ImageView Close;
    CardView Remove;
    ImageView Next;
    private Bitmap realImageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remover);


        userImage=findViewById(R.id.user_image);
        // The static field keeps a reference to the most recently created instance.
        remover=this;

        // For finalFlag 1, 2 or 3 the view shows universalBitmap; any other value leaves the image
        // from the layout.
        if (MainActivity.finalFlag==1){

            userImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
        }
        else if (MainActivity.finalFlag==2){

            userImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
        }
        else if (MainActivity.finalFlag==3){

            userImage.setImageBitmap(MainActivity.mainActivity.universalBitmap);
        }

        Close=findViewById(R.id.back1);
        Next=findViewById(R.id.next1);
        // Remove is a CardView used as a button.
        Remove=findViewById(R.id.remove);

        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove is set to 1 before Edit starts.
                remove=1;
                Intent startEditActivity=new Intent(Remover.this,Edit.class);
                startActivity(startEditActivity);
            }
        });

        Remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only shows a short toast.
                Toast.makeText(Remover.this, "Removing", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Starts at 1 and is set to 1 again by the Next handler.
     */
    public int remove=1;
}
