package com.pizidea.imagepicker.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the image picker library's crop screen fragment (com.pizidea.imagepicker, not
 * served on Maven Central; the app calls it by the library's shortened name b.a_2). It shows the
 * picture named by the "key_pic_path" argument with the square it will be cut to (the largest
 * square at the centre) and cuts it with a(expectSize).
 */
public class a_2 extends Fragment {

    public static final String KEY_PIC_PATH = "key_pic_path";

    private Bitmap picture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        String path = getArguments() != null ? getArguments().getString(KEY_PIC_PATH) : null;
        picture = path != null ? decode(path, context.getResources().getDisplayMetrics().widthPixels) : null;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(picture);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(new CropFrame(context, imageView), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /** The centre square of the picture, scaled to expectSize pixels a side; null without a picture. */
    public Bitmap a(int expectSize) {
        if (picture == null) {
            return null;
        }
        Rect square = centreSquare(picture.getWidth(), picture.getHeight());
        Bitmap cut = Bitmap.createBitmap(picture, square.left, square.top, square.width(), square.height());
        return Bitmap.createScaledBitmap(cut, expectSize, expectSize, true);
    }

    private static Rect centreSquare(int width, int height) {
        int side = Math.min(width, height);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /** Reads the picture at no more than about twice the given width. */
    private static Bitmap decode(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Dims the picture outside the square that will be kept and outlines the square. */
    private final class CropFrame extends View {
        private final ImageView imageView;
        private final Paint dim = new Paint();
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

        CropFrame(Context context, ImageView imageView) {
            super(context);
            this.imageView = imageView;
            dim.setColor(0x99000000);
            line.setColor(Color.WHITE);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (picture == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float scale = Math.min(getWidth() / (float) picture.getWidth(), getHeight() / (float) picture.getHeight());
            float shownW = picture.getWidth() * scale;
            float shownH = picture.getHeight() * scale;
            float offX = (imageView.getWidth() - shownW) / 2;
            float offY = (imageView.getHeight() - shownH) / 2;
            Rect square = centreSquare(picture.getWidth(), picture.getHeight());
            float l = offX + square.left * scale;
            float t = offY + square.top * scale;
            float r = offX + square.right * scale;
            float b = offY + square.bottom * scale;
            canvas.drawRect(0, 0, getWidth(), t, dim);
            canvas.drawRect(0, b, getWidth(), getHeight(), dim);
            canvas.drawRect(0, t, l, b, dim);
            canvas.drawRect(r, t, getWidth(), b, dim);
            canvas.drawRect(l, t, r, b, line);
        }
    }
}
