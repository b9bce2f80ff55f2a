/*
 * Shows saved image files, given as path strings, as a scrollable list and gives each row three
 * actions. Glide loads each file into the row's thumbnail. The delete action asks for
 * confirmation, removes the file and its list entry, and shows the Creation screen's empty-state
 * layout once nothing is left. Share sends the file through a FileProvider URI, and tapping the
 * thumbnail opens the Save screen with the path, also storing it in the CommonMethods singleton.
 * The adapter keeps the caller's list object, so deletions change that list too, and it casts the
 * context to Activity, so it needs an Activity.
 */
package com.teldevan.picturecraft.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldevan.picturecraft.R;
import com.teldevan.picturecraft.activities.Creation;
import com.teldevan.picturecraft.activities.Save;
import com.teldevan.picturecraft.data.CommonMethods;

import java.io.File;
import java.util.List;

/**
 * Each row's listeners hold the position from bind time and the list of path strings owned by the
 * caller.
 */
public class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.ViewHolder> {

    /**
     * Same list object the caller passed in; removing items here removes them for the caller as
     * well.
     */
    private List<String> mImages;
    private Context mContext;

    public CreationsAdapter(Context context, List<String> imagesList) {
        mImages = imagesList;
        mContext = context;
    }

    @Override
    public CreationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the layout
        View imageView = inflater.inflate(R.layout.creation_item, parent, false);

        // Return a new holder instance
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(CreationsAdapter.ViewHolder holder, int position) {
        // Loads by File, so each entry must be a filesystem path, not a URI string.
        Glide.with(mContext).load(new File(mImages.get(position))).into(holder.imageView);

        //Delete onClick on an item's delete button
        holder.delete_galleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Confirmation dialog before deleting the image
                Dialog dialog = new Dialog(mContext);
                // Builds a title-less dialog that fills the width, wraps its height and is
                // centred; the transparent window background lets the inflated layout's own
                // background show, and the back key can close it.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.delete_image_custom_dialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCancelable(true);

                CardView dialog_ok = dialog.findViewById(R.id.dialog_ok);
                CardView dialog_cancel = dialog.findViewById(R.id.dialog_cancel);

                dialog_cancel.setVisibility(View.VISIBLE);
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses only while the dialog is showing and its Activity is not
                        // finishing, so a window that is already going away is left alone.
                        if(dialog != null){
                            if(dialog.isShowing() && !((Activity)mContext).isFinishing()){
                                dialog.dismiss();
                            }
                        }
                    }
                });

                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The position was fixed when the row was bound and the list may have
                        // shrunk since, so it is checked against the current size before it is
                        // used.
                        if(mImages.size()>position) {
                            File file = new File(mImages.get(position));
                            // The delete result is only printed; the list entry is removed below
                            // whether or not the file existed or could be deleted.
                            if (file.exists()) {
                                if (file.delete()) {
                                    System.out.println("file Deleted :" + mImages.get(position));
                                } else {
                                    System.out.println("file not Deleted :" + mImages.get(position));
                                }
                            }
                            mImages.remove(position);
                            // A full refresh rebinds the visible rows, so their listeners pick up
                            // the shifted positions; deleting index 1 of 3 moves the old index 2
                            // to 1.
                            notifyDataSetChanged();
                            if(dialog != null){
                                if(dialog.isShowing() && !((Activity)mContext).isFinishing()){
                                    dialog.dismiss();
                                }
                            }
                            // When the last item goes, the empty-state layout is shown through
                            // Creation's static instance, but only if that instance exists.
                            if(mImages.size()==0 && mContext!=null && Creation.creationActivity!=null){
                                Creation.creationActivity.imageNotThereLay.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                dialog.show();
            }
        });

        //Share onClick on an item's share button
        String imagePath = mImages.get(position);
        // Share and open both use the path read at bind time, not a fresh lookup at click time.
        holder.share_galleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(imagePath);
            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Save instance made here only receives the path; the screen that opens is a
                // new Save started by the Intent, which gets the path as the SAVED_IMG extra, and
                // the singleton keeps a copy as well.
                Save save=new Save();
                save.setImagePath(String.valueOf(new File(mImages.get(position))));
                mContext.startActivity(new Intent(mContext, Save.class).putExtra("SAVED_IMG", imagePath));
                CommonMethods.getInstance().setSaveImagepath(String.valueOf((new File(mImages.get(position)))));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the live list, so deletions shrink it right away.
        return mImages.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        ImageView imageView;
        /**
         * Icons that start delete and share for this row.
         */
        ImageView delete_galleryImage;
        ImageView share_galleryImage;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            // These ids must exist in creation_item, otherwise the fields stay null and binding
            // fails when listeners are set.
            imageView = itemView.findViewById(R.id.image_item);
            delete_galleryImage = itemView.findViewById(R.id.delete_galleryImage);
            share_galleryImage = itemView.findViewById(R.id.share_galleryImage);

        }
    }

    //This Trigger on Share an Image
    private void shareImage(String filePath){
        File imageFile = new File(filePath);

        // The authority is the package name plus ".provider" and must match a provider declared in
        // the manifest; FileProvider throws IllegalArgumentException for files outside its
        // configured paths.
        Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", new File(filePath));

        System.out.println(imageFile);
        System.out.println(imageUri);


        //Sharing Intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.app_name));

        // Builds a promotional message from the app name and a store page address made from the
        // package name.
        String shareMsg = "I'm using " + mContext.getResources().getString(R.string.app_name) + " ! Get the app free at ";

        //Getting App URL here
        shareMsg = shareMsg + " : https://play.google.com/store/apps/details?id="+mContext.getPackageName();

        shareIntent.setType("image/images");
        // Putting EXTRA_TEXT again replaces the app-name-only text set above, so only the
        // promotional message is sent.
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        // The image goes out as a content URI from FileProvider, not as a raw file path.
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        mContext.startActivity(shareIntent);

    }
}
