/*
 * Lets the user pick up to num images (default 20), with camera capture, and upload them to OSS
 * one by one. Images passed in with isList fill both images and selectedImages. A picker result
 * replaces both after dropping any types disabled by the png, jpg and jpeg extras. Each onStart
 * requests an upload token through UploadImageTokenCallback, and ossBean and ossClient must be set
 * before an upload begins. Pressing ok with nothing chosen posts com.null.pci and closes the
 * screen. Otherwise images go in order: local paths through UploadImageCallback, remote ones
 * straight into uploadedUrls, ending with message 1 to the handler.
 */
package com.torrivia.business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.torrivia.R;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.entity.MessageEvent;
import com.torrivia.entity.OSSBean;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.Orientation;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 上传图片
 */
public class UploadImageActivity extends BaseAppCompatActivity implements UploadImageAdapter.ImageRemoveListener {
    int uploadIndex;//上传图片的Index
    int position;//第一级position
    int childPosition;//第二级position
    private boolean isList;//是否有图片传入
    /**
     * Each flag defaults to true. A false value removes picked images whose path contains that
     * extension.
     */
    private boolean allowPng;
    private boolean allowJpg;
    private boolean allowJpeg;
    /**
     * Shared with UploadImageAdapter, and holds the paths in upload order.
     */
    List<String> images = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView okButton;
    private ArrayList<String> selectedImages = new ArrayList<>();
    private UploadImageAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Replaced in onCreate by the num extra, which also defaults to 20.
     */
    private int maxCount = 20;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    List<String> uploadedUrls = new ArrayList<>();//上传之后文件路径列表
    /**
     * Receives message 1 when the last image is handled in the remote-path branch of uploadImage.
     */
    Handler handler = new UploadImageHandler(this);
    OSSBean ossBean;
    OSS ossClient;

