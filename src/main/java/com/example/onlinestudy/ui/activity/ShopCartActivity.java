/*
 * Shows the user's shopping cart as an expandable list, grouped by product type, with checkout and
 * delete modes. refresh and the load-more method set pageIndex and post a message to
 * ShopCartHandler. requestShopCarts sends the current page and size to listShopCart, with
 * ShopCartLoadCallback receiving the reply. updateDataState picks empty or content from the
 * jsonShopCarts field, and showState either shows the loading layout's empty or error view or
 * binds the groups. The edit menu item switches between the pay bar and the delete button, keeping
 * the adapter's list so it can be restored when editing ends.
 */
package com.example.onlinestudy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.okhttp.request.ApiRequest;
import com.example.onlinestudy.R;
import com.example.onlinestudy.base.BaseToolBarActivity;
import com.example.onlinestudy.base.api.OnlineStudyApi;
import com.example.onlinestudy.config.ConfigProvider;
import com.example.onlinestudy.model.AppRequest;
import com.example.onlinestudy.model.JsonShopCart;
import com.example.onlinestudy.model.ShopCart;
import com.example.onlinestudy.ui.adapter.ShopCartAdapter;
import com.example.onlinestudy.widget.LoadingLayout;
import com.example.onlinestudy.widget.SimpleSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * showState compares against the literals -1, 0 and 1 rather than these names, so these
     * constants must keep exactly these values.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_EMPTY = 0;
    private static final int STATE_CONTENT = 1;

    // 数据状态
    protected static final int MSG_PAGE_SIZE_LIMIT = 1000;
    /**
     * These codes travel as Message.what through sendHandlerMessage to ShopCartHandler.
     */
    protected static final int MSG_NONE = 0;
    protected static final int MSG_STATE = 1;
    protected static final int MSG_REFRESH = 2;
    protected static final int MSG_LOAD_MORE = 3;
    protected static final int MSG_EDIT = 4;

    // 主UI
    SimpleSwipeRefreshLayout refreshLayout;
    LoadingLayout loadingLayout;
    MenuItem editMenuItem;
    TextView totalMoneyView;//显示合计的钱
    CheckBox selectAllCheckBox;//全选的checkbox
    Button deleteButton;//删除商品按钮
    Button buyButton;//购买按钮
    LinearLayout payLayout;
    LinearLayout selectLayout;// 全选的LinearLayout
    ShopCartAdapter adapter;
    private ExpandableListView expandableListView;

    // 请求相关
    protected long lastUpdateTime = 0;
    protected boolean refreshing;
    protected boolean loadingMore;
    /**
     * Page 1 has special meaning: bindShopCarts replaces the list instead of appending, and
     * showState shows the empty view instead of a no-more-data snackbar.
     */
    protected int pageIndex = 1;
    /**
     * The page size is sent as a string with each request, together with pageIndex.
     */
    private int pageSize = 10000;

    List<ShopCart> shopCarts, savedShopCarts;
    List<ShopCart.Goods> goodsList;

    /**
     * Holds the groups read by updateDataState and showState; it starts as an empty list, so a
     * state update before any data arrives yields the empty state.
     */
    List<JsonShopCart> jsonShopCarts;
    /**
     * Starts at 0, which equals STATE_EMPTY.
     */
    int dataState = 0;
    protected String requestTag;

    /**
     * Created with the activity, so it already exists when initViews calls refresh, which posts to
     * it.
     */
    private Handler handler = new ShopCartHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        // 设置toolbar标志
        Toolbar toolbar = (Toolbar) findViewById(R.id.super_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.shoppingCar));
        // 激活导航按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }

    // 初始化UI
    private void initViews() {
        selectAllCheckBox = (CheckBox) findViewById(R.id.checkbox_all_pay);
        totalMoneyView = (TextView) findViewById(R.id.tvCountMoney);
        payLayout = (LinearLayout) findViewById(R.id.layout_pay);
        buyButton = (Button) findViewById(R.id.btn_buy);
        deleteButton = (Button) findViewById(R.id.btn_delete);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // ExpandableListView 组的三角箭头消失
        expandableListView.setGroupIndicator(null);

        refreshLayout = (SimpleSwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        refreshLayout.setViewGroup(expandableListView);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        loadingLayout.setOnRetryClickListener(new ShopCartRefreshListener(this));
        selectLayout = (LinearLayout) findViewById(R.id.ll_select);
        // Both lists are created before the adapter is wired and refresh is called, because
        // bindShopCarts and expandAllGroups dereference shopCarts.
        shopCarts = new ArrayList<ShopCart>();
        jsonShopCarts = new ArrayList<>();
        // 初始化适配器
        adapter = new ShopCartAdapter(ShopCartActivity.this);
        adapter.setOnShopCartChangeListener(new ShopCartListener(this));
        expandableListView.setAdapter(adapter);
        // ExpandableListView组的点击监听
        expandableListView.setOnGroupClickListener(new CartGroupClickListener(this));
        // ExpandableListView子item点击事件
        expandableListView.setOnChildClickListener(new CartChildClickListener(this));
        //删除
        deleteButton.setOnClickListener(new DeleteGoodsClickListener(this));
        //支付
        buyButton.setOnClickListener(new BuyGoodsClickListener(this));
        //全选或全不选
        selectAllCheckBox.setOnClickListener(new CheckAllClickListener(this));
        // Called last, so the adapter and every listener are in place before the first refresh
        // message is handled.
        refresh();
    }

    /**
     * 请求购物车列表
     */
    final void requestShopCarts() {
        // The numbers are turned into strings by concatenation; for example, pageIndex 2 and
        // pageSize 10000 are sent as "2" and "10000".
        ApiRequest apiRequest = OnlineStudyApi.listShopCart(this, "/api/MyBuycar", ConfigProvider.getUserPrefs().getUserId(),
                pageIndex + "", pageSize + "", new ShopCartLoadCallback(this));
        addRequest(new AppRequest(ShopCartActivity.class, apiRequest, true, "shopCartReq"));
    }

    /**
     * 绑定购物车数据
     *
     * @param jsonShopCarts
     */
    private void bindShopCarts(List<JsonShopCart> jsonShopCarts) {
        // A null page changes nothing: no clearing, no selection reset, no expansion.
        if (jsonShopCarts == null) {
            return;
        }
        // The first page replaces both the local groups and the adapter contents; later pages are
        // appended.
        if (pageIndex == 1) {
            shopCarts.clear();
            adapter.clear();
        }
        // Marks where this page's groups begin. For example, with 3 groups already present and 2
        // arriving, subList(3, 5) hands only the 2 new ones to the adapter. The subList view is
        // copied into a new ArrayList so the adapter does not keep a view backed by shopCarts.
        int firstNewGroup = shopCarts.size();
        for (JsonShopCart jsonShopCart : jsonShopCarts) {
            ShopCart shopCart = new ShopCart();
            shopCart.setmTpyeName(jsonShopCart.getProductType());
            // Every new group starts selected, which matches the select-all state applied after
            // the loop.
            shopCart.setIsGroupSelected(true);
            goodsList = jsonShopCart.getProductList();
            // This requires getProductList to return an ArrayList instance at runtime; setGoods
            // takes the cast list.
            ArrayList<ShopCart.Goods> goodses = (ArrayList<ShopCart.Goods>) goodsList;
            shopCart.setGoods(goodses);
            shopCarts.add(shopCart);
        }
        adapter.addMoreDatas(new ArrayList<ShopCart>(shopCarts.subList(firstNewGroup, shopCarts.size())));
        // After every bind, including appends, the select-all box and the adapter are both set to
        // all selected.
        selectAllCheckBox.setChecked(true);
        adapter.selectOrCancelAll(true);
        // 设置组的展开样式
        expandAllGroups();
        selectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 展开所有组
     */
    private void expandAllGroups() {
        // Groups are expanded by index over shopCarts, which assumes the adapter holds the same
        // groups in the same order.
        for (int i = 0; i < shopCarts.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        editMenuItem = menu.findItem(R.id.action_edit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // 添加编辑功能，可对结算或删除操作
                // 获取标题名称
                String title = editMenuItem.getTitle().toString();
                // 点击编辑
                toggleEditMode(title);
                break;
            default:
                break;
        }
        // Returns false even after handling edit, so the event is reported as not consumed.
        return false;
    }

    /**
     * 切换编辑模式
     *
     * @param title
     */
    public void toggleEditMode(String title) {
        if (title.equals(getString(R.string.edit))) {
            // 列表不为空时才可编辑
            if (!(adapter.getCurrentList() == null || adapter.getCurrentList().size() == 0)) {
                // 切换为“编辑”状态
                editMenuItem.setTitle(getString(R.string.done));
                payLayout.setVisibility(View.GONE);
                deleteButton.setVisibility(View.VISIBLE);
                // Keeps the adapter's current list reference so that leaving edit mode can put it
                // back through setList.
                savedShopCarts = adapter.getCurrentList(); // 保存结算时的集合
                // Entering edit mode clears every selection, so deletion starts with nothing
                // chosen; leaving it (below) selects everything again for checkout.
                adapter.selectOrCancelAll(false);
                selectAllCheckBox.setChecked(false);
            }
        } else {
            // 切换回编辑前的“完成”状态
            editMenuItem.setTitle(getString(R.string.edit));
            payLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            adapter.setList(savedShopCarts);
            adapter.selectOrCancelAll(true);
            selectAllCheckBox.setChecked(true);
        }
    }

    /**
     * 加载更多数据
     */
    public void cancelMatchingRequests() {
        // Incremented before the request so that it asks for the next page. If that page is empty,
        // showState sees pageIndex > 1 and shows the no-more-data snackbar instead of the empty
        // view.
        pageIndex++;
        requestShopCarts();
        sendHandlerMessage(MSG_LOAD_MORE);
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Resets to the first page so the next bind replaces the list. This method sends no
        // request itself; it only posts MSG_REFRESH.
        pageIndex = 1;
        refreshing = true;
        sendHandlerMessage(MSG_REFRESH);
    }

    /**
     * 更新状态。
     */
    final void updateDataState() {
        // A null or empty result counts as empty. For example, at pageIndex 3 with 0 groups,
        // showState shows the snackbar and leaves the list as it is.
        if (jsonShopCarts == null || jsonShopCarts.size() <= 0) {
            dataState = STATE_EMPTY;
        } else {
            dataState = STATE_CONTENT;
        }
        showState(dataState);
    }

    /**
     * 加载状态显示、常规数据显示
     *
     * @param state 某种状态
     */
    void showState(int state) {
        if (state == 0) {
            if (pageIndex == 1) // 适用于首次加载数据为空或加载更多时数据已过max
                loadingLayout.showEmpty();
            else if (pageIndex > 1)
                showSnackbar(R.string.msg_no_more_data);    // 数据已全部加载
        } else if (state == -1) {
            loadingLayout.showError();
        } else if (state == 1) {
            loadingLayout.showContent();
            // 绑定数据
            bindShopCarts(jsonShopCarts);
        }
    }

    /**
     * 更新界面
     *
     * @param msgType 消息类型
     */
    public void sendHandlerMessage(int msgType) {
        // Message.obtain takes a pooled message. Delivery through the handler is asynchronous, so
        // the handler runs after the current call returns.
        Message message = Message.obtain();
        message.what = msgType;
        handler.sendMessage(message);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // A swipe-to-refresh goes down the same path as the initial load started in initViews.
        refresh();
    }
}
