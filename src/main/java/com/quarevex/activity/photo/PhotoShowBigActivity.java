/*
 * Full-screen image viewer: initData reads a list of URLs or drawable resource IDs and a start
 * index from the launching Intent, hands that same list to a ViewPager adapter, and keeps an
 * "n/total" counter in step with the selected page. Depending on operationState, a bottom button
 * deletes the item on screen and returns the shortened list as the activity result, or a long
 * press on a URL image offers saving it to the gallery or swapping in its larger version. initData
 * writes into the views found in initViews, so those lookups must come first.
 */
package com.quarevex.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quarevex.R;
import com.quarevex.activity.BaseActivity;
import com.quarevex.util.ImageLoadUtil;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.Tools;
import com.quarevex.util.file.FileUtil;
import com.quarevex.util.file.PhotoUtil;
import com.quarevex.util.network.NetworkRequestUtil;
import com.quarevex.view.PinchImageView;
import com.quarevex.view.SelectPhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Description:大图查看界面，可保存到相册、查看原图
 */
public class PhotoShowBigActivity extends BaseActivity {


    /**
     * 界面之间传递属性值
     */
    public static class IntentKey {

        /**
         * {@link List<String>} {@link ArrayList<Integer>} 列表数据，必传值
         */
        public static String listPath = "listPath";

        /**
         * 当前View所在listPath的位置，int类型，必传值
         */
        public static String currentPosition = "currentPosition";

        public static String totalNum = "totalNum";

        /**
         * listPath属性保存的数据listPath是否图片ID，boolean类型，必传值
         * 如果传入图片ID，不会显示保存到相册和查看原图的选择框，默认false
         */
        public static String isPicResourceId = "isPicResourceId";

        /**
         * int类型，0：无操作 1：显示删除功能 2：长按显示查看原图（加载原图）和保存到相册功能
         * 删除时传递listPath数据会返回
         */
        public static String operationState = "operationState";

        /**
         * 是否点击了删除按钮
         */
        public static String isDelete = "isDelete";

    }

    /**
     * 标题的View
     */
    private TextView tv_num = null;

    /**
     * 操作布局的View
     */
    private LinearLayout llOperation = null;

    /**
     * 操作按钮的View
     */
    private ImageView ivOperation = null;

    /**
     * 图片操作方式，0：无操作方式 1：删除 2：保存到相册和查看原图
     */
    private int operationState = 0;

    /**
     * 显示图片的ViewPager
     */
    private ViewPager viewPager = null;

    /**
     * ViewPager数据适配器对象
     */
    private MyAdapter adapter = null;

    /**
     * 类型为String和Int类型
     */
    private List listPath = null;

    /**
     * listPath属性保存的数据listPath是否图片ID
     */
    private boolean isPicResourceId = false;

