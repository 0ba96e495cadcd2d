/*
 * Lets the user choose up to num documents (default 20) and upload them to OSS one at a time.
 * Files passed in with isList fill files and selectedPaths at start. A picker result rebuilds both
 * lists, and a removal from the grid drops the entry from each. Each onStart requests an upload
 * token through UploadTokenCallback, and ossBean and ossClient must be set before the ok button
 * starts an upload. Files go in order: local paths are sent to OSS through UploadFilesCallback
 * with a generated key, while paths already on the remote host go straight into uploadedUrls,
 * ending with message 1 to the handler.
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
import com.torrivia.entity.OSSBean;
import com.torrivia.entity.UploadFileBean;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.models.sort.SortingTypes;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 上传文件
 */
public class UploadFilesActivity extends BaseAppCompatActivity implements UploadFileAdapter.FileRemoveListener {
    int uploadIndex;//上传文件索引
    int position;//第一级position
    int childPosition;//第二级position
    private boolean isList;//是否有文件传入
    /**
     * Shared with UploadFileAdapter, which draws this list. Every change here is followed by
     * notifyDataSetChanged.
     */
    List<UploadFileBean> files = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView okButton;
    /**
     * Handed to the picker as the already-chosen files, so a new pick starts from the current
     * selection.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private UploadFileAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Upper bound for both the picker and the adapter. pickFiles refuses to open once
     * selectedPaths holds exactly this many.
     */
    private int maxCount;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    List<String> uploadedUrls = new ArrayList<>();//上传之后文件路径列表
    /**
     * Receives message 1 when the last file is handled in the remote-path branch of uploadFile.
     */
    Handler handler = new UploadFilesHandler(this);
    OSSBean ossBean;
    OSS ossClient;

