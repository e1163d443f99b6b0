/*
 * Shows the chosen option as a tappable label and, when asked, a popup listing every option just
 * above it. setSwitchData replaces the options and the label text. showItemList builds a new popup
 * each time, tags each row with its index, and highlights the row at mDefaultSelection.
 * closeSwitchList dismisses the popup. The label is drawn in the highlight colour while the popup
 * is up and goes back to the normal colour when it closes. mSelectItemTxt and mDefaultSelection
 * are package-visible, and MediaController writes them directly.
 */
package com.example.onlinestudy.widget.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择器：显示当前选中项，点击后在上方弹出全部选项，选中一项后关闭并回调 {@link EasySwitcherCallback}
 */
public class EasySwitcher extends LinearLayout {

	/**
	 * 选中选项和弹出选项列表的回调
	 */
	public interface EasySwitcherCallback {
		void onItemSelected(int index, String text);

		void onShowItemList();
	}

	private static final int COLOR_NORMAL = Color.WHITE;
	private static final int COLOR_SELECTED = 0xFFFF9800;

	TextView mSelectItemTxt;
	/**
	 * This index is the row highlighted in the popup. It is not range-checked here, so a value out
	 * of range simply highlights no row.
	 */
	int mDefaultSelection;
	EasySwitcherCallback mEasySwitcherCallback;
	private final List<String> mItems = new ArrayList<>();
	private PopupWindow mItemListWindow;

	public EasySwitcher(Context context) {
		this(context, null);
	}

	public EasySwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		mSelectItemTxt = new TextView(context);
		mSelectItemTxt.setSingleLine(true);
		mSelectItemTxt.setGravity(Gravity.CENTER);
		int padding = dp(8);
		mSelectItemTxt.setPadding(padding, 0, padding, 0);
		mSelectItemTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mSelectItemTxt.setOnClickListener(new SwitchToggleClickListener(this));
		addView(mSelectItemTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		setSelectItemStyle(false);
	}

	public void setEasySwitcherCallback(EasySwitcherCallback callback) {
		mEasySwitcherCallback = callback;
	}

	/**
	 * 设置全部选项和当前选中项
	 */
	public void setSwitchData(List<String> items, int selection) {
		// Closing first keeps a popup built from the old items from staying on screen.
		closeSwitchList();
		mItems.clear();
		if (items != null) {
			mItems.addAll(items);
		}
		mDefaultSelection = selection;
		// A selection out of range leaves the label empty, for example -1, or any index when items
		// is null.
		mSelectItemTxt.setText(selection >= 0 && selection < mItems.size() ? mItems.get(selection) : "");
	}

	/**
	 * 在当前选中项的上方弹出选项列表，当前选中项高亮
	 */
	void showItemList() {
		LinearLayout list = new LinearLayout(getContext());
		list.setOrientation(VERTICAL);
		list.setBackgroundColor(0xCC000000);
		for (int i = 0; i < mItems.size(); i++) {
			TextView item = new TextView(getContext());
			item.setText(mItems.get(i));
			// The row's index travels as its tag, so a click listener can tell which row was
			// tapped.
			item.setTag(i);
			item.setSingleLine(true);
			item.setGravity(Gravity.CENTER);
			item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			item.setTextColor(i == mDefaultSelection ? COLOR_SELECTED : COLOR_NORMAL);
			item.setPadding(dp(12), dp(8), dp(12), dp(8));
			item.setOnClickListener(new SwitchItemClickListener(this));
			list.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// The list is measured without bounds to learn its natural size before the popup is
		// created.
		list.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mItemListWindow = new PopupWindow(list, Math.max(list.getMeasuredWidth(), getWidth()),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// showAsDropDown places the popup under the switcher. Shifting it up by the switcher's
		// height plus the list's height puts it directly above: a height of 40 and a list of 200
		// give an offset of -240.
		mItemListWindow.showAsDropDown(this, 0, -getHeight() - list.getMeasuredHeight());
		setSelectItemStyle(true);
	}

	/**
	 * 选项列表正在显示时关闭它并返回 true，否则返回 false
	 */
	boolean closeSwitchList() {
		if (mItemListWindow != null && mItemListWindow.isShowing()) {
			mItemListWindow.dismiss();
			mItemListWindow = null;
			setSelectItemStyle(false);
			return true;
		}
		return false;
	}

	/**
	 * 选项列表展开时当前项文字高亮
	 */
	void setSelectItemStyle(boolean listShown) {
		mSelectItemTxt.setTextColor(listShown ? COLOR_SELECTED : COLOR_NORMAL);
	}

	private int dp(int value) {
		// Converts dp to pixels with the screen density, so dp(8) is 16 px at density 2.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}
}