    /**
     * 当前打开ImageView所在listPath的位置
     */
    private int currentPosition = 0;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_photo_show_big);
        setTitleBarGone();

        viewPager = (ViewPager) findViewById(R.id.viewpager_photo_show_big);
        tv_num = (TextView) findViewById(R.id.tv_photo_show_big_num);
        llOperation = (LinearLayout) findViewById(R.id.ll_photo_show_big_operation);
        ivOperation = (ImageView) findViewById(R.id.iv_photo_show_big_operation);
    }

    @Override
    public void initData() {
        // A missing currentPosition falls back to -1, so the counter would read 0/size, and
        // setCurrentItem clamps the pager to the first page.
        currentPosition = getIntent().getIntExtra(IntentKey.currentPosition, -1);
        isPicResourceId = getIntent().getBooleanExtra(IntentKey.isPicResourceId, false);
        // A missing operationState gives -1, which takes the default branch like 0 and 2; only 1
        // shows the operation bar, with the delete icon.
        operationState = getIntent().getIntExtra(IntentKey.operationState, -1);
        switch (operationState) {
            case 1:
                ivOperation.setImageResource(R.mipmap.ic_delete);
                llOperation.setVisibility(View.VISIBLE);
                break;
            case 2:
                llOperation.setVisibility(View.GONE);
                break;
            default:
                llOperation.setVisibility(View.GONE);
                break;
        }
        // The extra's element type must match isPicResourceId, because the adapter later casts
        // each item to Integer or String on that flag.
        if (isPicResourceId) {
            listPath = getIntent().getIntegerArrayListExtra(IntentKey.listPath);
        } else {
            listPath = getIntent().getStringArrayListExtra(IntentKey.listPath);
        }
        // The adapter receives this very list object, so later remove and set calls on listPath
        // are what the pager shows.
        adapter = new MyAdapter(mContext, listPath);
        // The counter is 1-based: start index 2 in a list of 5 shows 3/5.
        tv_num.setText((currentPosition + 1) + "/" + listPath.size());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        initWidgetListener();
    }

    /**
     * 保存图片到相册
     *
     * @param picType 0：资源ID 1：web网络地址
     * @param pic     保存的图片
     */
    private void download(int picType, Object pic) {
        // The target name is the gallery path plus a yyyyMMdd_HHmmss timestamp and .jpg, so two
        // saves within the same second produce the same path.
        String saveFilePath = PhotoUtil.galleryPath + DateFormat
                .format("yyyyMMdd_HHmmss",
                        Calendar.getInstance(Locale.CHINA)) + ".jpg";
        if (1 == picType) {
            String path = (String) pic;
            // URLs containing smallimg are rewritten through Tools.imageXiaoToDa before
            // downloading, the same rule showRawPic applies.
            if (path.contains("smallimg")) {
                path = Tools.imageXiaoToDa(path);
            }
            NetworkRequestUtil request = new NetworkRequestUtil(mContext);
            request.setURL(path);
            request.setSaveFilePath(saveFilePath);
            request.download("下载图片", null, true, new NetworkRequestUtil.OnCallback() {
                @Override
                public void onSuccess(File result) {
                    super.onSuccess(result);
                    MessageUtil.showToast(mContext, getString(R.string.save_successful));
                    // The gallery is told about saveFilePath only in the success callback, after
                    // the download has written the file.
                    FileUtil.notificationGallery(mContext, saveFilePath);
                }

                @Override
                public void onError(Throwable throwable, boolean ex) {
                    super.onError(throwable, ex);
                    MessageUtil.showToast(mContext, getString(R.string.save_failure));
                }

            });
        } else {
            // Any picType other than 1 treats pic as a drawable resource ID, so pic must then be
            // an Integer.
            int picResourceId = (int) pic;
            PhotoUtil.saveImageToGallery(mContext, picResourceId, saveFilePath);
        }
    }

    /**
     * 显示原图
     *
     * @param path     url地址
     * @param position 图片在listPath中的位置
     */
    private void showRawPic(String path, int position) {
        // Replacing the entry in place and then notifying reloads the page because getItemPosition
        // returns POSITION_NONE, which makes the pager rebuild every page from the changed list.
        if (path.contains("smallimg")) {
            path = Tools.imageXiaoToDa(path);
        }
        Log.i("ldd", "查看原图地址：" + path);
        listPath.set(position, path);
        //更改数据源后通知数据更新
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化其他监听事件
     */
    private void initWidgetListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPosition follows the selected page so that the delete handler removes the
                // item the user is viewing.
                tv_num.setText((position + 1) + "/" + listPath.size());
                currentPosition = position;
            }
        });

        // Only mode 1 acts on a click: the item at currentPosition is removed from the shared
        // list, and the remaining list plus isDelete set to true go back with RESULT_OK before the
        // screen closes.
        llOperation.setOnClickListener(mView -> {
            if (operationState == 1) {
                listPath.remove(currentPosition);
                Intent intent = new Intent();
                intent.putExtra(IntentKey.listPath, (ArrayList) listPath);
                intent.putExtra(IntentKey.isDelete, true);
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });
    }

    /**
     * Pager adapter that cycles four PinchImageView instances instead of creating one view per
     * item; each position uses slot position % 4, so position 5 reuses slot 1.
     */
    public class MyAdapter extends PagerAdapter {

        /**
         * 界面上下文对象
         */
        private Context mContext = null;

        /**
         * 类型为String和Int类型
         */
        private List list_path = null;

        /**
         * 循环复用的图片View数量
         */
        private int length = 4;
        /**
         * With the ViewPager's default of one offscreen page on each side, at most three
         * consecutive positions are alive at once, and these always map to distinct slots.
         */
        private PinchImageView imageViews[] = new PinchImageView[length];

        public MyAdapter(Context mContext, List list_path) {
            super();
            this.mContext = mContext;
            this.list_path = list_path;
        }

        @Override
        public int getCount() {
            return list_path.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be destroyed and re-instantiated on
            // notifyDataSetChanged, which is how deleted or replaced entries become visible.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            int i = position % length;
            Log.i("ldd", position + "=position" + "---instantiateItem---i=" + i);
            // Slot views are created lazily on first use and kept for the adapter's lifetime; a
            // reused one just gets a new image and, in mode 2, a new long-press listener.
            if (imageViews[i] == null) {
                imageViews[i] = new PinchImageView(mContext);
                imageViews[i].setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // Resource-ID lists never get the long-press menu, as the isPicResourceId key
            // promises.
            if (isPicResourceId) {
                ImageLoadUtil.loading(mContext, (Integer) list_path.get(position), imageViews[i]);
            } else {
                String path = (String) list_path.get(position);
                ImageLoadUtil.loading(mContext, path, imageViews[i]);
                if (operationState == 2) {
                    imageViews[i].setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The path is reread from the shared list when the press happens
                            // rather than taken from the outer variable, so after showRawPic swaps
                            // an entry the menu acts on the current value.
                            String path = (String) listPath.get(position);
                            SelectPhotoDialog dialog = new SelectPhotoDialog(PhotoShowBigActivity.this);
                            dialog.tvCamera.setText("保存到相册");
                            dialog.tvAlbum.setText("查看原图");
                            // The 查看原图 entry is offered only for URLs containing smallimg, since
                            // only those are rewritten by showRawPic.
                            if (path.contains("smallimg")) {
                                dialog.tvAlbum.setVisibility(View.VISIBLE);
                            } else {
                                dialog.tvAlbum.setVisibility(View.GONE);
                            }
                            dialog.setOnCallback(new SelectPhotoDialog.OnCallback() {
                                @Override
                                public void onSkipCamera() {
                                    super.onSkipCamera();
                                    download(1, path);
                                }

                                @Override
                                public void onSkipAlbum() {
                                    super.onSkipAlbum();
                                    showRawPic(path, position);
                                }
                            });
                            dialog.show();
                            return false;
                        }
                    });
                }
            }
            container.addView(imageViews[i]);
            return imageViews[i];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal goes by slot, not by the object argument; position % 4 finds the same view
            // that instantiateItem added for this position.
            int i = position % length;
            Log.i("ldd", position + "=position" + "---destroyItem---i=" + i);
            container.removeView(imageViews[i]);
        }
    }
}