    /**
     * True from API 23 on, where runtime permissions apply. On older versions hasPermission always
     * reports granted.
     */
    private boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    public void onAddClick() {
        // Both storage permissions are needed. If either is missing, both are requested with code
        // 1, and the answer arrives in onRequestPermissionsResult.
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickFiles();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (null != grantResults && grantResults.length != 0) {
                    // The first result, for READ_EXTERNAL_STORAGE, decides. 0 is
                    // PackageManager.PERMISSION_GRANTED.
                    boolean isAllGranted = grantResults[0] == 0;
                    if (isAllGranted) {
                        //权限被允许，选择文件
                        pickFiles();
                    } else {//权限被拒绝
                        // shouldShowRequestPermissionRationale returns false when the system will
                        // no longer show the request, such as after a denial with don't-ask-again,
                        // so the toast points the user to the settings page.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(UploadFilesActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(context, "权限已拒绝请到设置页面手动开启", Toast.LENGTH_LONG).show();
                        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(UploadFilesActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
        // Three files per row.
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UploadFileAdapter(context, maxCount, files, this);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        recyclerView = findViewById(R.id.upload_files_recyclerview);
        okButton = findViewById(R.id.upload_files_ok);
    }

    private void bindListeners() {
        okButton.setOnClickListener(this);
    }

    public void pickFiles() {
        // Extension groups offered as picker tabs, each with its own icon. The picker's built-in
        // document types are turned off below.
        String[] zip = {".zip", ".rar", ".7z"};
        String[] pdf = {".pdf"};
        String[] doc = {".doc", ".docx"};
        String[] xls = {".xls", ".xlsx"};
        // Example: with num 5 and five paths chosen, the toast shows and the picker is not opened.
        if (selectedPaths.size() == maxCount) {
            ToastUtils.showShort("选择文件达到上限");
        } else {
            FilePickerBuilder.getInstance().setMaxCount(maxCount)
                    .setSelectedFiles(selectedPaths)
                    .setActivityTheme(R.style.LibAppTheme)
                    .setActivityTitle("选择文件")
                    .addFileSupport("ZIP", zip, R.drawable.icon_z_image)
                    .addFileSupport("PDF", pdf, R.drawable.icon_pdf_image)
                    .addFileSupport("DOC", doc, R.drawable.icon_word_image)
                    .addFileSupport("XLS", xls, R.drawable.icon_x_image)
                    .enableDocSupport(false)
                    .enableSelectAll(true)
                    .sortDocumentsBy(SortingTypes.name).pickFile(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The token is requested on every start, including each return from the picker.
        fetchUploadToken();
    }

    private void fetchUploadToken() {
        OkGo.<String>get("https://service.example/api/diplomat/aliyunoss/upload-token?businessCode=car-trade")
                .execute(new UploadTokenCallback(this));
    }

    /**
     * Runs after any passed-in files are added, so the picker opens with them marked as chosen.
     */
    private void collectPaths() {
        for (UploadFileBean fileBean : files) {
            selectedPaths.add(fileBean.fileUrl);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_files);
        // num defaults to 20 when the caller does not pass it.
        maxCount = getIntent().getIntExtra("num", 20);

        // position and childPosition stay -1 when the caller does not pass them.
        position = getIntent().getIntExtra("position", -1);
        childPosition = getIntent().getIntExtra("childPosition", -1);

        isList = getIntent().getBooleanExtra("isList", false);
        if (isList) {
            // The list extra is cast unchecked, so with isList true it must be present and hold
            // UploadFileBean items.
            files.addAll((List<UploadFileBean>) getIntent().getSerializableExtra("list"));
        }
        collectPaths();

        initViews();
        bindListeners();
        setupRecyclerView();
    }

    @Override
    public void initToolbar(Toolbar toolbar, ActionBar actionBar) {
        toolbar.setTitle("上传文件");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 234 is handled. The returned SELECTED_DOCS
        // list replaces the selection, and the beans are rebuilt from it, so earlier entries are
        // dropped.
        if (resultCode == RESULT_OK && requestCode == 234) {
            selectedPaths = new ArrayList<>();
            selectedPaths.addAll(data
                    .getStringArrayListExtra("SELECTED_DOCS"));
            files.clear();
            for (String url : selectedPaths) {
                File file = new File(url);
                try {
                    String fileName = file.getName();
                    int icon = 0;
                    // The icon code comes from the file name: 1 for pdf, 2 for spreadsheets, 3 for
                    // Word files, 0 otherwise. Example: report.docx contains .doc and gets 3, and
                    // archive.zip gets 0.
                    if (fileName.contains(".pdf")) {
                        icon = 1;
                    } else if (fileName.contains(".xls") || fileName.contains(".xlsx")) {
                        icon = 2;
                    } else if (fileName.contains(".doc") || fileName.contains(".docx")) {
                        icon = 3;
                    }
                    UploadFileBean fileBean = new UploadFileBean();
                    fileBean.fileName = fileName;
                    fileBean.fileUrl = url;
                    fileBean.fileIcon = icon;
                    files.add(fileBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            adapter.notifyDataSetChanged();//数据更新后刷新adapter
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.upload_files_ok:
                // Uploading starts with the first file, and uploadFile moves on through the rest.
                if (files.size() > 0) {
                    showProgress();
                    uploadFile(files.get(0));
                } else {
                    ToastUtils.showShort("请选择文件");
                }
                break;
            default:
                break;
        }
    }

    /**
     * uploadIndex is increased before the file is handled, so it always points one past the
     * current file. Example: with three remote files, the calls see 1, 2 and 3. The third call
     * sends message 1 because 3 is greater than size minus one, which is 2.
     */
    void uploadFile(UploadFileBean file) {
        final String uploadFilePath;
        uploadIndex++;
        // Paths that already contain the remote file prefix are not uploaded again, and their URL
        // is kept as it is.
        if (!file.fileUrl.contains("https://files.example/")) {//判断是否是远程路径
            uploadFilePath = file.fileName;
            Date date = new Date(System.currentTimeMillis());
            String currentDate = dateFormat.format(date);
            // The key is dir/yyyyMMdd/<random id>/fileName, so files with the same name get
            // different keys.
            final String fileUrl = ossBean.dir + "/" + currentDate + "/" + UUID.randomUUID().toString() + "/" + uploadFilePath;
            // The bucket and key come from ossBean and the generated path. The third argument is
            // the local file read for the upload.
            final PutObjectRequest put = new PutObjectRequest(ossBean.bucketName, fileUrl, file.fileUrl);
            // 设置上传过程回调
            put.setProgressCallback(new UploadFilesProgressCallback(this));
            // The upload runs asynchronously and nothing after this call moves to the next file.
            // That is left to UploadFilesCallback, which receives this activity and the key.
            ossClient.asyncPutObject(put, new UploadFilesCallback(this, fileUrl));
        } else {
            uploadedUrls.add(file.fileUrl);
            if (uploadIndex <= files.size() - 1) {
                uploadFile(files.get(uploadIndex));
            } else {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onRemoveClick(int position, String path) {
        // Removal is by index in files and by value in selectedPaths, keeping the two in step for
        // the picker.
        files.remove(position);
        selectedPaths.remove(path);
        adapter.notifyDataSetChanged();//数据更新后刷新adapter
    }
}
