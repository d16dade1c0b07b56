/*
 * Keeps a grid of chosen photo paths, capped at totalNum, with an extra add tile while room
 * remains. The add tile opens a dialog that starts either the camera or PhotoAlbumActivity with
 * the remaining pick count. Tapping a photo opens the preview with deletion enabled.
 * onActivityResult merges what comes back into listPath. GridPhotoAdapter holds the same list
 * object, so each change only needs notifyDataSetChanged.
 */
package com.quarevex.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarevex.R;
import com.quarevex.activity.BaseActivity;
import com.quarevex.util.ImageLoadUtil;
import com.quarevex.util.file.PhotoUtil;
import com.quarevex.view.SelectPhotoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <h3>图片选择界面</h3>
 */
public class PhotoSelectActivity extends BaseActivity {

    /**
     * Used both for the album picker and for the editing preview. Both results land in the same
     * case and are told apart only by the isDelete extra.
     */
    public static final int REQUEST_CODE_EDIT_PHOTO = 1111;

    private GridView gvList;
    private GridPhotoAdapter adapter;
    private List<String> listPath = null;
    /**
     * Cap on chosen photos. It decides when the add tile disappears and how many picks the album
     * may still return.
     */
    private int totalNum = 6;
    SelectPhotoDialog selectPhotoDialog;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_photo_select);
        setTitleBarTitle("调用系统相机和自定义相册");

        gvList = (GridView) findViewById(R.id.gv_photo_select_list);
    }

    @Override
    public void initData() {
        listPath = new ArrayList<>();
        adapter = new GridPhotoAdapter(mContext, listPath, totalNum);
        gvList.setAdapter(adapter);
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the path count is the extra add tile that GridPhotoAdapter
                // appends.
                if (position == listPath.size()) {
                    selectPhotoDialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoShowBigActivity.class);
                    intent.putStringArrayListExtra(PhotoShowBigActivity.IntentKey.listPath, (ArrayList<String>) listPath);
                    intent.putExtra(PhotoShowBigActivity.IntentKey.currentPosition, position);
                    // Lets the preview remove photos (operation 1). Its result may carry isDelete.
                    intent.putExtra(PhotoShowBigActivity.IntentKey.operationState, 1);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_PHOTO);
                }
            }
        });

        // The click listener above reads this field only when a click happens, so assigning it
        // here is enough.
        selectPhotoDialog = new SelectPhotoDialog(mContext);
        selectPhotoDialog.tvCamera.setText("相机");
        selectPhotoDialog.tvAlbum.setText("相册");
        selectPhotoDialog.setOnCallback(new SelectPhotoDialog.OnCallback() {
            @Override
            public void onSkipCamera() {
                super.onSkipCamera();
                PhotoUtil.toCamera(mContext);
            }

            @Override
            public void onSkipAlbum() {
                super.onSkipAlbum();
                Intent intent = new Intent();
                intent.setClass(mContext, PhotoAlbumActivity.class);
                // Remaining picks, e.g. 6 - 4 = 2 when four photos are already chosen.
                intent.putExtra("totalNum", totalNum - listPath.size()); // 剩余可选数
                startActivityForResult(intent, REQUEST_CODE_EDIT_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Handled as the camera's return. The photo path is taken from
            // PhotoUtil.photoCameraPath rather than from the result intent.
            case 100:
                // 相机拍照返回
                if (resultCode == RESULT_OK) {
                    String photoPath = PhotoUtil.photoCameraPath;
                    Log.i("ldd", "========" + photoPath);
                    listPath.add(photoPath);
                    adapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_EDIT_PHOTO:
                 if (resultCode == RESULT_OK) {
                     // Album results never set isDelete, so their paths are appended. When the
                     // preview sets it, the returned list replaces the current one instead.
                     ArrayList<String> list = data.getStringArrayListExtra("listPath");
                     boolean delete = data.getBooleanExtra(PhotoShowBigActivity.IntentKey.isDelete, false);
                     if (delete) {
                         listPath.clear();
                     }
                     listPath.addAll(list);
                     adapter.notifyDataSetChanged();
                 }
        }
    }

    /**
     * Shares the activity's list instance, so additions and clears there show up after
     * notifyDataSetChanged.
     */
    public class GridPhotoAdapter extends BaseAdapter {

        private Context mContext = null;
        private List<String> list = null;
        private LayoutInflater inflater = null;
        private int totalNum = 0;

        public GridPhotoAdapter(Context mContext, List<String> listPath, int totalNum) {
            super();
            this.mContext = mContext;
            this.list = listPath;
            this.totalNum = totalNum;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Adds one cell for the add tile until the cap is reached. Two photos give 3 cells,
            // and six photos give 6 with no add tile.
            if (totalNum == list.size()) {
                return list.size();
            } else {
                return list.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_grid_photo, null);
                viewHolder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_item_grid_photo_pic);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The cell just past the last photo is the add tile and shows the add icon instead of
            // a photo.
            if (position == list.size()) {
                // 添加
                Glide.with(mContext).load(R.mipmap.ic_add).into(viewHolder.iv_pic);
            } else {
                // 显示图片
                ImageLoadUtil.loading(mContext, list.get(position), viewHolder.iv_pic);
            }
            return convertView;
        }

        public class ViewHolder {

            public ImageView iv_pic;
        }
    }

}
