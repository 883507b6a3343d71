/*
 * Shows a list of CurrentPlayListBean recordings as rows with a title, an image and a delete
 * button. Tapping a row hands the whole list and the tapped index to RecordingPlayerActivity and
 * finishes the current activity. The delete button asks for confirmation, then removes the file
 * behind the entry's link and drops the entry. The list is held by reference and changed in place,
 * so the caller's list shrinks as well.
 */
package com.evlaren.peru;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaren.peru.activities.RecordingPlayerActivity;

import java.io.File;
import java.util.ArrayList;

public class CategoriesListAdapter extends RecyclerView.Adapter<CategoriesListAdapter.MyHolderView> {

    private ArrayList<CurrentPlayListBean> list;

    /**
     * Must be an Activity, because the row click casts it in order to finish it.
     */
    private Context context;

    public CategoriesListAdapter(Context context, ArrayList<CurrentPlayListBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CategoriesListAdapter.MyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_list_row, parent, false);
        return new MyHolderView(view);
    }

    class MyHolderView extends RecyclerView.ViewHolder{

        private TextView textView;
        private ImageView iv_station, iv_delete;

        MyHolderView(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_station_name);
            iv_station = itemView.findViewById(R.id.iv_ProfilePic);
            iv_delete = itemView.findViewById(R.id.iv_delete);

            itemView.setOnClickListener(v -> {
                // This can be RecyclerView.NO_POSITION (-1) while a change is pending, and the
                // value is sent as it is.
                int position = getAdapterPosition();
                Intent intent = new Intent(context, RecordingPlayerActivity.class);
                intent.putExtra("position", position);
                // With no list-specific overload, this resolves to putExtra(String, Serializable),
                // so every bean in the list must be serializable for the intent to be delivered.
                intent.putExtra("list_data", list);
                context.startActivity(intent);
                ((Activity)context).finish();
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesListAdapter.MyHolderView holder, int position) {

        holder.textView.setText(list.get(position).getTitle());
        // Glide shows the app icon until the image from getImage() has loaded into the row.
        Glide.with(context).load(list.get(position).getImage()).placeholder(R.drawable.app_icon).into(holder.iv_station);

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time. It stays correct because each delete calls
                // notifyDataSetChanged, which rebinds the rows with their new positions.
                showDialogForDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // asks for confirmation, then deletes the recording file and removes it from the list
    private void showDialogForDelete(final int pos) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getResources().getString(R.string.confirm_delete));
        dialog.setMessage(context.getResources().getString(R.string.file_sure));
        dialog.setPositiveButton(context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // getLink() is treated as a local file path. Only a regular file is deleted, and
                // the entry is dropped even when no file is there.
                File file = new File(list.get(pos).getLink());
                if (file.isFile()) {
                    file.delete();
                }
                // For example, with entries A, B, C, deleting pos 1 removes B, and C moves to
                // index 1.
                list.remove(pos);
                notifyDataSetChanged();
            }
        });
        dialog.setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
