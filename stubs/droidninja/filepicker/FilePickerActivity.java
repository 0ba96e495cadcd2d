// Stand-in for FilePicker's picker screen (see FilePickerBuilder): lists the media store's
// pictures, or its files of the asked-for types, each ticked by a tap; "完成" returns the ticked
// paths under SELECTED_PHOTOS or SELECTED_DOCS, at most max of them.
package droidninja.filepicker;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePickerActivity extends Activity {
    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        setTheme(in.getIntExtra("theme", android.R.style.Theme_Material_Light));
        super.onCreate(savedInstanceState);
        setTitle(in.getStringExtra("title"));
        boolean photos = in.getBooleanExtra("photos", false);
        List<String> types = in.getStringArrayListExtra("extensions");
        Uri uri = photos ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0), lower = path.toLowerCase();
                if (photos || types.stream().anyMatch(lower::endsWith)) paths.add(path);
            }
        }
        if ("name".equals(in.getStringExtra("sort"))) paths.sort((a, b) -> new File(a).getName().compareTo(new File(b).getName()));
        List<String> names = new ArrayList<>();
        for (String p : paths) names.add(new File(p).getName());

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        List<String> selected = in.getStringArrayListExtra("selected");
        for (int i = 0; i < paths.size(); i++) list.setItemChecked(i, selected != null && selected.contains(paths.get(i)));
        int max = in.getIntExtra("max", Integer.MAX_VALUE);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
        TextView done = new TextView(this);
        done.setText("完成");
        done.setPadding(40, 30, 40, 30);
        done.setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) if (list.isItemChecked(i)) chosen.add(paths.get(i));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(photos ? FilePickerConst.KEY_SELECTED_MEDIA
                    : FilePickerConst.KEY_SELECTED_DOCS, chosen));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
