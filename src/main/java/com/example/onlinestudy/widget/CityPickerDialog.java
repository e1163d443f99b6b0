/*
 * Bottom-anchored dialog holding two WheelViews, one for provinces and one for the selected
 * province's cities. onCreate fills the province wheel, preloads the first province's cities and
 * selects index 0 on both wheels. Wheel events and button clicks go to helper listeners that
 * receive this dialog and reach its fields directly.
 */
package com.example.onlinestudy.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.example.onlinestudy.R;
import com.example.onlinestudy.callback.CityListener;
import com.example.onlinestudy.model.City;
import com.example.onlinestudy.model.Province;

import java.util.List;

/**
 * 省市选择对话框：从屏幕底部弹出，左边选省、右边选市，确定后把选中的市交给 {@link CityListener}
 */
public class CityPickerDialog extends Dialog {
    final Activity activity;
    final List<Province> provinceList;
    /**
     * Replaced as the province changes; it stays null when provinceList is null or empty, and the
     * city wheel is then given null.
     */
    List<City> cityList;
    CityListener callback;
    WheelView provinceWheel;
    WheelView cityWheel;

    public CityPickerDialog(Activity activity, int theme, List<Province> provinceList) {
        super(activity, theme);
        this.activity = activity;
        this.provinceList = provinceList;
    }

    public void setCityListener(CityListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_city_picker_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window spans the full width, wraps its content in height and sits against the
            // bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        provinceWheel = (WheelView) findViewById(R.id.wheel_city_picker_province);
        cityWheel = (WheelView) findViewById(R.id.wheel_city_picker_city);
        findViewById(R.id.tv_city_picker_cancel).setOnClickListener(new DismissClickListener(this));
        findViewById(R.id.tv_city_picker_confirm).setOnClickListener(new ConfirmCityClickListener(this));

        provinceWheel.replace(provinceList);
        provinceWheel.setOnAreaSelectedListener(new ProvinceSelectionListener(this));
        // 先显示第一个省的市
        if (provinceList != null && !provinceList.isEmpty()) {
            cityList = provinceList.get(0).getCityList();
        }
        cityWheel.replace(cityList);
        provinceWheel.setSeletion(0);
        cityWheel.setSeletion(0);
    }
}
