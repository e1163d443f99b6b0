/*
 * Builds the post-writing screen and gathers what publish() sends. onCreate resets the picker's
 * selection, wires the views and registers a local broadcast receiver for
 * ImageActionKeys.deleteImage, which onDestroy unregisters. Helper classes such as
 * NewArticleTextWatcher, NewArticleLabelClickListener, NewArticleTagCallback and
 * NewArticleSubmitCallback are built with this activity, and the members they may use are
 * package-visible. The picker opens only from onPhotoPermissionGranted, and after a pick
 * showPhotos rebuilds photoList and photoPaths. The label screen's result replaces selectedTags.
 * publish() checks the text and the login, scales the pictures into a new cache folder and hands
 * everything to OnlineStudyApi.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ImageActionKeys;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.base.api.ParamsMap;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.Tag;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.example.onlinestudy.widget.AutoLabelUI;
import com.permission.core.RationaleListener;
import com.permission.request.PermissionDenied;
import com.permission.request.PermissionGranted;
import com.permission.request.PermissionRequest;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * New circle post: up to 500 characters of text, up to 9 pictures from the image picker, labels
 * from AddLableActivity, and hot tags that can be put into the text. Publishing sends the text,
 * the labels and the pictures (scaled JPEG copies) to /api/ImageUpload; a published post returns
 * RESULT_PUBLISHED.
 */
public class NewArticleActivity extends BaseToolBarActivity implements View.OnClickListener {
    private static final String TAG = "NewArticleActivity";
    public static final int RESULT_PUBLISHED = 2;
    /**
     * The two request codes tell the picker result and the label result apart in onActivityResult,
     * so they must stay different from each other.
     */
    private static final int REQUEST_PICK_PHOTO = 0x51;
    private static final int REQUEST_ADD_LABEL = 0x52;
    /** The result code AddLableActivity answers with. */
    private static final int RESULT_LABELS = 538313766;
    /**
     * Used as the picker's select limit, as the cap in showPhotos and as the base of the
     * remaining-count tip, so changing it changes all three.
     */
    private static final int MAX_PHOTOS = 9;
    /**
     * Pixel bound on the longer side of each uploaded copy; scaledCopy doubles its sample size
     * until the picture fits.
     */
    private static final int MAX_UPLOAD_SIDE = 1280;

    EditText contentEdit;
    TextView contentCountView;
    TextView photoCountView;
    LinearLayout photoContainer;
    ImageView photoAddView;
    /** The picked pictures' paths, in the order shown. */
    ArrayList<String> photoList = new ArrayList<>();
    /** The same paths, the files that are uploaded. */
    List<String> photoPaths = new ArrayList<>();
    PhotoAdapter photoAdapter = new PhotoAdapter();
    /** The position of the picture the preview removed last. */
    int selectedIndex;
    /** Hot tags offered for the text. */
    List<Tag> tagList;
    /** The labels chosen in AddLableActivity. */
    ArrayList<Tag> selectedTags = new ArrayList<>();
    /** The folder of the scaled copies being uploaded; removed once the server answered. */
    String tempFilePath;
    RationaleListener permissionCallback = new NewArticlePermissionRationale(this);

