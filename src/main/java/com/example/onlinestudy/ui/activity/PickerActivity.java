/*
 * Grid of imagePicker's image items, with a camera cell first when the picker shows one. Taps go
 * to PickerItemClickListener; the camera cell and the done button go to onClick. onActivityResult
 * ends this screen on a crop or on the preview's RESULT_OK. A camera photo is saved to the cache
 * directory, put at the front of the items and then picked, cropped or added to the selection. The
 * adapter reads imagePicker on every call, so after any change the grid is notified and
 * updateCount is called.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.ExtraKeys;
import com.example.onlinestudy.util.ToastUtil;
import com.pizidea.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Grid of the device's pictures for the shared image picker (a_2). The select mode, the camera
 * cell and the limit are set on the picker by the caller. In single mode a tap picks the picture
 * (or crops it when the caller asked for ExtraKeys.isCrop); in multi mode a tap opens the preview,
 * where pictures are checked, and "完成" returns RESULT_OK with the picker's selection.
 */
public class PickerActivity extends BaseToolBarActivity implements View.OnClickListener {
    private static final String TAG = "PickerActivity";
    /**
     * onActivityResult finishes this screen on any result under this code.
     */
    static final int REQUEST_CROP = 1431;
    private static final int REQUEST_PREVIEW = 0x41;
    private static final int REQUEST_CAMERA = 0x42;

    /**
     * Taken from com.pizidea.imagepicker.a_2.a() in onCreate. It holds the items, the selection,
     * the mode and the limit that every method here reads.
     */
    com.pizidea.imagepicker.a_2 imagePicker;
    /**
     * From ExtraKeys.isCrop, false when the extra is absent. It is passed to the item click
     * listener and checked for camera photos in single mode.
     */
    private boolean cropEnabled;
    private GridView gridView;
    private View bottomBar;
    private TextView countView;
    private PickerGridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("选择图片");
        imagePicker = com.pizidea.imagepicker.a_2.a();
        cropEnabled = getIntent().getBooleanExtra(ExtraKeys.isCrop, false);
        // A single pick starts from an empty selection, so the result holds only the picture
        // picked here.
        if (imagePicker.getSelectMode() == com.pizidea.imagepicker.a_2.MODE_SINGLE) {
            imagePicker.clearSelectedImages();
        }
        imagePicker.loadImages(this);

