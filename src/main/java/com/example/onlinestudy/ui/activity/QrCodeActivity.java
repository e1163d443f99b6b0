package com.example.onlinestudy.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.util.LoadingDialog;
import com.example.onlinestudy.util.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Sign-in by QR code. A picture of the code is taken with the camera or chosen from the album,
 * decoded with zxing on a worker thread (QrScanRunnable), then checked and confirmed through
 * /api/Sign: isready 0 asks who the code belongs to, isready 1 signs in.
 */
public class QrCodeActivity extends BaseToolBarActivity implements View.OnClickListener {
    private static final String TAG = "QrCodeActivity";
    public static final String EXTRA_MEET_ID = "meetid";
    private static final int REQUEST_CAMERA = 0x31;
    private static final int REQUEST_ALBUM = 0x32;
    /** The longest side a picture is decoded at; larger pictures are sampled down. */
    private static final int MAX_DECODE_SIDE = 1280;

    ProgressDialog progressDialog;
    Handler handler = new QrCodeHandler(this);
    /** The meeting the scan was started for, when the caller named one. */
    String meetId;
    /** The picture being decoded. */
    String picturePath;
    /** The text of the last decoded code; the confirm dialog signs in with it. */
    String scanResult;

    private ImageView pictureView;
    private TextView tipView;
    private Button cameraButton;
    private Button albumButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        setSupportActionBar((Toolbar) findViewById(R.id.super_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("扫码签到");
        meetId = getIntent().getStringExtra(EXTRA_MEET_ID);
        pictureView = (ImageView) findViewById(R.id.iv_qr_picture);
        tipView = (TextView) findViewById(R.id.tv_qr_tip);
        cameraButton = (Button) findViewById(R.id.btn_take_photo);
        albumButton = (Button) findViewById(R.id.btn_pick_album);
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo:
                restartScan();
                break;
            case R.id.btn_pick_album:
                Intent album = new Intent(Intent.ACTION_GET_CONTENT);
                album.setType("image/*");
                startActivityForResult(album, REQUEST_ALBUM);
                break;
            default:
                break;
        }
    }

    /** Opens the camera for a new picture of a code. */
    final void restartScan() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(camera, REQUEST_CAMERA);
        } else {
            ToastUtil.showToast("没有可用的相机，请从相册选择");
        }
    }

    /** Forgets the last picture and code. */
    final void resetScan() {
        scanResult = null;
        picturePath = null;
        pictureView.setImageDrawable(null);
        tipView.setText("请拍摄或选择签到二维码图片");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        File picture = new File(getCacheDir(), "qr_scan.jpg");
        try {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                savePicture((Bitmap) data.getExtras().get("data"), picture);
            } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
                copyPicture(data.getData(), picture);
            } else {
                return;
            }
        } catch (IOException e) {
            ToastUtil.showToast("读取图片失败，请重试");
            return;
        }
        picturePath = picture.getAbsolutePath();
        pictureView.setImageBitmap(decodeSampled(picturePath));
        startScan();
    }

    private void savePicture(Bitmap bitmap, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
        }
    }

    private void copyPicture(Uri uri, File target) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no data at " + uri);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /** Decodes picturePath on a worker thread; QrCodeHandler gets the outcome. */
    private void startScan() {
        tipView.setText("正在识别二维码…");
        progressDialog = ProgressDialog.show(this, null, "正在识别二维码…", true, false);
        new Thread(new QrScanRunnable(this)).start();
    }

    private static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Reads the QR code in the picture at path; null when there is no picture or no readable code.
     */
    final Result scanImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Bitmap bitmap = decodeSampled(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            reader.reset();
        }
        try {
            return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Asks the server who the decoded code belongs to (isready 0); SignInCallback2 shows the answer
     * for confirmation.
     */
    final void signIn(String code, String meetId) {
        scanResult = code;
        tipView.setText(code);
        LoadingDialog.show(this);
        OnlineStudyApi.updateDetailOrderReady(this, "/api/Sign", code,
                ConfigProvider.getUserPrefs().getUserId(), 0, new SignInCallback2(this));
    }

    /** Signs in the holder of the code (isready 1); QrCodeSignCallback shows the outcome. */
    final void confirmSignIn(String code) {
        LoadingDialog.show(this);
        OnlineStudyApi.updateDetailOrderReady(this, "/api/Sign", code,
                ConfigProvider.getUserPrefs().getUserId(), 1, new QrCodeSignCallback(this));
    }

    /**
     * The answer to the check: with confirm the positive button signs in, otherwise it starts a
     * new scan. A non-empty negative text adds a button that closes this screen.
     */
    final void showSignInDialog(Context context, boolean success, String positive, String negative,
                                String message, boolean confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(success ? "签到确认" : "提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, new QrDialogChoiceListener(this, confirm));
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, new QrCodeFinishListener(this));
        }
        builder.show();
    }

    /**
     * The outcome of the sign-in: the positive button starts a new scan (after a success, or as a
     * retry); a non-empty negative text adds a button that closes this screen.
     */
    final void showSignResult(Context context, boolean success, String positive, String negative,
                              String message, boolean confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(success ? "签到成功" : "提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, success
                        ? new QrDialogClickListener(this) : new QrDialogDismissListener(this));
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, new QrCodeFinishListener(this));
        }
        builder.show();
    }

    public static void start2(Context context) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
