/*
 * Shows a grid of images to pick from, starting with the most recently modified device images and
 * switching to a folder, or back to the recent list, according to the result PhotoAlbumActivity
 * returns. imagePaths and photoItems are kept in step by position and feed PhotoAdapter, which
 * reports each toggle through onSelectionChanged and whose selected map getSelectedPaths turns
 * back into paths. The camera action asks for permission when needed, captures into App.tempPath,
 * recompresses the photo and finishes with its path as the result. Confirm, cancel and back clicks
 * go to listener classes that are given this activity.
 */
package com.torrivia.util.album.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.torrivia.R;
import com.torrivia.application.App;
import com.torrivia.base.BaseAppCompatActivity;
import com.torrivia.util.BitmapUtils;
import com.torrivia.util.photo.PhotoItem;
import com.torrivia.util.photo.adapter.PhotoAdapter;
import com.torrivia.util.photo.util.ImageFileFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class PhotoWallActivity extends BaseAppCompatActivity implements PhotoAdapter.OnPhotoActionListener {

    // 最近图片最多显示的数量
    private final static int DEFAULT_REQUEST_MONTH = 40;
    // 相册页面请求码
    private final static int ALBUM_REQUEST_CODE = 1;
    // 照相请求码
    private final static int CAMERA_REQUEST_CODE = 555;
    /**
     * Set right before each camera launch; onActivityResult rebuilds the saved photo's path from
     * it.
     */
    private String photoFileName;
    /**
     * GridView对象
     */
    private GridView gridView;
    /**
     * Index i here, photoItems at i and the adapter's selected position i all refer to the same
     * image, which getSelectedPaths relies on.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private PhotoAdapter adapter;
    /**
     * 底部确认按钮及顶栏左右按钮
     */
    private Button okButton, leftButton, rightButton;
    /**
     * top title
     */
    private TextView titleView;
    /**
     * 当前选择的文件夹路径
     */
    private String currentFolder = null;
    /**
     * 是否最近相册标志位
     */
    private boolean isLatestMode = true;
    /**
     * 选择的图片数
     */
    private int selectedCount;
    /**
     * Single-choice mode: the confirm label never shows a count, and onCreate replaces the
     * incoming count with 8.
     */
    private boolean isRadio;
    /**
     * 传给相册页面的最近图片数量及第一张图片路径
     */
    private int latestCount;
    private String latestFirstImage;

    /**
     * Stays true until openAlbum first sees a nonempty imagePaths; latestCount and
     * latestFirstImage are then frozen, even after the grid switches to a folder.
     */
    private boolean latestInfoPending = true;
    private ArrayList<PhotoItem> photoItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_wall);
        setupStatusBar();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installing a VmPolicy built with no checks replaces the process-wide default, which lets
        // the file URIs handed to the camera in openCamera through on Android 7.0 and later; the
        // policy applies to the whole app.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Starting count handed to the adapter; 0 when the extra is absent.
        selectedCount = getIntent().getIntExtra("number", 0);
        isRadio = getIntent().getBooleanExtra("isRadio", false);
        if (isRadio) {
            selectedCount = 8;
        }

        titleView = findViewById(R.id.topbar_title_tv);
        titleView.setText(R.string.latest_image);
        leftButton = findViewById(R.id.topbar_left_btn);
        findViewById(R.id.topbar_left_iv).setVisibility(View.VISIBLE);
        rightButton = findViewById(R.id.topbar_right_btn);
        okButton = findViewById(R.id.photo_wall_ok);
        if (isRadio || selectedCount == 0) {
            okButton.setText("下一步");
        } else {
            okButton.setText("下一步（" + selectedCount + "）");
        }
        leftButton.setText(R.string.photo_album);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setText("取消");
        rightButton.setVisibility(View.VISIBLE);

        gridView = findViewById(R.id.photo_wall_grid);
        // queryLatestImages returns null when there are no images, so an empty list takes its
        // place for the later clear and addAll calls.
        this.imagePaths = queryLatestImages(DEFAULT_REQUEST_MONTH);
        if (this.imagePaths == null) {
            this.imagePaths = new ArrayList<>();
        }
        if (this.imagePaths != null) {
            for (String path : imagePaths) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.path = path;
                photoItems.add(photoItem);
            }
        }
        // refreshImageList clears and refills this same photoItems object rather than replacing
        // it, then notifies the adapter.
        adapter = new PhotoAdapter(this, photoItems, selectedCount, this);
        gridView.setAdapter(adapter);

        rightButton.setOnClickListener(new CancelClickListener(this));
        okButton.setOnClickListener(new ConfirmClickListener(this));
        leftButton.setOnClickListener(new BackClickListener(this));
    }


    /**
     * 查询最近修改的图片，按修改时间倒序
     *
     * @param monthRequest 最多返回的图片数
     * @return 图片路径列表，没有图片时为null
     */
    private ArrayList<String> queryLatestImages(int monthRequest) {
        // The cursor is sorted ascending by DATE_MODIFIED, so walking back from the last row
        // yields newest first and stops after monthRequest paths: with 100 matching images and 40
        // requested, the 40 newest come back with the newest at index 0. Only the DATA column, the
        // file path, is read; an empty cursor leaves result null.
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = getContentResolver();
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
        Cursor mCursor = mContentResolver.query(mImageUri, new String[]{MediaStore.Images.Media.DATA}, selection,
                new String[]{"image/jpg", "image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
        ArrayList<String> result = null;
        if (mCursor != null) {
            if (mCursor.moveToLast()) {
                result = new ArrayList<>();
                do {
                    String path = mCursor.getString(0);
                    result.add(path);
                }
                while (result.size() < monthRequest && mCursor.moveToPrevious());
            }
            mCursor.close();
        }
        return result;
    }

    /**
     * 本地图片浏览入口
     */
    final void openAlbum() {
        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        // Records the recent-list size and first image once, on the first call that finds images;
        // later calls send those recorded values, and only while the current list is nonempty.
        if (latestInfoPending) {
            if (imagePaths != null && imagePaths.size() > 0) {
                // 记录最近图片中的第一张
                latestFirstImage = imagePaths.get(0);
                // 记录最近图片数量
                latestCount = imagePaths.size();
                latestInfoPending = false;
            }
        }
        if (imagePaths != null && imagePaths.size() > 0) {
            intent.putExtra("latest_count", latestCount);
            intent.putExtra("latest_first_img", latestFirstImage);
        }
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ALBUM_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // code 100 selects a folder and 200 returns to the recent list.
                int code = data.getIntExtra("code", -1);
                if (code == 100) {
                    String folderPath = data.getStringExtra("folderPath");
                    // && binds tighter than ||: reload when leaving the recent list, or when a
                    // different non-null folder was picked; picking the current folder again
                    // changes nothing. The count resets to 0 because refreshImageList clears the
                    // selection.
                    if (isLatestMode || folderPath != null && !folderPath.equals(currentFolder)) {
                        currentFolder = folderPath;
                        refreshImageList(100, currentFolder);
                        isLatestMode = false;
                        selectedCount = 0;
                        adapter.setSelectedCount(selectedCount);
                        okButton.setText("下一步");
                    }
                } else if (code == 200) {
                    // Only reloads while a folder is showing; choosing the recent list while
                    // already on it keeps the selection.
                    if (!isLatestMode) {
                        refreshImageList(200, null);
                        isLatestMode = true;
                        selectedCount = 0;
                        adapter.setSelectedCount(selectedCount);
                        okButton.setText("下一步");
                    }
                }
            }

        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String path = App.tempPath + File.separator + photoFileName;
                try {
                    // The image is decoded with the screen size as target and compressed back over
                    // the same file before its path is returned in the camera extra; on
                    // FileNotFoundException the trace is printed and the activity stays open.
                    BitmapFactory.Options options = BitmapUtils.decodeBounds(path);
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, options, App.instance().screenWidth, App.instance().screenHeight);
                    BitmapUtils.compressBitmap(bitmap, path, path, App.instance().screenWidth, App.instance().screenHeight);
                    Intent result = new Intent();
                    result.putExtra("camera", path);
                    setResult(RESULT_OK, result);
                    finish();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 重新展示图片选择
     */
    private void refreshImageList(int code, String folderPath) {
        // Empties both lists and the selection and notifies before loading, so the grid drops
        // positions that no longer exist.
        imagePaths.clear();
        photoItems.clear();
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        if (code == 100) {
            // The title is the last path segment: /sdcard/DCIM/Camera shows Camera.
            String photoTitle = folderPath.substring(folderPath.lastIndexOf(File.separator) + 1);
            titleView.setText(photoTitle);
            ArrayList<String> photos = listImagesInFolder(folderPath);
            // A null result means an empty or unreadable folder; the grid was already emptied
            // above, so it stays blank.
            if (photos == null) {
                return;
            }
            imagePaths.addAll(photos);
            for (String path : imagePaths) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.path = path;
                photoItems.add(photoItem);
            }
        } else if (code == 200) {
            titleView.setText(R.string.latest_image);
            ArrayList<String> latestImages = queryLatestImages(DEFAULT_REQUEST_MONTH);
            if (latestImages != null) {
                imagePaths.addAll(latestImages);
            }
            for (String path : imagePaths) {
                PhotoItem photoItem = new PhotoItem();
                photoItem.path = path;
                photoItems.add(photoItem);
            }
        }
        adapter.notifyDataSetChanged();
        if (imagePaths.size() > 0) {
            gridView.smoothScrollToPosition(0);
        }
    }

    /**
     * 列出文件夹内的图片路径，文件夹为空或无法读取时返回null
     */
    private ArrayList<String> listImagesInFolder(String folderPath) {
        File dir = new File(folderPath);
        // File.list returns null when the path is not a directory or cannot be read; that and an
        // empty folder both give null, while a folder with no image files gives an empty list.
        String[] listImage = dir.list();
        if (listImage == null || listImage.length == 0) {
            return null;
        }

        ArrayList<String> result = new ArrayList<>();
        // Entries are walked from the end of the listing, which has no guaranteed order, and names
        // passing ImageFileFilter.isImage are joined to the folder path.
        for (int i = listImage.length - 1; i >= 0; i--) {
            if (ImageFileFilter.isImage(listImage[i])) {
                result.add(folderPath + File.separator + listImage[i]);
            }
        }
        return result;
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        // Follows the adapter's toggles one by one; three selections give 下一步（3）, and deselecting
        // all returns the plain label.
        if (isSelected) {
            selectedCount++;
        } else {
            selectedCount--;
        }

        if (isRadio) {
            okButton.setText("下一步");
        } else {
            if (selectedCount == 0) {
                okButton.setText("下一步");
            } else {
                okButton.setText("下一步（" + selectedCount + "）");
            }
        }
    }

    final ArrayList<String> getSelectedPaths() {
        // Selected positions index into imagePaths. SparseBooleanArray.size counts stored keys, so
        // null comes back only for an empty map; a map holding only false values yields an empty
        // list.
        SparseBooleanArray selectedMap = adapter.getSelectedMap();
        if (selectedMap.size() == 0) {
            return null;
        }
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            if (selectedMap.get(i)) {
                result.add(imagePaths.get(i));
            }
        }
        return result;
    }

    private boolean hasPermission(String permission) {
        // Before Android 6.0 permissions are granted at install time, so this returns true without
        // asking; checkSelfPermission is only reached from API 23, where it exists.
        return !isRuntimePermissionRequired() || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // 6.0及以上需要运行时权限
    private boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT > 22;
    }

    /**
     * 开启摄像机
     * 6.0需要重新申请权限
     */
    @Override
    public void openCamera() {
        // Request code 1 is what onRequestPermissionsResult checks; once granted there, the camera
        // is launched the same way as below.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        } else {
            // The file name comes from the current time in milliseconds and is stored so
            // onActivityResult can find the photo the camera writes to App.tempPath.
            photoFileName = System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(App.tempPath, photoFileName)));
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // grantResults can be empty when the request is interrupted, and then nothing happens.
            if (grantResults != null && grantResults.length != 0) {
                boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (cameraPermission) {
                    photoFileName = System.currentTimeMillis() + ".jpg";
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(App.tempPath, photoFileName)));
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                } else {
                    // After a denial, a false rationale answer means the system will not ask
                    // again, so the user is told to enable the permission in settings; otherwise
                    // the denial passes silently.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        Toast.makeText(context, "权限已拒绝请到设置页面手动开启", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
