/*
 * Shows how much device storage is used, how much is free and how large this app's image cache is,
 * and lets the user clear that cache. getThisAppCacheData is the scan. It disables the button,
 * reads the Glide cache size, refreshes the StatFs figures for external storage, starts the
 * ClearView animation and fills the size labels. After a fixed four-second delay it stops the
 * animation and re-enables the button. initClearAppCache records the cache size, deletes the Glide
 * and external cache files and reruns the scan, so onCreate must build statFs before the first
 * scan.
 */
package com.selvonix.woyuehui.systemset;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.utils.ClearView;
import com.selvonix.woyuehui.utils.GlideCacheUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ClearCacheActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.clearView)
    ClearView clearView;
    @BindView(R.id.clearCacheRelTextView)
    TextView clearCacheRelTextView;
    @BindView(R.id.clearCacheanatherTextView)
    TextView clearCacheanatherTextView;
    @BindView(R.id.theAppClearCacheTextView)
    TextView theAppClearCacheTextView;
    @BindView(R.id.clearedCacheTextView)
    TextView clearedCacheTextView;
    @BindView(R.id.clearedCacheLinear)
    LinearLayout clearedCacheLinear;
    @BindView(R.id.btnClearCacheTextView)
    TextView btnClearCacheTextView;
    @BindView(R.id.theAppClearCacheLinear1)
    LinearLayout theAppClearCacheLinear1;

    private long totalSize, availableSize, anotherSize;
    /**
     * Read once when the activity object is created, so later mount changes are not seen by
     * getTotalSize or getAvailableSize.
     */
    private String sdcard = Environment.getExternalStorageState();
    private String state = Environment.MEDIA_MOUNTED;
    private StatFs statFs;
    /**
     * True until the first scan's delayed callback runs, so only scans that follow a clear show
     * the cleared amount.
     */
    private boolean isFirstScan = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);
        ButterKnife.bind(this);
        toolbarCenterText.setText("清理缓存");
        File path = Environment.getExternalStorageDirectory();
        // StatFs figures are taken when it is built; each scan refreshes them with restat.
        statFs = new StatFs(path.getPath());
        getThisAppCacheData();
    }

    private void getThisAppCacheData() {

        theAppClearCacheLinear1.setVisibility(View.INVISIBLE);
        clearedCacheLinear.setVisibility(View.INVISIBLE);
        // The button stays grey and unclickable for the whole simulated scan, so a second clear
        // cannot start before the delayed callback re-enables it.
        btnClearCacheTextView.setBackgroundColor(Color.argb(255, 170, 170, 170));//#AAAAAA   170  170 170
        btnClearCacheTextView.setClickable(false);
        /**
         * 此方法只获取应用内部缓存，比如glide
         */
        long cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        String formatSize2 = GlideCacheUtil.getInstance().getFormatSize(cacheSize);
        getExternalCacheDir();
        // formatFileSize returns its argument unchanged, so size1 is the Glide cache size in
        // bytes.
        long size1 = formatFileSize(cacheSize);
        // restat refreshes the block counts, so a rescan after clearing reports current free
        // space.
        statFs.restat(Environment.getExternalStorageDirectory().getPath());
        totalSize = getTotalSize();
        // ClearView is given KB: 64 GiB is 68,719,476,736 bytes, and dividing by 1024 gives
        // 67,108,864, which fits in int. If storage is not mounted, totalSize is -1 and the max
        // becomes 0.
        clearView.setStepMax((int) (totalSize / 1024));
        clearView.startCavSecond();
        availableSize = getAvailableSize();
        // Example: 64 GiB total, 20 GiB free and a 100 MiB cache give about 43.9 GiB, which the
        // label below shows as "43GB" because each division truncates.
        anotherSize = totalSize - availableSize - size1; //其他占用大小

        theAppClearCacheTextView.setText(formatSize2);
        clearCacheanatherTextView.setText((anotherSize / 1024) / 1024 / 1024 + "GB");
        clearCacheRelTextView.setText((availableSize / 1024) / 1024 / 1024 + "GB");

        //下面的代码只是延迟有效果，没有意义,模拟扫描效果
        mSubscriptions.add(
                Observable.just(null)
                        .delay(4, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                clearView.stopCavSecond((int) (anotherSize / 1024));   //设置已用容量：已用容量
                                if (isFirstScan) {       //第一次扫描，无需显示已清理的，隐藏
                                    clearedCacheLinear.setVisibility(View.INVISIBLE);
                                    isFirstScan = false;
                                } else {                 //非第一次扫描，需要显示已清理的，显示
                                    clearedCacheLinear.setVisibility(View.VISIBLE);
                                }
                                theAppClearCacheLinear1.setVisibility(View.VISIBLE);
                                btnClearCacheTextView.setBackgroundResource(R.drawable.clearselector);
                                btnClearCacheTextView.setClickable(true);
                            }
                        })
        );
    }

    /**
     * Returns fileS as it is; no formatting is applied to the value.
     */
    public static long formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        long fileSizeLong = fileS;
        return fileSizeLong;
    }

    //获取SD卡总空间的大小
    private long getTotalSize() {
        long blockCount = 0;
        long blockSize = 0;
        if (sdcard.equals(state)) {
            blockCount = statFs.getBlockCount();
            blockSize = statFs.getBlockSize();
            return blockCount * blockSize;
        } else {
            return -1;
        }
    }

    //获取SD卡的可用空间
    private long getAvailableSize() {
        long blockSize = 0;
        long blockavailable = 0;

        if (sdcard.equals(state)) {
            blockSize = statFs.getBlockSize();
            blockavailable = statFs.getAvailableBlocks();
            return blockSize * blockavailable;

        } else {
            return -1;
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnClearCacheTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnClearCacheTextView:
                initClearAppCache();
                break;
        }
    }

    /**
     * The size is read and shown before clearing, so clearedCacheTextView holds the amount freed
     * while the rescan recomputes the other figures.
     */
    private void initClearAppCache() {

        long cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        String formatSize = GlideCacheUtil.getInstance().getFormatSize(cacheSize);
        clearedCacheTextView.setText(formatSize);
        //Glide 清理缓存
        GlideCacheUtil.getInstance().clearImageAllCache(this);
        //删除外部缓存目录
        File cacheRE = getExternalCacheDir();
        if (cacheRE != null)
            deleteFileList(cacheRE);
        // The rescan redraws every label. Because the button was disabled until the first scan
        // finished, isFirstScan is already false here, so the cleared row becomes visible when the
        // delay ends.
        getThisAppCacheData();
    }

    //递归删除目录下的所有文件及子目录下所有文件
    public static void deleteFileList(File dir) {
        if (dir.exists()) {                     //判断该文件是否存在
            if (dir.isDirectory()) {            //判断该文件是不是一个目录
                File[] files = dir.listFiles();
                for (File file : files) {
                    if (file.isDirectory()) {   //递归
                        deleteFileList(file);
                    } else {                    //如果是文件直接删除
                        file.delete();
                    }
                }
            } else {
                dir.delete();
            }
        }
    }
}