    /**
     * True from API 23 on. Below that, hasPermission reports every permission as granted.
     */
    private boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (null != grantResults && grantResults.length != 0) {
                    // 0 is PackageManager.PERMISSION_GRANTED. Every requested permission must be
                    // granted.
                    boolean isAllGranted = true;
                    // Any denied entry makes the result false. Example: storage granted but camera
                    // denied gives false.
                    for (int result : grantResults) {
                        isAllGranted &= result == PackageManager.PERMISSION_GRANTED;
                    }
                    if (isAllGranted) {
                        //权限被允许，启动相机或者相册
                        pickImages();
                    } else {//权限被拒绝
                        // Checked in request order, so at most one toast appears.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(UploadImageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(context, "权限已拒绝请到设置页面手动开启", Toast.LENGTH_LONG).show();
                        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(UploadImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(context, "权限已拒绝请到设置页面手动开启", Toast.LENGTH_LONG).show();
                        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(UploadImageActivity.this, Manifest.permission.CAMERA)) {
                            Toast.makeText(context, "权限已拒绝请到设置页面手动开启", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean hasPermission(String permission) {
        return !isAboveMarshmallow() || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void setupRecyclerView() {
        // Three images per row.
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UploadImageAdapter(context, maxCount, images, this);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        recyclerView = findViewById(R.id.upload_image_recyclerview);
        okButton = findViewById(R.id.upload_image_ok);
    }

    private void bindListeners() {
        okButton.setOnClickListener(this);
    }

    public void pickImages() {
        // The picker is blocked only when the selection equals maxCount exactly.
        if (selectedImages.size() == maxCount) {
            ToastUtils.showShort("选择图片达到上限");
        } else {
            // Camera capture is offered next to the gallery. 532 is the request code that
            // onActivityResult checks for.
            FilePickerBuilder.getInstance().setMaxCount(maxCount)
                    .setSelectedFiles(selectedImages)
                    .setActivityTheme(R.style.LibAppTheme)
                    .setActivityTitle("选择图片")
                    .enableVideoPicker(false)
                    .enableCameraSupport(true)
                    .showFolderView(true)
                    .enableSelectAll(false)
                    .enableImagePicker(true)
                    .withOrientation(Orientation.PORTRAIT_ONLY)
                    .setCameraPlaceholder(R.drawable.camera)
                    .pickPhoto(this, 532);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return from the picker or camera requests another token.
        fetchUploadToken();
    }

    private void fetchUploadToken() {
        OkGo.<String>get("https://service.example/api/diplomat/aliyunoss/upload-token?businessCode=car-trade")
                .execute(new UploadImageTokenCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        maxCount = getIntent().getIntExtra("num", 20);

        position = getIntent().getIntExtra("position", -1);
        childPosition = getIntent().getIntExtra("childPosition", -1);

        isList = getIntent().getBooleanExtra("isList", false);
        if (isList) {
            // Passed-in paths also become the picker's starting selection.
            images.addAll(getIntent().getStringArrayListExtra("list"));
            selectedImages.addAll(images);
        }

        // All three type flags are read from boolean extras and stay true when the extra is
        // absent.
        allowPng = getIntent().getBooleanExtra("png", true);
        allowJpg = getIntent().getBooleanExtra("jpg", true);
        allowJpeg = getIntent().getBooleanExtra("jpeg", true);

        initViews();
        bindListeners();
        setupRecyclerView();
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("上传图片");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 532, from pickImages, is handled.
        if (resultCode == RESULT_OK && requestCode == 532) {
            selectedImages = new ArrayList<>();
            selectedImages.addAll(data
                    .getStringArrayListExtra("SELECTED_PHOTOS"));
            // The loop runs over a copy because matching paths are removed from selectedImages.
            // Removing from the list being iterated would throw ConcurrentModificationException.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(selectedImages);
            for (String paths : list) {
                if (!allowPng) {
                    // Matching is by substring anywhere in the path. Example: with jpg disabled,
                    // a.jpg is dropped but a.jpeg stays, since .jpg does not occur inside .jpeg.
                    if (paths.contains(".png")) {
                        selectedImages.remove(paths);
                    }
                }
                if (!allowJpg) {
                    if (paths.contains(".jpg")) {
                        selectedImages.remove(paths);
                    }
                }
                if (!allowJpeg) {
                    if (paths.contains(".jpeg")) {
                        selectedImages.remove(paths);
                    }
                }
            }
            // images is cleared and refilled from the filtered selection, then the adapter is
            // notified.
            images.clear();
            images.addAll(selectedImages);
            adapter.notifyDataSetChanged();//数据更新后刷新adapter
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.upload_image_ok:
                if (images.size() > 0) {
                    showProgress();
                    uploadImage(images.get(0));
                } else {
                    // With no images chosen, nothing is uploaded. The event carries the caller's
                    // position and childPosition, and then the screen closes.
                    EventBus.getDefault().post(new MessageEvent("com.null.pci", position, childPosition));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The stored name is the last part of the path. uploadIndex is increased first, so it points
     * to the next image.
     */
    final void uploadImage(String url) {
        final String uploadFilePath = new File(url).getName();
        uploadIndex++;
        // Paths that already contain the remote file prefix skip the upload and are kept as they
        // are.
        if (!url.contains("https://files.example/")) {//判断是否是远程路径
            Date date = new Date(System.currentTimeMillis());
            String currentDate = dateFormat.format(date);
            // The key is dir/yyyyMMdd/<random id>/name, so images with the same name get
            // different keys.
            final String fileUrl = ossBean.dir + "/" + currentDate + "/" + UUID.randomUUID() + "/" + uploadFilePath;
            final PutObjectRequest put = new PutObjectRequest(ossBean.bucketName, fileUrl, url);
            // 设置上传过程回调
            put.setProgressCallback(new UploadImageProgressCallback(this));

            // Asynchronous. Moving on to the next image is left to UploadImageCallback, which gets
            // this activity and the key.
            ossClient.asyncPutObject(put, new UploadImageCallback(this, fileUrl));
        } else {
            uploadedUrls.add(url);
            // Example: with two remote images, the second call leaves uploadIndex at 2, which
            // exceeds size minus one (1), so message 1 is sent.
            if (uploadIndex <= images.size() - 1) {
                uploadImage(images.get(uploadIndex));
            } else {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onRemoveClick(String path) {
        // Both lists drop the path by value, keeping the picker selection in line with the grid.
        selectedImages.remove(path);
        images.remove(path);
        adapter.notifyDataSetChanged();//数据更新后刷新adapter
    }

    @Override
    public void onAddClick() {
        // All three permissions are needed because the picker can open the camera. If any is
        // missing, all three are requested with code 1.
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.CAMERA)) {
            pickImages();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    1);
        }
    }
}