        gridView = (GridView) findViewById(R.id.gv_images);
        bottomBar = findViewById(R.id.ll_picker_bottom);
        countView = (TextView) findViewById(R.id.tv_selected_count);
        Button doneButton = (Button) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(this);
        bottomBar.setVisibility(imagePicker.getSelectMode() == com.pizidea.imagepicker.a_2.MODE_MULTI
                ? View.VISIBLE : View.GONE);
        gridAdapter = new PickerGridAdapter();
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new PickerItemClickListener(this, cropEnabled));
        updateCount();
    }

    /** Multi mode: opens the preview on the picture at position, where it can be checked. */
    final void singleSelect(int position) {
        Intent intent = new Intent(this, PreviewActivity.class);
        // The preview starts at this position of imagePicker's items. Its RESULT_OK, or any other
        // result, comes back under REQUEST_PREVIEW.
        intent.putExtra(ExtraKeys.imagePosition, position);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    private void updateCount() {
        // E.g. 2 selected with a limit of 9 reads 已选 2/9.
        countView.setText("已选 " + imagePicker.getSelectedCount() + "/" + imagePicker.getSelectLimit());
    }

    @Override
    public void onClick(View v) {
        // Only the done button and the camera cell use this listener, so every other click comes
        // from the camera cell.
        if (v.getId() == R.id.btn_done) {
            setResult(RESULT_OK);
            finish();
        } else {
            // the camera cell
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity is null when no app handles ACTION_IMAGE_CAPTURE. Starting the
            // intent then would throw ActivityNotFoundException, so a toast is shown instead.
            if (camera.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(camera, REQUEST_CAMERA);
            } else {
                ToastUtil.showToast("没有可用的相机");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP) {
            // The crop screen hands its picture to the picker's crop listeners itself.
            finish();
        } else if (requestCode == REQUEST_PREVIEW) {
            // RESULT_OK means done was pressed in the preview, so the result is passed straight on
            // to this screen's caller.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else {
                // Any other result, such as back, can still carry selection changes made in the
                // preview, so the check marks and the count are redrawn.
                gridAdapter.notifyDataSetChanged();
                updateCount();
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // Without EXTRA_OUTPUT the camera returns only a small bitmap under the data extra.
            // The instanceof test also rejects a missing one.
            onPhotoTaken((Bitmap) data.getExtras().get("data"));
        }
    }

    /** A photo from the camera is picked like a tapped picture. */
    private void onPhotoTaken(Bitmap bitmap) {
        // A timestamp in the name gives each photo its own file in the app's cache directory.
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            ToastUtil.showToast("保存照片失败");
            return;
        }
        ImageItem item = new ImageItem(file.getAbsolutePath(), file.getName(), System.currentTimeMillis() / 1000);
        // Inserted at index 0, so the photo is listed first, right after the camera cell.
        imagePicker.getImageItems().add(0, item);
        if (imagePicker.getSelectMode() == com.pizidea.imagepicker.a_2.MODE_SINGLE) {
            if (cropEnabled) {
                Intent cropIntent = new Intent(this, CropActivity.class);
                cropIntent.putExtra("key_pic_path", item.path);
                startActivityForResult(cropIntent, REQUEST_CROP);
            } else {
                // Single mode without crop replaces the whole selection with the photo and returns
                // RESULT_OK at once.
                imagePicker.clearSelectedImages();
                imagePicker.addSelectedImage(0, item);
                setResult(RESULT_OK);
                finish();
            }
        } else {
            // A full selection leaves the photo listed but unselected; e.g. with 9 of 9 chosen, it
            // appears without a mark.
            if (imagePicker.getSelectedCount() < imagePicker.getSelectLimit()) {
                imagePicker.addSelectedImage(0, item);
            }
            gridAdapter.notifyDataSetChanged();
            updateCount();
        }
    }

    /** The camera cell (when the picker shows one) followed by the pictures; checked ones are marked. */
    class PickerGridAdapter extends BaseAdapter {

        /**
         * 1 when the picker shows a camera cell, so position 0 is the camera and every picture
         * shifts down by one.
         */
        private int offset() {
            return imagePicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getCount() {
            return imagePicker.getImageItems().size() + offset();
        }

        @Override
        public Object getItem(int position) {
            // E.g. with a camera cell, position 3 maps to image item 2; the camera position gives
            // null.
            return position < offset() ? null : imagePicker.getImageItems().get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep convertView recycling apart: type 0 is the camera TextView, type
            // 1 the picture FrameLayout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is a third of the parent's width. Before layout the width is 0, and
            // WRAP_CONTENT is used as the height instead.
            int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (getItemViewType(position) == 0) {
                TextView camera = convertView instanceof TextView ? (TextView) convertView : new TextView(PickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setMinHeight(side > 0 ? side : 0);
                camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                camera.setOnClickListener(PickerActivity.this);
                return camera;
            }
            // Only a FrameLayout built here is reused. Anything else gets a new cell with the
            // image as child 0 and the check mark as child 1, the indices read further down.
            FrameLayout cell = convertView instanceof FrameLayout ? (FrameLayout) convertView : null;
            if (cell == null) {
                cell = new FrameLayout(PickerActivity.this);
                ImageView image = new ImageView(PickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(PickerActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xCC2E7D32);
                mark.setPadding(12, 4, 12, 4);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            ImageItem item = (ImageItem) getItem(position);
            Glide.with(PickerActivity.this).load(new File(item.path)).centerCrop().into((ImageView) cell.getChildAt(0));
            // The mark is shown exactly when imagePicker counts the item as selected, so it
            // follows selection changes after a notify.
            cell.getChildAt(1).setVisibility(imagePicker.isSelected(item) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}
