/*
 * Lets the user build a list of up to a fixed number of JPEG photos by browsing them grouped by
 * folder. getPicture queries the media store and groups image paths by parent directory. initData
 * turns each group into a PhotoAlbum row shown by MyAdapter. Tapping a row opens PhotoListActivity
 * with that folder's paths and the remaining pick count. Its checked paths come back through
 * onActivityResult and are passed straight on to this activity's caller.
 */
package com.quarevex.activity.photo;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevex.R;
import com.quarevex.activity.BaseActivity;
import com.quarevex.util.ImageLoadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends BaseActivity {

    /**
     * Used both to launch PhotoListActivity and to recognise its result. PhotoSelectActivity uses
     * the same number 1111 for its own requests.
     */
    public static final int REQUEST_CODE_SELECT_PHOTO = 1111;

    private List<PhotoAlbum> list = null;
    private ListView lv_list = null;
    private MyAdapter adapter = null;

    /**
     * One folder of images: display name, cover image path, image count and every path in the
     * folder.
     */
    public class PhotoAlbum implements Parcelable {

        private String name;
        private String pic;
        private int size;
        private List<String> listPath;

        public PhotoAlbum() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them (name, pic, size,
         * listPath). Changing one side alone would put values into the wrong fields.
         */
        protected PhotoAlbum(Parcel in) {
            name = in.readString();
            pic = in.readString();
            size = in.readInt();
            listPath = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(pic);
            dest.writeInt(size);
            dest.writeStringList(listPath);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final Creator<PhotoAlbum> CREATOR = new Creator<PhotoAlbum>() {
            @Override
            public PhotoAlbum createFromParcel(Parcel in) {
                return new PhotoAlbum(in);
            }

            @Override
            public PhotoAlbum[] newArray(int size) {
                return new PhotoAlbum[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<String> getListPath() {
            return listPath;
        }

        public void setListPath(List<String> listPath) {
            this.listPath = listPath;
        }
    }

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_photo_album);
        setTitleBarTitle("自定义相册");

        lv_list = (ListView) findViewById(R.id.lv_photo_album_list);
    }

    @Override
    public void initData() {
        // Builds one album per folder key. Rows follow HashMap iteration order, so they are not
        // sorted by name or date.
        list = new ArrayList<>();

        for (Map.Entry<String, List<String>> item : getPicture().entrySet()) {
            PhotoAlbum photoAlbum = new PhotoAlbum();
            // Only the last path segment is shown, e.g. "/sdcard/DCIM/Camera" gives "Camera".
            photoAlbum.setName(new File(item.getKey()).getName());
            photoAlbum.setListPath(item.getValue());
            photoAlbum.setSize(item.getValue().size());
            // Every list built by getPicture holds at least one path. Its first entry is the most
            // recently modified image because the query sorts newest first, so it becomes the
            // cover.
            photoAlbum.setPic(item.getValue().get(0));
            list.add(photoAlbum);
        }
        adapter = new MyAdapter();
        lv_list.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from the folder screen passes. The checked paths are re-sent
        // under the same key and this screen finishes, so the caller receives them as if they had
        // been chosen here.
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK) {
            ArrayList<String> list_checked = data.getStringArrayListExtra(PhotoShowBigActivity.IntentKey.listPath);
            Intent intent = new Intent();
            intent.putExtra(PhotoShowBigActivity.IntentKey.listPath, list_checked);
            setResult(RESULT_OK, intent);
            finishActivity();
        }
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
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
            // Reuses the inflated row and its cached views when the list recycles one, so the
            // lookups run once per row view.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_album, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final PhotoAlbum photoAlbum = list.get(position);
            ImageLoadUtil.loading(mContext, photoAlbum.getPic(), viewHolder.iv_pic);
            viewHolder.tv_name.setText(photoAlbum.getName());
            // The count is concatenated into a String because passing a bare int to setText would
            // be treated as a string resource id.
            viewHolder.tv_size.setText(photoAlbum.getSize() + "");
            viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoListActivity.class);
                    // The cast holds because getPicture only stores ArrayList instances.
                    intent.putExtra("listPath", (ArrayList<String>) photoAlbum.getListPath());
                    intent.putExtra("dirName", photoAlbum.getName()); // 文件夹名字
                    // Passes on the remaining number of picks that this activity received, or -1
                    // when its intent has no such extra.
                    intent.putExtra("totalNum", getIntent().getIntExtra("totalNum", -1)); // 剩余可选数
                    startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
                }
            });
            return convertView;
        }

        public class ViewHolder {

            public LinearLayout ll_main;
            public ImageView iv_pic;
            public TextView tv_name;
            public TextView tv_size;

            public ViewHolder(View view) {
                ll_main = (LinearLayout) view.findViewById(R.id.ll_item_photo_album_main);
                iv_pic = (ImageView) view.findViewById(R.id.iv_item_photo_album_pic);
                tv_name = (TextView) view.findViewById(R.id.tv_item_photo_album_name);
                tv_size = (TextView) view.findViewById(R.id.tv_item_photo_album_size);
            }
        }
    }

    /**
     * 获取手机中所有带图片的文件夹 文件夹a : 照片1,照片2,照片3,照片4 文件夹back: 照片1,照片2,照片3
     */
    public Map<String, List<String>> getPicture() {

        long mImgSize = System.currentTimeMillis();

        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        // Asks the external image store for JPEG rows only, newest modification first. Only the
        // DATA column (the file path) is read below.
        Cursor mCursor = mContentResolver.query(mImageUri,
                new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE },
                MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg" }, MediaStore.Images.Media.DATE_MODIFIED + " desc");

        // 连接文件夹 和图片
        Map<String, List<String>> mGruopMap = new HashMap<>();
        List<String> mList;
        // A null cursor leaves the map empty, so initData shows no albums.
        if (mCursor != null) {
            while (mCursor.moveToNext()) {

                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Keys use the full parent directory path, so folders with the same name in
                // different places stay separate albums.
                String parentFile = new File(path).getParent();
                // Appends to the folder's existing list or starts a new one. Each list keeps the
                // cursor's newest-first order.
                if (mGruopMap.containsKey(parentFile)) {
                    mList = mGruopMap.get(parentFile);
                    mList.add(path);
                } else {
                    mList = new ArrayList<>();
                    mList.add(path);
                    mGruopMap.put(parentFile, mList);
                }
            }
            // The cursor is closed only after every row has been grouped.
            mCursor.close();
        }
        return mGruopMap;
    }

}
