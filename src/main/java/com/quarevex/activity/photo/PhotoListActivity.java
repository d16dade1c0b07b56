/*
 * Shows one folder's images in a grid and lets the user check up to a given number of them. The
 * folder's paths and the cap come from the launching intent. map_checked and list_checked together
 * track which paths are checked and in what order. Tapping a cell's check area toggles it, and
 * tapping the image opens a full-size preview. selectFinish returns the checked paths to the
 * caller, either from the title bar's done label or straight away in single-pick mode.
 */
package com.quarevex.activity.photo;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarevex.R;
import com.quarevex.activity.BaseActivity;
import com.quarevex.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoListActivity extends BaseActivity {

    private GridView gv_list = null;
    private List<String> list_path = null;
    private MyAdapter adapter = null;

    /**
     * Checked state per path, where a missing entry means unchecked. It is kept in step with
     * list_checked, which holds checked paths in tap order and is what gets returned.
     */
    private Map<String, Boolean> map_checked = new HashMap<String, Boolean>();
    private ArrayList<String> list_checked = new ArrayList<String>();

    /**
     * Maximum number of picks. 1 switches to single-tap selection, and the default is -1 when the
     * extra is absent.
     */
    int totalNum = 0;

    @Override
    public void initViews() {
        setContentLayout(R.layout.ac_photo_list);
        setTitleBarTitle(getIntent().getStringExtra("dirName"));

        // The done label starts out visible but empty. The first toggle fills it in.
        tvCommonTitleBarRight.setVisibility(View.VISIBLE);
        tvCommonTitleBarRight.setText("");

        gv_list = (GridView) findViewById(R.id.gv_photo_list);
    }

    @Override
    public void initData() {
        totalNum = getIntent().getIntExtra(PhotoShowBigActivity.IntentKey.totalNum, -1);
        list_path = getIntent().getStringArrayListExtra(PhotoShowBigActivity.IntentKey.listPath);
        Log.i("ldd", "====totalNum=" + totalNum);

        adapter = new MyAdapter();
        gv_list.setAdapter(adapter);

        // Tapping the right side of the title bar returns whatever is checked so far, which may be
        // nothing.
        llCommonTitleBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFinish();
            }
        });
    }

    private void selectFinish() {
        Intent intent = new Intent();
        intent.setClass(mContext, PhotoAlbumActivity.class);
        // Sends the checked paths back with RESULT_OK under the listPath key. PhotoAlbumActivity
        // reads that key and forwards the list.
        intent.putExtra(PhotoShowBigActivity.IntentKey.listPath, list_checked);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list_path.size();
        }

        @Override
        public Object getItem(int position) {
            return list_path.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final String path = list_path.get(position);
            ImageLoadUtil.loading(mContext, path, viewHolder.iv_pic);
            // Recycled cells must re-read the check state on every bind. Otherwise a mark from the
            // cell's previous path would remain.
            viewHolder.iv_checked.setSelected(map_checked.get(path) == null ? false : map_checked.get(path));
            viewHolder.ll_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-pick mode adds the tapped path and returns at once, without toggling
                    // or redrawing.
                    if (1 == totalNum) {
                        list_checked.add(path);
                        selectFinish();
                    } else {
                        // At the cap, taps on unchecked paths are ignored but checked ones can
                        // still be unchecked. With totalNum 3 and three checked, a fourth path
                        // returns here, while tapping a checked one drops the count to 2. With the
                        // default -1 the size never matches, so no cap applies.
                        if (list_checked.size() == totalNum && (map_checked.get(path) == null || !map_checked.get(path))) {
                            return;
                        }
                        // A path with no entry becomes checked on its first tap; otherwise its
                        // state flips.
                        boolean isCkecked = map_checked.get(path) == null ? true : !map_checked.get(path);
                        map_checked.put(path, isCkecked);
                        if (map_checked.get(path)) {
                            list_checked.add(path);
                        } else {
                            list_checked.remove(path);
                        }
                        // Hides the done label when nothing is checked.
                        if (list_checked.size() > 0) {
                            tvCommonTitleBarRight.setVisibility(View.VISIBLE);
                        } else {
                            tvCommonTitleBarRight.setVisibility(View.GONE);
                        }
                        // Shows progress, e.g. 完成(2/3) after two picks out of three.
                        tvCommonTitleBarRight.setText("完成(" + list_checked.size() + "/" + totalNum + ")");
                        // Rebinds the visible cells so their check icons reflect map_checked.
                        notifyDataSetChanged();
                    }
                }
            });
            viewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoShowBigActivity.class);
                    // Opens the preview over the whole folder at the tapped position. No result is
                    // requested, so the preview does not change the selection here.
                    intent.putStringArrayListExtra(PhotoShowBigActivity.IntentKey.listPath, (ArrayList<String>) list_path);
                    intent.putExtra(PhotoShowBigActivity.IntentKey.currentPosition, position);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        public class ViewHolder {

            public LinearLayout ll_main;
            public ImageView iv_pic;
            public LinearLayout ll_checked;
            public ImageView iv_checked;

            public ViewHolder(View view) {
                ll_main = (LinearLayout) view.findViewById(R.id.ll_item_photo_main);
                iv_pic = (ImageView) view.findViewById(R.id.iv_item_photo_pic);

                ll_checked = (LinearLayout) view.findViewById(R.id.ll_item_photo_checked);
                iv_checked = (ImageView) view.findViewById(R.id.iv_item_photo_checked);
            }
        }
    }

}