    private com.pizidea.imagepicker.a_2 imagePicker;
    private AutoLabelUI chosenLabelView;
    private AutoLabelUI tagSelectorView;
    private NewArticlePhotoRemoveReceiver photoRemoveReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_article);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("发表动态");
        imagePicker = com.pizidea.imagepicker.a_2.a();
        // A new post starts with no pictures picked.
        imagePicker.clearSelectedImages();
        initViews();
        // The receiver is given this activity, and this registration is paired with the unregister
        // call in onDestroy.
        photoRemoveReceiver = new NewArticlePhotoRemoveReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(photoRemoveReceiver,
                new IntentFilter(ImageActionKeys.deleteImage));
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.et_content);
        contentCountView = (TextView) findViewById(R.id.tv_content_count);
        contentEdit.addTextChangedListener(new NewArticleTextWatcher(this));
        // Shows the full allowance of 500 characters before anything is typed.
        showCountTip(contentCountView, getString(R.string.tv_count_tip), 500);

        photoContainer = (LinearLayout) findViewById(R.id.ll_photos);
        photoAddView = (ImageView) findViewById(R.id.iv_add_photo);
        // A tap goes to NewArticlePermissionClickListener; the picker itself is opened only from
        // onPhotoPermissionGranted.
        photoAddView.setOnClickListener(new NewArticlePermissionClickListener(this));
        photoCountView = (TextView) findViewById(R.id.tv_photo_count);
        // Starts at the full MAX_PHOTOS; showPhotos later shows MAX_PHOTOS minus the number of
        // pictures picked.
        showCountTip(photoCountView, getString(R.string.photo_count), MAX_PHOTOS);

        chosenLabelView = (AutoLabelUI) findViewById(R.id.label_chosen);
        tagSelectorView = (AutoLabelUI) findViewById(R.id.label_selector);
        tagSelectorView.setOnLabelClickListener(new NewArticleLabelClickListener(this));
        findViewById(R.id.tv_add_label).setOnClickListener(this);
        findViewById(R.id.tv_insert_tag).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_publish)).setOnClickListener(this);
    }

    /** Shows format with the count filled in, e.g. the characters or pictures still allowed. */
    final void showCountTip(TextView view, String format, int count) {
        // The format needs a placeholder that takes an int; for example, a format containing %d
        // with count 9 prints 9 in its place.
        view.setText(String.format(format, count));
    }

    /** Puts the text at the cursor of the post text. */
    final void insertTag(String text) {
        // getSelectionStart() is -1 when the field has no cursor, and clamping to 0 then inserts
        // at the very start instead of at an invalid index.
        int start = Math.max(contentEdit.getSelectionStart(), 0);
        contentEdit.getText().insert(start, text);
    }

    /** Offers the loaded hot tags; a tap puts the tag into the text. */
    final void showTagSelector() {
        tagSelectorView.clear();
        // tagList must already be set, because a null list fails here. The labels appear in
        // tagList's order.
        for (Tag tag : tagList) {
            tagSelectorView.addLabel(tag.getKeywords());
        }
        tagSelectorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_label: {
                Intent intent = new Intent(this, AddLableActivity.class);
                // The current labels go out as their keywords in selectedTags order under "tags".
                // For example, two chosen labels give a two-element array, and none gives an empty
                // array.
                String[] tags = new String[selectedTags.size()];
                for (int i = 0; i < tags.length; i++) {
                    tags[i] = selectedTags.get(i).getKeywords();
                }
                intent.putExtra("tags", tags);
                startActivityForResult(intent, REQUEST_ADD_LABEL);
                break;
            }
            case R.id.tv_insert_tag: {
                ParamsMap params = new ParamsMap();
                // Asks only for the first page of 20 tags; the answer goes to
                // NewArticleTagCallback with this activity.
                params.put("page_index", "1");
                params.put("page_size", "20");
                OnlineStudyApi.listTags(this, "/api/GetTagList", params, new NewArticleTagCallback(this));
                break;
            }
            case R.id.btn_publish:
                publish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result is handed to PermissionRequest together with this activity,
        // which is the route to the methods annotated with code 100 below.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(100)
    public void onPhotoPermissionGranted() {
        Intent intent = new Intent(this, PickerActivity.class);
        // The picker is configured right before each open, with the select limit at MAX_PHOTOS, so
        // every open uses the same settings.
        imagePicker.b(com.pizidea.imagepicker.a_2.MODE_MULTI);
        imagePicker.a(true);
        imagePicker.setSelectLimit(MAX_PHOTOS);
        // The result comes back to onActivityResult under REQUEST_PICK_PHOTO.
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    @PermissionDenied(100)
    public void onPhotoPermissionDenied() {
        ToastUtil.showToast(getString(R.string.upload_img_permission_fail));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK and leaves the current pictures as they were.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK) {
            showPhotos();
        } else if (requestCode == REQUEST_ADD_LABEL && resultCode == RESULT_LABELS && data != null) {
            // Reached only for the label screen's own result code with data. Its "result" extra
            // replaces the label list, and a missing list becomes empty, so the chosen-label view
            // is just cleared.
            @SuppressWarnings("unchecked")
            ArrayList<Tag> tags = (ArrayList<Tag>) data.getSerializableExtra("result");
            selectedTags = tags != null ? tags : new ArrayList<Tag>();
            // Cleared and refilled so the shown labels match selectedTags, in its order.
            chosenLabelView.clear();
            for (Tag tag : selectedTags) {
                chosenLabelView.addLabel(tag.getKeywords());
            }
        }
    }

    /** Shows the picker's selection as the post's pictures; a tap previews them. */
    private void showPhotos() {
        // Starts from empty: the views and both path lists are rebuilt from the picker each time,
        // so a removed picture does not stay on screen.
        photoContainer.removeAllViews();
        photoList.clear();
        photoPaths.clear();
        // 72 dp in pixels. On a density of 2.0, each thumbnail is 144 px square with an 18 px
        // right margin.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (ImageItem item : imagePicker.l()) {
            // Stops at MAX_PHOTOS even if the picker holds more items.
            if (photoList.size() >= MAX_PHOTOS) {
                break;
            }
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 8;
            photoContainer.addView(imageView, params);
            imageView.setOnClickListener(new NewArticlePhotoClickListener(this, photoContainer, imageView));
            Glide.with(this).load(new File(item.path)).centerCrop().into(imageView);
            photoList.add(item.path);
            photoPaths.add(item.path);
        }
        // With 9 pictures, the add tile hides and the tip shows 0; with 4, the tile stays and the
        // tip shows 5.
        photoAddView.setVisibility(photoList.size() >= MAX_PHOTOS ? View.GONE : View.VISIBLE);
        showCountTip(photoCountView, getString(R.string.photo_count), MAX_PHOTOS - photoList.size());
    }

    private void publish() {
        String content = contentEdit.getText().toString().trim();
        // The text is checked before the login, so an empty post by a signed-out user shows 请输入内容
        // first.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入内容");
            return;
        }
        if (!ConfigProvider.getUserPrefs().isLoggedIn()) {
            ToastUtil.showToast("请先登录");
            return;
        }
        // Labels are joined with commas and no spaces: labels "a" and "b" give "a,b", and no
        // labels give an empty string.
        StringBuilder tags = new StringBuilder();
        for (Tag tag : selectedTags) {
            if (tags.length() > 0) {
                tags.append(',');
            }
            tags.append(tag.getKeywords());
        }
        ParamsMap params = new ParamsMap();
        params.put("userid", ConfigProvider.getUserPrefs().getUserId());
        params.put("contents", content);
        params.put("tags", tags.toString());

        // A new folder for each publish, named by the current time, so copies from different
        // attempts do not overwrite each other.
        File folder = new File(getCacheDir(), "post_" + System.currentTimeMillis());
        tempFilePath = folder.getAbsolutePath();
        List<Pair<String, File>> files = new ArrayList<>();
        // The folder is made only when there are pictures. If mkdirs fails, the post is sent with
        // no files at all.
        if (!photoPaths.isEmpty() && folder.mkdirs()) {
            for (int i = 0; i < photoPaths.size(); i++) {
                // Each copy is named by its position. A picture that cannot be read is skipped, so
                // the keys can have gaps, for example file0 and file2 when the second picture
                // fails.
                File copy = scaledCopy(photoPaths.get(i), new File(folder, "photo" + i + ".jpg"));
                if (copy != null) {
                    files.add(new Pair<>("file" + i, copy));
                }
            }
        }
        // The list becomes an array for uploadFileWithParams; an empty list gives an empty array,
        // and the text and labels still go up.
        @SuppressWarnings("unchecked")
        Pair<String, File>[] fileArray = files.toArray(new Pair[files.size()]);
        // The loading dialog shows before the request starts.
        LoadingDialog.show(this);
        OnlineStudyApi.uploadFileWithParams(this, "/api/ImageUpload", params, fileArray, new NewArticleSubmitCallback(this));
    }

    /** A JPEG copy of the picture no larger than MAX_UPLOAD_SIDE; null when it cannot be read. */
    private static File scaledCopy(String path, File target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the picture's size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. A 4000x3000 picture gives 4000, then
        // 2000, then 1000 at sample 4, and is decoded at about 1000x750. An unreadable file
        // reports a size of -1, so the loop ends at sample 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_UPLOAD_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // The second pass decodes the real pixels at that sample size; null here means the file
        // could not be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        try {
            OutputStream out = new FileOutputStream(target);
            // The inner finally closes the stream even if compress throws. An IOException from
            // opening or closing drops this picture by returning null.
            try {
                // Always written as JPEG at quality 85, whatever the source format.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            } finally {
                out.close();
            }
            return target;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration from onCreate and runs before super.onDestroy().
        LocalBroadcastManager.getInstance(this).unregisterReceiver(photoRemoveReceiver);
        super.onDestroy();
    }

    /** Keeps the image picker's selection in step with the post's pictures. */
    class PhotoAdapter {
        /** The picture at index left the post, so it is no longer picked either. */
        void removeItem(int index, String path) {
            imagePicker.removeSelectedImage(index, new ImageItem(path, null, 0));
        }
    }
}
