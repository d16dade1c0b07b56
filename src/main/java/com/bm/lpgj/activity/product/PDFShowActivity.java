/*
 * Previews an attachment whose URL comes in the launching intent, but only after write permission
 * to external storage is confirmed, either at once or through the permission result callback. The
 * URL's extension then picks the handler: video extensions forward the URL to the video player and
 * close this screen, a PDF is downloaded to one fixed file and then rendered in the PDF view, and
 * jpg or png is loaded into the image view. The loading dialog made in initData is shown while
 * downloading. It is dismissed when the download succeeds or fails, and again when rendering
 * finishes or fails.
 */
package com.bm.lpgj.activity.product;

import android.Manifest;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bm.lpgj.R;
import com.bm.lpgj.activity.BaseActivityLuPu;
import com.bm.lpgj.util.IntentUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.quarevex.util.ImageLoadUtil;
import com.quarevex.util.MessageUtil;
import com.quarevex.util.PermissionUtil;
import com.quarevex.util.file.FileUtil;
import com.quarevex.util.network.LoadingDialog;
import com.quarevex.util.network.NetworkRequestUtil;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFShowActivity extends BaseActivityLuPu {
    private PDFView pdfView;
    private LinearLayout llPdfView;
    private ImageView iv_pic;
    private ScrollView sv_pic;
    /**
     * Built in initData; downloadFile and every callback below use it without a null check, so
     * initData must run before any download.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_pdf_show);
        // Uses the title from the intent when it is present and non-empty, otherwise a fixed
        // default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(IntentUtil.IntentKey.pageTitle))) {
            setTitleBarTitle(getIntent().getStringExtra(IntentUtil.IntentKey.pageTitle));
        } else {
            setTitleBarTitle("产品报告详情");
        }
        llPdfView = findViewById(R.id.ll_pdf_show);
        // fromAsset()加载本地文件
        // fromFile() 加载SD卡文件
        pdfView = findViewById(R.id.pdfView);

        sv_pic = findViewById(R.id.sv_pdf);
        iv_pic = findViewById(R.id.iv_pdf);
    }

    @Override
    public void initData() {
        // Created before requestPermission, because a granted permission can lead straight into
        // downloadFile, which shows this dialog.
        loadingDialog = new LoadingDialog(mContext, R.style.loadingDialog);
        // 请求权限
        requestPermission();
    }

    //请求权限成功，执行的操作
    private void requestPermissionSucceed() {

        String urlPath = getIntent().getStringExtra(IntentUtil.IntentKey.urlPath);
        Log.i("ldd", "===原urlPath====" + urlPath);
        // The PDF is saved under this external-storage directory, which is why the write
        // permission is checked first.
        String dirPath = Environment.getExternalStorageDirectory() + "/FundKeeper/download/";
        FileUtil.isDirExists(dirPath);
        // A missing or empty URL ends here with a toast, and neither view is filled.
        if (TextUtils.isEmpty(urlPath)) {
            showToast("链接不存在");
        } else {

            //判断是不是视频
            String regEx = "\\.(MPEG|mpeg|NAVI|navi|MKV|mkv|F4V|f4v|WebM|HDDVD|hddvd|qsv|QSV|ASF|asf|mp4|flv|avi|rm|rmvb|wmv|MP4|FLV|AVI|RM|RMVB|WMV|3gp|3GP|MOV|mov)(?=[?#]|$)";        //创建一个Pattern模式匹配器
            // find() matches these names only as the file extension, right before the end of the
            // URL or its query or fragment.
            Pattern pattern = Pattern.compile(regEx);
            //查找字符串里是否有符合模式的子字符串
            Matcher matcher = pattern.matcher(urlPath);
            // The video check runs before the extension switch, so a video URL never reaches the
            // PDF or image code. For example, "clip.mp4?t=3" matches because "?" follows the
            // extension, while "report.mp4.pdf" does not, because ".mp4" there is followed by ".".
            if (matcher.find()) {
                //视频
                Intent intent = new Intent(PDFShowActivity.this, VideoPlayerActivity.class);
                intent.putExtra("NetworkPath", urlPath);
                startActivity(intent);
                // This screen closes after handing the URL to the player.
                finishActivity();
            } else {
                // Takes the last three characters before any query or fragment, in lower case,
                // e.g. ".../a.Pdf?x=1" gives "pdf". A URL shorter than three characters throws here.
                String pathOnly = urlPath.replaceFirst("[?#].*$", "");
                String pdf = pathOnly.substring(pathOnly.length() - 3, pathOnly.length()).toLowerCase(Locale.ROOT);
                // Anything other than pdf, jpg or png falls to the default toast; for example,
                // "photo.jpeg" gives "peg".
                switch (pdf) {
                    case "pdf":
                    case "PDF":
                        //加载pdf文件 :加载网络图片转成File,然后在加载到pdf
                        String savePath = dirPath + "lujiazui.pdf";
                        // Every PDF is saved under the same file name, so the earlier file at that
                        // path is removed before the new download is written there.
                        FileUtil.deleteFile(savePath);
                        if (urlPath.contains("www.fundhouse.example")) {
                            downloadFile(urlPath.replace("http:", "https:"), savePath);
                        } else {
                            downloadFile(urlPath, savePath);
                        }
                        // The PDF container is shown and the image scroll view hidden; the image
                        // case below does the reverse.
                        llPdfView.setVisibility(View.VISIBLE);
                        sv_pic.setVisibility(View.GONE);
                        break;
                    case "jpg":
                    case "JPG":
                    case "png":
                    case "PNG":
                        //加载图片
                        ImageLoadUtil.loading(mContext, urlPath, iv_pic);
                        llPdfView.setVisibility(View.GONE);
                        sv_pic.setVisibility(View.VISIBLE);
                        break;

                    default:
                        showToast("此附件不支持在线预览");
                        break;
                }
            }
        }
    }


    //加载pdf
    public void downloadFile(String filePath, final String savePath) {
        // Shown here and dismissed in both callbacks below. The inherited networkRequest must get
        // its URL and save path before download() is called.
        loadingDialog.show();
        networkRequest.setURL(filePath);
        networkRequest.setSaveFilePath(savePath);
        networkRequest.download("下载", null, false, new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Rendering starts only after the download succeeds, using the file the callback
                // hands back.
                loadPdfFile(file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // On failure no rendering is attempted; only a toast is shown.
                MessageUtil.showToast(mContext, "加载失败");
            }
        });
    }

    private void loadPdfFile(File file) {
        // The chain sets vertical scrolling from the first page, with swipe and double-tap zoom on
        // and no annotations, password or scroll handle. The file is read only when load() at the
        // end of the chain runs.
        pdfView.fromFile(file)
                // 设置pdf文件地址
                .enableSwipe(true) //是否允许翻页，默认是允许翻
                .swipeHorizontal(false) //是否横向滚动
                .enableDoubletap(true)  //是否开启双击缩放，默认是开启
                .defaultPage(0)  //加载pdf默认是第几页
                //在绘制情况改变/添加的时候调用的方法
                .onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                    }
                })
                //在pdf加载成功的时候调用的方法
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // The isShowing check keeps this harmless when the dialog was already
                        // dismissed after the download.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                })
                //在加载页发生变化的时候的方法的实现
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                //在pdf在滑动的过程中调用的方法的实现
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                //在pdf加载的过程中出现异常错误信息回调
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        showToast("加载pdf失败");
                        // Unlike the other handlers, this one dismisses the dialog without first
                        // checking isShowing.
                        loadingDialog.dismiss();
                    }
                })
                //是否允许注释呈现，倾向于禁用
                .enableAnnotationRendering(false)
                // 在加载pdf的时候的密码，目前不分持密码的展示
                .password(null)
                //对pdf文件进行滑动的时候，左下脚或者右下脚展示的处理方法，暂没使用
                .scrollHandle(null)
                .load();
    }

    //请求权限
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Starts the permission flow. Success continues into requestPermissionSucceed, while either
     * kind of rejection asks the system for the permissions with request code 111, which is
     * answered in onRequestPermissionsResult.
     */
    private void requestPermission() {
        PermissionUtil.checkMorePermissions(mContext, PERMISSIONS, new PermissionUtil.PermissionCheckCallBack() {
            @Override
            public void onSucceed() {
                Log.i("ldd", "==检测权限==成功===");
                requestPermissionSucceed();
            }

            @Override
            public void onReject(String... permission) {
                PermissionUtil.checkAndRequestMorePermissions(mContext, permission, 111);
            }

            @Override
            public void onRejectAndNoAsk(String... permission) {
                PermissionUtil.checkAndRequestMorePermissions(mContext, permission, 111);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made with code 111 is handled here. A grant resumes the preview, and a
        // refusal hands the denied permissions to the settings-dialog helper.
        if (requestCode == 111) {
            PermissionUtil.onRequestMorePermissionsResult(mContext, permissions, new PermissionUtil.PermissionCheckCallBack() {
                @Override
                public void onSucceed() {
                    Log.i("ldd", "==申请返回==成功===");
                    requestPermissionSucceed();
                }

                @Override
                public void onReject(String... permission) {

                    PermissionUtil.judgeNameShowToSettingDialog(mContext, permission, true);
                }

                @Override
                public void onRejectAndNoAsk(String... permission) {
                    PermissionUtil.judgeNameShowToSettingDialog(mContext, permission, true);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back with request code 222 runs the permission check again, so a permission
        // granted in the meantime resumes the preview.
        if (requestCode == 222) {
            requestPermission();
        }
    }

}
